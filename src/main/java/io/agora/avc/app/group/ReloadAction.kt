/*
 * Reloads the fragment's group details, and does nothing while groupId is null.
 */
package io.agora.avc.app.group

class ReloadAction(private val fragment: GroupTailoredFragment) : () -> Unit {
    override fun invoke() = reload()

    fun reload() {
        val id = fragment.groupId ?: return
        fragment.viewModel.queryGroupDetails(id)
    }
}

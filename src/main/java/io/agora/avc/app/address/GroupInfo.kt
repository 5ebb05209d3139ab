/*
 * Carries three boolean flags (leaf, allSelected and groupList) as one immutable value.
 */
package io.agora.avc.app.address

data class GroupInfo(
    val leaf: Boolean,
    val allSelected: Boolean,
    val groupList: Boolean
)

/*
 * Reads the group id from the arguments into the view model when the screen is created, fills the
 * name field from the name argument on first show, and on the action text trims and checks the
 * name before asking the view model to update the group; a true save result from the view model
 * closes the screen through Back.
 */
package io.agora.avc.app.group

import android.os.Bundle
import io.agora.avc.R
import io.agora.avc.databinding.AvcFragmentNameEditBinding
import io.agora.avc.widget.OnActionTxtClickListener
import io.agora.frame.base.NovelFragment

/**
 * Edits the name of the group in "key_group_id" (none: a group not saved yet). An empty name is
 * refused.
 */
class NameEditFragment : NovelFragment<NameEditViewModel, AvcFragmentNameEditBinding>() {

    override fun getLayoutId(): Int = R.layout.avc_fragment_name_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an id argument setGroupId is not called at all.
        arguments?.getString(GroupExtraKeys.KEY_GROUP_ID)?.let { mViewModel.setGroupId(it) }
    }

    override fun allocObserver() {
        mViewModel.getSaveSuccessLiveData().observe(this) {
            // A false result leaves the screen open for another try.
            if (it) onBackPressed()
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.actionBar.setTitle(getString(R.string.avc_group_name))
        mBinding.actionBar.backIconView.setOnClickListener { onBackPressed() }
        mBinding.actionBar.setActionTxt(getString(R.string.avc_confirm))
        mBinding.actionBar.setOnActionTxtClickListener(object : OnActionTxtClickListener {
            override fun onActionTxtClicked() {
                save()
            }
        })
        // A restored state skips this, so the argument's name does not overwrite the field's
        // restored text.
        if (savedInstanceState == null) {
            mBinding.etName.setText(arguments?.getString(GroupExtraKeys.KEY_GROUP_NAME))
        }
    }

    private fun save() {
        // Trimming makes a name of only spaces count as empty, and the trimmed text is what gets
        // saved.
        val name = mBinding.etName.text?.toString()?.trim() ?: ""
        if (name.isEmpty()) {
            mBinding.tilName.error = getString(R.string.avc_group_name_error)
            return
        }
        // Clears the error left by an earlier empty attempt before the update goes out.
        mBinding.tilName.error = null
        mViewModel.updateGroup(name)
    }
}

/*
 * Shows the selected members in a list, with a delete button on each row and their count in the
 * title. onCreate reads the operation and data types from the arguments and passes them to the
 * view model's init, which loads the list. allocObserver watches the user and selected LiveData,
 * so each post refreshes the watermark, the adapter rows and the title count. A delete click goes
 * to the view model, which removes the node and posts the list again, which updates this screen.
 */
package io.agora.avc.app.address

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import io.agora.avc.R
import io.agora.avc.bo.LocalUser
import io.agora.avc.convert.getShownName
import io.agora.avc.databinding.AvcFragmentMemberSelectedBinding
import io.agora.frame.base.NovelFragment

class MemberSelectedFragment: NovelFragment<MemberSelectedViewModel, AvcFragmentMemberSelectedBinding>() {
    companion object{
        private const val TAG= "[UI][MemberSelected]"
    }

    private var currentUser:LocalUser? = null
    private var operationType:Int = AddressKeys.OPERATION_SELECT
    private var dataType:Int = AddressKeys.DATA_GROUP
    private val adapter by lazy { MemberSelectedAdapter().apply {
        listener = (
            object : MemberSelectedAdapter.OnMemberSelectedListener {
                override fun onMemberDeleteClicked(node: MemberNode, position: Int) {
                    mViewModel?.onMemberDeleted(node)
                }
            }
        )
    } }

    override fun getLayoutId(): Int = R.layout.avc_fragment_member_selected

    override fun allocObserver() {
        mViewModel?.userLiveData?.observe(this) { user ->
            currentUser = user
            mBinding.watermark.setMarkText(user.getShownName())
        }
        mViewModel?.selectedLiveData?.observe(this) { members ->
            adapter.setNewData(members)
            val sizeText = members.size.toString()
            mBinding.actionBar.setTitle(getString(R.string.avc_invite_chosen,sizeText))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist but lack the key, Bundle.getInt returns 0, so the fallbacks apply
        // only when arguments are null.
        operationType = arguments?.getInt(AddressKeys.OPERATION_TYPE_KEY) ?: AddressKeys.OPERATION_SELECT
        dataType = arguments?.getInt(AddressKeys.DATA_TYPE_KEY) ?: AddressKeys.DATA_GROUP
        mViewModel?.init(operationType, dataType)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter=adapter
        mBinding.recyclerView.layoutManager= LinearLayoutManager(context)
    }
}

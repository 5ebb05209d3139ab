package io.agora.avc.core

import io.agora.avc.app.address.AddressItem
import io.agora.avc.app.address.GroupNode
import io.agora.avc.app.address.MemberNode

/**
 * members is writable and stands apart from the selected members.
 */
interface AddressBook {
    fun getSelectedMembers(): ArrayList<MemberNode>
    fun clearMembers()
    fun clear()
    fun clearSelectedMembers()

    fun getMembers(): ArrayList<MemberNode>

    fun addSelectedMembers(data: ArrayList<MemberNode>)

    fun findNode(deptId: String): AddressItem?

    fun putGroup(deptId: String, group: GroupNode)

    /**
     * Both the json argument and the result can be null.
     */
    fun parseMemberList(json: String?): List<AddressItem>?

    fun parseDepartmentTree(json: String?): AddressItem?

    fun findGroup(index: Int, deptId: String): GroupNode?

}

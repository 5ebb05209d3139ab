package io.agora.avc.core

import io.agora.avc.app.address.AddressItem
import io.agora.avc.app.address.GroupNode
import io.agora.avc.app.address.MemberNode

/**
 * members is writable and stands apart from the read-only allMembers.
 */
interface AddressBook {
    fun getAllMembers(): ArrayList<MemberNode>
    fun refresh()
    fun clear()
    fun load()

    fun getMembers(): ArrayList<MemberNode>

    fun addMembers(data: ArrayList<MemberNode>)

    fun findNode(key: String): AddressItem?

    fun putGroup(groupName: String, group: GroupNode)

    /**
     * Both the name argument and the result can be null.
     */
    fun findNodesByName(name: String?): List<AddressItem>?

    fun findNodeById(id: String?): AddressItem?

    fun findGroup(level: Int, path: String): GroupNode?

}

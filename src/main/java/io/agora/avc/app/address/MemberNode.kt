/*
 * An address-book list item for one member, using the member row layout. Joined state and
 * department can change after creation.
 */
package io.agora.avc.app.address

import io.agora.avc.R

class MemberNode(
    val userid: String,
    val name: String,
    val alias: String,
    val mainDepartment: Int,
    val avatar: String,
    var isJoined: Boolean = false,
    var department: String? = null,
) : AddressItem(R.layout.avc_item_address_book_member) {
    /**
     * Hash and equality use only userid. Two nodes for the same user with different names or join
     * states are therefore equal, and hashed sets keep one of them.
     */
    override fun hashCode(): Int {
        return userid.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MemberNode) return false
        return userid == other.userid
    }
}

/*
 * An address-book list item for a group, holding its name and department id and using the group
 * row layout.
 */
package io.agora.avc.app.address

import io.agora.avc.R

class GroupNode(val name: String, val deptId: String) : AddressItem(R.layout.avc_item_address_book_group)

/*
 * An AddressItem for a named group, keyed by groupId, drawn with the avc_item_my_group layout and
 * carrying a mutable selected flag.
 */
package io.agora.avc.app.address

import io.agora.avc.R

class MyGroup(val name: String, val groupId: String, var selected: Boolean = false) : AddressItem(R.layout.avc_item_my_group)

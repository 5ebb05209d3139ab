/*
 * Placeholder row whose view type is the empty-member layout resource.
 */
package io.agora.avc.app.address

import io.agora.avc.R

class EmptyMemberItem():AddressItem(R.layout.avc_item_empty_member_view)

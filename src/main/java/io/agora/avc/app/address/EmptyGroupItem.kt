/*
 * Placeholder row whose view type is the empty-group layout resource.
 */
package io.agora.avc.app.address

import io.agora.avc.R

class EmptyGroupItem():AddressItem(R.layout.avc_item_empty_group_view)

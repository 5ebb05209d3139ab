/*
 * Placeholder row whose view type is the generic empty layout resource.
 */
package io.agora.avc.app.address

import io.agora.avc.R

class EmptyItem():AddressItem(R.layout.avc_item_empty_view)

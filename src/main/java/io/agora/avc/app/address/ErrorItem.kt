/*
 * Error row whose view type is the error layout resource id.
 */
package io.agora.avc.app.address

import io.agora.avc.R

class ErrorItem():AddressItem(R.layout.avc_item_error_view)

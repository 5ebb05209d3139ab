package io.agora.avc.app.address

/**
 * Callbacks from address list rows and from the retry and add-group buttons.
 */
interface OnItemActionListener {
    fun onRetry()

    fun onAddGroup()

    fun onItemClick(item: AddressItem, position: Int)

    fun onItemCheck(item: AddressItem, position: Int)

    fun onItemLongClick(item: AddressItem, position: Int)
}

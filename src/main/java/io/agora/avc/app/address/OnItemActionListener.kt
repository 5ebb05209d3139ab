package io.agora.avc.app.address

/**
 * Callbacks from address list rows and from the confirm and cancel actions.
 */
interface OnItemActionListener {
    fun onConfirm()

    fun onCancel()

    fun onItemClick(item: AddressItem, position: Int)

    fun onItemCheck(item: AddressItem, position: Int)

    fun onItemDelete(item: AddressItem, position: Int)
}

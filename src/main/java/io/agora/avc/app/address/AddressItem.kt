/*
 * Base type for address-list rows. Each subclass passes a layout resource id as viewType.
 */
package io.agora.avc.app.address

import io.agora.avc.bo.Node

open class AddressItem(val viewType: Int)
    :Node<Int, AddressItem>()

package io.agora.avc.app.address

import io.agora.avc.app.group.MeetupResponse

/**
 * An address book result (ADDRESS_BOOK_EVENT) has the shape of a meetup result: operation, result
 * code, the request's sequence number and the payload (a GroupNode, or the found members).
 */
typealias AddressBookResult = MeetupResponse

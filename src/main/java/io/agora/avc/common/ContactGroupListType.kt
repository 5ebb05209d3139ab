/*
 * Supplies the Gson TypeToken for List<ContactGroup>, so generic deserialization keeps its element
 * type.
 */
package io.agora.avc.common

import com.google.gson.reflect.TypeToken
import io.agora.avc.app.group.ContactGroup

class ContactGroupListType internal constructor() : TypeToken<List<ContactGroup>>() {
}

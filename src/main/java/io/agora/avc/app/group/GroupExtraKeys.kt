/*
 * Shared string constants used as keys for passing a group's name and id.
 */
package io.agora.avc.app.group

object GroupExtraKeys {
    const val KEY_GROUP_NAME = "key_group_name"
    const val KEY_GROUP_ID = "key_group_id"
}

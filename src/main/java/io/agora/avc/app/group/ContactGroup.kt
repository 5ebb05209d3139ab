package io.agora.avc.app.group

import com.google.gson.annotations.SerializedName

import io.agora.avc.app.address.MemberNode

import java.util.ArrayList

/**
 * group info.
 */
data class ContactGroup constructor(
    /**
     * group id
     */
    @SerializedName(value = "id", alternate = ["meetupId"])
    val id: String,
    /**
     * group name
     */
    val name: String,
    /**
     * group members
     */
    val members: ArrayList<MemberNode>?,
    /**
     * group member's count
     */
    @SerializedName(value = "childCount", alternate = ["membersNum"])
    val childCount: Int,
    /**
     * group creating time
     */
    val created: String,
    /**
     * group updating time
     */
    val updated: String?,
)

/*
 * Holds one business intelligence event as a data class; only netType can be reassigned, but the
 * nested Index's fields stay mutable.
 */
package io.agora.avc.bo

/**
 * Business intelligence data point.
 */
data class BIData (
    val eventType:      Int,
    val requestType:    String?,
    val success:        Boolean,
    val ec:             Int,
    val elapse:         Int,
    val sid:            String,
    val avcUid:         String,
    val index:          Index,
    var netType:        Int,
    val deviceType:     String?,
    val osType:         Int?,
    val osVersion:      String?,
    val appVersion:     String?,
    val lts:            Long?,
    val reservedValue:  String?
) {
    /**
     * Changing index1 or index2 also changes the equality and hashCode of the BIData that holds
     * it.
     */
    data class Index(
        var index1: String,
        var index2: String
    )
}

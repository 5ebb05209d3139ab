/*
 * Lenient Gson readers: each extension returns null, or false for the Boolean one, when the
 * element is JsonNull or when Gson's own conversion throws, printing the stack trace instead of
 * propagating it. Callers therefore get a single null for both "absent" and "unreadable" and
 * cannot tell the two apart.
 */
package io.agora.avc.convert

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

fun JsonElement.getAsStringOrNull(): String? {
    // JsonNull is checked first, so an explicit JSON null yields null quietly, without a printed
    // stack trace.
    if (this is JsonNull) return null
    return try {
        this.asString
    } catch (e: Exception) {
        // For a JsonObject Gson's asString throws, and this catch turns that into null.
        e.printStackTrace()
        null
    }
}

/**
 * A null or unreadable flag reads as false, the same as an explicit false.
 */
fun JsonElement.getAsBooleanOrFalse(): Boolean {
    if (this is JsonNull) return false
    return try {
        this.asBoolean
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun JsonElement.getAsNumberOrNull(): Number? {
    if (this is JsonNull) return null
    return try {
        this.asNumber
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonElement.getAsJsonObjectOrNull(): JsonObject? {
    if (this is JsonNull) return null
    return try {
        this.asJsonObject
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonElement.getAsJsonArrayOrNull(): JsonArray? {
    if (this is JsonNull) return null
    return try {
        this.asJsonArray
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonElement.getAsDoubleOrNull(): Double? {
    if (this is JsonNull) return null
    return try {
        this.asDouble
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonElement.getAsFloatOrNull(): Float? {
    if (this is JsonNull) return null
    return try {
        this.asFloat
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonElement.getAsLongOrNull(): Long? {
    if (this is JsonNull) return null
    return try {
        this.asLong
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun JsonElement.getAsIntOrNull(): Int? {
    if (this is JsonNull) return null
    return try {
        this.asInt
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

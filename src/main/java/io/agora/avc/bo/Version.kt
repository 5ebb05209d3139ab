/*
 * Pairs a description string with an integer tag.
 */
package io.agora.avc.bo

data class Version(
        val des: String,
        val tag: Int
)

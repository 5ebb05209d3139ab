/*
 * Two mutable flags, one for being in a room and one for audio dumping, both false by default.
 */
package io.agora.avc.bo

data class AppTips(var innerRoom: Boolean = false,
                   var audioDumping: Boolean = false)

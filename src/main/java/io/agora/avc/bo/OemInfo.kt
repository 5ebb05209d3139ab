/*
 * Immutable value holding a token, an integer action, and nullable rid and pwd strings.
 */
package io.agora.avc.bo

data class OemInfo(val token:String, val action:Int,val rid: String?, val pwd: String?)

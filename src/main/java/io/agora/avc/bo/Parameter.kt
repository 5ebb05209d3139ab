/*
 * Holds three nullable string lists, rtc, rtm and valoran; any may be null.
 */
package io.agora.avc.bo

data class Parameter(val rtc: List<String>?, val rtm: List<String>?,val valoran:List<String>?)

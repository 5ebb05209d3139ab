/*
 * Reads RTC and RTM version strings from ValoranEngine on every access; any Exception from the
 * engine is printed and turned into an empty string.
 */
package io.agora.avc.utils

import com.agora.valoran.ValoranEngine

object EngineVersion {

    val rtcVersion: String
        get() {
            return try {
                ValoranEngine.getRtcVersion()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

    val rtmVersion: String
        get() {
            return try {
                ValoranEngine.getRtmVersion()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
}

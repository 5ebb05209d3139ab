package io.agora.avc.utils

import com.agora.valoran.ValoranEngine

object EngineVersion {

    val rtcVersion2: String
        get() {
            return try {
                ValoranEngine.getRtcVersion()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

    val rtmVersion2: String
        get() {
            return try {
                ValoranEngine.getRtmVersion()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
}

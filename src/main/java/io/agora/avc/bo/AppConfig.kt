/*
 * Configuration response with app and valoran sections, either of which may be absent.
 */
package io.agora.avc.bo

import io.agora.avc.net.response.ApiResponse

data class AppConfig(val app: AppSetting?,
                     val valoran: ValoranSetting?): ApiResponse()

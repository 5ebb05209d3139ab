/*
 * Pairs a toast code, -1 by default, with optional Gson JSON options.
 */
package io.agora.avc.bo

import com.google.gson.JsonObject

data class ToastMsg(
		var code: Int = -1, 
		var opts: JsonObject? = null)

/*
 * Reports whether the device has a connected network and what kind it is, read from the deprecated
 * active NetworkInfo of ConnectivityManager. getNetworkType maps the network's type, and for
 * mobile networks its subtype, to a NetworkType. A missing or unconnected network gives
 * NETWORK_NO.
 */
package io.agora.avc.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import io.agora.avc.MyApplication

object NetworkUtils {

    /**
     * The kind of the active network. The ordinal is what BI reports send as the net type.
     */
    enum class NetworkType {
        /**
         * Declaration order sets the ordinals, from Ethernet at 0 to NETWORK_NO at 7. Inserting or
         * reordering constants changes the numbers that are reported.
         */
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    @Suppress("DEPRECATION")
    private fun activeNetworkInfo() =
        (MyApplication.app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean = activeNetworkInfo()?.isConnected == true

    @Suppress("DEPRECATION")
    fun getNetworkType(): NetworkType {
        val info = activeNetworkInfo()
        // A network that exists but is not yet connected counts as none, matching
        // isNetworkConnected.
        if (info == null || !info.isConnected) return NetworkType.NETWORK_NO
        return when (info.type) {
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.NETWORK_ETHERNET
            ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
            // Mobile subtypes are grouped by generation. For example, HSPAP gives NETWORK_3G,
            // while a subtype in none of the lists gives NETWORK_UNKNOWN.
            ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.NETWORK_2G

                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.NETWORK_3G

                // IWLAN is grouped with LTE as 4G.
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.NETWORK_4G
                TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
                else -> NetworkType.NETWORK_UNKNOWN
            }
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }
}

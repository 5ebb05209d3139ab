/*
 * Checks whether the app's current locale language is Chinese, using the first configured locale
 * on API 24+ and the older single locale below that.
 */
package io.agora.avc.utils

import android.os.Build
import io.agora.avc.MyApplication

object LocaleUtils {
    /**
     * 是否中文环境
     */
    fun isChineseLocale(): Boolean {
        // Only the language is compared, so any zh region, such as zh-TW, matches the first test.
        return ((java.util.Locale("zh").language == getCurrentLocale().language) ||
                (java.util.Locale("zh_CN").language == getCurrentLocale().language) ||
                (java.util.Locale("zh_TW").language == getCurrentLocale().language))
    }

    fun getCurrentLocale(): java.util.Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MyApplication.app.resources.configuration.locales[0]
        } else {
            MyApplication.app.resources.configuration.locale
        }
    }
}

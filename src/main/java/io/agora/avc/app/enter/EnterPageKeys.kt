/*
 * Holds the argument key under which the entry page's type is passed between screens.
 */
package io.agora.avc.app.enter

/**
 * 页面类型参数键
 */
object EnterPageKeys {
    const val PAGE_TYPE_KEY = "key_page_type"
}

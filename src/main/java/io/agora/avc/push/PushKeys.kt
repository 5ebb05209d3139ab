/*
 * Keys for reading call fields from push payloads, plus the action string for push intents.
 */
package io.agora.avc.push

/**
 * 推送属性key的静态工具类
 */
object PushKeys {
    const val RID_KEY = "opts.rid"
    const val PWD_KEY = "opts.pwd"
    const val REQUEST_ID_KEY = "opts.requestId"
    const val TICKET_KEY = "opts.ticket"
    const val INVITER_KEY = "opts.inviter"
    const val AVATAR_KEY = "opts.avatar"

    const val ACTION = "io.agora.vcall.push"
}

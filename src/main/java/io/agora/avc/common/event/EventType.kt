package io.agora.avc.common.event

/**
 * AppEventBus keys observers by ordinal and MessageEvent.type carries that ordinal, so inserting
 * or reordering entries changes the number of every later type.
 */
enum class EventType {
    /**
     * Ordinal 0, so a MessageEvent built with type 0 is delivered to UNKNOWN subscribers.
     */
    UNKNOWN,
    TOAST_EVENT, // 普通弹窗 Toast
    POPUP_EVENT,  // push消息弹窗
    WARNING_EVENT,  // 警告弹窗
    DIALOG_EVENT, // 提示框弹窗
    ERROR_EVENT, // 报错弹窗
    NOTIFY_EVENT, // 消息通知
    NOTIFY_EVENT_APP_IN_BACKGROUND,  // 在后台的消息提示
    MAJOR_USER_CHANGED, // 主屏用户变化
    LOCAL_USER_CHANGED, // 本地用户变化
    USER_LIST_CHANGED, // 用户列表变化
    USER_INFO_CHANGED,
    USER_LIST_COUNT_CHANGED, // 房间内用户列表数量变化
    LOCAL_AUDIO_CHANGED, // 本地音频变化
    LOCAL_VIDEO_CHANGED, // 本地视频变化
    ROOM_MODE_CHANGED, // 会议模式变化
    ROOM_INFO_CHANGED, // 房间信息变化
    ROOM_STATE_CHANGED,
    BIZ_STATUS_CHANGED, // 业务状态变化
    CHAT_MESSAGE_ADD, // 聊天消息新增
    CHAT_MESSAGE_UPDATE,
    CHAT_MESSAGE_READ,
    REMOTE_REQUEST, // 远程打开摄像头/麦克风请求
    REMOTE_RESPONSE_TIME_OUT,
    SCREEN_SHARE_EVENT, // 屏幕共享事件
    CLOUD_RECORDING_EVENT, // 云端录制事件
    CLOUD_RECORDING_STATUS_CHANGED, // 云端录制状态变化
    ROOM_DUMP_STATUS_CHANGED, //会议dump捕获状态变更（是否已开始捕获）
    LAST_MILE_QUALITY_CHANGED, // 最后一公里网络质量
    ROOM_NETWORK_STATUS_CHANGED, // 网络状态变化
    NETWORK_QUALITY_PROMPT, // 网络质量情况提示
    LEAVE_ROOM_EVENT, // 退出会议
    CHANGE_ROOM_EVENT, // 切换会议
    NET_WORK_CHANGED_EVENT, // 网络变化
    ENTER_ROOM_EVENT, // 进入会议
    OEM_ACTION_EVENT, // OEM第三方事件
    UNMUTE_LOCAL_AUDIO_NEED_TO_APPLY_EVENT, // 打开麦克风需要权限
    WEWORK_LOGIN, //企业微信登录事件
    VIDEO_RATING_START, //视频评分统计开始
    VIDEO_RATING_FINISH, //视频评分统计结束
    VIDEO_RATING_TIME, //视频评分统计时间
    AUDIO_DUMPING_STATUS_CHANGE, //音频Dump状态变化
    AUDIO_DUMPING_TIME, //音频Dump dump时间
    BUG_REPORT_STATUS_CHANGE,
    LINK_ENTER_ROOM_EVENT,
    LINK_ENTER_NEW_ROOM_EVENT,
    LINK_LOGIN_REQUEST_EVENT,
    NOTICE_EVENT,
    STATUS_EVENT,
    NOTIFICATION_CHANGED_EVENT,
    DEVELOPER_OPTIONS_EVENT,
    AUDIO_RATING_EVENT,
    AUDIO_RATING_UPLOAD_STATUS_CHANGE_EVENT,
    ROOM_ASSISTANT_CHANGED, // 会议主持人更新
    LOCAL_ASSISTANT_STATE_CHANGED, //会控权限更新
    APPLY_ASSISTANT_OPERATION_RESULT, //会控申请结果
    WAIT_ASSISTANT_RESULT, //获取申请会控结果超时
    CALL_RATING_EVENT, //通话结束评分
    ADDRESS_BOOK_EVENT, //请求地址书的相关接口
    ADDRESS_BOOK_SELECT_DATA_CHANGED_EVENT, //请求组的勾选状态数据
    ADDRESS_BOOK_GROUP_STATUS_CHANGED_EVENT, //地址更新状态通知
    ADDRESS_BOOK_DEPT_INFO_CHANGED_EVENT, //组列表更新数据
    /**
     * The incoming-call group below follows one call from arrival to answer, reject, cancel or
     * timeout.
     */
    CALL_RESULT_EVENT, // end call result
    INCOMING_CALL_EVENT, // incoming
    INCOMING_CALL_TIME_OUT, // incoming
    INCOMING_CANCEL_EVENT, // incoming
    INCOMING_ANSWER_EVENT, // incoming
    INCOMING_REJECT_EVENT, // incoming
    MEETUP_ADD_MEMBER_EVENT,
    MEETUP_CREATE_RESULT_EVENT,
    MEETUP_UPDATE_RESULT_EVENT,
    MEETUP_DELETE_RESULT_EVENT,
    MEETUP_QUERY_LIST_RESULT_EVENT,
    MEETUP_QUERY_DETAIL_RESULT_EVENT,
    MEETUP_EDIT_NAME_RESULT_EVENT
}

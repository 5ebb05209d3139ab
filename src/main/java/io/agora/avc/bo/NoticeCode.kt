/*
 * Maps each notice code to the string resource that holds its prompt text, read through stringsId.
 * NOT_CODE is the only entry with a null id, so stringsId is typed Int? for every entry, and
 * callers must handle null even for entries that always carry an id. A resource id is not unique
 * to one code: CODE_PEER_INVITE_CAMERA_RECEIVE and CODE_PEER_UN_MUTE_MEDIA_RECEIVE both use
 * avc_peer_invite_camera_receive, so a lookup from id back to code is not one-to-one. Adding or
 * moving entries changes their ordinals and the order of values().
 */
package io.agora.avc.bo

import io.agora.avc.R

/**
 * 房间业务Id
 *
 * @property stringsId 提示文案的字符串资源Id
 */
enum class NoticeCode(val stringsId: Int?){
    //默认
    NOT_CODE(null),
    //房间未知错误
    CODE_ROOM_ERROR(R.string.avc_room_error),
    //房间广播不稳定
    CODE_ROOM_RTM_DISCONNECTED(R.string.avc_room_rtm_disconnected),
    //房间音视频不稳定
    CODE_ROOM_RTC_DISCONNECTED(R.string.avc_room_rtc_disconnected),
    //房间广播尝试重连
    CODE_ROOM_RTM_DISCONNECTED_PREVIEW(R.string.avc_room_rtm_disconnected_preview),
    //分享桌面-未知错误
    CODE_SCREEN_SHARING_ERROR(R.string.avc_screen_sharing_error),
    //分享桌面-请求开启麦克风
    CODE_INVITE_MICROPHONE_CLOSE(R.string.avc_peer_invite_microphone_close),
    //分享桌面-请求开启摄像头
    CODE_INVITE_CAMERA_CLOSE(R.string.avc_peer_invite_camera_close),

    //端导全关
    CODE_DEFAULT_BOTH(R.string.avc_room_default_both),
    //端导开视频
    CODE_DEFAULT_CAMERA(R.string.avc_room_default_camera),
    //端导开麦克风
    CODE_DEFAULT_MICROPHONE(R.string.avc_room_default_microphone),

    //错误密码
    CODE_JOIN_FAIL_WRONG_PASSWORD(R.string.avc_join_fail_wrong_password),
    //登录权限
    CODE_JOIN_FAIL_AGORA_LOGIN_PERMISSION(R.string.avc_join_fail_agora_login_permission),
    //房间号非法
    CODE_JOIN_FAIL_ROOM_NAME_INVALID(R.string.avc_join_fail_room_name_invalid),
    //管理员踢出会议
    CODE_JOIN_FAIL_SEVER_KICK_OUT(R.string.avc_join_fail_sever_kick_out),
    //离开房间Toast
    CODE_ROOM_LEFT_TOAST(R.string.avc_room_left_toast),
    //屏幕共享开始
    CODE_SCREEN_SHARING_START(R.string.avc_screen_sharing_start),
    //链接过期失效
    CODE_JOIN_FAIL_LINK_EXPIRED(R.string.avc_join_fail_link_expired),
    //配置索引失败
    CODE_SETTING_ACCOUNT_IN_FAILED(R.string.avc_setting_account_in_failed),
    //登录失效
    CODE_JOIN_ROOM_LOGIN_EXPIRED(R.string.avc_join_room_login_expired),

    //允许邀请参会成员-不允许
    CODE_ROOM_AGORA_INVITE_DISALLOW(R.string.avc_room_agora_invite_disallow),
    //允许邀请参会成员-允许
    CODE_ROOM_AGORA_INVITE_ALLOW(R.string.avc_room_agora_invite_allow),
    //成员已在房间了
    CODE_ROOM_ALREADY_IN(R.string.avc_room_already_in),
    //参加会议链接无效了
    CODE_ROOM_INVITE_LINK_FAILED(R.string.avc_room_invite_link_failed),
    //链接连接超时断开
    CODE_JOIN_CONNECTING_RTM_ERROR(R.string.avc_join_connecting_rtm_error),
    //多节点默认不允许进入
    CODE_JOIN_CONNECTING_RTM_NODE_ERROR(R.string.avc_join_connecting_rtm_node_error),
    //拉起房间,数据拉取配置异常
    CODE_JOIN_FAIL_DATA_ABNORMAL(R.string.avc_join_fail_data_abnormal),
    //创建房间,房间已存在
    CODE_ROOM_ALREADY_EXISTS(R.string.avc_room_already_exists),
    //删除房间,房间不存在
    CODE_ROOM_NOT_EXISTS(R.string.avc_room_not_exists),


    //分享桌面-对方拒绝开启摄像头
    CODE_INVITE_CAMERA_REJECT(R.string.avc_peer_invite_camera_reject),
    //分享桌面-对方拒绝开启麦克风
    CODE_INVITE_MICROPHONE_REJECT(R.string.avc_peer_invite_microphone_reject),
    //分享桌面-对方已同意开启摄像
    CODE_PEER_INVITE_CAMERA_RECEIVE_RESPOND(R.string.avc_peer_invite_camera_receive_respond),
    //分享桌面-对方已同意开启麦克风
    CODE_PEER_INVITE_MICROPHONE_RECEIVE_RESPOND(R.string.avc_peer_invite_microphone_receive_respond),
    //分享桌面-请求对方同意开启麦克风
    CODE_PEER_INVITE_MICROPHONE_RECEIVE(R.string.avc_peer_invite_microphone_receive),
    //分享桌面-请求对方开启摄像头
    CODE_PEER_INVITE_CAMERA_RECEIVE(R.string.avc_peer_invite_camera_receive),
    //分享桌面-请求对方开启摄像头
    CODE_PEER_UN_MUTE_MEDIA_RECEIVE(R.string.avc_peer_invite_camera_receive),
    //会议成员被踢出房间
    CODE_JOIN_ROOM_REMOVE(R.string.avc_join_room_remove),
    //弱网模式 关闭摄像头
    CODE_PEER_INVITE_NETWORK_OFF_CAMERA(R.string.avc_peer_invite_network_off_camera),
    //弱网模式 关闭麦克风
    CODE_PEER_INVITE_NETWORK_OFF_MICROPHONE(R.string.avc_peer_invite_network_off_microphone),
    //全场静音 会议主持人提示
    CODE_AVC_MUTE_ALL_HOST_NOTIFY(R.string.avc_mute_all_host_notify),
    //全场取消静音 普通用户提示
    CODE_MUTE_ALL_UNMUTE_NOTIFY(R.string.mute_all_unmute_notify),
    //全场静音 普通用户提示
    CODE_MUTE_ALL_MUTE_NOTIFY(R.string.mute_all_notify),
    //全场禁麦会议主持人提示 - 拒绝
    CODE_AVC_MUTE_ALL_REJECT_NOTIFY(R.string.avc_mute_all_reject_notify),
    //全场禁麦会议主持人提示 - 同意
    CODE_AVC_MUTE_ALL_AGREE_NOTIFY(R.string.avc_mute_all_agree_notify),
    //全场禁麦会议主持人提示 - 未回应
    CODE_AVC_MUTE_ALL_NO_RESPOND_NOTIFY(R.string.avc_mute_all_no_respond_notify),
    //房间 请求对方同意成为助教
    CODE_INVITE_HOST(R.string.avc_peer_invite_host),
    //通用设置 设置房间默认视频和麦克风时失败
    CODE_SETTING_DEFAULT_ROOM_SETTING_FAIL(R.string.avc_setting_default_room_setting_fail),
    //通用设置 录屏的主持人提示
    CODE_CLOUD_RECORDING_HOST(R.string.avc_cloud_recording_host),
    //参会成员 录屏中提醒
    CODE_CLOUD_RECORDING_EXIST(R.string.avc_cloud_recording_exist),
    //参会成员 报错
    CODE_CLOUD_RECORDING_START_FAIL(R.string.avc_cloud_recording_start_fail),
    //参会成员主持人是我 录屏提示
    CODE_CLOUD_RECORDING_MYSELF(R.string.avc_cloud_recording_myself),
    //通用设置
    CODE_CLOUD_RECORDING_END(R.string.avc_cloud_recording_end),
    /**
     * Continues the cloud-recording group after CODE_CLOUD_RECORDING_END and uses its own
     * resource, avc_cloud_recording_end_fail.
     */
    CODE_CLOUD_RECORDING_END_FAIL(R.string.avc_cloud_recording_end_fail),
    /**
     * Cloud-recording entry backed by avc_cloud_recording_short. In this group each entry name
     * matches its resource name.
     */
    CODE_CLOUD_RECORDING_SHORT(R.string.avc_cloud_recording_short),
    /**
     * This is the last cloud-recording entry. The next entries move on to room device and Wi-Fi
     * errors.
     */
    CODE_CLOUD_RECORDING_FILE_FAIL(R.string.avc_cloud_recording_file_fail),
    //房间报错 防啸叫模式
    CODE_ROOM_DEVICE_ECHO(R.string.avc_room_device_echo),
    //房间报错 wifi切到AP
    CODE_WIFI_AP(R.string.avc_wifi_ap),
    //分享桌面 发送分享桌面消息失败
    CODE_SCREEN_SHARING_INTERRUPTED(R.string.avc_screen_sharing_interrupted),
    //分享桌面 主动点击取消分享桌面
    CODE_SCREEN_SHARING_END(R.string.avc_screen_sharing_end),
    //分享桌面 收到异常广播
    CODE_FRAUD_SCREEN_SHARING(R.string.avc_fraud_screen_sharing),
    //house 自测无参会人
    CODE_VIDEO_RATING_NO_REMOTE_USER(R.string.avc_video_rating_no_remote_user),
    //房间 弱网自测
    CODE_NETWORK_LOCAL_POOR(R.string.avc_network_local_poor),
    /**
     * This is the PEER counterpart of CODE_NETWORK_LOCAL_POOR above. The network self-test codes
     * come in LOCAL and PEER pairs for poor, down and reminder.
     */
    CODE_NETWORK_PEER_POOR(R.string.avc_network_peer_poor),
    /**
     * This LOCAL down code pairs with CODE_NETWORK_PEER_DOWN on the next line.
     */
    CODE_NETWORK_LOCAL_DOWN(R.string.avc_network_local_down),
    /**
     * This PEER down code closes the poor and down pairs.
     */
    CODE_NETWORK_PEER_DOWN(R.string.avc_network_peer_down),
    /**
     * This LOCAL reminder code pairs with CODE_NETWORK_PEER_REMINDER on the next line.
     */
    CODE_NETWORK_LOCAL_REMINDER(R.string.avc_network_local_reminder),
    /**
     * This PEER reminder code closes the last LOCAL and PEER pair.
     */
    CODE_NETWORK_PEER_REMINDER(R.string.avc_network_peer_reminder),
    /**
     * This PEER wait code has no LOCAL counterpart anywhere in this enum.
     */
    CODE_NETWORK_PEER_WAIT(R.string.avc_network_peer_wait),
    /**
     * Starts the resolution pair: this REMINDER code is followed by its DONE code.
     */
    CODE_NETWORK_RESOLUTION_REMINDER(R.string.avc_network_resolution_reminder),
    /**
     * DONE half of the resolution pair. Code refers to it by this exact constant name, so renaming
     * it means updating every use as well.
     */
    CODE_NETWROK_RESOLUTION_DONE(R.string.avc_netwrok_resolution_done),
    /**
     * Starts the camera pair, where a REMINDER code is followed by a DONE code, as for resolution.
     */
    CODE_NETWORK_CAMERA_REMINDER(R.string.avc_network_camera_reminder),
    /**
     * DONE half of the camera pair, and the last network self-test code.
     */
    CODE_NETWORK_CAMERA_DONE(R.string.avc_network_camera_done),

    //连麦 学生端弹窗文案
    CODE_AS_ROOM_APPLY_SUCCESS(R.string.avc_as_room_apply_success),
    //连麦 学生端提示文案 拒绝/异常
    CODE_AS_ROOM_APPLY_FAIL(R.string.avc_as_room_apply_fail),
    //申请连麦 未开启个人麦时
    CODE_AS_SETTING_APPLY_FAIL(R.string.avc_as_setting_apply_fail),
    //连麦请求超时
    CODE_AS_ROOM_APPLY_TIME_OUT(R.string.avc_as_room_apply_time_out),
    //连麦 学生端结束连麦文案
    CODE_AS_ROOM_ASK_HOST_EN(R.string.avc_as_room_ask_host_en),
    /**
     * This is the CN partner of CODE_AS_ROOM_ASK_HOST_EN above. Each of the two has its own
     * resource, so both must be kept in step.
     */
    CODE_AS_ROOM_ASK_HOST_CN(R.string.avc_as_room_ask_host_cn),
    //连麦返回时提醒
    CODE_AS_ROOM_BACK(R.string.avc_as_room_back),
    //连麦后直接离开文案
    CODE_AS_ROOM_LEAVE_OUT(R.string.avc_as_room_leave_out),
    //连麦后直接缩小成悬浮窗
    CODE_AS_ROOM_LEAVE_TEMP(R.string.avc_as_room_leave_temp),
    //连麦后老师或助教解除连麦
    CODE_AS_OPEN_TITLE_EN(R.string.avc_as_open_title_en),
    /**
     * This is the CN partner of CODE_AS_OPEN_TITLE_EN above, again backed by a separate resource.
     */
    CODE_AS_OPEN_TITLE_CN(R.string.avc_as_open_title_cn),
    //老师答复是否同意连麦 同意
    CODE_AS_ROOM_ANSWER_USERS_YES(R.string.avc_as_room_answer_users_yes),
    /**
     * This is the NO counterpart of CODE_AS_ROOM_ANSWER_USERS_YES above, with its own resource.
     */
    CODE_AS_ROOM_ANSWER_USERS_NO(R.string.avc_as_room_answer_users_no),
    //暂无新版本
    CODE_SETTING_VERSION_LATEST(R.string.avc_setting_version_latest),
    //升级窗标题
    CODE_STRID_UPDATER_ERROR_TITLE(R.string.avc_strid_updater_error_title),
    //升级下载失败-存储空间不足
    CODE_UPGRADE_ERROR_FILE_PATH(R.string.avc_upgrade_error_file_path),
    //新版本下载中
    CODE_UPGRADE_DOWNLOADING(R.string.avc_strid_updater_downloading),

    //创建房间 页面
    CODE_INVITE_ALERT(R.string.avc_invite_alert),
    /**
     * Second entry of the create-room group, backed by avc_invite_invalid.
     */
    CODE_INVITE_INVALID(R.string.avc_invite_invalid),
    /**
     * Last entry of the create-room group. The group codes that follow belong to a separate
     * section.
     */
    CODE_INVITE_FEEDBACK(R.string.avc_invite_feedback),

    //群组 人数限制
    CODE_GROUP_MEMBER_EXCEED(R.string.avc_group_member_exceed),
    //群组 个数限制
    CODE_GROUP_EXCEED(R.string.avc_group_exceed),
    //群组 名字不合法
    CODE_GROUP_NAME_ERROR(R.string.avc_group_name_error),
}

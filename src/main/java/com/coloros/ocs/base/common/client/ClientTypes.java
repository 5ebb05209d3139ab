package com.coloros.ocs.base.common.client;

/**
 * the class of get client type.
 *
 */
public class ClientTypes {
    /**
     * 相机
     */
    public static final String CAMERA_CLIENT = "CAMERA_CLIENT";
    /**
     * 音视频
     */
    public static final String MEDIA_CLIENT = "MEDIA_CLIENT";

    /**
     * 连接增强
     */
    public static final String LINK_BOOST_CLIENT = "LINK_BOOST_CLIENT";

    /**
     * 极致性能引擎 Hyper-Boost
     */
    public static final String HYPER_BOOST_CLIENT = "HYPER_BOOST_CLIENT";

    /**
     * AR
     */
    public static final String AR_CLIENT = "AR_CLIENT";

    /**
     * 插件化
     */
    public static final String OAF_CLIENT = "OAF_CLIENT";

    /**
     * 浮窗
     */
    public static final String AIRVIEW_CLIENT = "AIRVIEW_CLIENT";
}

/*
 * Holds the area and proxy settings that RtmClient.setRtmServiceContext passes to RtmManager; set
 * the public fields before that call.
 */
package io.agora.rtm;

public class RtmServiceContext {
    public static class RtmAreaCode {
        /**
         * Each area code is a distinct single bit (1, 2, 4, 8, 16, 32), so an OR of several codes
         * keeps every area distinguishable, e.g. CN | EU = 0x5.
         */
        public static final int AREA_CODE_CN = 0x00000001;
        public static final int AREA_CODE_NA = 0x00000002;
        public static final int AREA_CODE_EU = 0x00000004;
        public static final int AREA_CODE_AS = 0x00000008;
        public static final int AREA_CODE_JP = 0x00000010;
        public static final int AREA_CODE_IN = 0x00000020;
        /**
         * All 32 bits are set, which as a Java int equals -1 and covers every single-area bit
         * above.
         */
        public static final int AREA_CODE_GLOB = 0xffffffff;
    }

    public static class RtmCloudProxyType {
        public static final int NONE_PROXY = 0;
        public static final int TCP_PROXY = 1;
    }

    /**
     * The area to be connected, default is global area code.
     */
    public int areaCode = RtmAreaCode.AREA_CODE_GLOB;
    /**
     * Defaults to no proxy; TCP_PROXY is the only other value defined here.
     */
    public int proxyType = RtmCloudProxyType.NONE_PROXY;

    @Override
    public String toString() {
        return
                "RtmServiceContext {" +
                        "areaCode: " + areaCode +
                        "}";
    }
}

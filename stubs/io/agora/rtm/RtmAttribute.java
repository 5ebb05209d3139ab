// Stand-in for the messaging SDK's missing class io.agora.rtm.RtmAttribute (native SDK, not
// obtainable), written from its callers in io.agora.rtm.
package io.agora.rtm;

/** One user attribute: a key and its value. */
public class RtmAttribute {
    private final String key;
    private final String value;

    public RtmAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

/*
 * Two capture run states, each with a fixed integer code read through getValue.
 */
package io.agora.avc.video;

public enum RunState {
    IDLE(0), RUNNING(1);

    private int value;

    RunState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

/*
 * Environment choice passed to MeetingEngine.create(); envTest selects the test server.
 */
package io.agora.avc.engine;

public class MeetingEngineConfig {
    public boolean envTest;
}

/*
 * Keeps one process-wide meeting engine and its config. create() stores the config under a lock
 * and keeps SpLiteProxy's test-server flag matching it, clearing stored values when the
 * environment changes. Once a config is set, only configs for the same environment are accepted.
 * isEnvTest() needs create() to have run first.
 */
package io.agora.avc.engine;

import io.agora.avc.prefs.SpLiteProxy;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MeetingEngine {
    private MeetingEngineConfig mConfig;
    private Lock lock = new ReentrantLock();

    private MeetingEngine() {

    }

    public static MeetingEngine getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initializes this holder on the first getInstance() call, so the instance is built
     * once and lazily.
     */
    private static class SingletonHolder {
        private static final MeetingEngine instance = new MeetingEngine();
    }

    public MeetingEngineConfig getConfig() {
        return mConfig;
    }

    public boolean isEnvTest() throws NullPointerException {
        if (mConfig != null) {
            return mConfig.envTest;
        } else {
            throw new NullPointerException("meeting engine has not been create");
        }
    }

    public MeetingEngine create(MeetingEngineConfig config) throws IllegalStateException {
        try {
            lock.lock();

            // For example, after create() with envTest=true, a config with envTest=false reaches
            // the throw below.
            if (mConfig == null || config.envTest == mConfig.envTest) { // 属于同种环境中的 create 尝试
                mConfig = config;

                // switch the stored environment when it differs from the new config
                if (SpLiteProxy.INSTANCE.isTestServer() != mConfig.envTest) {
                    // Clears before setting the new flag, so values stored for the old environment
                    // are dropped.
                    SpLiteProxy.INSTANCE.clear();
                    SpLiteProxy.INSTANCE.setTestServer(mConfig.envTest);
                }
            } else {
                throw new IllegalStateException("meeting engine has been create");
            }
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            // Exceptions other than IllegalStateException are only printed, and this is still
            // returned.
            e.printStackTrace();
        } finally {
            lock.unlock();
        }

        return this;
    }
}

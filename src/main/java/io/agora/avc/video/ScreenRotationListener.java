/*
 * Sorts device orientation angles into portrait (1) and landscape (2) buckets. It reports a bucket
 * change to the registered callback only while system auto-rotate is on. lastRotation holds the
 * last bucket seen.
 */
package io.agora.avc.video;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class ScreenRotationListener extends OrientationEventListener {
    private Context context;

    private RotationCallback listener;

    private int lastRotation = 0;

    public ScreenRotationListener(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // 0：未识别，1：竖向区间，2：横向区间
        int rotation = 0;

        // Example: 30 and 180 give 1, while 100 and 270 give 2; exactly 0, 45, 135, 225 or 315,
        // and ORIENTATION_UNKNOWN (-1), leave 0 and are ignored.
        if ((orientation > 0 && orientation < 45) || (orientation > 315 && orientation < 360)) {
            rotation = 1;
        } else if ((orientation > 45 && orientation < 135)) {
            rotation = 2;
        } else if ((orientation > 135 && orientation < 225)) {
            rotation = 1;
        } else if ((orientation > 225 && orientation < 315)) {
            rotation = 2;
        }


        if (rotation != 0 && rotation != lastRotation) {
            // lastRotation is updated even when auto-rotate is off or no listener is set, so a
            // change seen then is not reported later.
            lastRotation = rotation;

            // 自动旋转是否开启
            int orientationEnable = 0;
            try {
                orientationEnable = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            // 只有开启自动旋转的情况下，才监听旋转回调
            if (orientationEnable == 1 && listener != null) {
                listener.onRotationChanged(lastRotation);
            }
        }

    }


    interface RotationCallback {
        void onRotationChanged(int rotation);
    }

    public void setListener(RotationCallback listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }
}

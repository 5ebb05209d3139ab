/*
 * Runs screen capture for external video input as a foreground Android service and exposes it to
 * bound clients through a ScreenShareService binder stub. onCreate goes to the foreground first,
 * then creates the rotation listener and the VideoInputManager, then builds the stub that onBind
 * hands out. Clients pass the projection result to handleResult, then call start and stop, which
 * switch the rotation listener on and off along with capture. onDestroy stops capture, removes the
 * notification and detaches the rotation callback.
 */
package io.agora.avc.video;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import io.agora.avc.MyApplication;
import io.agora.avc.screenshare.ScreenShareCallback;
import io.agora.avc.screenshare.ScreenShareNotification;
import io.agora.avc.screenshare.ScreenShareService;
import io.agora.logger.Logger;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ExternalVideoInputService extends Service {
    private static final String TAG = "ExternalVideoInputService";

    private static final int NOTIFICATION_ID = 124;

    // 屏幕旋转监听
    private ScreenRotationListener orientationListener;

    // 外部视频输入管理
    private VideoInputManager videoInput;

    // 提供给绑定方的 Binder 接口
    private ScreenShareService serviceStub;

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.INSTANCE.i(TAG, "external video input service onCreate");
        startForegroundNotification();

        orientationListener = new ScreenRotationListener(this);
        // The lambda reads the videoInput field when it runs, not now; the listener is only
        // enabled in start(), after the assignment below.
        orientationListener.setListener(rotation -> videoInput.setOrientation(rotation));

        videoInput = new VideoInputManager((MyApplication) getApplication());

        serviceStub = new ScreenShareService.Stub() {
            @Override
            public boolean handleResult(int resultCode, Intent data) throws RemoteException {
                // Inside the anonymous stub, this is the stub, so these blocks serialize with each
                // other, while startCapture and stopCapture lock the service object.
                synchronized (this) {
                    return videoInput.handleResult(resultCode, data);
                }
            }

            @Override
            public void start() throws RemoteException {
                // The sensor is enabled before capture starts so that rotation changes during
                // capture reach videoInput.
                orientationListener.enable();
                startCapture();
            }

            @Override
            public void stop() throws RemoteException {
                orientationListener.disable();
                stopCapture();
            }

            @Override
            public boolean isRunning() throws RemoteException {
                synchronized (this) {
                    return videoInput.isRunning();
                }
            }

            @Override
            public void registerCallback(ScreenShareCallback callback) throws RemoteException {
                synchronized (this) {
                    videoInput.registerCallback(callback);
                }
            }

            @Override
            public void unregisterCallback(ScreenShareCallback callback) throws RemoteException {
                synchronized (this) {
                    videoInput.unregisterCallback(callback);
                }
            }
        };
    }

    private void startForegroundNotification() {
        ScreenShareNotification screenShareNotification = ScreenShareNotification.INSTANCE;
        // The three-argument startForeground with a service type exists only from API 29, so older
        // versions use the two-argument overload.
        boolean supportStreamService = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        NotificationCompat.Builder notification = screenShareNotification.buildNotification(getApplicationContext());
        if (supportStreamService) {
            startForeground(NOTIFICATION_ID, notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification.build());
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: the system does not recreate the service after killing it, so clients
        // must bind again.
        return Service.START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.INSTANCE.i(TAG, "external video input service onBind");
        return serviceStub.asBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.INSTANCE.e(TAG, "external video input service onUnBind");
        // Returning true makes the system call onRebind, not onBind, when a client binds again
        // later.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Logger.INSTANCE.i(TAG, "external video input service onRebind");
    }

    @Override
    public void onDestroy() {
        Logger.INSTANCE.e(TAG, "external video input service onDestroy");
        // Capture is stopped before the notification is removed.
        stopCapture();
        stopForeground(true);
        orientationListener.clearListener();

        super.onDestroy();
    }

    private void startCapture() {
        synchronized (this) {
            videoInput.startCapture();
        }
    }

    // 停止屏幕捕捉
    private void stopCapture() {
        synchronized (this) {
            // Guards the case where videoInput was never assigned.
            if (videoInput != null) {
                videoInput.stopCapture();
            }
        }
    }

}

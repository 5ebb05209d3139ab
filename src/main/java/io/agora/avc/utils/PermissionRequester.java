/*
 * Collects the permissions named by group or by full name and reports the outcome through either
 * or both callback kinds. request answers at once when nothing is missing or the system is older
 * than Android 6. Otherwise it stores itself in the static pending slot and starts
 * PermissionActivity from the application context. That activity asks for pending's permissions.
 * Its result handler clears pending, re-checks each permission, sorts it into granted, denied and
 * denied forever, and delivers the lists.
 */
package io.agora.avc.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.agora.avc.MyApplication;

/**
 * Asks the user for runtime permissions from anywhere in the app:
 * {@code PermissionRequester.of("MICROPHONE").callback(cb).request()}. Permissions already held
 * are answered at once; the others are asked through a transparent {@link PermissionActivity}
 * (declared in the manifest), since callers hold no activity of their own.
 */
public final class PermissionRequester {

    public interface PermissionCallback {
        void onPermissionsGranted(List<String> permissionsGranted);

        void onPermissionsDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * Shared by request and PermissionActivity: onCreate reads it and onRequestPermissionsResult
     * clears it. Only one request can wait at a time.
     */
    private static PermissionRequester pending;

    private final List<String> permissions;
    private PermissionCallback callback;
    private FullCallback fullCallback;

    private PermissionRequester(String... groups) {
        // The LinkedHashSet drops duplicates and keeps first-seen order, so of("CAMERA",
        // "android.permission.CAMERA") asks for CAMERA only once.
        Set<String> names = new LinkedHashSet<>();
        for (String group : groups) {
            names.addAll(Arrays.asList(toPermissions(group)));
        }
        permissions = new ArrayList<>(names);
    }

    /**
     * @param groups "CAMERA", "MICROPHONE", or full permission names
     */
    public static PermissionRequester of(String... groups) {
        return new PermissionRequester(groups);
    }

    public static PermissionRequester permission(String... groups) {
        return new PermissionRequester(groups);
    }

    private static String[] toPermissions(String group) {
        switch (group) {
            case "CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "MICROPHONE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            default:
                // Any other text is passed through unchanged as a permission name, with no check
                // that it names a real permission.
                return new String[]{group};
        }
    }

    public PermissionRequester callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequester callback(FullCallback callback) {
        this.fullCallback = callback;
        return this;
    }

    public void request() {
        Context context = MyApplication.Companion.getApplication();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Below Android 6 every listed permission is reported as granted without asking. Both
        // denied lists stay empty, so no denied callback runs.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver(new ArrayList<>(permissions), new ArrayList<>(), new ArrayList<>());
            return;
        }
        // One request at a time: a newer request takes the place of one still waiting.
        pending = this;
        Intent intent = new Intent(context, PermissionActivity.class);
        // Starting an activity from the application context rather than from an activity requires
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Each permission is re-read with checkSelfPermission instead of taken from grantResults, so
     * the outcome reflects the current state of every permission that was asked for.
     */
    private void onResult(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Denied without a rationale to show means "don't ask again" was chosen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !activity.shouldShowRequestPermissionRationale(permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        // denied holds every refused permission, and deniedForever is the subset that also counts
        // as permanent. The argument order matches what deliver and the callbacks expect.
        deliver(granted, deniedForever, denied);
    }

    /**
     * The granted callback gets what was granted; the denied one comes as well when anything was
     * refused.
     */
    private void deliver(List<String> granted, List<String> deniedForever, List<String> denied) {
        // Both callback kinds get the same lists. With mixed results, such as CAMERA granted and
        // RECORD_AUDIO refused, the granted callbacks fire first with [CAMERA], then the denied
        // ones with RECORD_AUDIO in denied. When nothing is refused, only the granted side runs.
        if (!granted.isEmpty()) {
            if (callback != null) callback.onPermissionsGranted(granted);
            if (fullCallback != null) fullCallback.onGranted(granted);
        }
        if (!denied.isEmpty()) {
            if (callback != null) callback.onPermissionsDenied(deniedForever, denied);
            if (fullCallback != null) fullCallback.onDenied(deniedForever, denied);
        }
    }

    /**
     * Transparent activity that shows the system permission dialog for the pending request.
     */
    public static final class PermissionActivity extends Activity {
        private static final int REQUEST_CODE = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Launched with no waiting request, the activity has nothing to ask, so it closes.
            PermissionRequester request = pending;
            if (request == null) {
                finish();
                return;
            }
            // On recreation the permission request is not sent again. The result still arrives
            // through onRequestPermissionsResult, which reads pending.
            if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(request.permissions.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            PermissionRequester request = pending;
            // pending is cleared before the callbacks run, so a callback that starts a new request
            // keeps its own pending entry.
            pending = null;
            if (request != null) {
                request.onResult(this);
            }
            finish();
        }
    }
}

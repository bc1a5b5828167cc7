/*
 * checkCameraPermission calls back at once when the camera permission is already held; otherwise
 * it parks the callback in pending and launches the system prompt, and the launcher's result takes
 * pending and reports grant or refusal. The context must be a ComponentActivity, or the
 * constructor's cast throws.
 */
package id.caldetor.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import id.caldetor.android.callback.PermissionCallback;

/**
 * Asks for runtime permissions on behalf of an activity. Made while the activity is created, so
 * its request is registered in time and the user's answer comes back to the waiting callback.
 */
public final class PermissionUtil {
    private final Context context;
    private final ActivityResultLauncher<String> launcher;
    private PermissionCallback pending;

    public PermissionUtil(Context context) {
        this.context = context;
        this.launcher = ((ComponentActivity) context).registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), granted -> {
                    // pending is cleared before the callback runs, so each callback answers once
                    // and a callback that asks again can park a fresh one.
                    PermissionCallback callback = pending;
                    pending = null;
                    // A result with no waiting callback, such as one reaching a recreated screen
                    // whose pending was lost, is dropped.
                    if (callback == null) {
                        return;
                    }
                    if (granted) {
                        callback.onSuccess();
                    } else {
                        callback.onFailed();
                    }
                });
    }

    public void checkCameraPermission(PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            callback.onSuccess();
            return;
        }
        // A second request before the first answer replaces pending, so only the latest callback
        // hears the result.
        pending = callback;
        launcher.launch(Manifest.permission.CAMERA);
    }
}

/*
 * Callback reporting whether a permission request succeeded or failed.
 */
package id.caldetor.android.callback;

public interface PermissionCallback {
    void onSuccess();
    void onFailed();
}

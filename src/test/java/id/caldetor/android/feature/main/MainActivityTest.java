/*
 * Robolectric tests of the home screen and the maintenance screen: launching from the manifest's
 * launcher intent, the camera permission flow into the scanner, routing a scan result to the video
 * or PDF screen, the two-press back exit, and the screens opened for server message codes.
 * scanWithCamera runs one scan attempt and returns the scanner intent, so a test can answer it
 * with receiveResult.
 */
package id.caldetor.android.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import id.caldetor.android.R;
import id.caldetor.android.feature.maintenance.MaintenanceActivity;
import id.caldetor.android.feature.pdfReader.PdfActivity;
import id.caldetor.android.feature.scan.ScanCodeActivity;
import id.caldetor.android.feature.tv.TvActivity;
import id.caldetor.android.rest.entity.RestException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as Android does, from the manifest's launcher intent. */
    private MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent instead of naming MainActivity also checks that the
        // manifest points the launcher at it; the cast below fails otherwise.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return (MainActivity) Robolectric.buildActivity(type, launch).setup().get();
    }

    /**
     * Taps the scan button, answers a camera prompt if one was raised, and returns the intent
     * started for a result, or null when none was.
     */
    private Intent scanWithCamera(MainActivity activity, boolean grantWhenAsked) {
        activity.findViewById(R.id.btn_click).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // No request means the permission was already held and the scan started at once.
        if (request != null) {
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
            int answer = grantWhenAsked ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            // Delivers the answer through onRequestPermissionsResult with the request's own code,
            // as after the user's choice.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        }
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Skips the permission-prompt intents that a request also records as started for a result,
        // so only the scanner's intent is returned.
        while (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        // Clears the queue so later getNextStartedActivity calls see only what follows this scan.
        shadowOf(activity).clearNextStartedActivities();
        return started == null ? null : started.intent;
    }

    @Test
    public void launcherOpensHomeScreenWithTitle() throws Exception {
        MainActivity activity = launch();
        assertEquals("Caldetor", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void grantedCameraOpensScannerAtOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = launch();
        // grantWhenAsked does not matter here, since no prompt may appear.
        Intent scan = scanWithCamera(activity, false);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
    }

    @Test
    public void cameraGrantedWhenAskedOpensScanner() throws Exception {
        Intent scan = scanWithCamera(launch(), true);
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
    }

    @Test
    public void refusedCameraShowsTheReason() throws Exception {
        MainActivity activity = launch();
        // Refusal starts no scanner and toasts the camera reason string.
        assertNull(scanWithCamera(activity, false));
        assertEquals(activity.getString(R.string.reason_permission_camera), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedCodeOpensTvOrPdfPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = launch();

        // In this test 12345678 leads to the video screen and FISIKA-03, below, to the PDF reader;
        // both pass the scanned text on as "id".
        shadowOf(activity).receiveResult(scanWithCamera(activity, true), Activity.RESULT_OK,
                new Intent().putExtra("data", "12345678"));
        Intent tv = shadowOf(activity).getNextStartedActivity();
        assertEquals(TvActivity.class.getName(), tv.getComponent().getClassName());
        assertEquals("12345678", tv.getStringExtra("id"));

        // A fresh scan is needed because scanWithCamera cleared the started-activity queue.
        shadowOf(activity).receiveResult(scanWithCamera(activity, true), Activity.RESULT_OK,
                new Intent().putExtra("data", "FISIKA-03"));
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("FISIKA-03", pdf.getStringExtra("id"));
    }

    @Test
    public void blankOrCancelledScanOpensNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = launch();
        shadowOf(activity).receiveResult(scanWithCamera(activity, true), Activity.RESULT_OK,
                new Intent().putExtra("data", "   "));
        shadowOf(activity).receiveResult(scanWithCamera(activity, true), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() throws Exception {
        MainActivity activity = launch();
        // The first back only warns with a toast; a second one within two seconds finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Klik sekali lagi untuk menutup", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTwoSecondsOnlyWarnsAgain() throws Exception {
        MainActivity activity = launch();
        activity.onBackPressed();
        // Moving the main looper's clock on by 2000 ms lets the window lapse, so the next back
        // only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void messageCodesOpenTheirScreens() throws Exception {
        MainActivity activity = launch();
        // Companion vals without @JvmField or const are read from Java through getters on
        // Companion.
        RestException.Companion codes = RestException.Companion;

        // The maintenance code opens MaintenanceActivity, and the update code a market: page for
        // this package.
        activity.showMessage(codes.getCODE_MAINTENANCE(), "Perbaikan");
        assertEquals(MaintenanceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.showMessage(codes.getCODE_UPDATE_APP(), "Perbarui");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=id.caldetor.android", store.getDataString());

        // A code with no screen of its own, here 500, only toasts the message and opens nothing.
        activity.showMessage(500, "Server sedang sibuk");
        assertEquals("Server sedang sibuk", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The user-not-found code relaunches the launcher activity with CLEAR_TASK and finishes
        // this screen.
        activity.showMessage(codes.getCODE_USER_NOT_FOUND(), "Sesi habis");
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void maintenanceScreenClosesFromItsButton() {
        // Built without an intent; BaseActivity's onCreate runs the hooks, so the close button is
        // already wired.
        MaintenanceActivity activity = Robolectric.buildActivity(MaintenanceActivity.class).setup().get();
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}

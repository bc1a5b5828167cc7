/*
 * Checks ScanCodeActivity's two exits: a QR frame from CameraFeed finishes it with RESULT_OK and
 * the decoded text in the "data" extra, and back finishes it with no result.
 */
package id.caldetor.android.feature.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import id.caldetor.android.R;
import id.caldetor.android.stubs.CameraFeed;
import id.caldetor.android.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    @Test
    public void decodedFrameComesBackAsData() throws Exception {
        // Must run before the activity is built, so a back camera exists when the scanner opens
        // one.
        CameraFeed.install();
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();

        // False means the preview never started within CameraFeed's time limit.
        assertTrue(CameraFeed.showCode(activity.findViewById(R.id.barcode_scanner), "FISIKA-03"));
        // Decoding happens off the main thread, so the test polls until the activity finishes.
        Wait.until("the scanner to finish", activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("FISIKA-03", result.getStringExtra("data"));
    }

    @Test
    public void backLeavesWithoutResult() {
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // RESULT_CANCELED is an activity's result code when setResult is never called.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}

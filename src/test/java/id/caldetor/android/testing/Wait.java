/*
 * Polls a condition for up to 15 seconds, idling Robolectric's main looper before each check so
 * that work posted by background threads runs, and sleeping 20 ms between rounds. A condition that
 * already holds returns after one idle, with no sleep; a timeout fails the test with the given
 * description.
 */
package id.caldetor.android.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, while background threads do their work. */
public final class Wait {
    private Wait() {
    }

    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}

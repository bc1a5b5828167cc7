package id.caldetor.android.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.github.barteksc.pdfviewer.PDFView;

import id.caldetor.android.R;
import id.caldetor.android.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the app on this machine, where Robolectric stands in for Android's host and does the
 * host's part only: it starts the ebook server stand-in and points the app's server setting at it,
 * launches the app from the manifest's launcher intent and saves the home screen as a PNG. Given a
 * code, it taps the scan button, grants the camera, shows the scanner a camera frame holding the
 * code, and saves the page that opens (for the TV page it also plays the media player's part).
 * Run: mvn -q test -Dtest=AppStart [-Dcode=CODE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        Path stubs = Paths.get(System.getProperty("stubs.dir", "stubs")).toAbsolutePath();
        Path pictures = Files.createDirectories(stubs.getParent().resolve("target/app-start"));
        String code = System.getProperty("code", "").trim();
        try (EbookServer server = new EbookServer(stubs.resolve("server"), 0)) {
            System.setProperty("caldetor.server", server.url());
            say("Ebook server stand-in serves " + stubs.resolve("server") + " at " + server.url());

            Activity home = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            say("Home screen saved to " + save(home, pictures.resolve("home.png")));
            if (code.isEmpty()) {
                return;
            }

            home.findViewById(R.id.btn_click).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
            if (request != null) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // On a device the system shows a permission dialog and calls
                // onRequestPermissionsResult only after the user answers; here the shadow records
                // the grant and the callback is called straight away with a granted result.
                home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[]{PackageManager.PERMISSION_GRANTED});
                say("Tapped the scan button and granted the camera");
            }
            Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
            while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(scan.getAction())) {
                scan = shadowOf(home).getNextStartedActivityForResult().intent;
            }
            shadowOf(home).clearNextStartedActivities();
            CameraFeed.install();
            Activity scanner = open(scan);
            assertTrue("the scanner's camera preview never started",
                    CameraFeed.showCode(scanner.findViewById(R.id.barcode_scanner), code));
            Wait.until("the scanner to read " + code, scanner::isFinishing);
            Intent result = shadowOf(scanner).getResultIntent();
            say("The scanner read \"" + result.getStringExtra("data") + "\"");
            shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), result);

            Intent next = shadowOf(home).getNextStartedActivity();
            assertNotNull("no page opened for code " + code, next);
            Activity page = open(next);
            View pdf = page.findViewById(R.id.pdfView);
            if (pdf != null) {
                View progress = page.findViewById(R.id.progressBar);
                Wait.until("the PDF of " + code, () -> progress.getVisibility() == View.GONE);
                int pages = ((PDFView) pdf).getPageCount();
                assertTrue("the ebook server has no readable PDF for code " + code, pages > 0);
                say("The PDF reader opened " + pages + " page(s)");
                for (int i = 0; i < 50; i++) { // lets the renderer's thread draw the visible pages
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
            } else {
                ShadowVideoView player = shadowOf((VideoView) page.findViewById(R.id.videoView));
                int status = fetch(player.getVideoURIString());
                if (status == 200) {
                    // On a device the VideoView's own MediaPlayer calls these listeners with
                    // itself after it has loaded the stream; here they are called by hand with a
                    // null player, and the only check is the HTTP status that fetch returned.
                    player.getOnPreparedListener().onPrepared(null);
                } else {
                    player.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, status);
                }
                assertEquals("the ebook server has no video for code " + code, 200, status);
                say("The TV page plays " + player.getVideoURIString());
            }
            say("Page for " + code + " saved to " + save(page, pictures.resolve(code + ".png")));
        } finally {
            System.clearProperty("caldetor.server");
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The device's media player fetches the video; here the host asks the server for it. */
    private static int fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private static Path save(Activity activity, Path file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = Files.newOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void say(String line) {
        System.out.println("[app] " + line);
    }
}

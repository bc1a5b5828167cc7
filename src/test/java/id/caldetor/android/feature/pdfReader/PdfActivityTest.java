/*
 * Runs PdfActivity against an EbookServer on a loopback port, pointing the app at it through the
 * caldetor.server system property. Each test opens the activity with a code in the "id" extra and
 * waits for the progress bar to be GONE, which happens on success and on every failure. It then
 * checks the cached download, the progress text and PDFView's page count. A 404, a refused
 * connection and a body that is not a PDF must each hide the loading views and leave zero pages.
 */
package id.caldetor.android.feature.pdfReader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import id.caldetor.android.R;
import id.caldetor.android.stubs.EbookServer;
import id.caldetor.android.testing.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {
    /**
     * The served folder, under the stubs.dir property or "stubs" by default; tests also read it
     * directly to compare the downloaded bytes.
     */
    private static final Path EBOOKS = Paths.get(System.getProperty("stubs.dir", "stubs"), "server");
    private EbookServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url() then reports.
        server = new EbookServer(EBOOKS, 0);
        // Set before any activity is built, so each download in the test goes to this server.
        System.setProperty("caldetor.server", server.url());
    }

    @After
    public void stopServer() {
        server.close();
        // Clearing keeps this server's address from reaching later tests in the same JVM.
        System.clearProperty("caldetor.server");
    }

    private PdfActivity openAndWait(String code) throws InterruptedException {
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, new Intent().putExtra("id", code))
                .setup().get();
        View progress = activity.findViewById(R.id.progressBar);
        // Wait idles the main looper between checks, so the progress updates that the download
        // posts get run while the test polls.
        Wait.until("the loading views to hide", () -> progress.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void downloadsShowsProgressAndOpensThePdf() throws Exception {
        PdfActivity activity = openAndWait("FISIKA-03");

        // The download lands under this fixed name in the cache folder; the byte comparison proves
        // the whole file arrived unchanged.
        File saved = new File(activity.getCacheDir(), "temp_pdf_file.pdf");
        assertArrayEquals(Files.readAllBytes(EBOOKS.resolve("ebook/materi/FISIKA-03.pdf")), Files.readAllBytes(saved.toPath()));
        TextView progressText = activity.findViewById(R.id.progressText);
        // The text keeps its last value, 100%, after the view is hidden.
        assertEquals("Membuka Dokumen 100%", progressText.getText().toString());
        assertEquals(View.GONE, progressText.getVisibility());
        // Expects the served FISIKA-03.pdf to load as three pages.
        assertEquals(3, activity.pdfView.getPageCount());
    }

    @Test
    public void missingPdfHidesLoadingAndOpensNothing() throws Exception {
        PdfActivity activity = openAndWait("NOPE-404");

        assertEquals(View.GONE, activity.findViewById(R.id.progressText).getVisibility());
        assertEquals(0, activity.pdfView.getPageCount());
        // After a 404 nothing may be left in the cache under the fixed name.
        assertFalse(new File(activity.getCacheDir(), "temp_pdf_file.pdf").exists());
    }

    @Test
    public void refusedConnectionHidesLoadingAndOpensNothing() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket yields a port that now has no listener, so the
        // app's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Replaces the address set in startServer; stopServer still closes that running server.
        System.setProperty("caldetor.server", "http://127.0.0.1:" + closedPort + "/");

        PdfActivity activity = openAndWait("MTK-01");

        assertEquals(View.GONE, activity.findViewById(R.id.progressText).getVisibility());
        assertEquals(0, activity.pdfView.getPageCount());
    }

    @Test
    public void brokenFileHidesLoadingAndOpensNothing() throws Exception {
        Path folder = Files.createTempDirectory("ebooks");
        Files.createDirectories(folder.resolve("ebook/materi"));
        // Plain text under a .pdf name, so the download succeeds with 200 and only the PDF load
        // fails.
        Files.writeString(folder.resolve("ebook/materi/RUSAK-1.pdf"), "bukan PDF");
        // The served folder is fixed when a server is built, so a new server over the temp folder
        // replaces the one from startServer; stopServer then closes this replacement.
        server.close();
        server = new EbookServer(folder, 0);
        System.setProperty("caldetor.server", server.url());

        PdfActivity activity = openAndWait("RUSAK-1");

        assertEquals(View.GONE, activity.findViewById(R.id.progressText).getVisibility());
        assertEquals(0, activity.pdfView.getPageCount());
    }

    @Test
    public void backButtonClosesTheReader() throws Exception {
        PdfActivity activity = openAndWait("MTK-01");
        activity.findViewById(R.id.btnBack).performClick();
        assertEquals(true, activity.isFinishing());
    }
}

package id.caldetor.android.feature.pdfReader;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import h.j.b.h_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import k.d0;
import k.e_2;
import k.f0;
import k.f_2;

/**
 * Downloads the PDF body into a cache file, then opens it in pdfView; success, error and non-2xx
 * responses all end by hiding the loading views.
 */
public final class PdfLoadCallback implements f_2 {
    public final PdfActivity pdfActivity;

    public PdfLoadCallback(PdfActivity activity) {
        this.pdfActivity = activity;
    }

    @Override
    public void onFailure(e_2 call, IOException e) {
        h.j.b.f_2.e(call, "call");
        h.j.b.f_2.e(e, "e");
        Log.e("PdfActivity", "Failed to load PDF", e);
        pdfActivity.runOnUiThread(() -> pdfActivity.hideLoading());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(e_2 call, d0 response) {
        h.j.b.f_2.e(call, "call");
        h.j.b.f_2.e(response, "response");

        int code = response.f;
        // Only 2xx codes are read; any other code is logged and loading is hidden.
        if (code >= 200 && code < 300) {
             f0 body = response.j;
             if (body != null) {
                 InputStream inputStream = body.k().Z();
                 long contentLength = body.a();

                 // Fixed name in the cache directory, so each load overwrites the previous
                 // download.
                 File pdfFile = new File(pdfActivity.getCacheDir(), "temp_pdf_file.pdf");

                 try {
                     FileOutputStream outputStream = new FileOutputStream(pdfFile);

                     final int bufferSize = 8192; // 8KB buffer
                     byte[] buffer = new byte[bufferSize];
                     long totalBytesRead = 0;
                     int bytesRead;
                     h_2 lastProgress = new h_2();

                     while ((bytesRead = inputStream.read(buffer)) != -1) {
                         outputStream.write(buffer, 0, bytesRead);
                         totalBytesRead += bytesRead;

                         // Progress is only known when the server sends the content length
                         if (contentLength > 0) {
                             // totalBytesRead is long, so the multiply by 100 cannot overflow int;
                             // e.g. 4096 of 16384 bytes gives 409600 / 16384 = 25.
                             int progress = (int) ((totalBytesRead * 100) / contentLength);
                             // A task is posted only when the whole percentage changes, which
                             // keeps UI posts to about one per percent.
                             if (progress != lastProgress.d) {
                                 lastProgress.d = progress;

                                 pdfActivity.handler.post(() -> {
                                     TextView progressText = pdfActivity.progressText;
                                     if (progressText == null) {
                                         h.j.b.f_2.m("progressText");
                                         throw null;
                                     }
                                     // Reads lastProgress.d when the task runs, so it may show a
                                     // later value than the one that posted it.
                                     progressText.setText("Membuka Dokumen " + lastProgress.d + "%");
                                 });
                             }
                         }
                     }

                     outputStream.flush();
                     outputStream.close();
                     inputStream.close();

                     // The file is fully written and closed before the view opens it on the UI
                     // thread.
                     pdfActivity.runOnUiThread(() -> {
                         try {
                             PDFView view = pdfActivity.pdfView;
                             if (view == null) {
                                 h.j.b.f_2.m("pdfView");
                                 throw null;
                             }
                             PDFView.b_2 configurator = view.new b_2(new d.c.a.a.l.a(pdfFile), null);
                             // Loading is hidden only once the document has loaded, not when
                             // loading starts.
                             configurator.b = pages -> hideLoadingOnLoaded(pdfActivity, pages);
                             configurator.a();
                         } catch (Exception e) {
                             Log.e("PdfActivity", "Error loading PDF", e);
                             pdfActivity.hideLoading();
                         }
                     });

                 } catch (Exception e) {
                     // Any read or write error is logged and loading is hidden; nothing else is
                     // shown to the user.
                     Log.e("PdfActivity", "Error processing PDF file", e);
                     pdfActivity.runOnUiThread(() -> pdfActivity.hideLoading());
                 }
             } else {
                 pdfActivity.runOnUiThread(() -> {
                     Log.e("PdfActivity", "Response body is null");
                     pdfActivity.hideLoading();
                 });
             }
        } else {
            Log.e("PdfActivity", "Response failed with code: " + code);
            pdfActivity.runOnUiThread(() -> pdfActivity.hideLoading());
        }
    }

    /**
     * The page count is ignored; only the activity is used.
     */
    private static final void hideLoadingOnLoaded(PdfActivity activity, int pages) {
        h.j.b.f_2.e(activity, "this$0");
        activity.hideLoading();
    }
}

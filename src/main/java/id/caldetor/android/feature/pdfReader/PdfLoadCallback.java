/*
 * Handles the OkHttp response for PdfActivity. A 2xx body is streamed into a fixed file in the
 * cache directory, progress percentages are posted to the activity's text view, and the finished
 * file is loaded into the PDFView on the UI thread. Each failure path (network error, non-2xx
 * status, null body, read or write error, viewer error) logs and then hides the loading views on
 * the UI thread. A successful PDF load hides them as well.
 */
package id.caldetor.android.feature.pdfReader;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PdfLoadCallback implements Callback {
    public final PdfActivity pdfActivity;

    public PdfLoadCallback(PdfActivity activity) {
        this.pdfActivity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        Log.e("PdfActivity", "Failed to load PDF", e);
        // OkHttp calls this on a worker thread, so the view change goes through runOnUiThread.
        pdfActivity.runOnUiThread(() -> pdfActivity.hideLoading());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        int code = response.code();
        // Only 2xx codes count as success; any other code closes the response and hides loading.
        if (code >= 200 && code < 300) {
             ResponseBody body = response.body();
             if (body != null) {
                 InputStream inputStream = body.byteStream();
                 // contentLength is -1 when the server sends no length, which turns off the
                 // progress updates below.
                 long contentLength = body.contentLength();

                 // The fixed name means each download overwrites the previous one.
                 File pdfFile = new File(pdfActivity.getCacheDir(), "temp_pdf_file.pdf");

                 // Closing body also closes inputStream, so both streams close when the loop fails.
                 try (body; FileOutputStream outputStream = new FileOutputStream(pdfFile)) {

                     final int bufferSize = 8192; // 8KB buffer
                     byte[] buffer = new byte[bufferSize];
                     long totalBytesRead = 0;
                     int bytesRead;
                     Ref.IntRef lastProgress = new Ref.IntRef();

                     while ((bytesRead = inputStream.read(buffer)) != -1) {
                         outputStream.write(buffer, 0, bytesRead);
                         totalBytesRead += bytesRead;

                         // Progress is only known when the server sends the content length
                         if (contentLength > 0) {
                             // Multiplying before dividing keeps whole percents: 4096 of 8192
                             // bytes gives 409600 / 8192 = 50. Long arithmetic keeps the product
                             // from overflowing on large files.
                             int progress = (int) ((totalBytesRead * 100) / contentLength);
                             // Posting only when the whole percent changes limits UI work to one
                             // task per step rather than one per buffer.
                             if (progress != lastProgress.element) {
                                 lastProgress.element = progress;

                                 pdfActivity.handler.post(() -> {
                                     TextView progressText = pdfActivity.progressText;
                                     if (progressText == null) {
                                         Intrinsics.throwUninitializedPropertyAccessException("progressText");
                                         throw null;
                                     }
                                     // Reads lastProgress.element when the task runs, so it may show a
                                     // later value than the one that posted it.
                                     progressText.setText("Membuka Dokumen " + lastProgress.element + "%");
                                 });
                             }
                         }
                     }

                     // Flushing and closing here, before posting the load, makes sure the file is
                     // complete when PDFView reads it.
                     outputStream.flush();
                     outputStream.close();
                     inputStream.close();

                     pdfActivity.runOnUiThread(() -> {
                         try {
                             PDFView view = pdfActivity.pdfView;
                             if (view == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("pdfView");
                                 throw null;
                             }
                             // Runs on the UI thread because PDFView is a view; both onLoad and
                             // onError end the loading state.
                             PDFView.Configurator configurator = view.fromFile(pdfFile);
                             configurator.onLoad(pages -> hideLoadingOnLoaded(pdfActivity, pages));
                             configurator.onError(error -> pdfActivity.hideLoading());
                             configurator.load();
                         } catch (Exception e) {
                             Log.e("PdfActivity", "Error loading PDF", e);
                             pdfActivity.hideLoading();
                         }
                     });

                 } catch (Exception e) {
                     // Catches read and write errors during the download; in that case the viewer
                     // is never asked to load.
                     Log.e("PdfActivity", "Error processing PDF file", e);
                     pdfActivity.runOnUiThread(() -> pdfActivity.hideLoading());
                 }
             } else {
                 // A 2xx response without a body cannot be saved, so it only ends loading.
                 pdfActivity.runOnUiThread(() -> {
                     Log.e("PdfActivity", "Response body is null");
                     pdfActivity.hideLoading();
                 });
             }
        } else {
            Log.e("PdfActivity", "Response failed with code: " + code);
            response.close();
            pdfActivity.runOnUiThread(() -> pdfActivity.hideLoading());
        }
    }

    /**
     * Receives the page count from onLoad but only hides the loading views.
     */
    private static final void hideLoadingOnLoaded(PdfActivity activity, int pages) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideLoading();
    }
}

/*
 * Shows a server-hosted PDF. onCreate binds the views, builds the URL from the server URL and the
 * intent's "id" extra, shows the loading views and starts an asynchronous OkHttp download.
 * PdfLoadCallback handles the response on a worker thread and reads the package-private handler,
 * pdfView and progressText fields. It posts progress through the handler and calls hideLoading on
 * the UI thread once loading ends or fails.
 */
package id.caldetor.android.feature.pdfReader;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import kotlin.jvm.internal.Intrinsics;

import id.caldetor.android.R;
import id.caldetor.android.rest.RestClient;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PdfActivity extends AppCompatActivity {
    final Handler handler;
    PDFView pdfView;
    private ProgressBar progressBar;
    TextView progressText;
    public PdfActivity() {
        // Bound to the main looper so that runnables posted from the download thread update views
        // on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    private final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each wait at most 30 seconds; a longer stall reaches the
        // callback as an IOException.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        return client;
    }

    void hideLoading() {
        // These checks fail fast if onCreate has not yet bound the views.
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        progressBar.setVisibility(View.GONE);
        if (progressText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressText");
            throw null;
        }
        progressText.setVisibility(View.GONE);
    }
    private void loadPdfFromUrl(String url) {
        OkHttpClient client = createHttpClient();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();

        Objects.requireNonNull(client);
        // enqueue returns at once, and PdfLoadCallback handles the result off the main thread.
        client.newCall(request).enqueue(new PdfLoadCallback(this));
    }

    private void showLoading() {
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        progressBar.setVisibility(View.VISIBLE);
        if (progressText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressText");
            throw null;
        }
        progressText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        // For example, an id extra of 12 gives the server URL followed by ebook/materi/12.pdf; a
        // missing extra puts the text null in the path.
        String pdfUrl = RestClient.Companion.getServerUrl() + "ebook/materi/" +
                getIntent().getStringExtra("id") + ".pdf";
        Log.d("PdfActivity", "PDF URL: " + pdfUrl);

        // Loading is shown before the request starts, so each callback path can hide it
        // afterwards.
        showLoading();
        loadPdfFromUrl(pdfUrl);
    }
}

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

import h.j.b.f_2;

import id.caldetor.android.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k.i0.c_2;
import k.p;
import k.w;
import k.y;
import k.z;

public final class PdfActivity extends AppCompatActivity {
    /**
     * Bound to the main looper so other threads can post UI work; PdfLoadCallback uses it for
     * progress text.
     */
    final Handler handler;
    PDFView pdfView;
    private ProgressBar progressBar;
    TextView progressText;
    public PdfActivity() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    private final w createHttpClient() {
        w.b_2 builder = new w.b_2();
        // All three client durations are set to 30 seconds.
        builder.v = c_2.d("timeout", 30L, TimeUnit.SECONDS);
        builder.w_2 = c_2.d("timeout", 30L, TimeUnit.SECONDS);
        builder.x = c_2.d("timeout", 30L, TimeUnit.SECONDS);
        w client = new w(builder);
        return client;
    }

    /**
     * Package-private so PdfLoadCallback can call it; it touches views, so callers switch to the
     * UI thread first.
     */
    void hideLoading() {
        // Both views are set in onCreate; calling this before then ends in throw null.
        if (progressBar == null) {
            f_2.m("progressBar");
            throw null;
        }
        progressBar.setVisibility(View.GONE);
        if (progressText == null) {
            f_2.m("progressText");
            throw null;
        }
        progressText.setVisibility(View.GONE);
    }
    /**
     * Builds a new client for each load; the result arrives in PdfLoadCallback, which hides the
     * loading views on every outcome.
     */
    private void loadPdfFromUrl(String url) {
        w client = createHttpClient();

        z.a builder = new z.a();
        builder.e(url);
        z request = builder.b();

        Objects.requireNonNull(client);
        y call = new y(client, request, false);
        call.f = ((p) client.i).a;

        call.b(new PdfLoadCallback(this));
    }

    private void showLoading() {
        if (progressBar == null) {
            f_2.m("progressBar");
            throw null;
        }
        progressBar.setVisibility(View.VISIBLE);
        if (progressText == null) {
            f_2.m("progressText");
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

        // A missing "id" extra gives null, which string concatenation turns into "null.pdf".
        String pdfUrl = "https://ebook-server.example/ebook/materi/" +
                getIntent().getStringExtra("id") + ".pdf";
        Log.d("PdfActivity", "PDF URL: " + pdfUrl);

        // Loading is shown before the request starts, so a fast failure cannot hide it before it
        // appears.
        showLoading();
        loadPdfFromUrl(pdfUrl);
    }
}

/*
 * Builds the video address from the server base, "ebook/video/", the "id" extra and ".mp4", so id
 * 12345678 gives the base followed by ebook/video/12345678.mp4. The VideoView starts playback
 * itself once prepared; on an error the spinner is hidden and the screen stays open for its back
 * button.
 */
package id.caldetor.android.feature.tv;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import id.caldetor.android.R;
import id.caldetor.android.rest.RestClient;

/**
 * Plays the video of the scanned code from the ebook server; the loading indicator shows until the
 * video is prepared or fails.
 */
public final class TvActivity extends AppCompatActivity {
    VideoView videoView;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);

        videoView = findViewById(R.id.videoView);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        String videoUrl = RestClient.Companion.getServerUrl() + "ebook/video/" +
                getIntent().getStringExtra("id") + ".mp4";
        Log.d("TvActivity", "Video URL: " + videoUrl);

        progressBar.setVisibility(View.VISIBLE);
        // Both listeners are set before setVideoURI starts preparing, so neither callback can be
        // missed.
        videoView.setOnPreparedListener(player -> {
            progressBar.setVisibility(View.GONE);
            videoView.start();
        });
        videoView.setOnErrorListener((player, what, extra) -> {
            Log.e("TvActivity", "Failed to play video: " + what);
            progressBar.setVisibility(View.GONE);
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and does not go on to a completion listener.
            return true;
        });
        videoView.setVideoURI(Uri.parse(videoUrl));
    }
}

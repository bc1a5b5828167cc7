/*
 * Checks that TvActivity builds its video address from the caldetor.server setting plus
 * ebook/video/<id>.mp4, and shows the progress bar until the VideoView reports prepared or error.
 * Robolectric's ShadowVideoView plays nothing and fetches nothing, so the tests call the
 * registered listeners themselves and read the state the shadow records.
 */
package id.caldetor.android.feature.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import id.caldetor.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class TvActivityTest {

    @Before
    public void pointAtServer() {
        // No server has to listen here, since the shadow only records the URI it is given.
        System.setProperty("caldetor.server", "http://127.0.0.1:8080/");
    }

    @After
    public void clearServer() {
        System.clearProperty("caldetor.server");
    }

    private TvActivity open() {
        return Robolectric.buildActivity(TvActivity.class, new Intent().putExtra("id", "TV000001")).setup().get();
    }

    @Test
    public void playsTheCodesVideoAndHidesLoadingWhenPrepared() {
        TvActivity activity = open();
        ShadowVideoView video = shadowOf(activity.videoView);
        View progress = activity.findViewById(R.id.progressBar);

        assertEquals("http://127.0.0.1:8080/ebook/video/TV000001.mp4", video.getVideoURIString());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Passing null requires the activity's listener to leave its player argument alone.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, progress.getVisibility());
        // START records that the activity called start() on the VideoView once it was prepared.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void playerErrorHidesLoading() {
        TvActivity activity = open();
        // What 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN, with extra 0; the error path alone must hide
        // the progress bar.
        shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void backButtonClosesThePage() {
        TvActivity activity = open();
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}

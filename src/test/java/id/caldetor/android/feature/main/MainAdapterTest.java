/*
 * Drives MainAdapter inside a RecyclerView on a started activity, reading back the row views that
 * layout creates. The assertions show that setItems appends to what is already listed, and that a
 * null list leaves the rows in place. They also show that a tap on a row reports that row's item
 * to the callback, and that clearAdapter empties the list.
 */
package id.caldetor.android.feature.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.caldetor.android.R;
import id.caldetor.android.models.dataLokasi.DataKategori;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAdapterTest {

    /**
     * Only name and description are set, because those are the two values the row shows in tv_name
     * and tv_info.
     */
    private static DataKategori category(String name, String description) {
        DataKategori category = new DataKategori();
        category.setNama(name);
        category.setDeskripsi(description);
        return category;
    }

    @Test
    public void bindsAppendedRowsReportsTapsAndClears() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MainAdapter adapter = new MainAdapter();
        list.setAdapter(adapter);
        // Puts the list in the activity's window so that layout, run when the main looper idles,
        // creates the row views that getChildCount counts.
        activity.setContentView(list);
        List<DataKategori> tapped = new ArrayList<>();
        adapter.setCallback(tapped::add);

        DataKategori museum = category("Museum", "Sejarah kota");
        // Two one-item lists must end as two rows, Taman first and Museum second, so the second
        // call adds to the first instead of replacing it.
        adapter.setItems(Arrays.asList(category("Taman", "Ruang hijau")));
        adapter.setItems(Arrays.asList(museum));
        // A null list must not clear the rows or throw; the count of two below depends on it.
        adapter.setItems(null);
        // Adapter notifications and layout are posted to the main looper, so idling runs them
        // before any child is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getChildCount());
        assertEquals("Museum", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Sejarah kota", ((TextView) list.getChildAt(1).findViewById(R.id.tv_info)).getText().toString());
        // Clicking the row view itself must call the callback exactly once with Museum, the item
        // bound at index 1.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(museum), tapped);

        adapter.clearAdapter();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }
}

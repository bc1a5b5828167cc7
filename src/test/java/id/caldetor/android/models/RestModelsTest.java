/*
 * Tests the rest models against one MockWebServer. Each call queues a canned body, subscribes a
 * TestObserver and waits for it to end. The test then inspects the request the server recorded:
 * request line, query string, and form-encoded or multipart body. It also checks that a 500
 * arrives as Retrofit's HttpException, that a null argument is refused before anything is sent,
 * and that each model's json() parses back through Gson. The server hands out responses and
 * recorded requests in arrival order, so every test takes each request it causes.
 */
package id.caldetor.android.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;

import id.caldetor.android.models.book.Book;
import id.caldetor.android.models.book.BookRestModel;
import id.caldetor.android.models.book.Weight;
import id.caldetor.android.models.checkPoint.CheckPoint;
import id.caldetor.android.models.checkPoint.CheckPointRestModel;
import id.caldetor.android.models.dataLokasi.DataLokasi;
import id.caldetor.android.models.dataLokasi.DataLokasiRestModel;
import id.caldetor.android.models.tracking.Tracking;
import id.caldetor.android.testing.Wait;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class RestModelsTest {
    /** One backend for the shared RestClient, which takes the server setting when it is first built. */
    private static final MockWebServer SERVER = new MockWebServer();

    static {
        // A start failure becomes ExceptionInInitializerError and fails the whole class.
        try {
            SERVER.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("caldetor.server", SERVER.url("/").toString());
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Queues the response before subscribing, so it is ready when the request lands. The observer
     * is returned whether it completed or errored, and Wait idles the main looper in case delivery
     * is posted there.
     */
    private static <T> TestObserver<T> call(Observable<T> observable, String answer) throws Exception {
        SERVER.enqueue(new MockResponse().setBody(answer));
        TestObserver<T> observer = observable.test();
        Wait.until("the answer", observer::isTerminated);
        return observer;
    }

    /**
     * Fails on any error, then takes the first value, which the canned body must parse into.
     */
    private static <T> T answer(Observable<T> observable, String answer) throws Exception {
        return call(observable, answer).assertNoErrors().values().get(0);
    }

    @Test
    public void bookModelPostsFormsAndReadsQueriesAndChecksArgumentsFirst() throws Exception {
        BookRestModel model = new BookRestModel(context);

        // The ten strings become form fields in argument order; in the body below, spaces show up
        // as %20, as in name_pickup=Toko%20A.
        List<Book> books = answer(model.getOrder("k1", "Toko A", "Rumah B", "Jl. A", "Jl. B", "10", "5", "5000", "14000", "kirim"),
                "[{\"name_pickup\":\"Toko A\",\"price\":\"14000\",\"status\":\"baru\"}]");
        // Blocks until a request has arrived, then takes the oldest one not taken yet.
        RecordedRequest order = SERVER.takeRequest();
        assertEquals("POST /order/order.php HTTP/1.1", order.getRequestLine());
        assertEquals("key=k1&name_pickup=Toko%20A&name_dest=Rumah%20B&add_pickup=Jl.%20A&add_dest=Jl.%20B"
                + "&duration=10&distance=5&distancemeter=5000&price=14000&type=kirim", order.getBody().readUtf8());
        assertEquals("14000", books.get(0).getPrice());
        assertEquals("baru", books.get(0).getStatus());

        // The doubles -6.2 and 106.8 appear in the query exactly as written here.
        List<Tracking> tracking = answer(model.getTracking("k1", "kirim", "9", -6.2, 106.8),
                "[{\"status\":\"on the way\",\"latitude\":\"-6.2\"}]");
        assertEquals("/tracking/data.php?key=k1&type=kirim&id=9&latitude=-6.2&longitude=106.8",
                SERVER.takeRequest().getPath());
        assertEquals("on the way", tracking.get(0).getStatus());

        // getRequestCount counts every request the server ever received, so an unchanged count
        // shows the check ran before anything was sent.
        int before = SERVER.getRequestCount();
        try {
            // The second argument is name_pickup. Passing null must throw at call time, with the
            // field's name in the message, rather than failing through the returned observable.
            model.getDetail("k1", null, "B", "a", "b", "1", "2", "3", "4", "5", "t", "0", "0", "id");
            fail("null name_pickup passed");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("name_pickup"));
        }
        assertEquals(before, SERVER.getRequestCount());
    }

    @Test
    public void httpErrorReachesTheSubscriber() throws Exception {
        // A 500 with an empty body; Retrofit delivers non-2xx answers to onError as HttpException.
        SERVER.enqueue(new MockResponse().setResponseCode(500));
        TestObserver<List<Weight>> observer = new BookRestModel(context).getWeight("k1").test();
        Wait.until("the error", observer::isTerminated);
        observer.assertError(HttpException.class);
        // Takes the request so that the next test's takeRequest does not receive it.
        SERVER.takeRequest();
    }

    @Test
    public void checkPointModelSendsQueryFormAndParts() throws Exception {
        CheckPointRestModel model = new CheckPointRestModel(context);

        List<CheckPoint> points = answer(model.gets("k2"), "[{\"id_checkpoint\":\"4\",\"nama_lokasi\":\"Gerbang\"}]");
        // gets sends a GET with the key in the query.
        assertEquals("GET /checkpoint/list.php?key=k2 HTTP/1.1", SERVER.takeRequest().getRequestLine());
        assertEquals("Gerbang", points.get(0).getNama_lokasi());

        Message added = answer(model.add("k2", "Lobi"), "{\"message\":\"Tersimpan\"}");
        // add sends a form body of key and nama_lokasi.
        assertEquals("key=k2&nama_lokasi=Lobi", SERVER.takeRequest().getBody().readUtf8());
        assertEquals("Tersimpan", added.getMessage());

        // updatePoint sends multipart. The boundary is generated, so the body is searched for each
        // part's name and value rather than compared whole.
        answer(model.updatePoint("k2", "4", "Gerbang Utara", "Jl. C"), "{\"message\":\"Diubah\"}");
        RecordedRequest update = SERVER.takeRequest();
        assertEquals("POST /checkpoint/update.php HTTP/1.1", update.getRequestLine());
        String body = update.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"nama_lokasi\"") && body.contains("Gerbang Utara"));
        assertTrue(body, body.contains("name=\"address\"") && body.contains("Jl. C"));
    }

    @Test
    public void dataLokasiModelSendsQueryAndPhotoPart() throws Exception {
        DataLokasiRestModel model = new DataLokasiRestModel(context);

        List<DataLokasi> places = answer(model.get("museum", "kota", -6.2, 106.8), "[{\"nama\":\"Museum Kota\",\"jarak\":\"1.2\"}]");
        assertEquals("/lokasi/list.php?category=museum&search=kota&latitude=-6.2&longitude=106.8", SERVER.takeRequest().getPath());
        assertEquals("1.2", places.get(0).getJarak());

        // Three bytes are enough, since only the part headers and names are checked.
        File photo = File.createTempFile("foto", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Message added = answer(model.add("k3", "Taman", "Jl. D", "Kec. E", "Hijau", "-6.2", "106.8", "taman", photo.getPath()),
                "{\"message\":\"Ditambah\"}");
        String body = SERVER.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("name=\"name\"") && body.contains("Taman"));
        assertTrue(body, body.contains("name=\"img\"; filename=\"" + photo.getName() + "\""));
        assertTrue(body, body.contains("Content-Type: image/*"));
        assertEquals("Ditambah", added.getMessage());
    }

    @Test
    public void jsonRoundTripsThroughGson() {
        Book book = new Book();
        book.setPrice("14000");
        book.setNo_invoice("INV-7");
        Book copy = new Gson().fromJson(book.json(), Book.class);
        assertEquals("14000", copy.getPrice());
        assertEquals("INV-7", copy.getNo_invoice());

        Weight weight = new Weight();
        weight.setFee("500");
        assertTrue(weight.json().contains("\"fee\":\"500\""));
        // An id_weight that was never set comes back null after the round trip.
        assertNull(new Gson().fromJson(weight.json(), Weight.class).getId_weight());

        DataLokasi place = new DataLokasi();
        place.setNama("Taman");
        assertEquals("Taman", new Gson().fromJson(place.json(), DataLokasi.class).getNama());
    }
}

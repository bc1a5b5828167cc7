/*
 * Declares the Retrofit endpoints for searching, reading, creating, updating and deleting
 * locations and their categories. Every method returns an RxJava Observable that carries a parsed
 * list of DataLokasi or DataKategori, or a Message. Read calls use query strings, while add and
 * update send multipart bodies whose text parts and image part the caller must build beforehand.
 */
package id.caldetor.android.models.dataLokasi;

import io.reactivex.Observable;

import id.caldetor.android.models.Message;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface DataLokasiRestInterface {

    /**
     * latitude and longitude are doubles here. Retrofit writes them into the query string in their
     * string form, so 1.5 is sent as "1.5".
     */
    @GET("lokasi/list.php")Observable<List<DataLokasi>>get(@Query("category") String category,
                                                           @Query("search") String search,
                                                           @Query("latitude") double latitude,
                                                           @Query("longitude") double longitude);

    /**
     * A single id still yields a List, so callers take the record from the list.
     */
    @GET("lokasi/detail.php")
    Observable<List<DataLokasi>>detail(@Query("id") String id);

    /**
     * Takes no parameters and sends no key.
     */
    @GET("lokasi/kategori.php")
    Observable<List<DataKategori>>getKategori();

    /**
     * The category id is sent as the "id" query parameter.
     */
    @GET("lokasi/subkategori.php")
    Observable<List<DataKategori>>getSubKategori(@Query("id") String id);


    /**
     * Every text field is a RequestBody part, and img is a separate MultipartBody.Part part. The name goes out as "name",
     * not nama.
     */
    @Multipart
    @POST("lokasi/add.php")
    Observable<Message>add(@Part("key") RequestBody idKey,
                           @Part("name") RequestBody nama,
                           @Part("alamat") RequestBody alamat,
                           @Part("kecamatan") RequestBody kecamatan,
                           @Part("deskripsi") RequestBody deskripsi,
                           @Part("latitude") RequestBody latitude,
                           @Part("longitude") RequestBody longitude,
                           @Part("category") RequestBody category,
                           @Part MultipartBody.Part img);

    /**
     * Same parts as add, with id inserted second. The img part has no name in the annotation
     * because a MultipartBody.Part carries its own name.
     */
    @Multipart
    @POST("lokasi/update.php")
    Observable<Message>update(@Part("key") RequestBody idKey,
                              @Part("id") RequestBody id,
                              @Part("name") RequestBody nama,
                              @Part("alamat") RequestBody alamat,
                              @Part("kecamatan") RequestBody kecamatan,
                              @Part("deskripsi") RequestBody deskripsi,
                              @Part("latitude") RequestBody latitude,
                              @Part("longitude") RequestBody longitude,
                              @Part("category") RequestBody category,
                              @Part MultipartBody.Part img);

    /**
     * Deletion is a GET request, with key and id in the query string.
     */
    @GET("lokasi/delete.php")
    Observable<Message>delete(@Query("key") String key,
                              @Query("id") String id);

    /**
     * The Java name photo maps to the goto.php path and returns DataLokasi records.
     */
    @GET("lokasi/goto.php")Observable<List<DataLokasi>>photo(@Query("id") String id);

    /**
     * The parameter is named key in Java but is sent as the "id" query parameter.
     */
    @GET("lokasi/pengunjung.php")Observable<List<DataLokasi>>pengunjung(@Query("id") String key);
}

/*
 * Declares the Retrofit endpoints for listing, adding, updating, deleting and locating
 * checkpoints, and for one settings call. Each method returns an RxJava Observable that carries
 * either a parsed CheckPoint list or a Message. Most calls send a key parameter. Query and form
 * calls take plain strings, while updatePoint takes RequestBody parts built by the caller.
 */
package id.caldetor.android.models.checkPoint;

import io.reactivex.Observable;

import id.caldetor.android.models.Message;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CheckPointRestInterface {

    /**
     * The argument is named id in Java but goes out as the "key" query parameter.
     */
    @GET("checkpoint/list.php")
    Observable<List<CheckPoint>> gets(@Query("key") String id);

    /**
     * Form-encoded body. The Java parameter location is sent under the field name nama_lokasi.
     */
    @FormUrlEncoded
    @POST("checkpoint/add.php")
    Observable<Message> add(@Field("key") String key,
                            @Field("nama_lokasi") String location);

    /**
     * Unlike add, every argument here is a RequestBody part. The address goes out as "address", not alamat.
     */
    @Multipart
    @POST("checkpoint/update.php")
    Observable<Message> updatePoint(@Part("key") RequestBody key,
                               @Part("id") RequestBody id,
                               @Part("nama_lokasi") RequestBody location,
                               @Part("address") RequestBody alamat);

    /**
     * Deletion is a GET request, with key and id passed in the query string.
     */
    @GET("checkpoint/delete.php")
    Observable<Message> delete(@Query("key") String key,
                               @Query("id") String id);

    /**
     * Latitude and longitude travel as two separate string fields here, while CheckPoint holds a
     * single latlong string.
     */
    @FormUrlEncoded
    @POST("checkpoint/saveLocation.php")
    Observable<Message> saveLocation(@Field("key") String key,
                                     @Field("location") String location,
                                     @Field("latitude") String latitude,
                                     @Field("longitude") String longitude,
                                     @Field("id") String id);

    /**
     * Calls a settings path but parses its reply into the same CheckPoint list type as gets.
     */
    @GET("settings/detailstore.php")
    Observable<List<CheckPoint>> getStore(@Query("key") String key);

}

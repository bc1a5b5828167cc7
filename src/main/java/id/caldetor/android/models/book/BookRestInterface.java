/*
 * Declares the HTTP calls for creating, pricing, tracking and moving bookings through their
 * states, for use as a Retrofit service. Most calls send a key first. Form POST calls on the
 * transaction and order/order paths answer with lists of Book, while GET calls on the order and
 * tracking paths answer with lists of Tracking. Each method returns an Observable that sends its
 * request only when subscribed. On a successful response it emits one list and completes;
 * otherwise it reports an error.
 */
package id.caldetor.android.models.book;

import io.reactivex.Observable;

import id.caldetor.android.models.tracking.Tracking;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative and resolve against the base URL of the Retrofit instance that creates this
 * service.
 */
public interface BookRestInterface {
	@POST("transaction/data.php")
	@FormUrlEncoded
	public Observable<List<Book>> getDetail(
			@Field("key") String key,
			@Field("name_pickup") String name_pickup,
			@Field("name_dest") String name_dest,
			@Field("add_pickup") String add_pickup,
			@Field("add_dest") String add_dest,
			@Field("duration") String duration,
			@Field("distance") String distance,
			@Field("distancemeter") String distancemeter,
			@Field("price") String price,
			@Field("service_fee") String service_fee,
			@Field("type") String type,
			@Field("latitude") String latitude,
			@Field("longitude") String longitude,
			@Field("no_invoice") String no_invoice
	);

	/**
	 * Overloads the later getDetailFood on the same path. This version takes 18 arguments and
	 * sends no service_fee, totaldriver, data or id_store. Java picks between the two by argument
	 * count.
	 */
	@POST("transaction/datafood.php")
	@FormUrlEncoded
	public Observable<List<Book>> getDetailFood(
			@Field("key") String key,
			@Field("name_pickup") String name_pickup,
			@Field("name_dest") String name_dest,
			@Field("add_pickup") String add_pickup,
			@Field("add_dest") String add_dest,
			@Field("duration") String duration,
			@Field("distance") String distance,
			@Field("distancemeter") String distancemeter,
			@Field("price") String price,
			@Field("type") String type,
			@Field("receiver") String receiver,
			@Field("phonereceiver") String phonereceiver,
			@Field("name_goods") String name_goods,
			@Field("name_weigth") String name_weight,
			@Field("fee") String fee,
			@Field("latitude") String latitude,
			@Field("longitude") String longitude,
			@Field("no_invoice") String no_invoice
	);

	@GET("order/accept.php")
	public Observable<List<Tracking>> getAccept(
			@Query("key") String key,
			@Query("id") String id
	);

	/**
	 * Same query shape as getAccept, with type added.
	 */
	@GET("order/cancel.php")
	public Observable<List<Tracking>> getCancel(
			@Query("key") String key,
			@Query("id") String id,
			@Query("type") String type
	);

	/**
	 * Identifies the order by no_invoice rather than id. getFinish does the same.
	 */
	@GET("order/confirm.php")
	public Observable<List<Tracking>> getConfirm(
			@Query("key") String key,
			@Query("no_invoice") String no_invoice
	);

	/**
	 * Uses the same key and id query shape as getAccept, but on the tracking path.
	 */
	@GET("tracking/dataorder.php")
	public Observable<List<Tracking>> getData(
			@Query("key") String key,
			@Query("id") String id
	);

	/**
	 * The 22-argument form adds totaldriver, data, id_store and service_fee to the fields of the
	 * other overload. Its wire key for name_weight is "name_weigth", because the annotation value
	 * is what Retrofit sends.
	 */
	@POST("transaction/datafood.php")
	@FormUrlEncoded
	public Observable<List<Book>> getDetailFood(
			@Field("key") String key,
			@Field("totaldriver") String totaldriver,
			@Field("data") String data,
			@Field("id_store") String id_store,
			@Field("name_pickup") String name_pickup,
			@Field("name_dest") String name_dest,
			@Field("add_pickup") String add_pickup,
			@Field("add_dest") String add_dest,
			@Field("duration") String duration,
			@Field("distance") String distance,
			@Field("distancemeter") String distancemeter,
			@Field("price") String price,
			@Field("service_fee") String service_fee,
			@Field("type") String type,
			@Field("receiver") String receiver,
			@Field("phonereceiver") String phonereceiver,
			@Field("name_goods") String name_goods,
			@Field("name_weigth") String name_weight,
			@Field("fee") String fee,
			@Field("latitude") String latitude,
			@Field("longitude") String longitude,
			@Field("no_invoice") String no_invoice
	);

	/**
	 * Takes the same parameters in the same order as getDetailSend, but posts to
	 * transaction/dataorder.php.
	 */
	@POST("transaction/dataorder.php")
	@FormUrlEncoded
	public Observable<List<Book>> getDetailOrder(
			@Field("key") String key,
			@Field("totaldriver") String totaldriver,
			@Field("name_pickup") String name_pickup,
			@Field("name_dest") String name_dest,
			@Field("add_pickup") String add_pickup,
			@Field("add_dest") String add_dest,
			@Field("duration") String duration,
			@Field("distance") String distance,
			@Field("distancemeter") String distancemeter,
			@Field("price") String price,
			@Field("type") String type,
			@Field("receiver") String receiver,
			@Field("phonereceiver") String phonereceiver,
			@Field("name_goods") String name_goods,
			@Field("name_weigth") String name_weight,
			@Field("fee") String fee,
			@Field("latitude") String latitude,
			@Field("longitude") String longitude,
			@Field("no_invoice") String no_invoice
	);

	/**
	 * Shares getConfirm's key and no_invoice shape, differing only in path.
	 */
	@GET("order/finish.php")
	public Observable<List<Tracking>> getFinish(
			@Query("key") String key,
			@Query("no_invoice") String no_invoice
	);

	/**
	 * Unlike getDetailFood, this has no data or id_store field and no service_fee.
	 */
	@POST("transaction/datasend.php")
	@FormUrlEncoded
	public Observable<List<Book>> getDetailSend(
			@Field("key") String key,
			@Field("totaldriver") String totaldriver,
			@Field("name_pickup") String name_pickup,
			@Field("name_dest") String name_dest,
			@Field("add_pickup") String add_pickup,
			@Field("add_dest") String add_dest,
			@Field("duration") String duration,
			@Field("distance") String distance,
			@Field("distancemeter") String distancemeter,
			@Field("price") String price,
			@Field("type") String type,
			@Field("receiver") String receiver,
			@Field("phonereceiver") String phonereceiver,
			@Field("name_goods") String name_goods,
			@Field("name_weigth") String name_weight,
			@Field("fee") String fee,
			@Field("latitude") String latitude,
			@Field("longitude") String longitude,
			@Field("no_invoice") String no_invoice
	);

	/**
	 * The shortest booking post. It sends the first ten route and price fields of getDetail, but
	 * without service_fee, latitude, longitude or no_invoice.
	 */
	@POST("order/order.php")
	@FormUrlEncoded
	public Observable<List<Book>> getOrder(
			@Field("key") String key,
			@Field("name_pickup") String name_pickup,
			@Field("name_dest") String name_dest,
			@Field("add_pickup") String add_pickup,
			@Field("add_dest") String add_dest,
			@Field("duration") String duration,
			@Field("distance") String distance,
			@Field("distancemeter") String distancemeter,
			@Field("price") String price,
			@Field("type") String type
	);

	/**
	 * Latitude and longitude are doubles here, while every form call sends them as Strings.
	 * Retrofit writes each with String.valueOf, so -6.2 becomes latitude=-6.2.
	 */
	@GET("tracking/data.php")
	public Observable<List<Tracking>> getTracking(
			@Query("key") String key,
			@Query("type") String type,
			@Query("id") String id,
			@Query("latitude") double latitude,
			@Query("longitude") double longitude
	);

	/**
	 * Has getDetail's fields minus service_fee, plus a trailing voucher.
	 */
	@POST("transaction/voucher.php")
	@FormUrlEncoded
	public Observable<List<Book>> getVoucher(
			@Field("key") String key,
			@Field("name_pickup") String name_pickup,
			@Field("name_dest") String name_dest,
			@Field("add_pickup") String add_pickup,
			@Field("add_dest") String add_dest,
			@Field("duration") String duration,
			@Field("distance") String distance,
			@Field("distancemeter") String distancemeter,
			@Field("price") String price,
			@Field("type") String type,
			@Field("latitude") String latitude,
			@Field("longitude") String longitude,
			@Field("no_invoice") String no_invoice,
			@Field("voucher") String voucher
	);

	/**
	 * Mirrors the 22-argument getDetailFood without service_fee, adding voucher as the last
	 * argument.
	 */
	@POST("transaction/voucherfood.php")
	@FormUrlEncoded
	public Observable<List<Book>> getVoucherFood(
			@Field("key") String key,
			@Field("totaldriver") String totaldriver,
			@Field("data") String data,
			@Field("id_store") String id_store,
			@Field("name_pickup") String name_pickup,
			@Field("name_dest") String name_dest,
			@Field("add_pickup") String add_pickup,
			@Field("add_dest") String add_dest,
			@Field("duration") String duration,
			@Field("distance") String distance,
			@Field("distancemeter") String distancemeter,
			@Field("price") String price,
			@Field("type") String type,
			@Field("receiver") String receiver,
			@Field("phonereceiver") String phonereceiver,
			@Field("name_goods") String name_goods,
			@Field("name_weigth") String name_weight,
			@Field("fee") String fee,
			@Field("latitude") String latitude,
			@Field("longitude") String longitude,
			@Field("no_invoice") String no_invoice,
			@Field("voucher") String voucher
	);

	/**
	 * Equals getDetailSend with voucher appended, so a caller can switch between the two by adding
	 * one argument.
	 */
	@POST("transaction/vouchersend.php")
	@FormUrlEncoded
	public Observable<List<Book>> getVoucherSend(
			@Field("key") String key,
			@Field("totaldriver") String totaldriver,
			@Field("name_pickup") String name_pickup,
			@Field("name_dest") String name_dest,
			@Field("add_pickup") String add_pickup,
			@Field("add_dest") String add_dest,
			@Field("duration") String duration,
			@Field("distance") String distance,
			@Field("distancemeter") String distancemeter,
			@Field("price") String price,
			@Field("type") String type,
			@Field("receiver") String receiver,
			@Field("phonereceiver") String phonereceiver,
			@Field("name_goods") String name_goods,
			@Field("name_weigth") String name_weight,
			@Field("fee") String fee,
			@Field("latitude") String latitude,
			@Field("longitude") String longitude,
			@Field("no_invoice") String no_invoice,
			@Field("voucher") String voucher
	);

	/**
	 * The only call whose sole parameter is key. It answers with a list of Weight rather than Book
	 * or Tracking.
	 */
	@GET("order/weight.php")
	public Observable<List<Weight>> getWeight(
			@Query("key") String key
	);
}

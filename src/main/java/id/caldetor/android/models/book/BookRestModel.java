/*
 * Wraps each call of BookRestInterface, taken from the shared RestClient instance, in an RxJava
 * Observable that runs the request on the io scheduler and delivers results on the Android main
 * thread. Every wrapper has the same shape. It rejects null String arguments, passes them
 * unchanged and in the same order to the interface method of the same name, applies the two
 * schedulers and returns the chain. Booking calls emit lists of Book, calls that act on an
 * existing booking or invoice emit lists of Tracking, and getWeight emits lists of Weight. The
 * class declares no fields of its own, so any shared state lives in RestModel.
 */
package id.caldetor.android.models.book;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import id.caldetor.android.models.tracking.Tracking;
import id.caldetor.android.rest.RestClient;
import id.caldetor.android.rest.RestModel;

import java.util.List;

public final class BookRestModel extends RestModel<BookRestInterface> {
    /**
     * The Context goes to RestModel unchanged; nothing else is stored here.
     */
    public BookRestModel(Context context) {
        super(context);
    }

    /**
     * Supplies the BookRestInterface implementation that every wrapper below reaches through the
     * inherited getRestInterface().
     */
    @Override
    public BookRestInterface createRestInterface() {
        // The RestClient is reached through its Kotlin companion accessor, so every BookRestModel
        // asks the same shared client for its interface.
        RestClient instance = RestClient.Companion.getInstance();
        // If RestClient has no instance yet, this throws a NullPointerException here, before any
        // request is built, instead of failing on the first call.
        Intrinsics.checkNotNull(instance);
        return instance.createInterface(BookRestInterface.class);
    }

    /**
     * This is the only wrapper that skips the non-null check on the returned Observable. The
     * threading is the same as the others.
     */
    public final Observable<List<Weight>> getWeight(String key) {
        // Only a null key is rejected; an empty key passes and reaches the server as it is.
        Intrinsics.checkParameterIsNotNull(key, "key");
        // subscribeOn moves the request onto the io thread pool so the subscribing thread is not
        // blocked. observeOn sends emissions and errors back to the main thread, so subscribers
        // can update views directly.
        return getRestInterface().getWeight(key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends booking details: pickup and destination names and addresses, duration, two distance
     * values, price, service fee, type, coordinates and id, fourteen Strings in all. Coordinates
     * are Strings here as well, so two swapped arguments still compile; the order must stay
     * identical to BookRestInterface.getDetail.
     */
    public final Observable<List<Book>> getDetail(String key, String name_pickup, String name_dest, String add_pickup, String add_dest, String duration, String distance, String distancemeter, String price, String service_fee, String type, String latitude, String longitude, String id) {
        // Each named check throws at once on null, so no request is built for a partly filled
        // booking.
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(name_pickup, "name_pickup");
        Intrinsics.checkParameterIsNotNull(name_dest, "name_dest");
        Intrinsics.checkParameterIsNotNull(add_pickup, "add_pickup");
        Intrinsics.checkParameterIsNotNull(add_dest, "add_dest");
        Intrinsics.checkParameterIsNotNull(duration, "duration");
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(distancemeter, "distancemeter");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(service_fee, "service_fee");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(latitude, "latitude");
        Intrinsics.checkParameterIsNotNull(longitude, "longitude");
        // id is checked last and without a name, so a null id still throws, but the message does
        // not say which argument it was.
        Intrinsics.checkNotNull(id);
        // The fourteen values are forwarded in declaration order and get the same io and
        // main-thread scheduling as getWeight.
        Observable<List<Book>> subscribeOn = getRestInterface().getDetail(key, name_pickup, name_dest, add_pickup, add_dest, duration, distance, distancemeter, price, service_fee, type, latitude, longitude, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Asserts the chain is non-null before returning it; on null it throws, with the quoted
        // expression as its message.
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getDetail(…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * Compared with getDetail, this adds totaldriver in second position and receiver,
     * phonereceiver, name_goods, name_weigth and fee after type, and drops service_fee. That makes
     * nineteen Strings.
     */
    public final Observable<List<Book>> getDetailOrder(String key, String totaldriver, String name_pickup, String name_dest, String add_pickup, String add_dest, String duration, String distance, String distancemeter, String price, String type, String receiver, String phonereceiver, String name_goods, String name_weigth, String fee, String latitude, String longitude, String id) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(totaldriver, "totaldriver");
        Intrinsics.checkParameterIsNotNull(name_pickup, "name_pickup");
        Intrinsics.checkParameterIsNotNull(name_dest, "name_dest");
        Intrinsics.checkParameterIsNotNull(add_pickup, "add_pickup");
        Intrinsics.checkParameterIsNotNull(add_dest, "add_dest");
        Intrinsics.checkParameterIsNotNull(duration, "duration");
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(distancemeter, "distancemeter");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(phonereceiver, "phonereceiver");
        Intrinsics.checkParameterIsNotNull(name_goods, "name_goods");
        Intrinsics.checkParameterIsNotNull(name_weigth, "name_weigth");
        Intrinsics.checkParameterIsNotNull(fee, "fee");
        Intrinsics.checkParameterIsNotNull(latitude, "latitude");
        Intrinsics.checkParameterIsNotNull(longitude, "longitude");
        // As in getDetail, id is verified only after every named check has passed.
        Intrinsics.checkNotNull(id);
        // All nineteen arguments are Strings, so only this call's order keeps each value in its
        // own field of BookRestInterface.getDetailOrder.
        Observable<List<Book>> subscribeOn = getRestInterface().getDetailOrder(key, totaldriver, name_pickup, name_dest, add_pickup, add_dest, duration, distance, distancemeter, price, type, receiver, phonereceiver, name_goods, name_weigth, fee, latitude, longitude, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getDetailO…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * This overload takes getDetailOrder's list minus totaldriver, eighteen Strings, and calls the
     * interface overload of the same shape.
     */
    public final Observable<List<Book>> getDetailFood(String key, String name_pickup, String name_dest, String add_pickup, String add_dest, String duration, String distance, String distancemeter, String price, String type, String receiver, String phonereceiver, String name_goods, String name_weigth, String fee, String latitude, String longitude, String id) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(name_pickup, "name_pickup");
        Intrinsics.checkParameterIsNotNull(name_dest, "name_dest");
        Intrinsics.checkParameterIsNotNull(add_pickup, "add_pickup");
        Intrinsics.checkParameterIsNotNull(add_dest, "add_dest");
        Intrinsics.checkParameterIsNotNull(duration, "duration");
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(distancemeter, "distancemeter");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(phonereceiver, "phonereceiver");
        Intrinsics.checkParameterIsNotNull(name_goods, "name_goods");
        Intrinsics.checkParameterIsNotNull(name_weigth, "name_weigth");
        Intrinsics.checkParameterIsNotNull(fee, "fee");
        Intrinsics.checkParameterIsNotNull(latitude, "latitude");
        Intrinsics.checkParameterIsNotNull(longitude, "longitude");
        Intrinsics.checkNotNull(id);
        // Java chooses the interface overload by argument count, eighteen here against twenty-two
        // in the other getDetailFood. Adding or removing parameters to reach the other count would
        // silently send the call to the other overload.
        Observable<List<Book>> subscribeOn = getRestInterface().getDetailFood(key, name_pickup, name_dest, add_pickup, add_dest, duration, distance, distancemeter, price, type, receiver, phonereceiver, name_goods, name_weigth, fee, latitude, longitude, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getDetailF…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * The wider getDetailFood adds totaldriver, req and id_store after key, and service_fee after
     * price. That gives twenty-two Strings, and only the count tells it apart from the
     * eighteen-argument overload.
     */
    public final Observable<List<Book>> getDetailFood(String key, String totaldriver, String req, String id_store, String name_pickup, String name_dest, String add_pickup, String add_dest, String duration, String distance, String distancemeter, String price, String service_fee, String type, String receiver, String phonereceiver, String name_goods, String name_weigth, String fee, String latitude, String longitude, String id) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(totaldriver, "totaldriver");
        Intrinsics.checkParameterIsNotNull(req, "req");
        Intrinsics.checkParameterIsNotNull(id_store, "id_store");
        Intrinsics.checkParameterIsNotNull(name_pickup, "name_pickup");
        Intrinsics.checkParameterIsNotNull(name_dest, "name_dest");
        Intrinsics.checkParameterIsNotNull(add_pickup, "add_pickup");
        Intrinsics.checkParameterIsNotNull(add_dest, "add_dest");
        Intrinsics.checkParameterIsNotNull(duration, "duration");
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(distancemeter, "distancemeter");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(service_fee, "service_fee");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(phonereceiver, "phonereceiver");
        Intrinsics.checkParameterIsNotNull(name_goods, "name_goods");
        Intrinsics.checkParameterIsNotNull(name_weigth, "name_weigth");
        Intrinsics.checkParameterIsNotNull(fee, "fee");
        Intrinsics.checkParameterIsNotNull(latitude, "latitude");
        Intrinsics.checkParameterIsNotNull(longitude, "longitude");
        Intrinsics.checkNotNull(id);
        // All twenty-two values are forwarded in order; any shift among these String arguments
        // would still compile.
        Observable<List<Book>> subscribeOn = getRestInterface().getDetailFood(key, totaldriver, req, id_store, name_pickup, name_dest, add_pickup, add_dest, duration, distance, distancemeter, price, service_fee, type, receiver, phonereceiver, name_goods, name_weigth, fee, latitude, longitude, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getDetailF…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * Takes the same nineteen parameters, in the same order, as getDetailOrder; only the interface
     * method called differs, so the endpoint, not the payload shape, separates the two.
     */
    public final Observable<List<Book>> getDetailSend(String key, String totaldriver, String name_pickup, String name_dest, String add_pickup, String add_dest, String duration, String distance, String distancemeter, String price, String type, String receiver, String phonereceiver, String name_goods, String name_weigth, String fee, String latitude, String longitude, String id) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(totaldriver, "totaldriver");
        Intrinsics.checkParameterIsNotNull(name_pickup, "name_pickup");
        Intrinsics.checkParameterIsNotNull(name_dest, "name_dest");
        Intrinsics.checkParameterIsNotNull(add_pickup, "add_pickup");
        Intrinsics.checkParameterIsNotNull(add_dest, "add_dest");
        Intrinsics.checkParameterIsNotNull(duration, "duration");
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(distancemeter, "distancemeter");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(phonereceiver, "phonereceiver");
        Intrinsics.checkParameterIsNotNull(name_goods, "name_goods");
        Intrinsics.checkParameterIsNotNull(name_weigth, "name_weigth");
        Intrinsics.checkParameterIsNotNull(fee, "fee");
        Intrinsics.checkParameterIsNotNull(latitude, "latitude");
        Intrinsics.checkParameterIsNotNull(longitude, "longitude");
        Intrinsics.checkNotNull(id);
        // If this is copied from getDetailOrder, the method name on the interface must change too,
        // or the values reach getDetailOrder's endpoint instead.
        Observable<List<Book>> subscribeOn = getRestInterface().getDetailSend(key, totaldriver, name_pickup, name_dest, add_pickup, add_dest, duration, distance, distancemeter, price, type, receiver, phonereceiver, name_goods, name_weigth, fee, latitude, longitude, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getDetailS…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * The smallest booking call has ten Strings with no coordinates, no id and no service fee, so
     * every argument gets a named check and no trailing checkNotNull is needed.
     */
    public final Observable<List<Book>> getOrder(String key, String name_pickup, String name_dest, String add_pickup, String add_dest, String duration, String distance, String distancemeter, String price, String type) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(name_pickup, "name_pickup");
        Intrinsics.checkParameterIsNotNull(name_dest, "name_dest");
        Intrinsics.checkParameterIsNotNull(add_pickup, "add_pickup");
        Intrinsics.checkParameterIsNotNull(add_dest, "add_dest");
        Intrinsics.checkParameterIsNotNull(duration, "duration");
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(distancemeter, "distancemeter");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // The ten values are forwarded in order, then scheduled like the others.
        Observable<List<Book>> subscribeOn = getRestInterface().getOrder(key, name_pickup, name_dest, add_pickup, add_dest, duration, distance, distancemeter, price, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getOrder(k…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * Shares getDetail's leading fields but drops service_fee and appends voucher after id,
     * fourteen Strings in all.
     */
    public final Observable<List<Book>> getVoucher(String key, String name_pickup, String name_dest, String add_pickup, String add_dest, String duration, String distance, String distancemeter, String price, String type, String latitude, String longitude, String id, String voucher) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(name_pickup, "name_pickup");
        Intrinsics.checkParameterIsNotNull(name_dest, "name_dest");
        Intrinsics.checkParameterIsNotNull(add_pickup, "add_pickup");
        Intrinsics.checkParameterIsNotNull(add_dest, "add_dest");
        Intrinsics.checkParameterIsNotNull(duration, "duration");
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(distancemeter, "distancemeter");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(latitude, "latitude");
        Intrinsics.checkParameterIsNotNull(longitude, "longitude");
        // voucher is checked by name here, ahead of id, so with both null the voucher check is the
        // one that throws.
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        Intrinsics.checkNotNull(id);
        // id stays before voucher here; swapping the last two arguments would compile, because
        // both are Strings.
        Observable<List<Book>> subscribeOn = getRestInterface().getVoucher(key, name_pickup, name_dest, add_pickup, add_dest, duration, distance, distancemeter, price, type, latitude, longitude, id, voucher).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getVoucher…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * Matches the wider getDetailFood but drops service_fee and appends voucher after id, still
     * twenty-two Strings. The weight name (nameweigth) comes before goods, the reverse of
     * name_goods then name_weigth in the getDetail* calls.
     */
    public final Observable<List<Book>> getVoucherFood(String key, String totaldriver, String req, String id_store, String name_pickup, String name_dest, String add_pickup, String add_dest, String duration, String distance, String distancemeter, String price, String type, String receiver, String phonereceiver, String nameweigth, String goods, String fee, String latitude, String longitude, String id, String voucher) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(totaldriver, "totaldriver");
        Intrinsics.checkParameterIsNotNull(req, "req");
        Intrinsics.checkParameterIsNotNull(id_store, "id_store");
        Intrinsics.checkParameterIsNotNull(name_pickup, "name_pickup");
        Intrinsics.checkParameterIsNotNull(name_dest, "name_dest");
        Intrinsics.checkParameterIsNotNull(add_pickup, "add_pickup");
        Intrinsics.checkParameterIsNotNull(add_dest, "add_dest");
        Intrinsics.checkParameterIsNotNull(duration, "duration");
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(distancemeter, "distancemeter");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(phonereceiver, "phonereceiver");
        Intrinsics.checkParameterIsNotNull(nameweigth, "nameweigth");
        Intrinsics.checkParameterIsNotNull(goods, "goods");
        Intrinsics.checkParameterIsNotNull(fee, "fee");
        Intrinsics.checkParameterIsNotNull(latitude, "latitude");
        Intrinsics.checkParameterIsNotNull(longitude, "longitude");
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        Intrinsics.checkNotNull(id);
        // Values moved over from a getDetailFood call must have goods and weight swapped into this
        // order; both are Strings, so the compiler will not catch a mix-up.
        Observable<List<Book>> subscribeOn = getRestInterface().getVoucherFood(key, totaldriver, req, id_store, name_pickup, name_dest, add_pickup, add_dest, duration, distance, distancemeter, price, type, receiver, phonereceiver, nameweigth, goods, fee, latitude, longitude, id, voucher).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getVoucher…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * getVoucherFood's list without req and id_store, twenty Strings, keeping nameweigth before
     * goods and voucher last.
     */
    public final Observable<List<Book>> getVoucherSend(String key, String totaldriver, String name_pickup, String name_dest, String add_pickup, String add_dest, String duration, String distance, String distancemeter, String price, String type, String receiver, String phonereceiver, String nameweigth, String goods, String fee, String latitude, String longitude, String id, String voucher) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(totaldriver, "totaldriver");
        Intrinsics.checkParameterIsNotNull(name_pickup, "name_pickup");
        Intrinsics.checkParameterIsNotNull(name_dest, "name_dest");
        Intrinsics.checkParameterIsNotNull(add_pickup, "add_pickup");
        Intrinsics.checkParameterIsNotNull(add_dest, "add_dest");
        Intrinsics.checkParameterIsNotNull(duration, "duration");
        Intrinsics.checkParameterIsNotNull(distance, "distance");
        Intrinsics.checkParameterIsNotNull(distancemeter, "distancemeter");
        Intrinsics.checkParameterIsNotNull(price, "price");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        Intrinsics.checkParameterIsNotNull(phonereceiver, "phonereceiver");
        Intrinsics.checkParameterIsNotNull(nameweigth, "nameweigth");
        Intrinsics.checkParameterIsNotNull(goods, "goods");
        Intrinsics.checkParameterIsNotNull(fee, "fee");
        Intrinsics.checkParameterIsNotNull(latitude, "latitude");
        Intrinsics.checkParameterIsNotNull(longitude, "longitude");
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        Intrinsics.checkNotNull(id);
        // As in getVoucherFood, this is a different interface method from getDetailSend, so the
        // voucher variant is chosen by the method called, not by an extra flag.
        Observable<List<Book>> subscribeOn = getRestInterface().getVoucherSend(key, totaldriver, name_pickup, name_dest, add_pickup, add_dest, duration, distance, distancemeter, price, type, receiver, phonereceiver, nameweigth, goods, fee, latitude, longitude, id, voucher).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getVoucher…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * Unlike the booking calls, the coordinates here are primitive doubles. They need no null
     * check and cannot be absent, while key, type and id are each checked by name.
     */
    public final Observable<List<Tracking>> getTracking(String key, String type, String id, double latitude, double longitude) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(id, "id");
        // The two doubles are passed on as they are, for the interface to encode, and results
        // arrive as Tracking lists rather than Book lists.
        Observable<List<Tracking>> subscribeOn = getRestInterface().getTracking(key, type, id, latitude, longitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getTrackin…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * Needs only key and the booking id; no route, price or coordinates are sent.
     */
    public final Observable<List<Tracking>> getAccept(String key, String id) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Observable<List<Tracking>> subscribeOn = getRestInterface().getAccept(key, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getAccept(…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * The order here is id then type, the reverse of getTracking's type then id. Both are Strings,
     * so a swap compiles without warning.
     */
    public final Observable<List<Tracking>> getCancel(String key, String id, String type) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Observable<List<Tracking>> subscribeOn = getRestInterface().getCancel(key, id, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getCancel(…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * Identifies the booking by no_invoice rather than by id.
     */
    public final Observable<List<Tracking>> getFinish(String key, String no_invoice) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(no_invoice, "no_invoice");
        Observable<List<Tracking>> subscribeOn = getRestInterface().getFinish(key, no_invoice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getFinish(…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * Takes the same two arguments as getFinish and differs only in the interface method it calls.
     */
    public final Observable<List<Tracking>> getConfirm(String key, String no_invoice) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(no_invoice, "no_invoice");
        Observable<List<Tracking>> subscribeOn = getRestInterface().getConfirm(key, no_invoice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getConfirm…dSchedulers.mainThread())");
        return subscribeOn;
    }

    /**
     * The only wrapper without key. Its first argument is id, so a key passed first by habit would
     * compile and be sent as the id.
     */
    public final Observable<List<Tracking>> getData(String id, String no_invoice) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(no_invoice, "no_invoice");
        Observable<List<Tracking>> subscribeOn = getRestInterface().getData(id, no_invoice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "restInterface.getData(id…dSchedulers.mainThread())");
        return subscribeOn;
    }
}

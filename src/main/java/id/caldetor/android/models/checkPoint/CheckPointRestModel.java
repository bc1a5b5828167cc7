package id.caldetor.android.models.checkPoint;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import id.caldetor.android.models.Message;
import id.caldetor.android.rest.RestClient;
import id.caldetor.android.rest.RestModel;
import id.caldetor.android.utils.Helper;

import java.util.List;

// Requests are subscribed on the IO scheduler and observed on the main thread.
public final class CheckPointRestModel extends RestModel<CheckPointRestInterface> {
    public CheckPointRestModel(Context context) {
        super(context);
    }

    @Override
    public CheckPointRestInterface createRestInterface() {
        // Interfaces are built from one shared RestClient instance, so every model uses the same
        // client setup.
        RestClient instance = RestClient.Companion.getInstance();
        return instance.createInterface(CheckPointRestInterface.class);
    }

    /**
     * All methods here apply the same subscribeOn/observeOn pair in the same order. Keep that order when adding a
     * call, so new calls behave like the rest.
     */
    public final Observable<List<CheckPoint>> gets(String key) {
        Observable<List<CheckPoint>> observable =
                getRestInterface().gets(key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * nama is passed in second position, and the interface sends that slot as "nama_lokasi".
     */
    public final Observable<Message> add(String key, String nama) {
        Observable<Message> observable = getRestInterface()
                .add(key, nama)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Arguments are forwarded in order. Swapping two String arguments still compiles but sends
     * values under the wrong field names.
     */
    public final Observable<Message> saveLocation(String key, String location, String latitude, String longitude, String id) {
        Observable<Message> observable = getRestInterface()
                .saveLocation(key, location, latitude, longitude, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Each string is wrapped with createPartFromString because the interface takes RequestBody parts, not
     * plain strings. id comes second, ahead of nama and alamat.
     */
    public final Observable<Message> updatePoint(String key, String id, String nama, String alamat) {
        Observable<Message> observable = getRestInterface()
                .updatePoint(Helper.INSTANCE.createPartFromString(key), Helper.INSTANCE.createPartFromString(id), Helper.INSTANCE.createPartFromString(nama), Helper.INSTANCE.createPartFromString(alamat))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    public final Observable<Message> delete(String key, String id) {
        Observable<Message> observable = getRestInterface()
                .delete(key, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Returns the same element type as gets, so callers can share handling code.
     */
    public final Observable<List<CheckPoint>> getStore(String key) {
        Observable<List<CheckPoint>> observable =
                getRestInterface().getStore(key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }
}

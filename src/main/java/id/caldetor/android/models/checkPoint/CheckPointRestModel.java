package id.caldetor.android.models.checkPoint;

import android.content.Context;

import f.a.d_2;
import f.a.h.a.a;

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
     * All methods here apply the same b/a pair in the same order. Keep that order when adding a
     * call, so new calls behave like the rest.
     */
    public final d_2<List<CheckPoint>> gets(String key) {
        d_2<List<CheckPoint>> observable =
                getRestInterface().gets(key)
                        .b(f.a.k.a.a_4)
                        .a(a.a());
        return observable;
    }

    /**
     * nama is passed in second position, and the interface sends that slot as "nama_lokasi".
     */
    public final d_2<Message> add(String key, String nama) {
        d_2<Message> observable = getRestInterface()
                .add(key, nama)
                .b(f.a.k.a.a_4)
                .a(a.a());
        return observable;
    }

    /**
     * Arguments are forwarded in order. Swapping two String arguments still compiles but sends
     * values under the wrong field names.
     */
    public final d_2<Message> saveLocation(String key, String location, String latitude, String longitude, String id) {
        d_2<Message> observable = getRestInterface()
                .saveLocation(key, location, latitude, longitude, id)
                .b(f.a.k.a.a_4)
                .a(a.a());
        return observable;
    }

    /**
     * Each string is wrapped with createPartFromString because the interface takes c0 parts, not
     * plain strings. id comes second, ahead of nama and alamat.
     */
    public final d_2<Message> updatePoint(String key, String id, String nama, String alamat) {
        d_2<Message> observable = getRestInterface()
                .updatePoint(Helper.INSTANCE.createPartFromString(key), Helper.INSTANCE.createPartFromString(id), Helper.INSTANCE.createPartFromString(nama), Helper.INSTANCE.createPartFromString(alamat))
                .b(f.a.k.a.a_4)
                .a(a.a());
        return observable;
    }

    public final d_2<Message> delete(String key, String id) {
        d_2<Message> observable = getRestInterface()
                .delete(key, id)
                .b(f.a.k.a.a_4)
                .a(a.a());
        return observable;
    }

    /**
     * Returns the same element type as gets, so callers can share handling code.
     */
    public final d_2<List<CheckPoint>> getStore(String key) {
        d_2<List<CheckPoint>> observable =
                getRestInterface().getStore(key)
                        .b(f.a.k.a.a_4)
                        .a(a.a());
        return observable;
    }
}

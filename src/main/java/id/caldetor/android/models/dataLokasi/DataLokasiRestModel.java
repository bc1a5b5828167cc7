/*
 * Wraps each DataLokasiRestInterface call in an Observable that runs the request off the main
 * thread and delivers results on it. add and update first turn their string arguments into
 * multipart parts through Helper, while the query-based calls pass values straight through. Each
 * method forwards its arguments in the exact order the interface declares.
 */
package id.caldetor.android.models.dataLokasi;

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
public final class DataLokasiRestModel extends RestModel<DataLokasiRestInterface> {
    /**
     * The Context goes to the RestModel superclass, which supplies getRestInterface().
     */
    public DataLokasiRestModel(Context context) {
        super(context);
    }

    /**
     * Builds the Retrofit proxy from the shared RestClient singleton, so every model uses the same
     * client setup.
     */
    @Override
    public DataLokasiRestInterface createRestInterface() {
        RestClient instance = RestClient.Companion.getInstance();
        return instance.createInterface(DataLokasiRestInterface.class);
    }

    /**
     * The coordinates stay doubles all the way to the query string. Results arrive on the main
     * thread, so subscribers can update views directly. Without observeOn they would run on an IO
     * thread.
     */
    public final Observable<List<DataLokasi>> get(String category, String search,
                                                            double latitude, double longitude) {
        Observable<List<DataLokasi>> observable =
                getRestInterface().get(category, search, latitude, longitude)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Emits the detail reply as a list, as the interface declares.
     */
    public final Observable<List<DataLokasi>>detail(String id){
        Observable<List<DataLokasi>> observable =
                getRestInterface().detail(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Needs no key or other argument.
     */
    public final Observable<List<DataKategori>>getKategori(){
        Observable<List<DataKategori>> observable =
                getRestInterface().getKategori()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * The category argument is sent to the interface as its id parameter.
     */
    public final Observable<List<DataKategori>>getSubKategori(String category){
        Observable<List<DataKategori>> observable =
                getRestInterface().getSubKategori(category)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * All text arguments become RequestBody parts. img is passed to createPartFromFile together
     * with "img". The interface takes these parts by position, and every text part has the same
     * RequestBody type. Swapping two string arguments would therefore still compile but send each
     * value under the other's field name.
     */
    public final Observable<Message>add(String key,
                           String nama,
                           String alamat ,
                           String kecamatan,
                           String deskripsi,
                           String latitude,
                           String longitude,
                           String category,
                           String img){
        Observable<Message> observable = getRestInterface()
                .add(Helper.INSTANCE.createPartFromString(key),
                        Helper.INSTANCE.createPartFromString(nama),
                        Helper.INSTANCE.createPartFromString(alamat),
                        Helper.INSTANCE.createPartFromString(kecamatan),
                        Helper.INSTANCE.createPartFromString(deskripsi),
                        Helper.INSTANCE.createPartFromString(latitude),
                        Helper.INSTANCE.createPartFromString(longitude),
                        Helper.INSTANCE.createPartFromString(category),
                        Helper.INSTANCE.createPartFromFile(img, "img"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Same wrapping as add. id is the second argument, and it must stay second to match the
     * interface's parameter order.
     */
    public final Observable<Message>update(String key,
                              String id ,
                              String nama,
                              String alamat ,
                              String kecamatan,
                              String deskripsi,
                              String latitude,
                              String longitude,
                              String category,
                              String img){
        Observable<Message> observable = getRestInterface()
                .update(Helper.INSTANCE.createPartFromString(key),
                        Helper.INSTANCE.createPartFromString(id),
                        Helper.INSTANCE.createPartFromString(nama),
                        Helper.INSTANCE.createPartFromString(alamat),
                        Helper.INSTANCE.createPartFromString(kecamatan),
                        Helper.INSTANCE.createPartFromString(deskripsi),
                        Helper.INSTANCE.createPartFromString(latitude),
                        Helper.INSTANCE.createPartFromString(longitude),
                        Helper.INSTANCE.createPartFromString(category),
                        Helper.INSTANCE.createPartFromFile(img, "img"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * No part wrapping is needed here, because the interface takes plain query strings.
     */
    public final Observable<Message>delete(String key, String id){
        Observable<Message> observable = getRestInterface()
                .delete(key, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * Calls the interface's photo method, which requests the goto.php path.
     */
    public final Observable<List<DataLokasi>>photo(String id){
        Observable<List<DataLokasi>> observable =
                getRestInterface().photo(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

    /**
     * idLokasi is passed as the interface argument named key, and that argument is sent as the
     * "id" query parameter.
     */
    public final Observable<List<DataLokasi>>pengunjung(String idLokasi){
        Observable<List<DataLokasi>> observable =
                getRestInterface().pengunjung(idLokasi)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

}

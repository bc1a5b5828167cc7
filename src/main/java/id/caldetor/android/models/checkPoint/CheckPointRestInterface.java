package id.caldetor.android.models.checkPoint;

import f.a.d_2;

import id.caldetor.android.models.Message;

import java.util.List;

import k.c0;

import n.r.c_2;
import n.r.e_2;
import n.r.f_2;
import n.r.l_2;
import n.r.o;
import n.r.q;
import n.r.t;

public interface CheckPointRestInterface {

    /**
     * The server expects the value under "key", even though the Java parameter is named id.
     */
    @f_2("checkpoint/list.php")
    d_2<List<CheckPoint>> gets(@t("key") String id);

    /**
     * The display name is sent under "nama_lokasi", even though the parameter is named location.
     */
    @e_2
    @o("checkpoint/add.php")
    d_2<Message> add(@c_2("key") String key,
                            @c_2("nama_lokasi") String location);

    /**
     * Unlike add, every argument here is a c0 part. The address goes out as "address", not alamat.
     */
    @l_2
    @o("checkpoint/update.php")
    d_2<Message> updatePoint(@q("key") c0 key,
                               @q("id") c0 id,
                               @q("nama_lokasi") c0 location,
                               @q("address") c0 alamat);

    @f_2("checkpoint/delete.php")
    d_2<Message> delete(@t("key") String key,
                               @t("id") String id);

    /**
     * Latitude and longitude go out as separate fields, while CheckPoint itself only holds a
     * combined latlong.
     */
    @e_2
    @o("checkpoint/saveLocation.php")
    d_2<Message> saveLocation(@c_2("key") String key,
                                     @c_2("location") String location,
                                     @c_2("latitude") String latitude,
                                     @c_2("longitude") String longitude,
                                     @c_2("id") String id);

    /**
     * Reuses CheckPoint as the row type for a settings endpoint.
     */
    @f_2("settings/detailstore.php")
    d_2<List<CheckPoint>> getStore(@t("key") String key);

}

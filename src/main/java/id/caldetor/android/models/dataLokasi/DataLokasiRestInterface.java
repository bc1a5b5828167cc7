package id.caldetor.android.models.dataLokasi;

import f.a.d_2;

import id.caldetor.android.models.Message;

import java.util.List;

import k.c0;
import k.v;

import n.r.f_2;
import n.r.l_2;
import n.r.o;
import n.r.q;
import n.r.t;

public interface DataLokasiRestInterface {

    /**
     * latitude and longitude are primitive doubles, so they cannot be null. Callers must always
     * supply a position, even for a plain category or search query.
     */
    @f_2("lokasi/list.php")d_2<List<DataLokasi>>get(@t("category") String category,
                                                           @t("search") String search,
                                                           @t("latitude") double latitude,
                                                           @t("longitude") double longitude);

    @f_2("lokasi/detail.php")
    d_2<List<DataLokasi>>detail(@t("id") String id);

    @f_2("lokasi/kategori.php")
    d_2<List<DataKategori>>getKategori();

    /**
     * The category being expanded is sent under "id".
     */
    @f_2("lokasi/subkategori.php")
    d_2<List<DataKategori>>getSubKategori(@t("id") String id);


    /**
     * Every text field is a c0 part, and img is a separate v.a part. The name goes out as "name",
     * not nama.
     */
    @l_2
    @o("lokasi/add.php")
    d_2<Message>add(@q("key") c0 idKey,
                           @q("name") c0 nama,
                           @q("alamat") c0 alamat,
                           @q("kecamatan") c0 kecamatan,
                           @q("deskripsi") c0 deskripsi,
                           @q("latitude") c0 latitude,
                           @q("longitude") c0 longitude,
                           @q("category") c0 category,
                           @q v.a img);

    /**
     * Same field set as add, plus "id" second. Keep these two lists in step when changing fields.
     */
    @l_2
    @o("lokasi/update.php")
    d_2<Message>update(@q("key") c0 idKey,
                              @q("id") c0 id,
                              @q("name") c0 nama,
                              @q("alamat") c0 alamat,
                              @q("kecamatan") c0 kecamatan,
                              @q("deskripsi") c0 deskripsi,
                              @q("latitude") c0 latitude,
                              @q("longitude") c0 longitude,
                              @q("category") c0 category,
                              @q v.a img);

    @f_2("lokasi/delete.php")
    d_2<Message>delete(@t("key") String key,
                              @t("id") String id);

    /**
     * photo requests goto.php and returns DataLokasi rows, not a separate photo type.
     */
    @f_2("lokasi/goto.php")d_2<List<DataLokasi>>photo(@t("id") String id);

    /**
     * The parameter is named key, but the server receives it as "id".
     */
    @f_2("lokasi/pengunjung.php")d_2<List<DataLokasi>>pengunjung(@t("id") String key);
}

/*
 * Holds one category record as five string fields with getters and setters. json() serializes the
 * record with Gson, and Serializable lets an instance be passed whole between components.
 */
package id.caldetor.android.models.dataLokasi;

import com.google.gson.Gson;

import java.io.Serializable;

public final class DataKategori implements Serializable {
    /**
     * All five fields start as null, and no constructor sets them. They get values from setters or
     * from JSON parsing.
     */
    private String deskripsi,id_kategori,img,key,nama;

    /**
     * Gson drops null fields by default, so fields that were never set do not appear in the
     * output.
     */
    public String json() {
        String json = new Gson().toJson(this);
        return json;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getId_kategori() {
        return id_kategori;
    }

    public void setId_kategori(String id_kategori) {
        this.id_kategori = id_kategori;
    }
}

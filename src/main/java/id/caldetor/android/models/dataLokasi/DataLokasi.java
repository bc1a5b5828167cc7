/*
 * Holds one location record as thirteen string fields, each with a getter and setter. It is the
 * item type parsed from the location list, detail, photo and pengunjung replies. json() serializes
 * it with Gson, and Serializable lets an instance be passed whole between components.
 */
package id.caldetor.android.models.dataLokasi;

import com.google.gson.Gson;

import java.io.Serializable;

public final class DataLokasi implements Serializable {
    /**
     * Every field is a String, including latitude, longitude and jarak, so callers must parse them
     * before doing any arithmetic. latlong is kept alongside the separate latitude and longitude
     * fields, and nothing here keeps them consistent. All fields start as null.
     */
    private String deskripsi,id_lokasi,img,alamat,kecamatan,latlong,latitude,longitude,nama,date,key,category,jarak;

    /**
     * Gson omits null fields by default. A record with only nama set serializes to a single-field
     * JSON object.
     */
    public String json() {
        String json = new Gson().toJson(this);
        return json;
    }

    public String getJarak() {
        return jarak;
    }

    public void setJarak(String jarak) {
        this.jarak = jarak;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getId_lokasi() {
        return id_lokasi;
    }

    public void setId_lokasi(String id_lokasi) {
        this.id_lokasi = id_lokasi;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public String getLatlong() {
        return latlong;
    }

    public void setLatlong(String latlong) {
        this.latlong = latlong;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

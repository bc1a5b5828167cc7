/*
 * Holds one checkpoint record as plain string fields, read and written through getters and
 * setters. json() turns it into JSON. It is Serializable, so a whole instance can be passed
 * between components.
 */
package id.caldetor.android.models.checkPoint;

import com.google.gson.Gson;

import java.io.Serializable;

public final class CheckPoint implements Serializable {
    /**
     * These six fields start as null. id_checkpoint has a getter but no setter, so it can only be
     * filled from outside this class, for example by JSON parsing.
     */
    private String absen,id_checkpoint,location,latlong,nama_lokasi,titik_akses;
    private final String type;
    private String alamat;

    /**
     * type and alamat start as empty strings, not null. Gson uses a no-argument constructor when
     * one exists, so both stay empty when the parsed JSON lacks them.
     */
    public CheckPoint() {
        type = "";
        alamat = "";
    }

    /**
     * Gson skips null fields by default, so a fresh CheckPoint serializes to just type and alamat.
     */
    public String json() {
        String json = new Gson().toJson(this);
        return json;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTitik_akses() {
        return titik_akses;
    }

    public void setTitik_akses(String titik_akses) {
        this.titik_akses = titik_akses;
    }

    public String getNama_lokasi() {
        return nama_lokasi;
    }

    public void setNama_lokasi(String nama_lokasi) {
        this.nama_lokasi = nama_lokasi;
    }

    public String getId_checkpoint() {
        return id_checkpoint;
    }

    public String getType() {
        return type;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getAbsen() {
        return absen;
    }

    public void setAbsen(String absen) {
        this.absen = absen;
    }

    public String getLatlong() {
        return latlong;
    }

    public void setLatlong(String latlong) {
        this.latlong = latlong;
    }
}

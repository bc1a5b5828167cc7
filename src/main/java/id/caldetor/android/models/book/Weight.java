/*
 * Holds one weight entry as a Serializable bean with getters and setters, and renders itself to
 * JSON with Gson.
 */
package id.caldetor.android.models.book;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Weight implements Serializable {
    /**
     * id_weight alone starts null; the other three fields start as empty strings.
     */
    private String id_weight;
    private String name_weight = "";
    private String detail = "";
    private String fee = "";

    public final String getDetail() {
        return this.detail;
    }

    public final String getFee() {
        return this.fee;
    }

    public final String getId_weight() {
        return this.id_weight;
    }

    public final String getName_weight() {
        return this.name_weight;
    }

    public final String json() {
        // Gson skips null fields by default, so a fresh Weight gives only name_weight, detail and
        // fee, all empty, with no id_weight key.
        String json = new Gson().toJson(this);
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
        return json;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final void setFee(String fee) {
        this.fee = fee;
    }

    public final void setId_weight(String id_weight) {
        this.id_weight = id_weight;
    }

    public final void setName_weight(String name_weight) {
        this.name_weight = name_weight;
    }
}

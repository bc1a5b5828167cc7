/*
 * Read-only: four text fields, coordinates included, with no setters and no parsing, so callers
 * convert latitude and longitude themselves and get null for fields never filled.
 */
package id.caldetor.android.models.tracking;

import java.io.Serializable;

/**
 * One tracking row: the order's status and position, under the names Book gives them.
 */
public final class Tracking implements Serializable {
    private String no_invoice, status, latitude, longitude;

    public String getNo_invoice() {
        return no_invoice;
    }

    public String getStatus() {
        return status;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

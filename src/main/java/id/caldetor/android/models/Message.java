/*
 * Has a getter only; its text is set when a server response is deserialized.
 */
package id.caldetor.android.models;

import java.io.Serializable;

/**
 * The server's answer to add, update, delete and save requests.
 */
public final class Message implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }
}

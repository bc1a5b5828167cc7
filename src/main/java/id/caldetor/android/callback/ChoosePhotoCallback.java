/*
 * Callback that receives the item the user chose, typed by T.
 */
package id.caldetor.android.callback;

public interface ChoosePhotoCallback<T> {
    void onChoose(T data);
}

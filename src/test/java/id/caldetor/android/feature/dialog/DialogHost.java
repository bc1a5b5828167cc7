/*
 * Implements all three dialog listener interfaces, so dialogs shown on it can report to it, and
 * appends each report to calls as a list headed by a tag. onOrder keeps only the two names, price,
 * discount and payment; onVoucher keeps price and voucher text; onView records nothing.
 */
package id.caldetor.android.feature.dialog;

import android.text.Editable;

import androidx.appcompat.app.AppCompatActivity;

import id.caldetor.android.models.DialogModel;
import id.caldetor.android.models.slip.Absent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A screen that hosts the dialogs and records what they report. */
public class DialogHost extends AppCompatActivity
        implements BottomDialog.Listener, DetailBookDialog.Listener, PhotoDialog.Listener {
    /**
     * Package-private so DialogsTest can compare it whole; each entry's shape, such as ["item",
     * row, 7], is exactly what the tests assert.
     */
    final List<List<Object>> calls = new ArrayList<>();

    @Override
    public void onItemClicked(DialogModel item, int type) {
        calls.add(Arrays.asList("item", item, type));
    }

    @Override
    public void onOrder(String namepickup, String namedest, String addpickup, String adddest, String duration,
                        String distance, String distancemeter, String price, String type, String latitude,
                        String longitude, String discount, String payment) {
        calls.add(Arrays.asList("order", namepickup, namedest, price, discount, payment));
    }

    @Override
    public void onConfirm(String invoice) {
        calls.add(Arrays.asList("confirm", invoice));
    }

    @Override
    public void onFinish(String invoice) {
        calls.add(Arrays.asList("finish", invoice));
    }

    @Override
    public void onVoucher(String namepickup, String namedest, String addpickup, String adddest, String duration,
                          String distance, String distancemeter, String price, String type, String latitude,
                          String longitude, Editable voucher) {
        // The Editable is turned into a String so entries compare by text.
        calls.add(Arrays.asList("voucher", price, voucher.toString()));
    }

    @Override
    public void onView(Absent selected, int type, String photo) {
    }
}

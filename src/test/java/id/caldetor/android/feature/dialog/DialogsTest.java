/*
 * Robolectric tests of BottomDialog, DetailBookDialog and PhotoDialog: each test shows a dialog
 * through the fragment manager, drains the main looper, then checks the views the dialog built and
 * the calls it reported. AppConstant's process-wide values change how prices and buttons render,
 * so setup restores their defaults before every test. screen is the activity dialogs are shown on;
 * it starts as the recording host, and one test swaps it for a bare activity to check listeners
 * set directly on the dialogs.
 */
package id.caldetor.android.feature.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import id.caldetor.android.R;
import id.caldetor.android.models.DialogModel;
import id.caldetor.android.models.book.Book;
import id.caldetor.android.models.slip.Absent;
import id.caldetor.android.utils.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private DialogHost host;
    private AppCompatActivity screen;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(DialogHost.class).setup().get();
        screen = host;
        // No store type, "No Decimal" and the "Rp " prefix are the defaults the expected strings
        // below are written against.
        AppConstant.TYPESTORE.INSTANCE.setTypeData("");
        AppConstant.DECIMAL.INSTANCE.setDecimalData("No Decimal");
        AppConstant.CURRENCY.INSTANCE.setCurrencyData("Rp ");
    }

    /**
     * show() only queues the fragment commit, so the looper is idled before the dialog can be
     * showing and its root view read.
     */
    private View show(DialogFragment dialog, String tag) {
        dialog.show(screen.getSupportFragmentManager(), tag);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog.requireView();
    }

    /**
     * Idles first so a queued dismiss takes effect; a dialog never created or already destroyed
     * also counts as closed.
     */
    private static void assertClosed(DialogFragment dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void bottomDialogListsRowsChecksSelectedAndReportsTap() {
        List<DialogModel> rows = Arrays.asList(new DialogModel("1", "Jakarta"),
                new DialogModel("2", "Bandung"), new DialogModel("3", "Surabaya"));
        BottomDialog dialog = BottomDialog.Companion.newInstance();
        // Title, a type number that comes back with the tapped row, the rows, and the row to tick;
        // the tick is found by equality, since a new DialogModel equal to the second row is
        // passed.
        dialog.setData("Pilih Kota", 7, rows, new DialogModel("2", "Bandung"));
        View view = show(dialog, BottomDialog.TAG);

        assertEquals("Pilih Kota", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = view.findViewById(R.id.list);
        // All three rows are laid out, so child index i is row i.
        assertEquals(3, list.getChildCount());
        int[] checks = new int[3];
        for (int i = 0; i < 3; i++) {
            checks[i] = list.getChildAt(i).findViewById(R.id.iv_check).getVisibility();
        }
        // Comparing as strings makes a failure print all three visibilities; only the row equal to
        // the selection shows its check.
        assertEquals(Arrays.toString(new int[]{View.INVISIBLE, View.VISIBLE, View.INVISIBLE}), Arrays.toString(checks));

        // Tapping the third row's name reports that row with type 7 and closes the dialog.
        list.getChildAt(2).findViewById(R.id.tv_name).performClick();
        assertEquals(Arrays.asList(Arrays.asList("item", rows.get(2), 7)), host.calls);
        assertClosed(dialog);
    }

    @Test
    public void bottomDialogClosesFromItsButton() {
        BottomDialog dialog = BottomDialog.Companion.newInstance();
        dialog.setData("Pilih", 1, Collections.singletonList(new DialogModel("1", "A")), null);
        show(dialog, BottomDialog.TAG).findViewById(R.id.close_btn).performClick();
        assertClosed(dialog);
        // Closing with the button reports nothing to the host.
        assertTrue(host.calls.isEmpty());
    }

    @Test
    public void dialogsKeepTheGivenListenerOnAHostWithout() {
        // A plain AppCompatActivity implements no dialog listener, so each dialog here must use
        // the listener set on it.
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<DialogModel> picked = new ArrayList<>();
        BottomDialog dialog = BottomDialog.Companion.newInstance();
        dialog.setData("Pilih", 4, Collections.singletonList(new DialogModel("1", "A")), null);
        dialog.setListener((item, type) -> picked.add(item));
        RecyclerView list = show(dialog, BottomDialog.TAG).findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        assertEquals(Collections.singletonList(new DialogModel("1", "A")), picked);
        assertClosed(dialog);

        DetailBookDialog detail = DetailBookDialog.Companion.newInstance();
        // An unstarted DialogHost serves only as a listener object; showing the order must still
        // succeed with it.
        detail.setListener(new DialogHost());
        showOrder(detail, order(""));
        PhotoDialog photo = PhotoDialog.Companion.newInstance();
        // Shown without setData; with only a listener it must still open.
        photo.setListener((selected, type, url) -> { });
        show(photo, PhotoDialog.TAG);
    }

    @Test
    public void dialogsKeepTheirRowsWhenTheScreenIsRecreated() {
        // The controller is kept so the same activity can be recreated as on a configuration
        // change.
        ActivityController<DialogHost> controller = Robolectric.buildActivity(DialogHost.class).setup();
        host = controller.get();
        screen = host;
        BottomDialog places = BottomDialog.Companion.newInstance();
        places.setData("Pilih Kota", 7, Collections.singletonList(new DialogModel("1", "Jakarta")), null);
        show(places, BottomDialog.TAG);
        DetailBookDialog detail = DetailBookDialog.Companion.newInstance();
        showOrder(detail, order(""));

        // Recreation destroys and rebuilds the activity and the fragment manager restores both
        // dialogs, so what setData gave them must survive in saved state; host is reassigned
        // because new reports go to the new instance.
        host = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        View view = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(BottomDialog.TAG)).requireView();
        assertEquals("Pilih Kota", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = view.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.tv_name).performClick();
        // The restored dialog still returns type 7 with the tapped row.
        assertEquals(Arrays.asList(Arrays.asList("item", new DialogModel("1", "Jakarta"), 7)), host.calls);
        view = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(DetailBookDialog.TAG)).requireView();
        list = view.findViewById(R.id.list);
        assertEquals("Toko A", text(list.getChildAt(0), R.id.tv_namepickup));
    }

    /**
     * Fixed order values: subtotal 15000, discount 2000, fee 1000, price 14000, balance 50000;
     * status decides which driver buttons show.
     */
    private static Book order(String status) {
        Book book = new Book();
        book.setName_pickup("Toko A");
        book.setName_dest("Rumah B");
        book.setNo_invoice("INV-7");
        book.setStatus(status);
        book.setType("kirim");
        book.setLatitude("-6.2");
        book.setSubtotal("15000");
        book.setDiscount("2000");
        book.setService_fee("1000");
        book.setPrice("14000");
        book.setBalance("50000");
        return book;
    }

    /**
     * Returns row 0, which holds every field of the one order shown.
     */
    private View showOrder(DetailBookDialog dialog, Book book) {
        dialog.setData("Detail", 1, Collections.singletonList(book), null);
        RecyclerView list = show(dialog, DetailBookDialog.TAG).findViewById(R.id.list);
        return list.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void orderPricesAreGroupedUnderNoDecimalAndPaymentIsPassedOn() {
        DetailBookDialog dialog = DetailBookDialog.Companion.newInstance();
        View row = showOrder(dialog, order(""));

        // Under "No Decimal" amounts are grouped with dots after the "Rp " prefix: 15000 becomes
        // "Rp 15.000".
        assertEquals("Rp 15.000", text(row, R.id.tv_subtotal));
        assertEquals("Rp 14.000", text(row, R.id.tv_price));
        assertEquals("Saldo Anda: Rp 50.000", text(row, R.id.tv_balancetext));
        // With no store type the voucher area shows and the driver's confirm button stays hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_voucher).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_confirm).getVisibility());

        // Choosing cash on delivery replaces the balance line with "COD" and makes the order carry
        // payment "cod".
        row.findViewById(R.id.rb_cod).performClick();
        assertEquals("COD", text(row, R.id.tv_balancetext));
        row.findViewById(R.id.btn_order).performClick();
        // The order report carries the formatted price and discount strings, not the raw numbers.
        assertEquals(Arrays.asList(Arrays.asList("order", "Toko A", "Rumah B", "Rp 14.000", "Rp 2.000", "cod")),
                host.calls);
    }

    @Test
    public void orderPricesStayRawUnderOtherDecimalSetting() {
        // With the value "Decimal", amounts keep their raw digits.
        AppConstant.DECIMAL.INSTANCE.setDecimalData("Decimal");
        View row = showOrder(DetailBookDialog.Companion.newInstance(), order(""));
        assertEquals("Rp 14000", text(row, R.id.tv_price));
        assertEquals("Saldo Anda: Rp 50000", text(row, R.id.tv_balancetext));
    }

    @Test
    public void driverConfirmsPickupAfterTheAlert() {
        // The "driver" store type hides the voucher area and picks the action button from the
        // order status.
        AppConstant.TYPESTORE.INSTANCE.setTypeData("driver");
        DetailBookDialog dialog = DetailBookDialog.Companion.newInstance();
        View row = showOrder(dialog, order("in pickup"));

        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_confirm).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_finish).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_voucher).getVisibility());

        // The first tap only opens a confirmation alert; nothing is reported until its positive
        // button is pressed.
        row.findViewById(R.id.btn_confirm).performClick();
        assertTrue(host.calls.isEmpty());
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the looper so work posted by the alert's click completes before the report is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirmation reports the invoice number alone.
        assertEquals(Arrays.asList(Arrays.asList("confirm", "INV-7")), host.calls);
        assertClosed(dialog);
    }

    @Test
    public void driverOnTheWaySeesFinish() {
        AppConstant.TYPESTORE.INSTANCE.setTypeData("driver");
        // "on the way" swaps the buttons: finish shows and confirm hides.
        View row = showOrder(DetailBookDialog.Companion.newInstance(), order("on the way"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_finish).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void photoDialogShowsNameAndPlaceholderAndCloses() {
        Absent absent = new Absent();
        absent.setName_staff("Budi Santoso");
        // A path with no file behind it, so the image load fails and the placeholder drawable must
        // be set.
        absent.setImg("/tidak/ada/foto.jpg");
        PhotoDialog dialog = PhotoDialog.Companion.newInstance();
        dialog.setData(absent, 1);
        View view = show(dialog, PhotoDialog.TAG);

        assertEquals("Budi Santoso", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(R.id.tv_photo)).getDrawable());
        view.findViewById(R.id.close_btn).performClick();
        assertClosed(dialog);
        // isAdded being false shows the fragment was removed, not just its dialog hidden.
        assertFalse(dialog.isAdded());
    }
}

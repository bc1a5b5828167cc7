/*
 * Home screen that starts a barcode scan and routes the scanned code to a detail page. The button
 * wired in renderView asks MainPresenter.onCheckScan, which can call back openScanPage. That page
 * returns through onActivityResult, where a non-blank "data" extra goes to searchByBarcode. The
 * presenter then calls openDetailPage or showMessage. The presenter is created by BaseActivity
 * from createPresenter and is released in onDestroy. Back exits the app only when pressed twice
 * within two seconds.
 */
package id.caldetor.android.feature.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

import kotlin.text.CharsKt;

import id.caldetor.android.R;
import id.caldetor.android.base.BaseActivity;
import id.caldetor.android.feature.pdfReader.PdfActivity;
import id.caldetor.android.feature.scan.ScanCodeActivity;
import id.caldetor.android.feature.tv.TvActivity;
import id.caldetor.android.rest.entity.RestException;
import id.caldetor.android.ui.ext.CustomExtKt;

public final class MainActivity extends BaseActivity<MainPresenter, MainContract.View> implements MainContract.View {

    public Button mBtn;
    /**
     * Request code that ties the scan activity's result back to onActivityResult.
     */
    private final int CODE_OPEN_SCAN = 1004;
    /**
     * True during the two seconds after a first back press.
     */
    private boolean isPressTwice;

    /**
     * The click is forwarded to the presenter, which decides whether to open the scanner.
     */
    private void renderView() {
        findViewById(R.id.btn_click).setOnClickListener((view) -> {
            MainPresenter par = getPresenter();
            if (par != null) {
                par.onCheckScan();
            }
        });
    }

    /**
     * Runs on every onResume, so the title and background are set again each time the screen
     * returns.
     */
    private void setupToolbar() {
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setTitle(getString(R.string.app_name));
            mActionBar.setElevation(0F);
            mActionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.colorPrimaryDark));
        }
    }

    @Override
    public int createLayout() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this, this);
    }

    public final Button getMBtn() {
        return this.mBtn;
    }

    public final void setMBtn(Button mBtn) {
        this.mBtn = mBtn;
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled scans are ignored.
        if (requestCode == CODE_OPEN_SCAN && resultCode == Activity.RESULT_OK) {
            String search = data == null ? null : data.getStringExtra("data");

            // Null, empty or whitespace-only results are ignored
            boolean isNullOrBlank;
            // A string is blank when every character is whitespace; for example " 12 " has the
            // non-space '1', so it is searched, while "   " is dropped.
            if (search != null && search.length() != 0) {
                boolean blank = true;

                for(int i = 0; i < search.length(); ++i) {
                    char c = search.charAt(i);

                    if (!CharsKt.isWhitespace(c)) {
                        blank = false;
                        break;
                    }
                }

                isNullOrBlank = blank;
            } else {
                isNullOrBlank = true;
            }

            // Starts true so that a blank result also fails the check below.
            boolean isNullOrEmpty = true;
            if (!isNullOrBlank) {
                isNullOrEmpty = search == null || search.length() == 0;
            }

            if (!isNullOrBlank && !isNullOrEmpty) {
                MainPresenter par = getPresenter();
                if (par != null) {
                    par.searchByBarcode(search);
                }
            }
        }
    }

    @Override
    public void startingUpActivity(@Nullable final Bundle savedInstanceState) {
        this.renderView();
        final MainPresenter par = this.getPresenter();
        if (par != null) {
            par.onViewCreated();
        }
    }

    @Override
    public void openScanPage() {
        Intent intent = new Intent(this, ScanCodeActivity.class);
        // The result comes back to onActivityResult with CODE_OPEN_SCAN.
        startActivityForResult(intent, CODE_OPEN_SCAN);
    }

    @Override
    public void openDetailPage(@NotNull String search) {
        // Codes of length 8 open the TV page, all others the PDF reader
        if (search.length() == 8) {
            // For example "12345678" has length 8 and opens TvActivity with extra "id"; "ABC123"
            // opens PdfActivity.
            Intent toDetailPage = new Intent(this, TvActivity.class);
            toDetailPage.putExtra("id", search);
            startActivity(toDetailPage);

        } else {
            Intent toDetailPage = new Intent(this, PdfActivity.class);
            toDetailPage.putExtra("id", search);
            startActivity(toDetailPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        this.setupToolbar();
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and opens a 2000 ms window; a second press inside it calls
        // finishAffinity, which finishes every activity in the task.
        if (!isPressTwice) {
            isPressTwice = true;
            CustomExtKt.toast(this, this, "Klik sekali lagi untuk menutup");

            new Handler().postDelayed(() -> {
                isPressTwice = false;
            }, 2000L);
        } else {
            finishAffinity();
        }
    }

    @Override
    public void onClose(final int resultCode) {
        // Returns the activity's own launching intent as the result data.
        this.setResult(resultCode, getIntent());
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is told only after the activity's own teardown has run.
        MainPresenter par = this.getPresenter();
        if (par != null) {
            par.onDestroy();
        }
    }

    @Override
    public void showMessage(int code, @Nullable final String message) {
        // Any pending loading dialog is closed before a message is handled.
        hideLoadingDialog();

        RestException.Companion companion = RestException.Companion;

        // Special codes are checked in order: user not found restarts login, then maintenance,
        // then app update; any other code only shows a toast when a message exists.
        if (code == companion.getCODE_USER_NOT_FOUND()) {
            restartLoginActivity();
        } else if (code == companion.getCODE_MAINTENANCE()) {
            openMaintenanceActivity();
        } else if (code == companion.getCODE_UPDATE_APP()) {
                openUpdateActivity();
        } else if (message != null) {
            CustomExtKt.toast(this, this, message);
        }
    }
}

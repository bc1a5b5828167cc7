/*
 * Defines the four roles of the main screen and how they call each other. The View is the
 * activity, the Presenter drives it, and the Interactor does background work whose results come
 * back through InteractorOutput.
 */
package id.caldetor.android.feature.main;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import id.caldetor.android.base.BaseInteractorImpl;
import id.caldetor.android.base.BaseInteractorOutputImpl;
import id.caldetor.android.base.BasePresenterImpl;
import id.caldetor.android.base.BaseViewImpl;

public interface MainContract {
    /**
     * Implemented by MainActivity: opening the scanner or detail page, showing a coded message,
     * and closing with a result code.
     */
    interface View extends BaseViewImpl {
        void openDetailPage(@NotNull String search);
        void openScanPage();
        void showMessage(int code, @Nullable String mess);
        void onClose(final int resultCode);
    }

    /**
     * Receives view events such as screen creation, the scan button and a scanned code, and is
     * told when the view is destroyed.
     */
    interface Presenter extends BasePresenterImpl<View> {
        void onViewCreated();
        void searchByBarcode(@NotNull String data);
        void onCheckScan();
        void onDestroy();
    }


    /**
     * Owns background subscriptions that can be disposed or restarted.
     */
    interface Interactor extends BaseInteractorImpl {
        void onDestroy();
        void onRestartDisposable();
    }

    /**
     * Returns API results as a string on success, or as a code and message on failure.
     */
    interface InteractorOutput extends BaseInteractorOutputImpl {
        void onSuccessAPI(String result);
        void onFailedAPI(int code, String message);
    }

}

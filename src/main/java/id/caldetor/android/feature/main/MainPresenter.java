/*
 * Connects the main screen's view to a MainInteractor and a PermissionUtil, both built in the
 * constructor. onViewCreated must run first, because it creates the camera permission callback
 * that onCheckScan passes to PermissionUtil. That callback then either opens the scan page or
 * shows the reason string. Interactor results come back through onSuccessAPI and onFailedAPI and
 * reach the user as view messages. A barcode search skips the interactor and opens the detail page
 * directly.
 */
package id.caldetor.android.feature.main;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import id.caldetor.android.R;
import id.caldetor.android.base.BasePresenter;
import id.caldetor.android.callback.PermissionCallback;
import id.caldetor.android.utils.PermissionUtil;

public final class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter,
        MainContract.InteractorOutput{
    private final Context context;
    private final MainContract.View view;

    private MainInteractor interactor;
    private PermissionCallback cameraPermission;
    private PermissionUtil permissionUtil;

    public MainPresenter (Context context, MainContract.View view) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");

        this.context = context;
        this.view = view;
        this.interactor = new MainInteractor(this);
        this.permissionUtil = new PermissionUtil(context);
    }

    /**
     * Holds the last barcode passed to searchByBarcode.
     */
    private String tempBarcode;

    @Override
    public void onCheckScan() {
        // Fails with UninitializedPropertyAccessException when onViewCreated has not yet created
        // the callback.
        if (cameraPermission == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
            throw null;
        }
        permissionUtil.checkCameraPermission(cameraPermission);
    }

    @Override
    public void onDestroy() { interactor.onDestroy(); }

    @Override
    public void onFailedAPI(int code, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        view.showMessage(code, msg);
    }

    @Override
    public void onSuccessAPI(String message) {
        // Success always reports code 200 to the view, then closes it with RESULT_OK.
        view.showMessage(200, message);
        view.onClose(Activity.RESULT_OK);
    }

    @Override
    public void onViewCreated() {
        // Permission denial shows the camera-permission reason string, and a grant opens the scan
        // page.
        cameraPermission = new PermissionCallback() {
            @Override
            public void onFailed() {
                view.showMessage(999,
                        getContext().getString(R.string.reason_permission_camera));
            }

            @Override
            public void onSuccess() { view.openScanPage(); }
        };
    }

    public final Context getContext() { return this.context; }

    public final MainContract.View getView() { return this.view; }

    @Override
    public void searchByBarcode(String search) {
        // A null search fails here before the barcode is stored or the detail page opens.
        Intrinsics.checkNotNullParameter(search, "search");
        this.tempBarcode = search;

        view.openDetailPage(search);
    }
}

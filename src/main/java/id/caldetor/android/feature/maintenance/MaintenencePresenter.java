/*
 * Presenter for the maintenance screen that keeps the context and view given at construction and
 * exposes them through getters. Its onViewCreated callback does nothing.
 */
package id.caldetor.android.feature.maintenance;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import id.caldetor.android.base.BasePresenter;

public final class MaintenencePresenter extends BasePresenter<MaintenanceContract.View> implements MaintenanceContract.Presenter,
        MaintenanceContract.InteractorOutput {
    private final Context context;
    private final MaintenanceContract.View view;

    public MaintenencePresenter(Context context, MaintenanceContract.View view) {
        super();
        // A null context or view fails here, so the getters never return null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");

        this.context = context;
        this.view = view;
    }

    @Override
    public void onViewCreated() { }

    public final Context getContext() { return this.context; }

    public final MaintenanceContract.View getView() { return this.view; }
}

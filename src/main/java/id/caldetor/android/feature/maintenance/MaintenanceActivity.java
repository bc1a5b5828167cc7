/*
 * Fills BaseActivity's three hooks: the maintenance layout, a presenter built with this activity
 * as both constructor arguments, and a start-up step that wires the close button before telling
 * the presenter the view is ready.
 */
package id.caldetor.android.feature.maintenance;

import android.os.Bundle;

import androidx.annotation.Nullable;

import id.caldetor.android.R;
import id.caldetor.android.base.BaseActivity;

/**
 * Tells the user that the server is under maintenance; its button closes the screen.
 */
public final class MaintenanceActivity extends BaseActivity<MaintenencePresenter, MaintenanceContract.View>
        implements MaintenanceContract.View {

    @Override
    public int createLayout() {
        return R.layout.activity_maintenance;
    }

    @Override
    public MaintenencePresenter createPresenter() {
        return new MaintenencePresenter(this, this);
    }

    @Override
    public void startingUpActivity(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.btn_close).setOnClickListener(v -> onClose());
        getPresenter().onViewCreated();
    }

    @Override
    public void onClose() {
        // onClose belongs to the view contract, so code holding this activity as its view can
        // close it as well.
        finish();
    }
}

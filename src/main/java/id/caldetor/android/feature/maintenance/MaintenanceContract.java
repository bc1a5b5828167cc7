/*
 * Declares the maintenance screen's roles on the shared base interfaces: a closable view, a
 * presenter told when the view exists, and interactor types with no members of their own.
 */
package id.caldetor.android.feature.maintenance;

import id.caldetor.android.base.BaseInteractorImpl;
import id.caldetor.android.base.BaseInteractorOutputImpl;
import id.caldetor.android.base.BasePresenterImpl;
import id.caldetor.android.base.BaseViewImpl;

public interface MaintenanceContract {
    interface View extends BaseViewImpl {
        void onClose();
    }

    interface Presenter extends BasePresenterImpl<View> {
        void onViewCreated();
    }

    interface Interactor extends BaseInteractorImpl {}

    interface InteractorOutput extends BaseInteractorOutputImpl {}
}

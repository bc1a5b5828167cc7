/*
 * Holds the output that should receive this interactor's results; setOutput can replace it after
 * construction, and no other work happens here.
 */
package id.caldetor.android.feature.maintenance;

public final class MaintenanceInteractor implements MaintenanceContract.Interactor {
    private MaintenanceContract.InteractorOutput output;

    public MaintenanceInteractor(MaintenanceContract.InteractorOutput output) {
        this.output = output;
    }

    public final MaintenanceContract.InteractorOutput getOutput() {return this.output;}

    public final void setOutput(MaintenanceContract.InteractorOutput output) {
        this.output = output;
    }
}

/*
 * Interactor for the main screen that holds the output receiver and a CompositeDisposable for its
 * subscriptions.
 */
package id.caldetor.android.feature.main;

import io.reactivex.disposables.CompositeDisposable;

public final class MainInteractor implements MainContract.Interactor {

    private MainContract.InteractorOutput output;
    /**
     * Replaced by onRestartDisposable and disposed by onDestroy.
     */
    private CompositeDisposable disposable;

    public MainInteractor(MainContract.InteractorOutput output) {
        this.output = output;
        disposable = new CompositeDisposable();
    }

    public final MainContract.InteractorOutput getOutput() {
        return this.output;
    }

    public final void setOutput(MainContract.InteractorOutput value) {
        this.output = value;
    }


    @Override
    public  void onDestroy() {
        // After disposal the container rejects further subscriptions until onRestartDisposable
        // replaces it.
        disposable.dispose();
    }

    @Override
    public void onRestartDisposable() {
        // Clears current subscriptions, then swaps in a fresh container, so new work can be added
        // even after onDestroy.
        disposable.clear();
        disposable = new CompositeDisposable();
    }

}

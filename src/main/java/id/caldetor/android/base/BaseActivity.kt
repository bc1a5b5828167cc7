/*
 * Calls its subclass's hooks in a fixed order, so the views exist before the presenter is made and
 * both exist when startingUpActivity runs. It also keeps an optional loading dialog and helpers
 * that restart the app, open the maintenance screen or open the store page.
 */
package id.caldetor.android.base

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.caldetor.android.feature.maintenance.MaintenanceActivity

/**
 * Every screen's base: sets the layout from createLayout(), makes the presenter with
 * createPresenter(), then hands over to startingUpActivity().
 */
abstract class BaseActivity<P : BasePresenterImpl<V>, V : BaseViewImpl> : AppCompatActivity() {

    /**
     * Null until onCreate has run createPresenter(); only this class assigns it.
     */
    var presenter: P? = null
        private set

    protected var loadingDialog: Dialog? = null

    abstract fun createLayout(): Int

    abstract fun createPresenter(): P

    abstract fun startingUpActivity(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createLayout())
        presenter = createPresenter()
        startingUpActivity(savedInstanceState)
    }

    fun hideLoadingDialog() {
        // Does nothing when no dialog was set or it is already hidden.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** The app has no login screen: it starts over at its launcher activity in a fresh task. */
    fun restartLoginActivity() {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        // NEW_TASK with CLEAR_TASK empties the current task, so the relaunched screen is the only
        // one left in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    fun openMaintenanceActivity() {
        startActivity(Intent(this, MaintenanceActivity::class.java))
    }

    /** Opens the app's own store page. */
    fun openUpdateActivity() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }
}

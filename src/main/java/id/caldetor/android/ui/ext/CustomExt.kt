/*
 * The receiver is ignored, so toast can be called from any object.
 */
package id.caldetor.android.ui.ext

import android.content.Context
import android.widget.Toast

fun Any.toast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

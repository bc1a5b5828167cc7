/*
 * restInterface calls createRestInterface once, on first read, under lazy's default locking, so
 * subclasses need not cache it.
 */
package id.caldetor.android.rest

import android.content.Context

/** A REST model builds its Retrofit interface once, through createRestInterface(). */
abstract class RestModel<T>(protected val context: Context) {

    val restInterface: T by lazy { createRestInterface() }

    abstract fun createRestInterface(): T
}

/*
 * The exception carries no message or code of its own; the numbers live only in the companion.
 */
package id.caldetor.android.rest.entity

/** Codes from the server that send the user to another screen instead of showing a message. */
class RestException : Exception() {
    companion object {
        val CODE_USER_NOT_FOUND = 401
        val CODE_MAINTENANCE = 503
        val CODE_UPDATE_APP = 426
    }
}

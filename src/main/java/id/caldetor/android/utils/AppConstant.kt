/*
 * Mutable process-wide values that outlive any screen, which is why DialogsTest restores these
 * defaults before each test.
 */
package id.caldetor.android.utils

/** Settings that the app writes and its screens read. */
object AppConstant {
    object TYPESTORE {
        var typeData: String = ""
    }

    object DECIMAL {
        var decimalData: String = "No Decimal"
    }

    object CURRENCY {
        var currencyData: String = "Rp "
    }
}

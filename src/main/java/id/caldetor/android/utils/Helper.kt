/*
 * Turns amount text into grouped digits, and strings or files into Retrofit multipart parts.
 */
package id.caldetor.android.utils

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object Helper {

    /** A whole amount in Indonesian grouping: "15000" gives "15.000"; text that is no number stays. */
    fun convertToCurrency(value: String): String {
        // Trimmed first; a fraction is rounded away, half to even, so "15000.5" gives "15.000".
        val amount = value.trim().toBigDecimalOrNull() ?: return value
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = '.' }
        return DecimalFormat("#,##0", symbols).format(amount)
    }

    fun createPartFromString(value: String): RequestBody =
        RequestBody.create(MediaType.parse("text/plain"), value)

    fun createPartFromFile(path: String, name: String): MultipartBody.Part {
        val file = File(path)
        // The part's file name is the file's own name, and the file is read when the body is
        // written, not here.
        return MultipartBody.Part.createFormData(name, file.name, RequestBody.create(MediaType.parse("image/*"), file))
    }
}

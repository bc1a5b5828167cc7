/*
 * Wraps a single Retrofit setup, with Gson bodies and RxJava 2 return types, behind
 * createInterface, which turns a service interface into a working client for the server address.
 */
package id.caldetor.android.rest

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The one Retrofit client that every REST model builds its interface from. */
class RestClient private constructor(baseUrl: String) {

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> createInterface(service: Class<T>): T = retrofit.create(service)

    companion object {
        /** The server's address: the "caldetor.server" setting, or the ebook server by default. */
        val serverUrl: String
            get() = System.getProperty("caldetor.server", "https://ebook-server.example/")

        @Volatile
        private var instance: RestClient? = null

        // Double-checked locking: the second null check inside the lock stops two threads from
        // each building a client, and the address is read only once, on the first call.
        fun getInstance(): RestClient? =
            instance ?: synchronized(this) { instance ?: RestClient(serverUrl).also { instance = it } }
    }
}

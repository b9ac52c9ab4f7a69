package app.parsers

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * The app's one HTTP client. The system property api.url (for example http://localhost:8080)
 * points the requests for the backend host api.example at a server on this machine; without it
 * the host stays api.example.
 */
object HttpClients {
    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val target = System.getProperty("api.url")?.toHttpUrlOrNull()
        chain.proceed(
            if (target == null || request.url.host != "api.example") request
            else request.newBuilder()
                .url(request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build())
                .build()
        )
    }.build()
}

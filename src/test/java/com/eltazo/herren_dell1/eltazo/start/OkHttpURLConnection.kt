package com.eltazo.herren_dell1.eltazo.start

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLStreamHandler
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * `HttpURLConnection` as Android has it. There it is backed by OkHttp: it sends PATCH, turns a GET
 * with a body into a POST, and percent-encodes a URL's non-ASCII characters. The JDK's class, which
 * Robolectric leaves in place, refuses PATCH and sends raw bytes. [HostApplication] hands http(s)
 * URLs to this class, on the OkHttp the app already has.
 */
class OkHttpURLConnection(url: URL, private val client: OkHttpClient) : HttpURLConnection(url) {

    private val body = ByteArrayOutputStream()
    private var code = -1
    private var message = ""
    private var headers = Headers.headersOf()
    private var content = ByteArray(0)

    /** The URL handler the host installs for http and https. */
    class Handler(private val client: OkHttpClient = OkHttpClient()) : URLStreamHandler() {
        override fun openConnection(u: URL) = OkHttpURLConnection(u, client)
    }

    override fun setRequestMethod(method: String) {
        this.method = method
    }

    override fun connect() {}

    override fun usingProxy() = false

    override fun disconnect() {}

    override fun getOutputStream(): OutputStream {
        doOutput = true
        return body
    }

    /** Sends the request on first use, as the platform's class does, and keeps the whole answer. */
    private fun execute() {
        if (code != -1) return
        if (doOutput && method == "GET") method = "POST"
        val sent = Headers.Builder()
        for ((name, values) in requestProperties) for (v in values) if (name != null && v != null) sent.addUnsafeNonAscii(name, v)
        val type = getRequestProperty("Content-Type")?.toMediaTypeOrNull()
        val requestBody = if (method == "GET" || method == "HEAD") null
            else if (body.size() == 0 && method == "DELETE") null
            else body.toByteArray().toRequestBody(type)
        val request = Request.Builder().url(url.toString().toHttpUrl()).headers(sent.build()).method(method, requestBody).build()
        connected = true
        client.newCall(request).execute().use { response ->
            code = response.code
            message = response.message
            headers = response.headers
            content = response.body?.bytes() ?: ByteArray(0)
        }
    }

    override fun getResponseCode(): Int {
        execute()
        return code
    }

    override fun getResponseMessage(): String {
        execute()
        return message
    }

    override fun getInputStream(): InputStream {
        execute()
        if (code == HTTP_NOT_FOUND || code == HTTP_GONE) throw FileNotFoundException(url.toString())
        if (code >= HTTP_BAD_REQUEST) throw IOException("Server returned HTTP response code: $code for URL: $url")
        return ByteArrayInputStream(content)
    }

    override fun getErrorStream(): InputStream? =
        if (connected && code >= HTTP_BAD_REQUEST) ByteArrayInputStream(content) else null

    override fun getHeaderField(name: String?): String? {
        execute()
        return name?.let { headers[it] }
    }

    override fun getHeaderFieldKey(n: Int): String? {
        execute()
        return if (n in 1..headers.size) headers.name(n - 1) else null
    }

    override fun getHeaderField(n: Int): String? {
        execute()
        return if (n == 0) "HTTP/1.1 $code $message" else if (n <= headers.size) headers.value(n - 1) else null
    }

    override fun getHeaderFields(): Map<String?, List<String>> {
        execute()
        val fields = LinkedHashMap<String?, List<String>>()
        fields[null] = listOf("HTTP/1.1 $code $message")
        fields.putAll(headers.toMultimap())
        return fields
    }
}

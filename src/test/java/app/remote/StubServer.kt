package app.remote

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The REST server stand-in (stubs/server/server.py) on a free port, for the tests that talk to it; options are passed
 * on to the server (e.g. "--fail-once", "leaderboard").
 */
class StubServer(pageSize: Int = 10, vararg options: String) : AutoCloseable {
    private val process = ProcessBuilder(
        listOf("python3", File("stubs/server/server.py").absolutePath, "--port", "0", "--quiet", "--page-size", "$pageSize") + options
    ).redirectErrorStream(true).start()

    /** The server's base URL, e.g. http://localhost:41234 (the value of the raldator.server setting). */
    val url: String = BufferedReader(InputStreamReader(process.inputStream)).readLine()
        .substringAfter("serving on ").trim()

    /** Logs in through the web login form as the browser does and returns the token of the app's redirect. */
    fun login(email: String): String = loginRedirect(email).substringAfter("access_token=").substringBefore("&")

    /** Logs in through the web login form as the browser does and returns the redirect to the app (its token and user id). */
    fun loginRedirect(email: String): String {
        val connection = URL("$url/session/mobile_login").openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("email=${URLEncoder.encode(email, "UTF-8")}".toByteArray()) }
        return connection.getHeaderField("Location")
    }

    /** Points the app's server setting (the raldator.server property) at this server; close() takes it back. */
    fun asAppServer(): StubServer = apply { System.setProperty("raldator.server", url) }

    override fun close() {
        if (System.getProperty("raldator.server") == url) System.clearProperty("raldator.server")
        process.destroy()
    }
}

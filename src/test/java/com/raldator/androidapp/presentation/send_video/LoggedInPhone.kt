package com.raldator.androidapp.presentation.send_video

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.injection.AppComponent
import app.remote.StubServer
import com.raldator.androidapp.App
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.presentation.activities.MainActivity
import com.raldator.androidapp.presentation.login.web_login.LoginWebActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * For the send and upload tests: the real App logged in (through the web login's redirect) against the server
 * stand-in as the seed's user, MainActivity on its main menu, and a 5 s video on the phone.
 */
internal class LoggedInPhone(val server: StubServer) {
    val app = RuntimeEnvironment.getApplication()
    val component get() = (app as App).generatedComponent() as AppComponent
    val token = server.login("alex@northside.example")
    lateinit var activity: MainActivity

    val host get() = activity.supportFragmentManager.findFragmentById(R.id.root_fragments) as NavHostFragment
    val screen: Fragment get() = host.childFragmentManager.fragments.last()

    /** Runs the main looper for [ms] while the app's threads talk to the server. */
    fun run(ms: Long) = repeat((ms / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    /** Logs in on a phone without uploads (the app's database outlives a test's App). */
    fun logIn(): LoggedInPhone {
        val uploads = component.uploadRepositoryProvider.get()
        runBlocking { uploads.getUploadQueue().first().forEach { uploads.removeUpload(it.id) } }
        val web = Robolectric.buildActivity(LoginWebActivity::class.java).setup()
        web.newIntent(Intent(Intent.ACTION_VIEW,
            Uri.parse("com.raldator.androidapp://auth/session/oidc_mobile_token?access_token=$token&userid=1")))
        var restart: Intent? = null
        while (restart?.component?.className != MainActivity::class.java.name) {
            run(50)
            restart = shadowOf(app).nextStartedActivity ?: restart
        }
        activity = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        run(500)
        return this
    }

    fun open(destination: Int, vararg args: Pair<String, Any?>): Fragment {
        host.navController.navigate(destination, bundleOf(*args))
        run(1000)
        return screen
    }

    /** A 5 s video (a real MP4) at [file], which the phone's media reader knows. */
    fun video(file: File): File {
        file.parentFile!!.mkdirs()
        javaClass.getResourceAsStream("/device/video.mp4")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        val source = DataSource.toDataSource(file.path)
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        ShadowMediaMetadataRetriever.addFrame(source, 300_000, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        return file
    }

    /** GET of a REST path of the server stand-in, as the logged-in user. */
    fun get(path: String): JSONObject {
        val connection = URL("${server.url}/api/$path").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /** The bytes the file storage holds under [key], or null. */
    fun storedFile(key: String): ByteArray? {
        val connection = URL("${server.url}/$key").openConnection() as HttpURLConnection
        return if (connection.responseCode == 200) connection.inputStream.readBytes() else null
    }

    /** Makes the file storage refuse every file (as storage that is down) or take them again. */
    fun storageRefuses(refuse: Boolean) {
        val connection = URL("${server.url}/storage/${if (refuse) "refuse" else "accept"}").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        check(connection.responseCode == 200)
    }

    /**
     * What the record screen hands on: the phone's video (5 s) from the gallery [fromPhone], then clips of [clipMs]
     * as the camera records them in square mode (640x480, turned 90°), else one of 5 s; and its thumbnail in the
     * recording's folder.
     */
    fun newVideo(vararg clipMs: Long, fromPhone: Boolean = false): SendVideoInfo.NewVideo {
        val dir = File(app.filesDir, "recording")
        val phoneClips = if (fromPhone) listOf(VideoPathInfo(video(File(app.filesDir, "gallery/phone.mp4")).path, 5000, ClipType.DEVICE)) else listOf()
        val clips = phoneClips + (if (clipMs.isEmpty() && !fromPhone) longArrayOf(5000) else clipMs).mapIndexed { i, ms ->
            VideoPathInfo(File(dir, "clip$i.mp4").also { device.Mp4Clip.write(it, ms, 640, 480, 90, 120, 160, 100) }.path, ms, ClipType.APP)
        }
        val thumb = File(dir, "thumb.png")
        thumb.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return SendVideoInfo.NewVideo(dir.path, clips, thumb.path, VideoQuality.HIGH, RecordingOrientation.SQUARE)
    }
}

/*
 * Builds MainActivity under Robolectric, navigates straight to the record screen and drives it
 * with touches, volume keys and clicks. Meanwhile the main looper is advanced in 50 ms steps and
 * the app's own threads run in real time. Recorded files are checked for their duration with
 * Mp4Clip.read, and the view model's uiState supplies the clip indicators, progress and recording
 * time. Each test builds its own activity and stores it in activity. host and screen are re-read
 * on every access, so they follow recreation and navigation. Navigation arguments are read back
 * from the current back-stack entry to check what the screens pass on.
 */
package com.raldator.androidapp.presentation.record

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.presentation.activities.MainActivity
import com.raldator.androidapp.presentation.browsers.video.VideoBrowserResult
import com.raldator.androidapp.presentation.record.camera.GpuVideoCamera
import com.raldator.androidapp.presentation.record.camera.VideoCameraImplCamera2TextureView
import device.Mp4Clip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The record screen in the real App, over the phone's camera stand-in (stubs/device). */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class RecordTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    /**
     * A getter, so it always points at the current activity's root nav host, including after
     * recreate replaces the activity.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.root_fragments) as NavHostFragment
    /**
     * The last child fragment is the one on top of the nav host's back stack.
     */
    private val screen: Fragment get() = host.childFragmentManager.fragments.last()

    /** Runs the main looper for [ms] of the phone's time while the camera thread answers. */
    private fun run(ms: Long) = repeat((ms / 50).toInt()) {
        // Each step moves the looper clock by 50 ms, so run(1000) makes 20 steps. The short real
        // sleep lets the camera thread post its answers. Any ms below 50 gives no steps at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }

    /** Runs the phone until [done], while the app's threads (thumbnail, camera) work in real time. */
    private fun runUntil(done: () -> Boolean) {
        // At most 200 rounds of 50 ms looper time plus 50 ms real sleep, about 10 s each way. It
        // returns silently when time runs out, so callers assert the condition themselves
        // afterwards.
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun openRecord(info: RecordVideoInfo = RecordVideoInfo()): RecordFragment {
        // Granted before the activity is built, so the record screen can open the camera and
        // microphone without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the activity's start-up work before the test navigates.
        shadowOf(Looper.getMainLooper()).idle()
        // The info travels under the argument key recordVideoInfo, the same key the deep-link test
        // reads back.
        host.navController.navigate(R.id.recordFragment, bundleOf("recordVideoInfo" to info))
        // One second of looper time for the camera to open before any touch reaches the button.
        run(1000)
        return screen as RecordFragment
    }

    /**
     * The event sits at (1, 1) inside the view, uses down-time 0 and has no meta state.
     */
    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))

    /** Holds the record button for [ms]; gives the clip's file. */
    private fun record(fragment: RecordFragment, ms: Long): File {
        touch(fragment.binding.recordButton, MotionEvent.ACTION_DOWN)
        run(ms)
        // The path is read before release, while the recording is in progress. The !! fails the
        // test if no recording started.
        val path = fragment.viewModel.currentVideoPath!!
        touch(fragment.binding.recordButton, MotionEvent.ACTION_UP)
        // A second after release lets the camera finish writing the file before it is read.
        run(1000)
        return File(path)
    }

    @Test
    fun clipsAreRealVideosOfTheirLengthAndNextGoesOnToTheSendForm() {
        val fragment = openRecord()
        // With the default preferences, the Camera2 texture-view camera is expected.
        assertTrue(fragment.videoCamera is VideoCameraImplCamera2TextureView)
        val first = record(fragment, 2500)
        val second = record(fragment, 1500)
        assertEquals(2, fragment.viewModel.uiState.value.indicators.size)
        // A 2500 ms hold must give a clip of 1800 to 2500 ms. The file may be shorter than the
        // hold but not longer.
        assertTrue(Mp4Clip.read(first)!!.durationMs in 1800..2500)

        // Delete removes the latest clip, so the second file disappears and one indicator is left.
        fragment.binding.deleteButton.performClick()
        run(100)
        assertFalse(second.exists())
        assertEquals(1, fragment.viewModel.uiState.value.indicators.size)

        fragment.binding.nextButton.performClick()
        runUntil { host.navController.currentDestination?.id == R.id.sendVideoFragment }
        assertEquals(R.id.sendVideoFragment, host.navController.currentDestination?.id)
        val info = host.navController.currentBackStackEntry!!.arguments!!.getParcelable<SendVideoInfo>("sendVideoInfo")!!
        // Only the first clip remains to send, and its duration in the send info must equal the
        // duration read from its file.
        assertEquals(Mp4Clip.read(first)!!.durationMs, info.videoPathInfoList.single().duration)
        // The thumbnail must exist and be non-empty when the send form opens.
        assertTrue(File(info.thumbPath).length() > 0)
    }

    @Test
    fun aVideoPickedInTheGalleryJoinsTheRecording() {
        val fragment = openRecord()
        fragment.binding.galleryButton.performClick()
        run(500)
        assertEquals(R.id.videoBrowserFragment, host.navController.currentDestination?.id)

        // The assertions below tie these numbers together. A 45 000 ms clip at 25 % progress
        // implies a 180 s limit, and "135.00" is the 135 s left after the clip.
        val picked = VideoBrowserResult("7", "/sdcard/DCIM/picked.mp4", 45_000, ClipType.DEVICE, "")
        // The result is set on the gallery screen's fragment manager under the key the record
        // screen listens on. Popping back then returns to the record screen.
        screen.parentFragmentManager.setFragmentResult("VideoBrowserResult", bundleOf("VideoBrowserResult" to picked))
        host.navController.popBackStack()
        run(500)
        assertEquals(25f, fragment.viewModel.uiState.value.progress, 0.01f)
        assertEquals("135.00", fragment.viewModel.uiState.value.recordingTime)
    }

    @Test
    fun onceRecordingHasUsedUpTheTimeAnotherPressRecordsNothingAndSaysSo() {
        val fragment = openRecord()
        fragment.binding.galleryButton.performClick()
        run(500)
        // 175 s of a 180 s limit leaves 5 s, so the 6 s hold below runs into the limit and
        // progress ends at 100.
        val picked = VideoBrowserResult("7", "/sdcard/DCIM/picked.mp4", 175_000, ClipType.DEVICE, "")
        screen.parentFragmentManager.setFragmentResult("VideoBrowserResult", bundleOf("VideoBrowserResult" to picked))
        host.navController.popBackStack()
        run(500)
        // Volume down starts recording while held and stops it on release, like the record button.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        run(6000)
        activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN))
        run(1000)
        assertEquals(100f, fragment.viewModel.uiState.value.progress, 0.01f)

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        run(500)
        // With no time left, the press must not start a recording, and a toast must give the
        // reason.
        assertFalse(fragment.viewModel.uiState.value.isRecording)
        assertEquals(app.getString(R.string.record_max_duration_reached), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChangedCameraSettingIsUsedByTheNextRecording() {
        val fragment = openRecord()
        fragment.binding.settingsButton.performClick()
        run(500)
        assertEquals(R.id.recordSettingsFragment, host.navController.currentDestination?.id)

        // commit rather than apply, so the preference is written before the record screen comes
        // back and picks its camera.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.key_camera_lib), app.getString(R.string.value_camera_lib_camera_filters)).commit()
        host.navController.popBackStack()
        run(1000)
        // A new reference is taken, since the screen on top after returning from settings is read
        // afresh.
        val again = screen as RecordFragment
        // The changed camera-library value must select the GPU camera.
        assertTrue(again.videoCamera is GpuVideoCamera)
        assertTrue(Mp4Clip.read(record(again, 2000))!!.durationMs in 1000..2000)
        // and records on the front lens after a switch
        again.binding.switchCameraButton.performClick()
        // A second for the camera to reopen on the other lens before recording again.
        run(1000)
        assertTrue(Mp4Clip.read(record(again, 2000))!!.durationMs in 1000..2000)
    }

    @Test
    fun theRecordSettingsOutliveATurnOfThePhone() {
        // The controller is kept because recreate works on it, and activity must be re-read from
        // it afterwards.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // darkTheme is passed as the settings screen's argument.
        host.navController.navigate(R.id.recordSettingsFragment, bundleOf("darkTheme" to true))
        run(500)

        // recreate replays a configuration change such as a rotation. The nav back stack must
        // survive it.
        controller.recreate()
        activity = controller.get()
        run(500)
        assertEquals(R.id.recordSettingsFragment, host.navController.currentDestination?.id)
        // The settings screen must host exactly one preference fragment; single fails on none or
        // several.
        val preferences = screen.childFragmentManager.fragments.single() as PreferenceFragmentCompat
        assertTrue(preferences.findPreference<Preference>(app.getString(R.string.key_camera_lib))!!.isVisible)
    }

    @Test
    fun theRecordDeepLinkStartsTheRecorderAndRecordsForTheCustomer() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The query values are URL-encoded: %20 and %40 decode to a space and @. The link is
        // handed straight to the nav controller.
        host.navController.handleDeepLink(Intent(Intent.ACTION_VIEW,
            Uri.parse("com.raldator.androidapp://record?customerName=Jane%20Doe&customerPhone=5551234&customerEmail=jane%40example.com")))
        run(100)
        assertEquals(R.id.recordDeepLinkFragment, host.navController.currentDestination?.id)

        // Started activities are collected during the wait and once after it. nextStartedActivity
        // takes each intent off the queue, and the recorder activity may start at any point before
        // the record screen is reached.
        val started = mutableListOf<String?>()
        runUntil {
            shadowOf(app).nextStartedActivity?.let { started.add(it.component?.className) }
            host.navController.currentDestination?.id == R.id.recordFragment
        }
        shadowOf(app).nextStartedActivity?.let { started.add(it.component?.className) }
        assertTrue(started.contains("com.example.recorder.camera.RecordActivity"))
        assertEquals(R.id.recordFragment, host.navController.currentDestination?.id)
        val info = host.navController.currentBackStackEntry!!.arguments!!.getParcelable<RecordVideoInfo>("recordVideoInfo")!!
        // The decoded query must equal a TO_CLIENT info built from the same customer values, with
        // the other fields left at their defaults.
        assertEquals(RecordVideoInfo(type = RecordVideoInfo.Type.TO_CLIENT, customerName = "Jane Doe",
            customerEmail = "jane@example.com", customerPhone = "5551234"), info)
    }
}

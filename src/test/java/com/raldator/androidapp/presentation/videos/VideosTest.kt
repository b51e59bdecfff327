/*
 * Drives the videos tab of the real app the way a user does: rows, popup menus, dialogs and the
 * player. Each test starts a fresh StubServer, logs in through the web login redirect and opens
 * the tab. Results are checked both in the views and in the server's own record of a video, which
 * is fetched over HTTP with the login token. Every wait goes through until, which advances the
 * main looper and sleeps between polls so the server's replies can arrive; list changes are
 * followed by settled. Activities built along the way are kept in screens and torn down before the
 * server closes.
 */
package com.raldator.androidapp.presentation.videos

import android.Manifest
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.remote.StubServer
import app.send_video.callbacks.ActionSendVideoToVideoPlayer
import com.google.android.exoplayer2.Player
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import com.raldator.androidapp.presentation.activities.MainActivity
import com.raldator.androidapp.presentation.login.web_login.LoginWebActivity
import com.raldator.androidapp.presentation.messages.MessagesFragment
import com.raldator.androidapp.presentation.send_video.SendVideoFragment
import com.raldator.androidapp.presentation.video_player.VideoPlayerFragment
import com.raldator.androidapp.presentation.video_player.VideoPlayerResult
import com.raldator.androidapp.presentation.video_player.VideoPlayerType
import com.raldator.androidapp.presentation.videos.dialogs.duplicate_video.DuplicateVideoDialog
import com.raldator.androidapp.presentation.videos.dialogs.post_on_social.PostOnSocialDialog
import com.raldator.androidapp.presentation.videos.dialogs.send_by_whatsapp.SendByWhatsAppDialog
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.time.Duration

/** The videos tab of the real App against the server stand-in: the list, the rows' actions and dialogs, the player. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class VideosTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * New for each test, so changes one test makes on the server never reach the next.
     */
    private lateinit var server: StubServer
    /**
     * Set by videosTab from the server's login and sent again as the Bearer token in video.
     */
    private lateinit var token: String
    /**
     * The MainActivity built after the login redirect; tabHost looks up the tab's navigation
     * inside it.
     */
    private lateinit var main: MainActivity
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun startServer() {
        server = StubServer().asAppServer()
    }

    @After
    fun stopServer() {
        // The screens end with the test, so that nothing of theirs runs on into the next one.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
    }

    @Test
    fun theTabPagesTheServersVideosAndSearchesAndFiltersThem() {
        val videos = videosTab()

        search(videos, "brake", 1)
        // texts lists the row's non-empty texts depth-first, so index 1 is the status and the last
        // three are the customer label, the name and the view count.
        val brake = texts(row(videos, "Brake inspection"))
        assertEquals("Pending", brake[1])
        assertEquals(listOf("Customer:", "Omar Haddad", "0 views"), brake.takeLast(3))
        // Clearing the search brings back all 15 videos of both server pages.
        search(videos, "", 15)
        videos.binding.btnFilters.performClick()
        tap("Favorites")
        // Three of the server's videos are favourites, and the filter button then shows the chosen
        // filter's name.
        until("the favourites") { videos.pagingAdapter.itemCount == 3 }
        assertEquals("Favorites", videos.binding.btnFilters.text.toString())
    }

    @Test
    fun theRowMenuSharesFavouritesSavesCopiesShowsSendsAndOpensTheCustomer() {
        val videos = videosTab()
        search(videos, "Oil", 1)
        row(videos, OIL).findViewById<View>(R.id.favorite_icon)!!.performClick()
        // Favouriting is checked on the server, not only on the icon, so the request must have
        // reached it.
        until("the favourite") { video("v13").getBoolean("favorite") }
        menu(videos, OIL, "Unshare")
        until("the unshare") { !video("v13").getBoolean("sharable") && !row(videos, OIL).findViewById<View>(R.id.shared_icon)!!.isShown }
        // createdFromResId names the drawable the icon was set from, so the filled star shows the
        // favourite is still displayed after the unshare.
        assertEquals(R.drawable.ic_star_filled, shadowOf(row(videos, OIL).findViewById<android.widget.ImageView>(R.id.favorite_icon)!!.drawable).createdFromResId)

        menu(videos, OIL, "Copy video URL")
        // The copied URL is the server's address plus /v/ and the video id, here v13.
        assertEquals("${server.url}/v/v13", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        menu(videos, OIL, "Save video on device")
        // getRequest(0) is the first request handed to the DownloadManager in this test, and the
        // file takes the video's name under Movies/Raldator.
        val download = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)!!).getRequest(0))
        assertEquals("${server.url}/examplevideos/1/v13/video.mp4", download.uri.toString())
        assertTrue(download.destination.path!!.endsWith("Movies/Raldator/Oil change reminder.mp4"))

        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java)!!)
        // Kept so the same network can be put back after the offline check.
        val network = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        // With no active network info, the app reports no connection and stays on the list instead
        // of opening the player.
        connectivity.setActiveNetworkInfo(null)
        menu(videos, OIL, "Show video")
        assertEquals(app.getString(R.string.NoConnection), ShadowToast.getTextOfLatestToast())
        assertTrue(current() is VideosFragment)
        connectivity.setActiveNetworkInfo(network)
        menu(videos, OIL, "Show video")
        until("the player") { current() is VideoPlayerFragment }
        // Back to the list; the Oil search is still applied, hence one item at the next wait.
        tabHost().navController.popBackStack()

        until("the list") { current() is VideosFragment && videos.pagingAdapter.itemCount == 1 }
        row(videos, OIL).findViewById<View>(R.id.customer_name_text)!!.performClick()
        until("the messages") { current() is MessagesFragment }
        // The Oil video's customer has id 3 on the server, and it reaches the messages screen as
        // customerId.
        assertEquals(3L, current()!!.requireArguments().getLong("customerId"))
        tabHost().navController.popBackStack()

        until("the list") { current() is VideosFragment }
        search(videos, "CX-5", 1)
        menu(videos, "CX-5 interior tour", "Send")
        until("the send form") { current() is SendVideoFragment }
        val info = current()!!.requireArguments().getParcelable<SendVideoInfo>("sendVideoInfo")
        assertEquals("v04", (info as SendVideoInfo.FromVideo).videoId)
    }

    @Test
    fun aDuplicatedVideoIsListedAfterTheDialog() {
        val videos = videosTab()
        search(videos, "Oil", 1)

        menu(videos, OIL, "Duplicate")
        val dialog = dialog<DuplicateVideoDialog>()
        dialog.requireView().findViewById<View>(R.id.button_duplicate)!!.performClick()
        // The dialog reports success by changing its message text, without closing.
        until("the duplicate") { dialog.requireView().findViewById<TextView>(R.id.message)!!.text == app.getString(R.string.video_duplicated) }
        dialog.requireView().findViewById<View>(R.id.button_send_now)!!.performClick()

        // The Oil search still applies and also matches the copy, so the list grows from one row
        // to two.
        until("the refreshed list") { videos.pagingAdapter.itemCount == 2 }
        // row waits for the copy's row and times out if it never shows.
        row(videos, "$OIL (copy)")
        assertFalse(dialog.isAdded)
    }

    @Test
    fun whatsAppNeedsANumberMarksTheVideoSentAndOpensTheLink() {
        val videos = videosTab()
        search(videos, "Summer", 1)

        menu(videos, SUMMER, "Send by WhatsApp")
        val dialog = dialog<SendByWhatsAppDialog>()
        dialog.requireView().findViewById<View>(R.id.button_send)!!.performClick()
        until("the refusal") { dialog.requireView().findViewById<TextInputLayout>(R.id.layout_phone_number)!!.error != null }
        assertEquals(app.getString(R.string.phone_number_is_required), dialog.requireView().findViewById<TextInputLayout>(R.id.layout_phone_number)!!.error)
        // A refused send leaves the video's status on the server unchanged.
        assertEquals("Pending", video("v14").getString("status"))

        dialog.requireView().findViewById<TextView>(R.id.input_phone_number)!!.text = "+15550100099"
        dialog.requireView().findViewById<View>(R.id.button_send)!!.performClick()
        // The send opens the WhatsApp link as a started activity; its text carries the video name,
        // URL-encoded.
        val link = nextStartedActivity()
        assertEquals("https://wa.me/+15550100099?text=Your%20video%3A%20Summer%20service%20offer", link.dataString)
        // After the link opens, the server lists the video as Delivered and stores the entered
        // number as the customer's mobile.
        assertEquals("Delivered", video("v14").getString("status"))
        assertEquals("+15550100099", video("v14").getString("customer_mobile"))
    }

    @Test
    fun aSocialPostIsRequestedWithItsMessage() {
        val videos = videosTab()
        search(videos, "Summer", 1)

        menu(videos, SUMMER, "Post to social media")
        // The network is chosen in the chooser before the message dialog appears.
        tap("facebook")
        val dialog = dialog<PostOnSocialDialog>()
        dialog.requireView().findViewById<TextView>(R.id.message_input)!!.text = "New offer this week"
        dialog.requireView().findViewById<View>(R.id.button_send)!!.performClick()

        until("the post") { !dialog.isAdded }
        assertEquals(app.getString(R.string.notification_send, "facebook"), ShadowToast.getTextOfLatestToast())
        // The server then marks the post as waiting for approval.
        assertTrue(video("v14").getBoolean("pending_approval"))
    }

    @Test
    fun thePlayerPlaysTheServedVideoAndConfirmsARecordingsClipsInOrder() {
        val videos = videosTab()
        search(videos, "Oil", 1)
        menu(videos, OIL, "Show video")
        until("the served video ready") { (current() as? VideoPlayerFragment)?.player?.playbackState == Player.STATE_READY }
        tabHost().navController.popBackStack()

        // Two local copies of the sample clip, each with 3000 as its duration and the APP clip
        // type.
        val clips = recording(2).map { VideoPathInfo(it.path, 3000, ClipType.APP) }
        var result: VideoPlayerResult? = null
        // Registered on the fragment manager the player reports through, with the videos fragment
        // as lifecycle owner; the bundle holds the result under the request key itself.
        tabHost().childFragmentManager.setFragmentResultListener("VIDEO_PLAYER_RESULT", videos) { key, bundle ->
            result = bundle.getParcelable(key)
        }
        // Navigates straight to the player with the action's arguments, asking for CONFIRM_VIDEO
        // with the first clip as the current path.
        tabHost().navController.navigate(
            R.id.videoPlayerFragment,
            ActionSendVideoToVideoPlayer(clips.toTypedArray(), false, VideoPlayerType.CONFIRM_VIDEO, clips[0].path).arguments
        )
        val player = until("the recording ready") { (current() as? VideoPlayerFragment)?.takeIf { it.player.playbackState == Player.STATE_READY } }
        // Each clip is one window of the player's timeline, so two clips give windowCount 2, in
        // the order they were passed.
        assertEquals(2, player.player.currentTimeline.windowCount)
        player.requireView().findViewById<View>(R.id.result_btn)!!.performClick()

        until("the confirmation") { result != null && current() is VideosFragment }
        assertEquals(VideoPlayerResult.ConfirmVideo, result)
    }

    @Test
    fun aChosenFrameBecomesTheSendFormsThumbnail() {
        videosTab()
        val clip = recording(1).single()
        tabHost().navController.navigate(R.id.sendVideoFragment, android.os.Bundle().apply {
            putParcelable("sendVideoInfo", SendVideoInfo.NewVideo(
                clip.parent, listOf(VideoPathInfo(clip.path, 3000, ClipType.APP)), "", VideoQuality.HIGH, RecordingOrientation.SQUARE
            ))
        })
        val form = until("the send form") { current() as? SendVideoFragment }
        form.requireView().findViewById<View>(R.id.btnThumb)!!.performClick()

        val player = until("the player ready") { (current() as? VideoPlayerFragment)?.takeIf { it.player.playbackState == Player.STATE_READY } }
        // Paused first so the position stays on the seek target while the test waits.
        player.player.pause()
        player.player.seekTo(1000)
        until("the frame") { player.player.currentPosition == 1000L && player.player.playbackState == Player.STATE_READY }
        // addFrame takes its time in microseconds, so 1_000_000 is the frame at the 1000 ms
        // position sought above.
        ShadowMediaMetadataRetriever.addFrame(clip.path, 1_000_000, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888))
        player.requireView().findViewById<View>(R.id.result_btn)!!.performClick()

        until("the thumbnail on the form") { current() is SendVideoFragment && form.viewModel.formState.value.videoThumbPath.isNotEmpty() }
        // A file length above zero shows the chosen frame was written out as the thumbnail.
        assertTrue(File(form.viewModel.formState.value.videoThumbPath).length() > 0)
    }

    @Test
    fun aVideoThatCannotBeLoadedIsReported() {
        videosTab()
        // A path under the server's videos that the test expects not to load, with the EXTERNAL
        // clip type.
        val missing = arrayOf(VideoPathInfo("${server.url}/examplevideos/none.mp4", 3000, ClipType.EXTERNAL))
        tabHost().navController.navigate(
            R.id.videoPlayerFragment, ActionSendVideoToVideoPlayer(missing, false, VideoPlayerType.JUST_PLAYER, "").arguments
        )

        until("the error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.common_something_went_wrong) }
        // After the error, the player must also leave its loading state.
        assertFalse((current() as VideoPlayerFragment).viewModel.uiState.value.isLoading)
    }

    @Test
    fun anEmptySearchAndAFailedLoadShowTheirStates() {
        val videos = videosTab()
        // With a count of 0, search skips the row check, since an empty list has no children.
        search(videos, "no such video", 0)
        until("the empty state") { videos.binding.emptyView.emptyMessage.isShown }
        assertEquals(app.getString(R.string.message_empty_videos_list_on_filter), videos.binding.emptyView.emptyMessage.text.toString())

        // Closing the server and then clearing the search makes the next load fail.
        server.close()
        videos.binding.errorView.searchInput.setText("")
        // The empty view's button shows only in the error state, where it reads as retry.
        until("the error state") { videos.binding.emptyView.emptyButton.isShown }
        assertEquals(app.getString(R.string.common_something_went_wrong), videos.binding.emptyView.emptyMessage.text.toString())
        assertEquals(app.getString(R.string.retry), videos.binding.emptyView.emptyButton.text.toString())
    }

    // --- the app as a user drives it ------------------------------------------------------------------------

    /** Runs the main looper while the app's requests go to the server, until [get] gives something. */
    private fun <T : Any> until(what: String, get: () -> T?): T {
        // 800 polls of 50 ms looper time and 20 ms real sleep give about 40 s of app time before
        // the timeout. A Boolean result counts only when true, so one helper serves both
        // conditions and looked-up values.
        repeat(800) {
            // idleFor moves the paused main looper's clock on by 50 ms and runs the tasks that
            // fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.takeIf { it != false }?.let { return it }
            // The real sleep gives the server and background threads time to answer between looper
            // steps.
            Thread.sleep(20)
        }
        error("timed out waiting for $what")
    }

    /**
     * Each call takes one started intent off the app's queue, so calls must match the started
     * activities one for one, in order.
     */
    private fun nextStartedActivity(): Intent = until("an activity") { shadowOf(app).nextStartedActivity }

    /** Logs in through the web login's redirect, as the user who allowed notifications, and opens the videos tab. */
    private fun videosTab(): VideosFragment {
        // Granted before the first screen so no notification prompt comes up during login.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        first.findViewById<View>(R.id.textView)!!.performClick()
        // The web login is built from the intent that tapping the first screen's textView started.
        val web = Robolectric.buildActivity(LoginWebActivity::class.java, nextStartedActivity()).setup().also { screens += it }
        // Drops the activity the web login starts next, so the following read gets the one started
        // after the redirect.
        nextStartedActivity()
        token = server.login("alex@northside.example")
        // The redirect deep link carrying the server's token for user 1, delivered as a new intent
        // to the running web login.
        web.newIntent(Intent(Intent.ACTION_VIEW,
            Uri.parse("com.raldator.androidapp://auth/session/oidc_mobile_token?access_token=$token&userid=1")))
        main = Robolectric.buildActivity(MainActivity::class.java, nextStartedActivity()).setup().also { screens += it }.get()
        until("the main menu") { main.findViewById<View>(R.id.fragment_item_videos)!! }.performClick()
        // Both server pages (10 and 5 videos) are listed.
        return until("the videos") { (current() as? VideosFragment)?.takeIf { it.pagingAdapter.itemCount == 15 } }.also { settled(it) }
    }

    /**
     * The root NavHostFragment's primary navigation fragment is the shown tab, which holds the
     * navigation_host_fragment whose back stack the tests drive; the !! fails when no tab is
     * primary.
     */
    private fun tabHost(): NavHostFragment =
        (main.supportFragmentManager.findFragmentById(R.id.root_fragments) as NavHostFragment).childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.navigation_host_fragment) as NavHostFragment

    private fun current(): Fragment? = tabHost().childFragmentManager.primaryNavigationFragment

    /**
     * Only a dialog whose view exists counts, so callers can look up its buttons right away.
     */
    private inline fun <reified T : DialogFragment> dialog(): T =
        until("the dialog") { tabHost().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }

    private fun search(videos: VideosFragment, text: String, count: Int) {
        // Settling first keeps a change still coming from an earlier load from being read as the
        // search result.
        settled(videos)
        videos.binding.errorView.searchInput.setText(text)
        // The row check makes sure rows are laid out, not only counted in the adapter.
        until("the search \"$text\"") { videos.pagingAdapter.itemCount == count && (count == 0 || videos.binding.itemsRv.childCount > 0) }
        settled(videos)
    }

    /** Waits until the list has kept still for a second (its items and the rows shown), as a user reads it. */
    private fun settled(videos: VideosFragment) {
        var latest: Any? = null
        var since = 0L
        until("the list to settle") {
            val rows = videos.binding.itemsRv.let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)!!) } }
            // Items and shown row texts are compared together, so both the data and the bound rows
            // must stay the same.
            val now = videos.pagingAdapter.snapshot().items to rows
            if (now != latest) {
                latest = now
                since = SystemClock.uptimeMillis()
            }
            // uptimeMillis follows the looper clock that until advances, so a second of stillness
            // is 20 polls in a row with no change.
            SystemClock.uptimeMillis() - since >= 1000
        }
    }

    /** The list's row that shows the video [name]. */
    private fun row(videos: VideosFragment, name: String): View = until("the row of $name") {
        (0 until videos.binding.itemsRv.childCount).map { videos.binding.itemsRv.getChildAt(it)!! }
            .firstOrNull { it.findViewById<TextView>(R.id.name_text)?.text?.toString() == name }
    }

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString()).filter { it.isNotEmpty() }
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    /** Opens the menu of the row of the video [name] and picks [item]. */
    private fun menu(videos: VideosFragment, name: String, item: String) {
        // action_view opens the row's popup menu, whose item tap then finds in the popup's own
        // window.
        row(videos, name).findViewById<View>(R.id.action_view)!!.performClick()
        tap(item)
    }

    /** Taps the item or view that shows [text] in the topmost window holding it (a popup menu, a dialog). */
    @Suppress("UNCHECKED_CAST")
    private fun tap(text: String) {
        // WindowManagerGlobal is not public, so reflection reads its mViews list, which holds the
        // root view of every window, including popups and dialogs outside the activity's view
        // tree.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val roots = { global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View> }
        // Later windows come last in that list, so reversing it searches the topmost window first.
        var view: View? = until("\"$text\"") { roots().filter { it.isShown }.reversed().firstNotNullOfOrNull { find(it, text) } }
        while (view != null) {
            val parent = view.parent
            // A row inside an AdapterView, such as a popup list, is chosen through
            // performItemClick with its position and id, not through a click on the row view.
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(view)
                parent.performItemClick(view, position, parent.getItemIdAtPosition(position))
                return
            }
            if (view.isClickable) {
                view.performClick()
                return
            }
            view = parent as? View
        }
        // Reached the top of the window without finding a list or a clickable view.
        error("\"$text\" is not a thing to tap")
    }

    private fun find(view: View, text: String): View? {
        // Hidden subtrees are skipped, so text in a closed menu never matches; the match is on the
        // whole text.
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i)!!, text)?.let { return it }
        return null
    }

    /** The video as the server now has it. */
    private fun video(id: String): JSONObject {
        val connection = URL("${server.url}/api/users/1/videos").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        val videos = JSONObject(connection.inputStream.bufferedReader().readText()).getJSONArray("videos")
        // single fails if the id is missing or listed more than once.
        return (0 until videos.length()).map { videos.getJSONObject(it) }.single { it.getString("id") == id }
    }

    /** A recording's clips: copies of the server's sample clip in a recording's folder. */
    private fun recording(clips: Int): List<File> {
        val dir = Files.createTempDirectory(app.cacheDir.toPath(), "recording").toFile()
        // The sample is read from the working directory; copyTo refuses to overwrite, and the
        // fresh temporary folder rules that out.
        return (1..clips).map { File("stubs/server/sample.mp4").copyTo(File(dir, "clip$it.mp4")) }
    }

    private companion object {
        /**
         * Names of server videos used across tests; row finds rows by this exact text.
         */
        const val OIL = "Oil change reminder"
        const val SUMMER = "Summer service offer"
    }
}

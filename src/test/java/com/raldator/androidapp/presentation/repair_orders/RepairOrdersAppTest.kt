/*
 * Runs each repair-order test against its own StubServer. It logs in through LoginWebActivity's
 * redirect and builds MainActivity from the intent that redirect starts. It then opens the
 * repair-order list and drives the list, detail, MPI line and dialog screens by clicking views
 * found by id or by visible text. Results are polled on screen with idleUntil and are also checked
 * on the server, by reading orders back over HTTP. Upload checks read the newest queued row
 * through a freshly built UploadVideoService. Every activity controller is recorded in screens, so
 * @After can destroy them before the server closes.
 */
package com.raldator.androidapp.presentation.repair_orders

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.presentation.record.VideoPlayerResultHandler
import app.remote.StubServer
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.domain.entity.ClipType
import com.raldator.androidapp.domain.entity.RepairOrderVideoType
import com.raldator.androidapp.domain.entity.SendVideoInfo
import com.raldator.androidapp.domain.entity.Upload
import com.raldator.androidapp.domain.entity.VideoPathInfo
import com.raldator.androidapp.domain.entity.preferences.RecordingOrientation
import com.raldator.androidapp.domain.entity.preferences.VideoQuality
import com.raldator.androidapp.presentation.activities.MainActivity
import com.raldator.androidapp.presentation.login.web_login.LoginWebActivity
import com.raldator.androidapp.presentation.record.RecordFragment
import com.raldator.androidapp.presentation.repair_orders.repair_order_detail.RepairOrderDetailFragment
import com.raldator.androidapp.presentation.upload_videos.UploadVideoService
import com.raldator.androidapp.presentation.video_player.VideoPlayerResult
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The repair-order screens in the real App, logged in against the server stand-in (one per test). */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
class RepairOrdersAppTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity
    /**
     * Every activity controller a test builds is added here, so teardown can take each one down in
     * reverse order of creation.
     */
    private val screens = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun startServer() {
        // A new server per test, so each test starts from the orders a freshly built server holds.
        server = StubServer().asAppServer()
        // Granted by default, so the detail screen's notification banner stays hidden. One test
        // denies it again before opening the detail.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stopServer() {
        // the screens end with the test, before their server does
        screens.reversed().forEach { it.pause().stop().destroy() }
        // Idle, so destruction work posted to the main looper runs while the server is still open.
        shadowOf(Looper.getMainLooper()).idle()
        server.close()
    }

    @Test
    fun theListFiltersByStateAndARowOpensItsDetail() {
        openRepairOrders()
        // Each row contributes only its first visible text, the order's title, in the order shown.
        assertEquals(listOf("RO #RO-1003", "RO #RO-1002", "RO #RO-1001", "RO #RO-0998"), rows())

        click(R.id.btn_filter)
        tapOption("Completed")
        // The filter reloads asynchronously, so the list is polled until only the completed order
        // is left.
        idleUntil { rows() == listOf("RO #RO-0998") }
        assertEquals("Completed", text(R.id.btn_filter))

        tapText("RO #RO-0998")
        // The detail counts as ready only when it is the destination and its MPI lines show text.
        idleUntil { destination() == R.id.repairOrderDetailFragment && rows(R.id.recycler_mpi_lines).contains("Engine oil") }
        assertTrue(view(R.id.text_ro_completed).isShown)
    }

    @Test
    fun aSearchTypedRightAfterAFilterIsAppliedWithIt() {
        openRepairOrders()
        click(R.id.btn_filter)
        tapOption("Completed")
        // The search is typed right after the filter is picked, with no idle in between. The empty
        // result shows the search is applied together with the Completed filter.
        typeInto(R.id.et_search, "1003")
        idleUntil { view(R.id.empty_list_text).isShown && text(R.id.btn_filter) == "Completed" }
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun theListShowsTheEmptySearchAndTheServersErrorAndAPullEndsItsSpinner() {
        openRepairOrders()
        typeInto(R.id.et_search, "zzz")
        idleUntil { view(R.id.empty_list_text).isShown && text(R.id.empty_list_text) == app.getString(R.string.repair_order_list_empty_message_with_search) }
        assertFalse(view(R.id.progress_bar).isShown)
        typeInto(R.id.et_search, "")
        // Clearing the search must bring back all four orders and hide the empty message.
        idleUntil { rows().size == 4 && !view(R.id.empty_list_text).isShown }

        // Closing the server makes the next fetch fail.
        server.close()
        val swipe = view(R.id.swipe_refresh) as SwipeRefreshLayout
        // The refresh listener is private, so it is read by reflection from SwipeRefreshLayout's
        // mListener field and called directly, as a pull would call it.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The spinner must be off at once, while the failing request is still in progress.
        assertFalse(swipe.isRefreshing)
        idleUntil { text(R.id.empty_list_text) == app.getString(R.string.repair_order_list_error_get_data) }
        // the orders fetched before stay listed
        idleUntil { rows().size == 4 }
    }

    @Test
    fun aValidFormIsCreatedOnTheServerAndOpensTheNewOrder() {
        openRepairOrders()
        click(R.id.iv_add)
        // The add form is a dialog, and dialogView returns null until that dialog and its view are
        // shown.
        idleUntil { dialogView(R.id.button_add) != null }
        dialogType(R.id.repair_order_number_input, "RO-3001")
        dialogType(R.id.customer_name_input, "Pat Quinn")
        dialogView(R.id.service_advisor_input)!!.performClick()
        // The advisor is picked from the option list that opens when the field is tapped.
        tapOption("Jo Park")
        // a field typed after the pick keeps the chosen advisor
        dialogType(R.id.customer_email_input, "pat@quinn.example")
        idleUntil { (dialogView(R.id.service_advisor_input) as TextView).text.toString() == "Jo Park" }
        dialogView(R.id.button_add)!!.performClick()

        idleUntil { destination() == R.id.repairOrderDetailFragment && text(R.id.edit_service_advisor) == "Jo Park" }
        // The created order is read back from the server, so the stored number and advisor id are
        // checked and not just the screen.
        val created = serverOrder(306)
        assertEquals("RO-3001", created.getString("ro_number"))
        assertEquals(102, created.getInt("service_advisor_id"))
    }

    @Test
    fun aFormTheServerRefusesShowsItsMessageAndStaysOpen() {
        openRepairOrders()
        click(R.id.iv_add)
        idleUntil { dialogView(R.id.button_add) != null }
        dialogType(R.id.repair_order_number_input, "RO-1001")
        dialogType(R.id.customer_name_input, "Pat Quinn")
        dialogView(R.id.button_add)!!.performClick()

        // A refused order number shows the server's message as a toast, and the form dialog must
        // still be open afterwards.
        idleUntil { ShadowToast.getTextOfLatestToast() == "RO number has already been taken" }
        idleUntil { dialogView(R.id.button_add) != null }
    }

    @Test
    fun theDetailShowsLinesByCategoryAndItsAdvisorWhoseChoiceAllowsSending() {
        openDetail("RO #RO-1001")
        // MPI rows flatten to one string per visible text: a category header, then for each line
        // its name, its work type and the Details label.
        assertEquals(
            listOf("brakes", "Front brake pads", "Attention required", "Details", "Rear brake pads", "Not set", "Details",
                "tyres", "Tyre tread", "Checked and okay", "Details", "Tyre pressure", "Not set", "Details",
                "fluids", "Engine oil", "Not set", "Details", "Coolant", "Not set", "Details"),
            rows(R.id.recycler_mpi_lines)
        )
        assertEquals("Sam Reed", text(R.id.edit_service_advisor))
        assertTrue(view(R.id.button_send).isEnabled)

        // The end icon belongs to the material text input layout. One tap clears the advisor, and
        // the next tap opens the picker.
        val endIcon = view(R.id.textInputServiceAdvisor).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!
        endIcon.performClick()
        idleUntil { text(R.id.edit_service_advisor) == "" }
        // Without an advisor, send is disabled.
        assertFalse(view(R.id.button_send).isEnabled)

        endIcon.performClick()
        tapOption("Jo Park")
        idleUntil { text(R.id.edit_service_advisor) == "Jo Park" }
        assertTrue(view(R.id.button_send).isEnabled)
    }

    @Test
    fun aWorkTypeChosenFromTheListIsStoredOnTheServer() {
        openDetail("RO #RO-1001")
        // lineView finds the row whose first text is the line's name, then the child view with the
        // given id.
        lineView("Rear brake pads", R.id.work_type_text).performClick()
        tapOption("Attention recommended")

        // windowed(2) checks that the new work type appears directly after the line's name in the
        // flattened rows.
        idleUntil { rows(R.id.recycler_mpi_lines).windowed(2).contains(listOf("Rear brake pads", "Attention recommended")) }
        val line = serverLine(301, "Rear brake pads")
        // The server stores the work type as a snake_case key rather than the shown label.
        assertEquals("attention_recommended", line.getString("work_type"))
    }

    @Test
    fun anMpiLineSendsItsCommentsAndWorkTypeAndGoesBack() {
        openDetail("RO #RO-1001")
        lineView("Tyre pressure", R.id.details_button).performClick()
        idleUntil { destination() == R.id.mpiLineFragment }
        // Send starts disabled on a line with no work type or comments.
        assertFalse(view(R.id.send_button).isEnabled)

        click(R.id.work_type_text)
        tapOption("Checked and okay")
        typeInto(R.id.comments_input, "36 psi all round")
        idleUntil { view(R.id.send_button).isEnabled }
        click(R.id.send_button)

        idleUntil { destination() == R.id.repairOrderDetailFragment }
        val line = serverLine(301, "Tyre pressure")
        assertEquals("checked_and_okay", line.getString("work_type"))
        assertEquals("36 psi all round", line.getString("comments"))
    }

    @Test
    fun anMpiLineWithARecordedClipIsQueuedForTheUploadService() {
        openDetail("RO #RO-1001")
        lineView("Coolant", R.id.details_button).performClick()
        idleUntil { destination() == R.id.mpiLineFragment }
        click(R.id.work_type_text)
        tapOption("Attention required")
        click(R.id.video_thumbnail)
        // The recording is handed back as if it were confirmed in the player. The clip and
        // thumbnail files come from the helpers below.
        confirmRecording(SendVideoInfo.FromMpiLine("Coolant", clips(), clipDir.path, thumb(), VideoQuality.HIGH,
            RecordingOrientation.SQUARE, 301))
        // The play icon shows that the line now holds a clip.
        idleUntil { destination() == R.id.mpiLineFragment && view(R.id.video_play_icon).isShown }
        click(R.id.send_button)

        idleUntil { destination() == R.id.repairOrderDetailFragment }
        // Started services are taken one by one until the upload service is found.
        // nextStartedService gives null once the queue is empty, which ends the sequence.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == UploadVideoService::class.java.name })
        val upload = queuedUpload()
        assertEquals(Upload.Type.MPI_LINE, upload.type)
        // A freshly queued upload starts at the transcode stage.
        assertEquals(Upload.Stage.TRANSCODE, upload.stage)
    }

    @Test
    fun aRecordedOutroIsQueuedAndTheUploadServiceRegistersItWithTheOrder() {
        openDetail("RO #RO-1002")
        click(R.id.container_outro_video)
        confirmRecording(SendVideoInfo.FromRepairOrder("Outro", clips(), clipDir.path, thumb(), VideoQuality.HIGH,
            RecordingOrientation.SQUARE, 302, RepairOrderVideoType.OUTRO))

        // The outro's progress view is shown while its upload is queued.
        idleUntil { destination() == R.id.repairOrderDetailFragment && view(R.id.progress_outro).isShown }
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == UploadVideoService::class.java.name })
        val upload = queuedUpload()
        assertEquals(Upload.Type.REPAIR_ORDER, upload.type)

        // the service's last stage, once the files are in the storage
        val service = Robolectric.buildService(UploadVideoService::class.java).create().get()
        runBlocking(Dispatchers.IO) { service.uploadVideosUseCase.sendInfo(upload) }
        // The order's outro field must equal the video URL stored on the upload.
        assertEquals(upload.videoUrl, serverOrder(302).getString("outro"))
    }

    @Test
    fun previewAndDeleteOfTheIntroFromItsMenu() {
        openDetail("RO #RO-1003")
        val played = mutableListOf<String>()
        // The listener records every path in the player's videoPathList argument, so the test sees
        // what Preview plays without playing it.
        tabHost().navController.addOnDestinationChangedListener { _, destination, args ->
            if (destination.id == R.id.videoPlayerFragment) {
                args!!.getParcelableArray("videoPathList")!!.forEach { played += (it as VideoPathInfo).path }
            }
        }
        click(R.id.container_intro_video)
        tapPopupItem("Preview")
        idleUntil { played.isNotEmpty() }
        // Preview must play the intro from the server's URL for this order.
        assertEquals(listOf("${server.url}/examplevideos/1/10/ro-1003-intro.mp4"), played)
        pressBack()
        idleUntil { destination() == R.id.repairOrderDetailFragment }

        click(R.id.container_intro_video)
        tapPopupItem("Delete")
        // Delete must clear the server's intro field to an empty string.
        idleUntil { serverOrder(305).getString("intro") == "" }
        // with no intro left, the slot records one
        idleUntil { (tabHost().childFragmentManager.primaryNavigationFragment as RepairOrderDetailFragment).viewModel.state.value.hasIntroVideo.not() }
        click(R.id.container_intro_video)
        idleUntil { destination() == R.id.recordFragment }
    }

    @Test
    fun sendCompletesTheOrderOnTheServerAndTheScreenGoesBack() {
        openDetail("RO #RO-1001")
        assertFalse(view(R.id.view_notification_banner).isShown)

        click(R.id.button_send)
        // Send must mark the order's mpi_state as completed on the server.
        idleUntil { serverOrder(301).getString("mpi_state") == "completed" }
        idleUntil { destination() == R.id.talneNoFragment }
    }

    @Test
    fun theBannerAsksForTheNotificationPermissionWhileItIsRefused() {
        // Denied before opening, so the banner is shown from the start.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        openDetail("RO #RO-1001")
        assertTrue(view(R.id.view_notification_banner).isShown)

        click(R.id.action_button)
        // The banner's action must request exactly this one permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun duplicateMakesACopyOnTheServerAndOpensIt() {
        openDetail("RO #RO-1001")
        menu(R.id.duplicate)
        idleUntil { dialogView(R.id.button_add) != null }
        dialogView(R.id.button_add)!!.performClick()

        // The duplicate takes the source number with a -1 suffix, shown in the toolbar title.
        idleUntil { destination() == R.id.repairOrderDetailFragment && title() == "RO #RO-1001-1" }
        assertEquals("RO-1001-1", serverOrder(306).getString("ro_number"))
    }

    @Test
    fun aFailedDuplicateKeepsTheDialogForARetry() {
        openDetail("RO #RO-1001")
        menu(R.id.duplicate)
        idleUntil { dialogView(R.id.button_add) != null }
        // The server is closed only after the dialog is open, so only the duplicate request fails.
        server.close()
        dialogView(R.id.button_add)!!.performClick()
        // Each failed attempt shows one toast and leaves the dialog open. The second click
        // therefore retries and brings the toast count to 2.
        idleUntil { ShadowToast.shownToastCount() == 1 && dialogView(R.id.button_add) != null }

        dialogView(R.id.button_add)!!.performClick()
        idleUntil { ShadowToast.shownToastCount() == 2 && dialogView(R.id.button_add) != null }
        // After both failures, the destination is still the duplicate dialog.
        assertEquals(R.id.duplicateRepairOrderDialog, destination())
    }

    // --- the phone's side: logging in, the screens, the server's records -----------------------------------

    private fun idleUntil(condition: () -> Boolean) {
        // Up to 200 rounds of 50 ms looper time and 50 ms real sleep, about 10 s. The final assert
        // checks the condition once more after the last round and fails the test if it never held.
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue("condition not met in time", condition())
    }

    /** Logs in through the web login's redirect and opens home's repair orders. */
    private fun openRepairOrders() {
        // The web login is set up first, so it can receive the redirect intent.
        val web = Robolectric.buildActivity(LoginWebActivity::class.java).setup().also { screens += it }
        // server.login gives the access token that the redirect carries.
        val token = server.login("alex@northside.example")
        // newIntent delivers the redirect as if the browser came back with the token and user id
        // 1.
        web.newIntent(Intent(Intent.ACTION_VIEW,
            Uri.parse("com.raldator.androidapp://auth/session/oidc_mobile_token?access_token=$token&userid=1")))
        var main: Intent? = null
        idleUntil {
            // Other started activities are skipped. Once the MainActivity intent is found it is
            // kept, so later polls do not overwrite it.
            main = main ?: shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
            main != null
        }
        // MainActivity is built from the intent the login started rather than a plain launch
        // intent.
        activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().also { screens += it }.get()
        // Home's repair-order button is shown once the main screen has loaded.
        idleUntil { activity.findViewById<View>(R.id.buttonTalneNo)?.isShown == true }
        click(R.id.buttonTalneNo)
        // A freshly built server lists four orders.
        idleUntil { rows().size == 4 }
    }

    private fun openDetail(number: String) {
        openRepairOrders()
        tapText(number)
        idleUntil { destination() == R.id.repairOrderDetailFragment && rows(R.id.recycler_mpi_lines).isNotEmpty() }
    }

    private fun tabHost(): NavHostFragment {
        val root = activity.supportFragmentManager.findFragmentById(R.id.root_fragments) as NavHostFragment
        // The hosts are nested: the root host's first fragment holds the tab host, whose nav
        // controller drives these screens.
        return root.childFragmentManager.fragments.first().childFragmentManager
            .findFragmentById(R.id.navigation_host_fragment) as NavHostFragment
    }

    private fun destination() = tabHost().navController.currentDestination?.id

    /**
     * Takes the topmost dialog fragment whose dialog is showing. The view must also be shown, so a
     * closed dialog or a hidden view gives null.
     */
    private fun dialogView(id: Int): View? = tabHost().childFragmentManager.fragments.filterIsInstance<DialogFragment>()
        .lastOrNull { it.dialog?.isShowing == true }?.dialog?.findViewById<View>(id)?.takeIf { it.isShown }

    private fun view(id: Int): View {
        // Waits for the id to exist but not for it to be visible. click also waits for visibility.
        idleUntil { activity.findViewById<View>(id) != null }
        return activity.findViewById<View>(id)!!
    }

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    private fun click(id: Int) {
        idleUntil { activity.findViewById<View>(id)?.isShown == true }
        view(id).performClick()
        // Idles after the click, so the navigation and posted work it starts run before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setText fires the field's text watchers as typing would.
     */
    private fun typeInto(id: Int, text: String) = (view(id) as EditText).setText(text)

    private fun dialogType(id: Int, text: String) = (dialogView(id) as EditText).setText(text)

    private fun title() = view(R.id.include_toolbar).findViewById<TextView>(R.id.toolbarText)!!.text.toString()

    private fun menu(id: Int) {
        // Runs the toolbar menu action by id without opening the overflow.
        view(R.id.include_toolbar).findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(id, 0)
    }

    private fun pressBack() = activity.onBackPressedDispatcher.onBackPressed()

    /**
     * Collects the text of visible views depth-first. Hidden subtrees add nothing, so the result
     * reflects only what is on screen.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Repair-order rows are cut to their first text, the title, while other lists keep every text
     * of each row. Only attached child views count, and a missing list gives an empty list.
     */
    private fun rows(list: Int = R.id.rv_repair_orders): List<String> =
        activity.findViewById<RecyclerView>(list)?.let { rv ->
            (0 until rv.childCount).flatMap { i -> texts(rv.getChildAt(i)).let { if (list == R.id.rv_repair_orders) it.take(1) else it } }
        }.orEmpty()

    private fun tapText(text: String) {
        // Only the rows currently laid out are searched, and first throws if none starts with the
        // given text.
        val rv = view(R.id.rv_repair_orders) as RecyclerView
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).first() == text }.performClick()
    }

    private fun lineView(name: String, id: Int): View {
        val rv = view(R.id.recycler_mpi_lines) as RecyclerView
        // firstOrNull lets rows without any visible text be passed over instead of throwing.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).firstOrNull() == name }.findViewById<View>(id)!!
    }

    /** Taps an option of the option-list dialog on top. */
    private fun tapOption(name: String) {
        // The option dialog and then its items appear asynchronously, hence the two waits.
        idleUntil { dialogView(R.id.recyclerView) != null }
        val list = dialogView(R.id.recyclerView) as RecyclerView
        idleUntil { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps an item of the popup menu on screen (a list in its own window). */
    private fun tapPopupItem(title: String) {
        // Idles so the popup window is added before the window list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The popup is outside the activity's view tree, so the window roots are read by
        // reflection from WindowManagerGlobal's mViews list.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == title -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Takes the first shown window that holds a TextView with the title; firstNotNullOf throws
        // if no window does.
        var item = roots.filter { it.isShown }.firstNotNullOf { find(it) }
        // Climbs from the text to the direct child of the AdapterView, since the item click needs
        // that row and its position.
        while (item.parent !is android.widget.AdapterView<*>) item = item.parent as View
        val list = item.parent as android.widget.AdapterView<*>
        // performItemClick goes through the list's item-click listener, as a real tap does.
        list.performItemClick(item, list.getPositionForView(item), 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Created on each access if it is missing; mkdirs does nothing when the folder exists.
     */
    private val clipDir get() = File(app.filesDir, "clips").apply { mkdirs() }

    /** What the record screen leaves: a three-second clip in its folder (the recording itself is the camera's). */
    private fun clips() = listOf(VideoPathInfo(File(clipDir, "clip1.mp4").apply { writeBytes(ByteArray(1024)) }.path, 3000, ClipType.APP))

    /**
     * Writes 64 zero bytes, so the thumbnail path names an existing file.
     */
    private fun thumb() = File(app.cacheDir, "thumb.jpg").apply { writeBytes(ByteArray(64)) }.path

    /** The record screen's confirmation in the player, as it hands the recording back to the screen that asked. */
    private fun confirmRecording(info: SendVideoInfo) {
        // The tapped slot must have opened the record screen first.
        idleUntil { destination() == R.id.recordFragment }
        val record = tabHost().childFragmentManager.fragments.filterIsInstance<RecordFragment>().single()
        // The handler is called with ConfirmVideo for the record fragment and the given info, as
        // the player would call it.
        VideoPlayerResultHandler(record, info)(VideoPlayerResult.ConfirmVideo)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun queuedUpload(): Upload {
        val service = Robolectric.buildService(UploadVideoService::class.java).create().get()
        val repository = service.uploadVideosUseCase.uploadRepository
        // Looks for a queued upload from id 20 down to 1 and takes the first found, the highest id
        // up to 20. It throws if none exists.
        return runBlocking(Dispatchers.IO) { (20L downTo 1L).firstNotNullOf { repository.findById(it) } }
    }

    private fun serverOrder(id: Long): JSONObject {
        // Reads the order straight from the server's REST path, separately from anything the app
        // holds.
        val connection = URL("${server.url}/api/repair_orders/$id").openConnection() as HttpURLConnection
        // Each read logs in again for a fresh bearer token.
        connection.setRequestProperty("Authorization", "Bearer ${server.login("alex@northside.example")}")
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    private fun serverLine(order: Long, name: String): JSONObject {
        val lines = serverOrder(order).getJSONArray("line_items")
        // first throws if the order has no line with this name.
        return (0 until lines.length()).map { lines.getJSONObject(it) }.first { it.getString("name") == name }
    }

}

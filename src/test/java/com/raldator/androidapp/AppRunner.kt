package com.raldator.androidapp

import android.app.Activity
import android.app.Service
import android.media.MediaMetadataRetriever
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): runs the app in Robolectric as a phone would, App from the manifest and then the
 * launcher activity, and reads commands from the file named by -Dcommands, one a line:
 * show | click ID | type ID TEXT | back | rotate (the top activity is re-created from its saved state, as on a turn of
 * the phone) | intent URI | wait MS | shot FILE. Output goes to stdout; `show` also
 * prints the latest toast once, the badge of a bottom navigation item ("badge 4") and marks disabled views. An id of
 * the framework is given in full, e.g. `click android:id/button1` (an alert dialog's positive button); click, type
 * and tap wait up to 5 s for their view. A phone's other hands and keys: press ID / release ID (a finger down on, up
 * from a view), doubletap ID, swipe ID left|right (a fling), swipe ID [down] (a finger dragged down over the view,
 * as pull-to-refresh) | swipe ID up (dragged up, a scroll), key volume_up|volume_down down|up, allow / deny (the
 * answer to the system's permission dialog, waited for up to 30 s: the app asks for the notification permission a
 * few seconds after the login), grant PERMISSION (allowed beforehand in the phone's settings), storage MB (the
 * phone's free storage), files (the app's video and image files, with each video's length), tap TEXT, clicktext TEXT
 * or choose TEXT (a tap on the shown text: its list item, e.g. of a popup menu, or its nearest clickable view, e.g. a
 * row), clickin ID TEXT (view ID in the list row that shows TEXT), touch ID [N] / hold ID [N] (a tap / long press on
 * the Nth visible view with that id), slide TEXT (drag the row showing TEXT to the left), scroll ID (a list to its
 * end), menu (the toolbars' menu items) / menu ID (a tap on one, also in the overflow), overflow (the action bar's
 * menu button), photo (the camera app that the app opened takes a picture: device.CameraApp), pick PATH (the
 * system's file picker that the app opened returns that file). What the phone holds: contact NAME; EMAILS; PHONES,
 * image FILE, video FILE SECONDS, devicevideo NAME (a 5 s clip in the Movies folder), see TEXT (what the back camera
 * sees; \n between lines), network on|off, downloads (what the download manager was given), clipboard. The phone's
 * notifications: push JSON (hands a push to the app as Firebase Cloud Messaging does: a RECEIVE broadcast
 * with the message's fields as string extras; OneSignal's payload: title, alert, grp, oth_chnl, custom {i, u, a}),
 * notifications (those shown since the last look, the app's notification channels and the notifications shown,
 * numbered, with their progress), notification N (taps the Nth), log TAG... (prints what those log tags logged since
 * the previous `log` and logs them verbosely from then on).
 * Activities that the app starts are created in turn; an intent that no app activity handles (a browser or
 * Custom Tab) is reported as opened outside the app and covers the app until `back` or an `intent`. Services that
 * the app starts run until they stop.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppRunner {
    private class Screen(val controller: ActivityController<out Activity>?, val outside: Intent?,
                         val requester: Activity?, val requestCode: Int)

    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Screen>()
    private var lastToast: android.widget.Toast? = null

    @Test
    fun run() {
        val file = System.getProperty("commands") ?: error("give the command file with -Dcommands=FILE")
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true)
        val providers = listOf(Robolectric.setupContentProvider(device.PhoneContacts::class.java, ContactsContract.AUTHORITY),
            Robolectric.setupContentProvider(device.PhoneMedia::class.java, MediaStore.AUTHORITY))
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
        settle()
        for (line in File(file).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            println("> $line")
            val (command, rest) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                execute(command, rest)
            } catch (e: Exception) {
                println("error: $e"); if (System.getProperty("trace") != null) e.printStackTrace(System.out)
            }
            settle()
        }
        providers.forEach { it.shutdown() }
    }

    private fun execute(command: String, rest: String) {
        when (command) {
            "show" -> show()
            "click" -> view(rest).let { if (it.isEnabled) it.performClick() else println("$rest is disabled: the tap does nothing") }
            "type" -> (view(rest.substringBefore(" ")) as EditText).apply { requestFocus(); setText(rest.substringAfter(" ", "")) }
            "back" -> if (stack.last().outside != null) closeOutside() else backKey()
            "rotate" -> stack.last { it.controller != null }.controller!!.recreate()
            "intent" -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(rest)).addCategory(Intent.CATEGORY_BROWSABLE))
            "wait" -> settle(rest.toLong())
            "shot" -> shot(File(rest))
            "press" -> touch(view(rest), MotionEvent.ACTION_DOWN)
            "release" -> touch(view(rest), MotionEvent.ACTION_UP)
            "doubletap" -> view(rest).let { repeat(2) { i ->
                // a finger's second tap comes some 100 ms after the first (Android takes 40 ms to 300 ms as a double tap)
                if (i == 1) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                touch(it, MotionEvent.ACTION_DOWN); touch(it, MotionEvent.ACTION_UP) } }
            "swipe" -> swipe(view(rest.substringBefore(" ")), rest.substringAfter(" ", "down"))
            "key" -> key(rest.substringBefore(" "), rest.substringAfter(" "))
            "allow", "deny" -> answerPermissions(command == "allow")
            "grant" -> shadowOf(app).grantPermissions(rest)
            "storage" -> device.ShadowPhoneStorage.setFreeSpace(rest.toLong() * 1024 * 1024)
            "files" -> files()
            "clicktext", "tap", "choose" -> tapText(rest)
            "clickin" -> clickIn(rest.substringBefore(" "), rest.substringAfter(" "))
            "touch", "hold" -> {
                var target = views(rest.substringBefore(" ")).getOrNull(rest.substringAfter(" ", "1").toInt() - 1) ?: error("no visible view $rest")
                while (!(if (command == "hold") target.isLongClickable else target.isClickable) && target.parent is View) target = target.parent as View
                if (command == "hold") target.performLongClick() else target.performClick()
            }
            "slide" -> slide(rest)
            "scroll" -> (view(rest) as androidx.recyclerview.widget.RecyclerView).let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            "menu" -> menu(rest)
            "overflow" -> (top() as androidx.appcompat.app.AppCompatActivity).supportActionBar!!.openOptionsMenu()
            "photo" -> stack.lastOrNull()?.outside?.let { if (device.CameraApp.takePicture(app, it)) answer(null) else println("no camera asked for a picture") }
            "pick" -> answer(Intent().setData(Uri.fromFile(File(rest))))
            "contact" -> contact(rest.split(";").map { it.trim() })
            "image" -> media(File(rest), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, null)
            "video" -> media(File(rest.substringBeforeLast(" ")), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, rest.substringAfterLast(" ").toLong() * 1000)
            "devicevideo" -> deviceVideo(rest)
            "see" -> device.PhoneCamera.seen = rest.replace("\\n", "\n")
            "network" -> network(rest == "on")
            "downloads" -> downloads()
            "clipboard" -> println("clipboard: ${(app.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)}")
            "push" -> push(rest)
            "notifications" -> notifications()
            "notification" -> tapNotification(rest.trim().toInt())
            "log" -> log(rest.split(" ").filter { it.isNotEmpty() })
            else -> println("unknown command: $command")
        }
    }

    private fun top(): Activity? = stack.lastOrNull { it.controller != null }?.controller?.get()

    private fun start(intent: Intent, requester: Activity?, requestCode: Int) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            println("opened outside the app: ${intent.action} ${intent.dataString ?: intent.component}")
            // A permission dialog only covers the activity: it is paused, not stopped.
            stack.lastOrNull()?.controller?.pause()?.let { if (!isDialog(intent)) it.stop() }
            stack.add(Screen(null, intent, requester, requestCode))
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { it.controller?.pause()?.stop()?.destroy() }
            stack.clear()
        }
        val existing = stack.indexOfLast { it.controller?.get()?.javaClass?.name == info.name }
        if (existing >= 0 && (info.launchMode != 0 || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)) {
            while (stack.size > existing + 1) finishTop(Activity.RESULT_CANCELED)
            stack[existing].controller!!.newIntent(intent)
            return
        }
        stack.lastOrNull()?.controller?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        stack.add(Screen(Robolectric.buildActivity(cls, intent).setup(), null, requester, requestCode))
    }

    /** Pops the top screen and hands its result to the activity that asked for it. */
    private fun finishTop(defaultResult: Int) {
        val screen = stack.removeAt(stack.size - 1)
        val activity = screen.controller?.get()
        val code = activity?.let { shadowOf(it).resultCode } ?: defaultResult
        val data = activity?.let { shadowOf(it).resultIntent }
        screen.controller?.pause()?.stop()?.destroy()
        stack.lastOrNull()?.controller?.let { if (it.get().isFinishing.not()) if (isDialog(screen.outside)) it.resume() else it.restart().resume() }
        if (screen.requester != null && screen.requestCode >= 0) {
            shadowOf(screen.requester).callOnActivityResult(screen.requestCode, code, data)
        }
    }

    private fun closeOutside() = finishTop(Activity.RESULT_CANCELED)

    private fun deliver(intent: Intent) {
        while (stack.isNotEmpty() && stack.last().outside != null) closeOutside()
        start(intent, null, -1)
    }

    /** Runs the main looper and the app's threads for [ms], then follows the activities started or finished. */
    private fun settle(ms: Long = 0) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (ms > 0) 50 else 0))
            if (ms > 0) Thread.sleep(50)
            var changed = true
            while (changed) {
                changed = false
                val top = top()
                val started = shadowOf(app).nextStartedActivity
                if (started != null) {
                    val forResult = top?.let { shadowOf(it).peekNextStartedActivityForResult() }
                    val requestCode = if (forResult != null && forResult.intent === started) {
                        shadowOf(top).nextStartedActivityForResult.requestCode
                    } else -1
                    start(started, if (requestCode >= 0) top else null, requestCode)
                    changed = true
                }
                if (stack.isNotEmpty() && stack.last().controller?.get()?.isFinishing == true) {
                    finishTop(Activity.RESULT_CANCELED)
                    changed = true
                }
                if (followServices()) changed = true
                shadowOf(Looper.getMainLooper()).idle()
                watchShade()
            }
        } while (System.currentTimeMillis() < end)
        // The frame that the last step's work asked for (a list's new rows) is laid out before the next command.
        if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val activity = top()
        return views.filter { it.isShown && (activity == null || it === activity.window.decorView || it.context.let { c -> c === activity || unwrap(c) === activity }) }
    }

    private fun unwrap(context: android.content.Context): Any? =
        if (context is android.content.ContextWrapper && context !is Activity) unwrap(context.baseContext) else context

    private fun idName(view: View) = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")

    private fun view(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return waitFor { roots().reversed().firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } } }
            ?: error("no visible view with id $name")
    }

    /** What a user waits for: the screen for up to 5 s, until [find] sees the view. */
    private fun <T> waitFor(find: () -> T?): T? {
        repeat(50) { find()?.let { return it }; settle(100) }
        return find()
    }

    /** The visible views that [test] picks, the topmost window's first, each window's in the order they are drawn. */
    private fun visibleViews(test: (View) -> Boolean): List<View> {
        fun all(view: View): List<View> = if (!view.isShown) emptyList()
            else (if (test(view)) listOf(view) else emptyList()) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
        return roots().reversed().flatMap { all(it) }
    }

    /** The visible views with that id (a list's rows from the top). */
    private fun views(name: String): List<View> {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return visibleViews { it.id == id }
    }

    /** The first visible view that shows [text]. */
    private fun textView(text: String): View? = visibleViews { (it as? TextView)?.text?.toString()?.trim() == text }.firstOrNull()

    private fun backKey() {
        val root = roots().lastOrNull() ?: return
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    private fun show() {
        val outside = stack.lastOrNull()?.outside
        if (outside != null) {
            println("outside the app: ${outside.dataString}")
            return
        }
        val activity = top() ?: return println("no activity")
        println("activity: ${activity.javaClass.simpleName}")
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let {
            lastToast = it
            println("toast: \"${ShadowToast.getTextOfLatestToast()}\"")
        }
        if (activity is FragmentActivity) destinations(activity.supportFragmentManager.fragments)
        for (root in roots()) print(root, 0)
    }

    private fun destinations(fragments: List<Fragment>) {
        for (fragment in fragments) {
            if (fragment is NavHostFragment) {
                val destination = fragment.navController.currentDestination
                println("destination: ${destination?.let { runCatching { app.resources.getResourceEntryName(it.id) }.getOrDefault(it.label.toString()) }}")
            }
            if (fragment.isAdded) destinations(fragment.childFragmentManager.fragments)
        }
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.toString()?.replace("\n", " ")
        val name = idName(view)
        if (name.isNotEmpty() || !text.isNullOrEmpty()) {
            println("  ".repeat(depth) + listOf(name, view.javaClass.simpleName, text?.let { "\"$it\"" }, badge(view), "(disabled)".takeUnless { view.isEnabled }).filterNot { it.isNullOrEmpty() }.joinToString(" "))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    private fun shot(file: File) {
        val roots = roots()
        val base = roots.firstOrNull() ?: return println("nothing to draw")
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        for (root in roots) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    private var touchDown = 0L

    /** A finger down on or up from the middle of [view] (in the window's coordinates, as the screen sends them). */
    private fun touch(view: View, action: Int, dx: Float = 0f, dy: Float = 0f) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        if (action == MotionEvent.ACTION_DOWN) touchDown = now
        val event = MotionEvent.obtain(touchDown, now, action, at[0] + view.width / 2f + dx, at[1] + view.height / 2f + dy, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
    }

    private fun swipe(view: View, direction: String) {
        if (direction == "left" || direction == "right") return fling(view, if (direction == "left") -1 else 1)
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val (from, to) = (at[1] + view.height / 4f) to (at[1] + view.height * 0.9f)
        val (y0, y1) = if (direction == "up") to to from else from to to
        val start = SystemClock.uptimeMillis()
        fun drag(action: Int, y: Float, step: Int) {
            val event = MotionEvent.obtain(start, start + step * 20L, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        drag(MotionEvent.ACTION_DOWN, y0, 0)
        for (step in 1..10) drag(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * step / 10, step)
        drag(MotionEvent.ACTION_UP, y1, 11)
        // A phone ends the refresh spinner's move in a drawn frame (View.onAnimationEnd), where SwipeRefreshLayout
        // tells its listener; Robolectric moves the spinner without that frame, so the runner ends it as the frame would.
        val refresh = generateSequence(view) { it.parent as? View }
            .filterIsInstance<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>().firstOrNull() ?: return
        val spinner = refresh.javaClass.getDeclaredField("mCircleView").apply { isAccessible = true }.get(refresh) as View
        val frameEnd = View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
        settle(300)
        if (refresh.isRefreshing) frameEnd.invoke(spinner)
        settle(300)
        if (!refresh.isRefreshing) frameEnd.invoke(spinner)
    }

    /** A quick stroke of a finger across the middle of the view to the left (-1) or right (1). */
    private fun fling(view: View, x: Int) {
        val length = minOf(view.width, view.height) / 3f
        touch(view, MotionEvent.ACTION_DOWN, -x * length / 2, 0f)
        for (step in 1..3) touch(view, MotionEvent.ACTION_MOVE, x * length * (step / 3f - 0.5f), 0f)
        touch(view, MotionEvent.ACTION_UP, x * length / 2, 0f)
    }

    private fun key(name: String, action: String) {
        val code = KeyEvent.keyCodeFromString("KEYCODE_" + name.uppercase())
        top()?.dispatchKeyEvent(KeyEvent(if (action == "up") KeyEvent.ACTION_UP else KeyEvent.ACTION_DOWN, code))
    }

    private fun isDialog(intent: Intent?) = intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS"

    /** The user's answer to the permission dialog on top: the permissions asked for are granted or not. */
    private fun answerPermissions(grant: Boolean) {
        repeat(300) { if (!isDialog(stack.lastOrNull()?.outside)) settle(100) }
        val screen = stack.lastOrNull()?.takeIf { isDialog(it.outside) } ?: return println("no permission dialog")
        val permissions = screen.outside!!.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
        if (grant) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        stack.removeAt(stack.size - 1)
        stack.lastOrNull()?.controller?.let { if (!it.get().isFinishing) it.resume() }
        val results = IntArray(permissions.size) { if (grant) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED }
        val requester = screen.requester ?: top()
        // The answer goes the activity's own way (dispatchActivityResult), which also ends its pending request, so
        // that the activity may ask again.
        requester?.let { shadowOf(it).receiveResult(screen.outside, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)) }
        println("permissions ${if (grant) "allowed" else "denied"}: ${permissions.joinToString()}")
    }

    private fun files() {
        val root = app.dataDir
        root.walkTopDown().filter { it.isFile && it.extension.lowercase() in setOf("mp4", "jpg", "jpeg", "png") }.sortedBy { it.lastModified() }.forEach {
            val clip = if (it.extension.lowercase() == "mp4") device.Mp4Clip.read(it) else null
            println("  ${it.relativeTo(root)} ${it.length()} bytes" + (clip?.let { c -> " ${c.durationMs} ms ${c.width}x${c.height}" } ?: ""))
        }
    }

    /** Taps what shows [text] as a finger does: the item of a list or menu that holds it, else its clickable view. */
    private fun tapText(text: String) {
        var view: View? = waitFor { textView(text) } ?: error("no visible text $text")
        while (view != null) {
            val parent = view.parent
            if (parent is android.widget.AdapterView<*>) {
                val position = parent.getPositionForView(view)
                parent.performItemClick(view, position, parent.getItemIdAtPosition(position))
                return
            }
            if (view.isClickable || parent !is View) {
                view.performClick()
                return
            }
            view = parent
        }
    }

    private fun clickIn(name: String, text: String) {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        var row: View? = textView(text) ?: error("no visible text $text")
        while (row != null && row.findViewById<View>(id)?.takeIf { it.isShown } == null) row = row.parent as? View
        (row ?: error("no $name beside $text")).findViewById<View>(id)!!.performClick()
    }

    /** A finger's drag of the list row showing [text] from its right edge to its left, in small steps. */
    private fun slide(text: String) {
        var row = textView(text) ?: error("no visible view shows \"$text\"")
        while (row.parent is View && row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val y = at[1] + row.height / 2f
        val right = at[0] + row.width - 10f
        val start = SystemClock.uptimeMillis()
        val root = row.rootView
        fun send(action: Int, x: Float, t: Long) = MotionEvent.obtain(start, start + t, action, x, y, 0)
            .also { root.dispatchTouchEvent(it) }.recycle()
        send(MotionEvent.ACTION_DOWN, right, 0)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, right - step * row.width * 0.9f / 20, step * 16L)
        send(MotionEvent.ACTION_UP, right - row.width * 0.9f, 21 * 16L)
    }

    /** Lists the menu items of the visible toolbars, or taps the item [name] (also one in the overflow). */
    private fun menu(name: String) {
        val toolbars = visibleViews { it is androidx.appcompat.widget.Toolbar }.map { it as androidx.appcompat.widget.Toolbar }
        for (toolbar in toolbars) for (i in 0 until toolbar.menu.size()) {
            val item = toolbar.menu.getItem(i).takeIf { it.isVisible } ?: continue
            val itemName = runCatching { app.resources.getResourceEntryName(item.itemId) }.getOrDefault("#${item.itemId}")
            if (name.isEmpty()) println("  $itemName \"${item.title}\"")
            else if (itemName == name) return run { toolbar.menu.performIdentifierAction(item.itemId, 0) }
        }
        if (name.isNotEmpty()) error("no visible menu item $name")
    }

    /** The app outside on top (a camera, a file picker) returns RESULT_OK with [data] to the activity that asked. */
    private fun answer(data: Intent?) {
        val screen = stack.lastOrNull()?.takeIf { it.outside != null } ?: return println("nothing outside the app to answer")
        stack.removeAt(stack.size - 1)
        stack.lastOrNull()?.controller?.let { if (!it.get().isFinishing) it.restart().resume() }
        screen.requester?.let { shadowOf(it).callOnActivityResult(screen.requestCode, Activity.RESULT_OK, data) }
        println("answered ${screen.outside!!.action}: ${data?.dataString ?: "OK"}")
    }

    private val services = LinkedHashMap<String, ServiceController<out Service>>()

    /** Runs the services that the app started or stopped since the last look; true when one did. */
    private fun followServices(): Boolean {
        val started = shadowOf(app).nextStartedService
        if (started != null) {
            val info = app.packageManager.resolveService(started, 0)?.serviceInfo
            if (info == null || info.packageName != app.packageName) return true.also { println("service outside the app: ${started.component ?: started.action}") }
            @Suppress("UNCHECKED_CAST")
            val controller = services.getOrPut(info.name) { Robolectric.buildService(Class.forName(info.name) as Class<Service>, started).create() }
            controller.get().onStartCommand(started, 0, 1)
            return true
        }
        val stopped = shadowOf(app).nextStoppedService
        if (stopped != null) {
            services.remove(stopped.component?.className)?.destroy()
            return true
        }
        val self = services.entries.firstOrNull { shadowOf(it.value.get()).isStoppedBySelf } ?: return false
        services.remove(self.key)!!.destroy()
        return true
    }

    /** A contact saved on the phone as a contacts app saves it: its name, emails and phone numbers. */
    private fun contact(fields: List<String>) {
        val resolver = app.contentResolver
        val id = android.content.ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, android.content.ContentValues())!!)
        fun row(kind: String, value: String) = resolver.insert(ContactsContract.Data.CONTENT_URI, android.content.ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, id)
            put(ContactsContract.Data.MIMETYPE, kind)
            put(ContactsContract.Data.DATA1, value)
        })
        row(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, fields[0])
        fields.getOrElse(1) { "" }.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { row(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, it) }
        fields.getOrElse(2) { "" }.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { row(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, it) }
    }

    /** A file copied into the phone's shared storage and listed by its media store, as the media scanner does. */
    private fun media(source: File, collection: Uri, folder: String, durationMs: Long?): File {
        val file = File(Environment.getExternalStoragePublicDirectory(folder), source.name)
        file.parentFile!!.mkdirs()
        source.copyTo(file, overwrite = true)
        app.contentResolver.insert(collection, android.content.ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
            put(MediaStore.MediaColumns.MIME_TYPE, if (durationMs != null) "video/mp4" else "image/${file.extension.lowercase()}")
            durationMs?.let { put(MediaStore.Video.VideoColumns.DURATION, it) }
        })
        return file
    }

    /** A video that the phone holds: a real MP4 of 5 s in its Movies folder, in its media store, known to the media reader. */
    private fun deviceVideo(name: String) {
        val seconds = 5L
        val source = File(kotlin.io.path.createTempDirectory().toFile(), "$name.mp4")
        javaClass.getResourceAsStream("/device/video.mp4")!!.use { input -> source.outputStream().use { input.copyTo(it) } }
        val file = media(source, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, seconds * 1000)
        val retriever = org.robolectric.shadows.util.DataSource.toDataSource(file.path)
        ShadowMediaMetadataRetriever.addMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION, (seconds * 1000).toString())
        ShadowMediaMetadataRetriever.addMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
        ShadowMediaMetadataRetriever.addMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        val frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        for (ms in 0..seconds * 1000) ShadowMediaMetadataRetriever.addFrame(retriever, ms * 1000, frame)
        println("device video: ${file.path} (${seconds} s)")
    }

    private fun downloads() {
        val manager = shadowOf(app.getSystemService(android.app.DownloadManager::class.java)!!)
        for (request in (0L..manager.requestCount).mapNotNull { manager.getRequest(it) }.map { shadowOf(it) }) {
            println("download: \"${request.title}\" ${request.uri} -> ${request.destination}")
        }
    }

    private var savedNetwork: android.net.NetworkInfo? = null

    private fun network(on: Boolean) {
        val manager = shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)!!)
        if (!on) savedNetwork = app.getSystemService(android.net.ConnectivityManager::class.java)!!.activeNetworkInfo ?: savedNetwork
        manager.setActiveNetworkInfo(if (on) savedNetwork else null)
    }

    private fun badge(view: View): String? =
        (view as? com.google.android.material.navigation.NavigationBarItemView)?.badge?.takeIf { it.isVisible }
            ?.let { if (it.hasNumber()) "badge ${it.number}" else "badge" }

    private fun push(json: String) {
        val message = org.json.JSONObject(json)
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
        for (key in message.keys()) intent.putExtra(key, message.get(key).toString())
        app.sendBroadcast(intent)
    }

    private val notificationManager get() = app.getSystemService(android.app.NotificationManager::class.java)!!

    private var shade = listOf<String>()
    private val shadeLog = ArrayList<String>()

    private fun describe(n: android.app.Notification): String {
        val max = n.extras.getInt(android.app.Notification.EXTRA_PROGRESS_MAX)
        return listOf(android.app.Notification.EXTRA_TITLE, android.app.Notification.EXTRA_TEXT)
            .joinToString(" ") { "\"${n.extras.getCharSequence(it)}\"" } +
            (if (max > 0) " progress ${n.extras.getInt(android.app.Notification.EXTRA_PROGRESS)}/$max" else "")
    }

    /** Notes what the notification shade shows whenever it changes, as a user watching it would see it. */
    private fun watchShade() {
        val now = notificationManager.activeNotifications.map { describe(it.notification) }
        if (now != shade) {
            shade = now
            shadeLog.add(if (now.isEmpty()) "(none)" else now.joinToString(" | "))
        }
    }

    /** What the shade showed since the last look, in turn; then the channels and the notifications shown now. */
    private fun notifications() {
        watchShade()
        shadeLog.dropLast(1).forEach { println("  was: $it") }
        shadeLog.retainAll(listOf(shadeLog.lastOrNull()))
        for (channel in notificationManager.notificationChannels) {
            println("channel ${channel.id} \"${channel.name}\" importance ${channel.importance}")
        }
        notificationManager.activeNotifications.forEachIndexed { i, shown ->
            println("${i + 1}. [${shown.notification.channelId}] group ${shown.notification.group} ${describe(shown.notification)}")
        }
    }

    private fun tapNotification(number: Int) {
        val shown = notificationManager.activeNotifications[number - 1]
        shown.notification.contentIntent?.send() ?: println("the notification opens nothing")
        if (shown.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) {
            notificationManager.cancel(shown.tag, shown.id)
        }
    }

    private var logsShown = 0

    private fun log(tags: List<String>) {
        val logs = org.robolectric.shadows.ShadowLog.getLogs()
        logs.drop(logsShown).filter { it.tag in tags }.forEach { entry ->
            println("${"VDIWEA"[entry.type - 2]}/${entry.tag}: ${entry.msg}" + (entry.throwable?.let { " ($it)" } ?: ""))
        }
        logsShown = logs.size
        tags.forEach { org.robolectric.shadows.ShadowLog.setLoggable(it, android.util.Log.VERBOSE) }
    }

}

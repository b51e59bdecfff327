package com.raldator.androidapp

import android.app.Activity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): runs the app in Robolectric as a phone would, App from the manifest and then the
 * launcher activity, and reads commands from the file named by -Dcommands, one a line:
 * show | click ID | type ID TEXT | back | intent URI | wait MS | shot FILE. Output goes to stdout; `show` also
 * prints the latest toast once. Also: tap TEXT (the view showing TEXT, or its nearest clickable parent: a list row,
 * a dialog's option; a popup menu's item) | menu ID (a toolbar menu item, also from its overflow) | swipe ID (pull the view down, as
 * pull-to-refresh) | allow | deny (answer the permission prompt on top, once it opens). Also: slide TEXT (drag the list row showing
 * TEXT to the left, as to reveal its actions) | scroll ID (scroll the list to its end). What the phone holds (stubs/device):
 * contact NAME; EMAILS; PHONES (a device contact, several emails or numbers comma-separated) | image FILE | video FILE
 * SECONDS (a picture or a clip of that length copied onto the phone's shared storage, as its media store lists them) |
 * see TEXT (what the back camera sees from now on; \n between lines). touch ID [N] | hold ID [N] (a tap or a long press
 * of a finger on the Nth visible view with that id, the first when N is not given, e.g. a cell of a grid: it reaches
 * the nearest view around it that takes it).
 * Activities that the app starts are created in turn; an intent that no app activity handles (a browser or
 * Custom Tab) is reported as opened outside the app and covers the app until `back` or an `intent`.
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
                println("error: $e")
            }
            settle()
        }
        providers.forEach { it.shutdown() }
    }

    private fun execute(command: String, rest: String) {
        when (command) {
            "show" -> show()
            "click" -> view(rest).performClick()
            "type" -> (view(rest.substringBefore(" ")) as EditText).apply { requestFocus(); setText(rest.substringAfter(" ", "")) }
            "back" -> if (stack.last().outside != null) closeOutside() else backKey()
            "intent" -> deliver(Intent(Intent.ACTION_VIEW, Uri.parse(rest)).addCategory(Intent.CATEGORY_BROWSABLE))
            "wait" -> settle(rest.toLong())
            "shot" -> shot(File(rest))
            "tap" -> tap(rest)
            "menu" -> menu(rest)
            "swipe" -> swipe(view(rest))
            "allow", "deny" -> answerPermissions(command == "allow")
            "slide" -> slide(rest)
            "contact" -> contact(rest.split(";").map { it.trim() })
            "image" -> media(File(rest), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, null)
            "video" -> media(File(rest.substringBeforeLast(" ")), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, rest.substringAfterLast(" ").toLong() * 1000)
            "touch", "hold" -> {
                var target = views(rest.substringBefore(" ")).getOrNull(rest.substringAfter(" ", "1").toInt() - 1) ?: error("no visible view $rest")
                while (!(if (command == "hold") target.isLongClickable else target.isClickable) && target.parent is View) target = target.parent as View
                if (command == "hold") target.performLongClick() else target.performClick()
            }
            "see" -> device.PhoneCamera.seen = rest.replace("\\n", "\n")
            "scroll" -> (view(rest) as androidx.recyclerview.widget.RecyclerView).let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
            else -> println("unknown command: $command")
        }
    }

    private fun top(): Activity? = stack.lastOrNull { it.controller != null }?.controller?.get()

    private fun start(intent: Intent, requester: Activity?, requestCode: Int) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            println("opened outside the app: ${intent.action} ${intent.dataString ?: intent.component}")
            stack.lastOrNull()?.controller?.pause()?.stop()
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
        stack.lastOrNull()?.controller?.let { if (it.get().isFinishing.not()) it.restart().resume() }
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
                shadowOf(Looper.getMainLooper()).idle()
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
        for (root in roots().reversed()) {
            root.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
        }
        error("no visible view with id $name")
    }

    /** The visible views with that id, in the order they are drawn (a list's rows from the top). */
    private fun views(name: String): List<View> {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        fun all(view: View): List<View> = if (!view.isShown) emptyList()
            else (if (view.id == id) listOf(view) else emptyList()) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
        return roots().reversed().flatMap { all(it) }
    }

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
            println("  ".repeat(depth) + listOf(name, view.javaClass.simpleName, text?.let { "\"$it\"" }).filterNot { it.isNullOrEmpty() }.joinToString(" "))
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

    private fun tap(text: String) {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString().trim() == text) return view
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var target = roots().reversed().firstNotNullOfOrNull { find(it) } ?: error("no visible view shows \"$text\"")
        // An item of a popup menu's list is chosen through its list, as a finger on it does.
        generateSequence(target) { it.parent as? View }.zipWithNext().firstOrNull { it.second is android.widget.AdapterView<*> }?.let { (row, list) ->
            val at = (list as android.widget.AdapterView<*>).getPositionForView(row)
            return run { list.performItemClick(row, at, list.getItemIdAtPosition(at)) }
        }
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun menu(name: String) {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        fun toolbars(view: View): List<androidx.appcompat.widget.Toolbar> = when {
            !view.isShown -> emptyList()
            view is androidx.appcompat.widget.Toolbar -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
            else -> emptyList()
        }
        val toolbar = roots().reversed().flatMap { toolbars(it) }.firstOrNull { it.menu.findItem(id)?.isVisible == true }
            ?: error("no toolbar shows the menu item $name")
        toolbar.menu.performIdentifierAction(id, 0)
    }

    /** A finger's drag from the top of the view down by half the screen, in small steps. */
    private fun swipe(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val top = at[1] + 10f
        val start = android.os.SystemClock.uptimeMillis()
        val root = view.rootView
        fun send(action: Int, y: Float, t: Long) = android.view.MotionEvent.obtain(start, start + t, action, x, y, 0)
            .also { root.dispatchTouchEvent(it) }.recycle()
        send(android.view.MotionEvent.ACTION_DOWN, top, 0)
        for (step in 1..20) send(android.view.MotionEvent.ACTION_MOVE, top + step * root.height / 40f, step * 16L)
        send(android.view.MotionEvent.ACTION_UP, top + root.height / 2f, 21 * 16L)
        // A phone ends the refresh spinner's move in a drawn frame (View.onAnimationEnd), where SwipeRefreshLayout
        // tells its listener; Robolectric moves the spinner without that frame, so the runner ends it as the frame would.
        val refresh = generateSequence(view) { it.parent as? View }
            .filterIsInstance<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>().firstOrNull() ?: return
        val spinner = (0 until refresh.childCount).map { refresh.getChildAt(it) }
            .firstOrNull { it.javaClass.simpleName == "CircleImageView" } ?: return
        val frameEnd = View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
        settle(300)
        if (refresh.isRefreshing) frameEnd.invoke(spinner)
        settle(300)
        if (!refresh.isRefreshing) frameEnd.invoke(spinner)
    }

    /** The system's permission prompt (opened outside the app): grants or refuses what it asks for. */
    private fun answerPermissions(grant: Boolean) {
        // A prompt that the app is about to open (after its own delay) is waited for, up to ten seconds.
        repeat(100) { if (stack.lastOrNull()?.outside?.action != "android.content.pm.action.REQUEST_PERMISSIONS") settle(100) }
        val screen = stack.lastOrNull()?.takeIf { it.outside?.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
            ?: error("no permission prompt is open")
        val names = screen.outside!!.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
        if (grant) shadowOf(app).grantPermissions(*names)
        stack.removeAt(stack.size - 1)
        stack.lastOrNull()?.controller?.let { it.restart().resume() }
        val requester = screen.requester ?: top() ?: return
        val results = IntArray(names.size) { if (grant) 0 else -1 }
        // The answer goes the activity's own way (dispatchActivityResult), which also ends its pending request.
        shadowOf(requester).receiveResult(screen.outside, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        println("permission ${if (grant) "granted" else "refused"}: ${names.joinToString()}")
    }

    /** A finger's drag of the list row showing [text] from its right edge to its left, in small steps. */
    private fun slide(text: String) {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString().trim() == text) return view
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var row = roots().reversed().firstNotNullOfOrNull { find(it) } ?: error("no visible view shows \"$text\"")
        while (row.parent is View && row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val y = at[1] + row.height / 2f
        val right = at[0] + row.width - 10f
        val start = android.os.SystemClock.uptimeMillis()
        val root = row.rootView
        fun send(action: Int, x: Float, t: Long) = android.view.MotionEvent.obtain(start, start + t, action, x, y, 0)
            .also { root.dispatchTouchEvent(it) }.recycle()
        send(android.view.MotionEvent.ACTION_DOWN, right, 0)
        for (step in 1..20) send(android.view.MotionEvent.ACTION_MOVE, right - step * row.width * 0.9f / 20, step * 16L)
        send(android.view.MotionEvent.ACTION_UP, right - row.width * 0.9f, 21 * 16L)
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
    private fun media(source: File, collection: Uri, folder: String, durationMs: Long?) {
        val file = File(Environment.getExternalStoragePublicDirectory(folder), source.name)
        source.copyTo(file, overwrite = true)
        app.contentResolver.insert(collection, android.content.ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
            put(MediaStore.MediaColumns.MIME_TYPE, if (durationMs != null) "video/mp4" else "image/${file.extension.lowercase()}")
            durationMs?.let { put(MediaStore.Video.VideoColumns.DURATION, it) }
        })
    }
}

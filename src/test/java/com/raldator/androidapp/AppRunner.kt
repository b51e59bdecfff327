package com.raldator.androidapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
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
 * prints the latest toast once and the badge of a bottom navigation item ("badge 4"). An id of the framework is
 * given in full, e.g. `click android:id/button1` (an alert dialog's positive button). A phone's other hands and keys: press ID / release ID (a finger down on, up from a
 * view), doubletap ID, swipe ID left|right|up|down (a fling), key volume_up|volume_down down|up, allow / deny (the
 * answer to the system's permission dialog, waited for up to 30 s: the app asks for the notification permission
 * a few seconds after the login), storage MB (the phone's free storage), files (the app's video and
 * image files, with each video's length), clicktext TEXT or tap TEXT (a tap on the shown text, e.g. a list row without id),
 * menu (the toolbars' menu items, the overflow's included) / menu ID (a tap on one), photo (the camera app that the
 * app opened takes a picture: device.CameraApp) / pick PATH (the system's file picker that the app opened returns
 * that file). The phone has telephony (a dialler).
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
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true)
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
            "press" -> touch(view(rest), MotionEvent.ACTION_DOWN)
            "release" -> touch(view(rest), MotionEvent.ACTION_UP)
            "doubletap" -> view(rest).let { repeat(2) { _ -> touch(it, MotionEvent.ACTION_DOWN); touch(it, MotionEvent.ACTION_UP) } }
            "swipe" -> swipe(view(rest.substringBefore(" ")), rest.substringAfter(" "))
            "key" -> key(rest.substringBefore(" "), rest.substringAfter(" "))
            "allow", "deny" -> answerPermissions(command == "allow")
            "storage" -> device.ShadowPhoneStorage.setFreeSpace(rest.toLong() * 1024 * 1024)
            "files" -> files()
            "clicktext", "tap" -> clickText(rest)
            "menu" -> menu(rest)
            "photo" -> stack.lastOrNull()?.outside?.let { if (device.CameraApp.takePicture(app, it)) answer(null) else println("no camera asked for a picture") }
            "pick" -> answer(Intent().setData(Uri.fromFile(File(rest))))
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
                shadowOf(Looper.getMainLooper()).idle()
            }
        } while (System.currentTimeMillis() < end)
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
            println("  ".repeat(depth) + listOf(name, view.javaClass.simpleName, text?.let { "\"$it\"" }, badge(view)).filterNot { it.isNullOrEmpty() }.joinToString(" "))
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
        val (x, y) = when (direction) { "left" -> -1 to 0; "right" -> 1 to 0; "up" -> 0 to -1; else -> 0 to 1 }
        val length = minOf(view.width, view.height) / 3f
        touch(view, MotionEvent.ACTION_DOWN, -x * length / 2, -y * length / 2)
        for (step in 1..3) touch(view, MotionEvent.ACTION_MOVE, x * length * (step / 3f - 0.5f), y * length * (step / 3f - 0.5f))
        touch(view, MotionEvent.ACTION_UP, x * length / 2, y * length / 2)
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
        // As Activity.dispatchRequestPermissionsResult does: the activity may ask again.
        screen.requester?.let { Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(it, false) }
        screen.requester?.onRequestPermissionsResult(screen.requestCode, permissions, results)
        println("permissions ${if (grant) "allowed" else "denied"}: ${permissions.joinToString()}")
    }

    private fun files() {
        val root = app.dataDir
        root.walkTopDown().filter { it.isFile && it.extension.lowercase() in setOf("mp4", "jpg", "jpeg", "png") }.sortedBy { it.lastModified() }.forEach {
            val clip = if (it.extension.lowercase() == "mp4") device.Mp4Clip.read(it) else null
            println("  ${it.relativeTo(root)} ${it.length()} bytes" + (clip?.let { c -> " ${c.durationMs} ms ${c.width}x${c.height}" } ?: ""))
        }
    }

    private fun clickText(text: String) {
        fun find(view: View): View? = if (!view.isShown) null else if ((view as? TextView)?.text?.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var view = roots().reversed().firstNotNullOfOrNull { find(it) } ?: error("no visible text $text")
        while (!view.isClickable && view.parent is View && view.parent !is android.widget.AdapterView<*>) view = view.parent as View
        val list = view.parent as? android.widget.AdapterView<*>
        if (list != null) list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) } else view.performClick()
    }

    private fun badge(view: View): String? =
        (view as? com.google.android.material.navigation.NavigationBarItemView)?.badge?.takeIf { it.isVisible }
            ?.let { if (it.hasNumber()) "badge ${it.number}" else "badge" }

    /** Lists the menu items of the visible toolbars, or taps the item [name] (also one in the overflow). */
    private fun menu(name: String) {
        val toolbars = roots().flatMap { root -> root.allViews(androidx.appcompat.widget.Toolbar::class.java) }.filter { it.isShown }
        for (toolbar in toolbars) for (i in 0 until toolbar.menu.size()) {
            val item = toolbar.menu.getItem(i).takeIf { it.isVisible } ?: continue
            val itemName = runCatching { app.resources.getResourceEntryName(item.itemId) }.getOrDefault("#${item.itemId}")
            if (name.isEmpty()) println("  $itemName \"${item.title}\"")
            else if (itemName == name) return run { toolbar.menu.performIdentifierAction(item.itemId, 0) }
        }
        if (name.isNotEmpty()) error("no visible menu item $name")
    }

    private fun <T : View> View.allViews(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews(type) } } ?: emptyList())

    /** The app outside on top (a camera, a file picker) returns RESULT_OK with [data] to the activity that asked. */
    private fun answer(data: Intent?) {
        val screen = stack.lastOrNull()?.takeIf { it.outside != null } ?: return println("nothing outside the app to answer")
        stack.removeAt(stack.size - 1)
        stack.lastOrNull()?.controller?.let { if (!it.get().isFinishing) it.restart().resume() }
        screen.requester?.let { shadowOf(it).callOnActivityResult(screen.requestCode, Activity.RESULT_OK, data) }
        println("answered ${screen.outside!!.action}: ${data?.dataString ?: "OK"}")
    }
}

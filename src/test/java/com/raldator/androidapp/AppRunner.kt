package com.raldator.androidapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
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
 * show | click ID | type ID TEXT | back | intent URI | wait MS | shot FILE | choose TEXT | swipe ID down|up |
 * downloads | clipboard | grant PERMISSION | network on|off. Output goes to stdout; `show` also prints the latest toast once. `choose` taps the visible
 * item or view that shows TEXT (a popup menu's or a list's item, a row); `swipe` drags a finger down (pull to
 * refresh) or up (scroll) over the view ID; `downloads` lists what the system's download manager was given (as its
 * notifications show), `clipboard` prints the clipboard's text, `grant` is the user allowing a permission in the
 * phone's settings beforehand (e.g. android.permission.POST_NOTIFICATIONS), `network off` is airplane mode as the
 * app's connection checks see it (`network on` ends it).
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
            "choose" -> choose(rest)
            "swipe" -> swipe(rest.substringBefore(" "), rest.substringAfter(" ", "down"))
            "downloads" -> downloads()
            "grant" -> shadowOf(app).grantPermissions(rest)
            "network" -> network(rest == "on")
            "clipboard" -> println("clipboard: ${(app.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)}")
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

    /** Taps what shows [text] as a finger does: the item of a list or menu that holds it, else its clickable view. */
    private fun choose(text: String) {
        for (root in roots().reversed()) {
            var view: View? = find(root) { it is TextView && it.text.toString().trim() == text } ?: continue
            while (view != null) {
                val parent = view.parent
                if (parent is android.widget.AdapterView<*>) {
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
        }
        error("nothing visible shows \"$text\"")
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Drags a finger over the middle of the view from its top quarter to its bottom (down) or the reverse (up). */
    private fun swipe(name: String, direction: String) {
        val target = view(name)
        val root = target.rootView
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val (from, to) = (at[1] + target.height / 4f) to (at[1] + target.height * 0.9f)
        val (y0, y1) = if (direction == "up") to to from else from to to
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, step: Int) {
            val event = android.view.MotionEvent.obtain(start, start + step * 20L, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(android.view.MotionEvent.ACTION_DOWN, y0, 0)
        for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * step / 10, step)
        touch(android.view.MotionEvent.ACTION_UP, y1, 11)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Robolectric runs a view's animation to its end without calling the view's onAnimationEnd(), as Android's
        // drawing does; a pull-to-refresh spinner starts the refresh there.
        if (target is androidx.swiperefreshlayout.widget.SwipeRefreshLayout && target.isRefreshing) {
            val spinner = target.javaClass.getDeclaredField("mCircleView").apply { isAccessible = true }.get(target)
            View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        }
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
}

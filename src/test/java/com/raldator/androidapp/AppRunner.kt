package com.raldator.androidapp

import android.app.Activity
import android.app.Service
import android.media.MediaMetadataRetriever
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
 * show | click ID | type ID TEXT | back | intent URI | wait MS | shot FILE. Output goes to stdout; `show` also
 * prints the latest toast once and marks disabled views. What else a phone's user does: allow / deny (the answer to
 * the system's permission dialog), clicktext TEXT (a tap on the shown text, e.g. a list row without id), clickin ID
 * TEXT (a tap on view ID in the list row that shows TEXT), overflow (the toolbar's menu button), notifications (the
 * app's notifications in the shade with their progress, after those shown since the last look), devicevideo NAME
 * (a 5 s video that the phone holds under that name: in its Movies folder and its MediaStore, as a camera app leaves
 * it). The phone has a back and a front camera and free storage; services that the app starts run until they stop.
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
        phone()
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
            "allow", "deny" -> answerPermissions(command == "allow")
            "clicktext" -> clickText(rest)
            "overflow" -> (top() as androidx.appcompat.app.AppCompatActivity).supportActionBar!!.openOptionsMenu()
            "clickin" -> clickIn(rest.substringBefore(" "), rest.substringAfter(" "))
            "devicevideo" -> deviceVideo(rest)
            "notifications" -> notifications()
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
            println("  ".repeat(depth) + listOf(name, view.javaClass.simpleName, text?.let { "\"$it\"" }, "disabled".takeUnless { view.isEnabled }).filterNot { it.isNullOrEmpty() }.joinToString(" "))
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

    private fun isDialog(intent: Intent?) = intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS"

    /** The user's answer to the permission dialog on top: the permissions asked for are granted or not. */
    private fun answerPermissions(grant: Boolean) {
        val screen = stack.lastOrNull()?.takeIf { it.outside?.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
            ?: return println("no permission dialog")
        val permissions = screen.outside!!.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
        if (grant) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        stack.removeAt(stack.size - 1)
        stack.lastOrNull()?.controller?.let { if (!it.get().isFinishing) it.resume() }
        val results = IntArray(permissions.size) { if (grant) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED }
        // As the system's answer does, it ends the request, so that the activity may ask again.
        screen.requester?.let { org.robolectric.util.ReflectionHelpers.setField(it, "mHasCurrentPermissionsRequest", false) }
        screen.requester?.onRequestPermissionsResult(screen.requestCode, permissions, results)
        println("permissions ${if (grant) "allowed" else "denied"}: ${permissions.joinToString()}")
    }

    private fun clickText(text: String) {
        fun find(view: View): View? = if (!view.isShown) null else if ((view as? TextView)?.text?.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var view = roots().reversed().firstNotNullOfOrNull { find(it) } ?: error("no visible text $text")
        while (!view.isClickable && view.parent is View) {
            // A row of a list (a popup menu's, a spinner's) is tapped through its list.
            (view.parent as? android.widget.AdapterView<*>)?.let { list ->
                val position = list.getPositionForView(view)
                list.performItemClick(view, position, list.getItemIdAtPosition(position))
                return
            }
            view = view.parent as View
        }
        view.performClick()
    }

    private fun clickIn(name: String, text: String) {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        fun find(view: View): View? = if (!view.isShown) null else if ((view as? TextView)?.text?.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var row: View? = roots().reversed().firstNotNullOfOrNull { find(it) } ?: error("no visible text $text")
        while (row != null && row.findViewById<View>(id)?.takeIf { it.isShown } == null) row = row.parent as? View
        (row ?: error("no $name beside $text")).findViewById<View>(id)!!.performClick()
    }

    private val services = LinkedHashMap<String, ServiceController<out Service>>()

    /** Runs the services that the app started or stopped since the last look; true when one did. */
    private fun followServices(): Boolean {
        val started = shadowOf(app).nextStartedService
        if (started != null) {
            val name = started.component!!.className
            @Suppress("UNCHECKED_CAST")
            val controller = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, started).create() }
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

    /** A video that the phone holds: a real MP4 of 5 s in its Movies folder, in MediaStore, and known to the media reader. */
    private fun deviceVideo(name: String) {
        val seconds = 5L
        val file = File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES), "$name.mp4")
        file.parentFile!!.mkdirs()
        javaClass.getResourceAsStream("/device/video.mp4")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        val retriever = org.robolectric.shadows.util.DataSource.toDataSource(file.path)
        ShadowMediaMetadataRetriever.addMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION, (seconds * 1000).toString())
        ShadowMediaMetadataRetriever.addMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
        ShadowMediaMetadataRetriever.addMetadata(retriever, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        val frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        for (ms in 0..seconds * 1000) ShadowMediaMetadataRetriever.addFrame(retriever, ms * 1000, frame)
        PhoneMediaStore.add(name, seconds * 1000, file)
        println("device video: ${file.path} (${seconds} s)")
    }

    private var shade = listOf<String>()
    private val shadeLog = ArrayList<String>()

    /** Notes what the notification shade shows whenever it changes, as a user watching it would see it. */
    private fun watchShade() {
        val manager = app.getSystemService(android.app.NotificationManager::class.java)
        val now = shadowOf(manager).allNotifications.map { n ->
            val extras = n.extras
            val max = extras.getInt(android.app.Notification.EXTRA_PROGRESS_MAX)
            "\"${extras.getCharSequence(android.app.Notification.EXTRA_TITLE)}\" \"${extras.getCharSequence(android.app.Notification.EXTRA_TEXT)}\"" +
                (if (max > 0) " progress ${extras.getInt(android.app.Notification.EXTRA_PROGRESS)}/$max" else "")
        }
        if (now != shade) {
            shade = now
            shadeLog.add(if (now.isEmpty()) "(none)" else now.joinToString(" | "))
        }
    }

    /** The notifications shown since the last look, in turn, then what the shade shows now. */
    private fun notifications() {
        watchShade()
        shadeLog.dropLast(1).forEach { println("  was: $it") }
        println("notifications: ${shadeLog.lastOrNull() ?: "(none)"}")
        shadeLog.retainAll(listOf(shadeLog.lastOrNull()))
    }

    /** What every phone has and Robolectric leaves out: a back and a front camera, and its data partition. */
    private fun phone() {
        val cameras = shadowOf(app.getSystemService(android.hardware.camera2.CameraManager::class.java))
        for ((id, facing) in listOf("0" to android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK, "1" to android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT)) {
            val characteristics = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, facing)
            cameras.addCamera(id, characteristics)
        }
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Environment::class.java, "DIR_ANDROID_DATA", app.dataDir.parentFile)
        println("data: " + android.os.Environment.getDataDirectory() + " " + android.os.Environment.getDataDirectory().usableSpace)
    }
}

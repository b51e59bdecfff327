/*
 * Builds Crashlytics process records. getSameUidProcesses turns each running process under the
 * app's uid into a record. getCurrentProcess picks the record whose pid matches this process, and
 * falls back to one built from the pid and a name chosen by API level.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.T_2

object ProcessInfoHelper {

    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<CrashlyticsReport.e_2.d_2.a_2.c_2> {
        val uid = context.applicationInfo.uid
        val packageName = context.applicationInfo.processName
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list yields an empty result rather than an
        // error.
        val runningProcesses = manager?.runningAppProcesses
        val allProcesses = runningProcesses.orEmpty()
        val processList = allProcesses.toList()
        val processes = processList.filter { it.uid == uid }
        return processes.mapTo(ArrayList<CrashlyticsReport.e_2.d_2.a_2.c_2>(processes.size)) { info ->
            val builder = T_2.a_2()
            // One unnamed process aborts the whole call instead of being skipped.
            val processName = info.processName ?: throw NullPointerException("Null processName")
            builder.a = processName
            builder.b = info.pid
            builder.c = info.importance
            // The default process is the one named like the application's process
            builder.d = processName == packageName
            // Marks pid, importance and default-process flag as set
            builder.e = (builder.e.toInt() or 1 or 2 or 4).toByte()
            builder.a()
        }
    }

    fun getCurrentProcess(context: Context): CrashlyticsReport.e_2.d_2.a_2.c_2 {
        val pid = Process.myPid()
        // With no same-uid record for this pid, for example when the list is empty, a fallback
        // record is built.
        return getSameUidProcesses(context).firstOrNull { it.b() == pid } ?: buildProcessInfo(
            processName = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                // Android 9 to 12 ask Application; older versions, or a null name, give an empty
                // string.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    Application.getProcessName() ?: ""
                }

                else -> ""
            },
            pid = pid,
        )
    }

    /**
     * Importance defaults to 0, and the default-process flag is always false here, even for the
     * main process.
     */
    private fun buildProcessInfo(
        processName: String,
        pid: Int,
        importance: Int = 0,
    ): T_2 {
        val builder = T_2.a_2()
        builder.a = processName
        builder.b = pid
        builder.c = importance
        builder.d = false
        // Marks pid, importance and default-process flag as set
        builder.e = (builder.e.toInt() or 1 or 2 or 4).toByte()
        return builder.a()
    }
}

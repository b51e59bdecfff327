/*
 * One class serves three callbacks, and each one casts x to the type it needs: a MessagesFragment
 * for activity results, a Context for opening a database, and an L_2.c_2 state for the async step.
 * An x of the wrong type fails only when the matching method runs, with a ClassCastException.
 */
package androidx.camera.camera2.internal

import activityresult.ResultCallback
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import capture.ResultCheck
import com.google.common.util.concurrent.d_2
import com.raldator.androidapp.presentation.messages.MessagesEvent
import com.raldator.androidapp.presentation.messages.MessagesFragment
import futureutils.AsyncTransform
import futureutils.ImmediateFuture
import sqlite.OpenHelper

class N_2(@JvmField val x: Any) : AsyncTransform<Boolean?, Void?>, OpenHelper.Factory,
    ResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Only a result code of -1 sends SendPhoto to the fragment's view model; any other code is
        // ignored.
        if (result.resultCode == -1) (x as MessagesFragment).viewModel().onEvent(MessagesEvent.SendPhoto)
    }

    override fun create(
        configuration: OpenHelper.Configuration
    ): OpenHelper {
        val context = x as Context
        val callback = configuration.callback

        val name = configuration.name
        // A null or empty name is rejected before any helper is built.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }

        return FrameworkSQLiteOpenHelper(context, name, callback, true, true)

    }

    override fun apply(result: Boolean?): d_2<Void?> {
        val success = result
        val state = x as L_2.c_2
        // A null result is treated like false and yields an already-completed null future.
        return if (success == true) {
            val timeout = state.f
            val check = ResultCheck()

            val afStates = L_2.h
            // The listener is built from the state's timeout, registered through state.c.j, and
            // its b field is the future handed back.
            val listener = L_2.e_2(timeout, check)

            state.c.j(listener)

            listener.b
        } else {
            ImmediateFuture.Success.NULL_VALUE
        }
    }
}

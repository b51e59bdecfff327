/*
 * Small top-level helpers: two extensions that route a model request on c0_2.b_2 into its create
 * methods, a fallback that always throws, a check that an outbox path is set, and a five-part
 * string join.
 */
@file:JvmName("A_2")

package androidx.camera.camera2.internal

import androidx.lifecycle.Z_2
import androidx.lifecycle.c0_2
import io.sentry.ILogger
import io.sentry.SentryLevel
import viewmodel.Extras
import kotlin.reflect.KClass

/**
 * Passes the Kotlin class on as its Java class, together with the extras.
 */
fun <VM : Z_2> c0_2.b_2.a(
    modelClass: KClass<VM>,
    extras: Extras
): VM = create(modelClass.java, extras)

/** Ignores [extras] and creates the model from its class alone. */
@Suppress("UNUSED_PARAMETER")
fun <VM : Z_2> c0_2.b_2.b(modelClass: Class<VM>, extras: Extras): VM =
    create(modelClass)

@Suppress("UNUSED_PARAMETER")
fun c(modelClass: Class<*>) {
    throw UnsupportedOperationException(
        "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
    )
}

fun d(outboxPath: String?, logger: ILogger): Boolean {
    // Null and empty both count as unset, and the INFO line is logged only on this false path.
    if (outboxPath == null || outboxPath.isEmpty()) {
        logger.log(SentryLevel.INFO, "No cached dir path is defined in options.")
        return false
    }
    return true
}

/**
 * Joins the parts in order, so e("x", "1", "2", "3", "4") gives "x1234".
 */
fun e(
    base: String,
    a: String,
    b: String,
    c: String,
    d: String
): String = StringBuilder(base).append(a).append(b).append(c).append(d).toString()

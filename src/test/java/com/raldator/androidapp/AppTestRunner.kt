package com.raldator.androidapp

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycle
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Part of the Robolectric host, not of the app: Android creates the manifest's content providers (Firebase's among
 * them) after Application.attach and before Application.onCreate, which BaseApplication relies on (it injects App,
 * and with it Firebase's loggers, before calling super.onCreate). Robolectric does so only when asked.
 * Once App has started (InstalledApp): Android grants the manifest's normal permissions at install, and binds the
 * app's own services (Analytics' in-app measurement service); Robolectric does neither.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // Each test's App is a new process: Firebase keeps its default app (and with it Crashlytics), and Analytics its
        // instance and measurement engine, in statics, which would still hold the App of the test before.
        val loader = sandbox.robolectricClassLoader
        loader.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null)
        for (name in listOf("com.google.firebase.analytics.FirebaseAnalytics", "com.google.android.gms.internal.measurement.zzef",
                "com.google.android.gms.measurement.internal.zzgd")) {
            val cls = loader.loadClass(name)
            cls.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == cls }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = InstalledApp::class.java

    class InstalledApp : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            val app = RuntimeEnvironment.getApplication()
            val normal = setOf("INTERNET", "ACCESS_NETWORK_STATE", "WAKE_LOCK", "FOREGROUND_SERVICE", "FOREGROUND_SERVICE_DATA_SYNC")
            val requested = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions
            shadowOf(app).grantPermissions(*requested.orEmpty().filter { it.removePrefix("android.permission.") in normal }.toTypedArray())

            val measurement = ComponentName(app, "com.google.android.gms.measurement.AppMeasurementService")
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(measurement.className) as Class<Service>).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(measurement,
                service.onBind(Intent("com.google.android.gms.measurement.START").setComponent(measurement)))
        }
    }
}

package com.raldator.androidapp.presentation.more

import android.os.Looper
import android.view.View
import app.injection.AppComponent
import app.remote.StubServer
import app.usecase.LoginUseCase
import app.usecase.UpdateDeviceIdParams
import com.raldator.androidapp.App
import com.raldator.androidapp.AppTestRunner
import com.raldator.androidapp.R
import com.raldator.androidapp.presentation.activities.MainActivity
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.activities.IntercomMessengerActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Chat support: More's profile section logs the user in to chat support and opens its composer. */
@RunWith(AppTestRunner::class)
class ChatSupportTest {

    @Test
    fun theProfileSectionOpensTheComposerForTheUser() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as App).generatedComponent() as AppComponent
        runBlocking {
            LoginUseCase(component.feedRepositoryProvider.get(), component.sessionManagerProvider.get(), component.appModule,
                component.pushManagerProvider.get(), component.analyticsTrackerProvider.get())
                .getSource(UpdateDeviceIdParams(1, server.login("alex@northside.example")))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.fragment_item_more)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.sectionLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(IntercomMessengerActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals("1", Intercom.client().loggedInUserId)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer()
            System.setProperty("raldator.server", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("raldator.server")
            server.close()
        }
    }
}

package app.network

import app.model.Session
import app.recording.RecordingSessionController
import com.raldator.androidapp.domain.entity.UserType
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class ApiUrlProviderImplTest {

    private val locale = Locale.getDefault()
    private val urls = ApiUrlProviderImpl(Sessions())

    @After
    fun tearDown() {
        System.clearProperty("raldator.server")
        Locale.setDefault(locale)
    }

    @Test
    fun theServerSettingReplacesTheHosts() {
        System.setProperty("raldator.server", "http://localhost:8080/")

        assertEquals("http://localhost:8080/api/", urls.getBaseUrl())
        assertEquals("http://localhost:8080/session/mobile_login?redirect_uri=com.raldator.androidapp://auth", urls.loginUrl)
        assertEquals("http://localhost:8080/token_login/tok?page=help_hub", urls.action)
    }

    @Test
    fun withoutTheSettingTheHostFollowsTheLanguage() {
        Locale.setDefault(Locale.FRENCH)

        assertEquals("https://fr.vendor.example/api/", urls.getBaseUrl())
    }

    /** A logged-in user with token "tok". */
    private class Sessions : RecordingSessionController {
        override val session = MutableStateFlow(
            Session(
                1, UserType.OTHER, "A", "B", "a@b.c", null, "tok", emptyList(), "", null, 3, null,
                true, true, null, false, false, null, false, false, false, false, false, null, false, false
            )
        )
        override fun startSession() = Unit
        override fun endSession() = Unit
        override fun attachSession(session: Session) = Unit
    }
}

/*
 * Checks the URLs of ApiUrlProviderImpl: the raldator.server system property replaces the host of
 * the base, login and action URLs, and without it the host depends on the default locale's
 * language.
 */
package app.network

import app.remote.TestSessions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class ApiUrlProviderImplTest {

    private val locale = Locale.getDefault()
    private val urls = ApiUrlProviderImpl(TestSessions())

    /**
     * The property and the default locale are JVM-wide, so both are reset to keep later tests
     * unaffected.
     */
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
}

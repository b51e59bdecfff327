/*
 * Keeps the signed-in user's Session in SharedPreferences and mirrors it in a StateFlow for
 * observers. attachSession writes every field, storing lists and maps as Moshi JSON, then rebuilds
 * the flow value by reading the prefs back, so observers see exactly what readSession would return
 * after a restart. startSession removes each key that attachSession writes, flushes analytics and
 * clears the database on a background thread, while endSession only sets the expired flag.
 * readSession supplies a default for each missing key, which gives userId 0 when no one is signed
 * in.
 */
package app.core

import android.content.SharedPreferences
import androidx.core.content.edit
import app.analytics.AnalyticsLogger
import app.resources.ResourceHelper
import app.logging.Logger2
import app.model.Session
import app.model.VideoLanguage
import app.recording.RecordingSessionController
import com.raldator.androidapp.data.dao.AppDatabase
import com.raldator.androidapp.domain.entity.UserType
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SessionStore(
    private val prefs: SharedPreferences,
    private val jsonHolder: ResourceHelper,
    private val database: AppDatabase,
    private val analytics: AnalyticsLogger
) : RecordingSessionController {

    /**
     * Seeded from prefs at construction, so the first value already reflects a session saved in an
     * earlier run; each write method below sets it again after editing prefs.
     */
    private val sessionState = MutableStateFlow(readSession())

    override val session: StateFlow<Session>
        get() = sessionState

    override fun attachSession(session: Session) {
        Logger2.log("saveSession() called with: session = [userId=${session.userId}]")
        // core-ktx edit uses apply by default, which writes to disk later but updates the
        // in-memory prefs at once, so the readSession call below already sees these values.
        prefs.edit {
            putLong("USER_ID_KEY", session.userId)
            putString("USER_TYPE_KEY", session.userType.name)
            putString("USER_FIRST_NAME_KEY", session.firstName)
            putString("USER_LAST_NAME_KEY", session.lastName)
            putString("EMAIL_KEY", session.email)
            putString("PHONE_NUMBER_KEY", session.phoneNumber)
            // A blank token is not written, so the previously stored token stays in place and
            // readSession returns that older token.
            if (!session.accessToken.isNullOrBlank()) {
                putString("ACCESS_TOKEN_KEY", session.accessToken)
            }
            putLong("FRANCHISE_ID_KEY", session.franchiseId)
            putString("FRANCHISE_NAME_KEY", session.franchiseName)
            putString("VIDEO_CAT_KEY", session.videoCategory)
            // Lists and maps are saved as JSON strings because SharedPreferences cannot hold them;
            // readSession must parse them with the same adapter types.
            putString(
                "VIDEO_TYPE_KEY",
                jsonHolder.moshi.adapter<List<String>>(
                    Types.newParameterizedType(List::class.java, String::class.java)
                ).toJson(session.videoTypes)
            )
            putBoolean("REQUIRE_OPT_IN_KEY", session.requiredOptIn)
            putBoolean("MESSAGING_ENABLED", session.messagingEnabled)
            putString(
                "SOCIAL_MEDIA_LIST_KEY",
                jsonHolder.moshi.adapter<List<String>>(
                    Types.newParameterizedType(List::class.java, String::class.java)
                ).toJson(session.socialMediaList)
            )
            putBoolean("WHATSAPP_ENABLED_KEY", session.whatsAppEnabled)
            putBoolean("INVENTORY_ENABLED_KEY", session.inventoryEnabled)
            // The map uses boxed Long keys; Moshi writes them as JSON names such as "12" and reads
            // them back as Long.
            putString(
                "SERVICE_ADVISORS_KEY",
                jsonHolder.moshi.adapter<Map<Long, String>>(
                    Types.newParameterizedType(Map::class.java, Long::class.javaObjectType, String::class.java)
                ).toJson(session.serviceAdvisorMap)
            )
            putString(
                "VIDEO_LANGUAGES_KEY",
                jsonHolder.moshi.adapter<List<VideoLanguage>>(
                    Types.newParameterizedType(List::class.java, VideoLanguage::class.java)
                ).toJson(session.videoLanguageList)
            )
            putBoolean("REPAIR_ORDERS_ENABLED_KEY", session.talneNoEnabled)
            putBoolean("MPI_ENABLED_KEY", session.mpiEnabled)
            putBoolean("SEND_PHOTOS_ENABLED_KEY", session.sendImagesEnabled)
            putBoolean("MULTI_FACTOR_AUTH_KEY", session.isMultiFactorAuthEnabled)
            putBoolean("MESSAGE_CENTER_ENABLED_KEY", session.isMessageCenterEnabled)
            putString("LEAVE_REVIEW_KEY", session.leaveReviewLink)
            putBoolean("AUTO_BIO_ENABLED_KEY", session.isAutoBioEnabled)
            putBoolean("IS_SESSION_EXPIRED_KEY", session.isSessionExpired)
        }

        // Emitting the re-read value rather than the argument makes the flow match storage, for
        // example keeping the older token when the new one was blank.
        sessionState.value = readSession()
        analytics.setUserIdentifier(session.userId)
    }

    /**
     * Despite its name, this clears the session: every stored key is removed, so readSession
     * afterwards yields defaults such as userId 0, userType OTHER and empty strings and lists.
     */
    override fun startSession() {
        Logger2.log("closeSession() called")
        prefs.edit {
            remove("USER_ID_KEY")
            remove("USER_TYPE_KEY")
            remove("USER_FIRST_NAME_KEY")
            remove("USER_LAST_NAME_KEY")
            remove("EMAIL_KEY")
            remove("PHONE_NUMBER_KEY")
            remove("ACCESS_TOKEN_KEY")
            remove("FRANCHISE_ID_KEY")
            remove("FRANCHISE_NAME_KEY")
            remove("VIDEO_CAT_KEY")
            remove("VIDEO_TYPE_KEY")
            remove("REQUIRE_OPT_IN_KEY")
            remove("MESSAGING_ENABLED")
            remove("SOCIAL_MEDIA_LIST_KEY")
            remove("WHATSAPP_ENABLED_KEY")
            remove("INVENTORY_ENABLED_KEY")
            remove("SERVICE_ADVISORS_KEY")
            remove("VIDEO_LANGUAGES_KEY")
            remove("REPAIR_ORDERS_ENABLED_KEY")
            remove("MPI_ENABLED_KEY")
            remove("SEND_PHOTOS_ENABLED_KEY")
            remove("MULTI_FACTOR_AUTH_KEY")
            remove("MESSAGE_CENTER_ENABLED_KEY")
            remove("LEAVE_REVIEW_KEY")
            remove("AUTO_BIO_ENABLED_KEY")
            remove("IS_SESSION_EXPIRED_KEY")
        }

        // Room's clearAllTables may not run on the main thread, so the next line starts a plain
        // thread for it. That thread is not joined, so the flow below can update before the tables
        // are empty.
        analytics.flush()
        // Clear the local database off the main thread
        Thread { database.clearAllTables() }.start()

        sessionState.value = readSession()
    }

    /**
     * Marks the session as expired without removing anything, so the user id, token and settings
     * stay readable until startSession clears them.
     */
    override fun endSession() {
        prefs.edit {
            putBoolean("IS_SESSION_EXPIRED_KEY", true)
        }
        sessionState.value = readSession()
    }

    /**
     * Builds a Session from prefs, with a default for every key that is missing; it is also called
     * once to seed the flow.
     */
    fun readSession(): Session {
        val userId = prefs.getLong("USER_ID_KEY", 0L)
        // A missing type falls back to OTHER, but a stored name that matches no UserType makes
        // valueOf throw IllegalArgumentException.
        val userType = UserType.valueOf(prefs.getString("USER_TYPE_KEY", null) ?: UserType.OTHER.name)
        val firstName = prefs.getString("USER_FIRST_NAME_KEY", "") ?: ""
        val lastName = prefs.getString("USER_LAST_NAME_KEY", "") ?: ""
        val email = prefs.getString("EMAIL_KEY", "") ?: ""
        val phoneNumber = prefs.getString("PHONE_NUMBER_KEY", "") ?: ""
        val accessToken = prefs.getString("ACCESS_TOKEN_KEY", "") ?: ""
        val franchiseId = prefs.getLong("FRANCHISE_ID_KEY", 0L)
        val franchiseName = prefs.getString("FRANCHISE_NAME_KEY", "") ?: ""
        val videoCategory = prefs.getString("VIDEO_CAT_KEY", "") ?: ""

        val rawList = prefs.getString("VIDEO_TYPE_KEY", "") ?: ""
        // A blank string means nothing was stored. Otherwise the JSON is parsed with the adapter
        // type used when saving, and !! throws if it parses to null.
        val videoTypes = if (rawList.isBlank()) {
            emptyList()
        } else {
            jsonHolder.moshi.adapter<List<String>>(
                Types.newParameterizedType(List::class.java, String::class.java)
            ).fromJson(rawList)!!
        }

        val rawSocialList = prefs.getString("SOCIAL_MEDIA_LIST_KEY", "") ?: ""
        val socialMediaList = if (rawSocialList.isBlank()) {
            emptyList()
        } else {
            jsonHolder.moshi.adapter<List<String>>(
                Types.newParameterizedType(List::class.java, String::class.java)
            ).fromJson(rawSocialList)!!
        }

        // Absent keys read true for opt-in and messaging, unlike the other flags, which default to
        // false.
        val requiredOptIn = prefs.getBoolean("REQUIRE_OPT_IN_KEY", true)
        val messagingEnabled = prefs.getBoolean("MESSAGING_ENABLED", true)
        val whatsAppEnabled = prefs.getBoolean("WHATSAPP_ENABLED_KEY", false)
        val inventoryEnabled = prefs.getBoolean("INVENTORY_ENABLED_KEY", false)

        val rawAdvisorMap = prefs.getString("SERVICE_ADVISORS_KEY", "") ?: ""
        // An empty string or "{}" gives an empty map without parsing. Otherwise the entries are
        // copied into a LinkedHashMap in Moshi's order, and a null parse also gives an empty map
        // instead of throwing.
        val advisorMap = if (rawAdvisorMap.isBlank() || rawAdvisorMap == "{}") {
            LinkedHashMap<Long, String>()
        } else {
            val map = jsonHolder.moshi.adapter<Map<Long, String>>(
                Types.newParameterizedType(Map::class.java, Long::class.javaObjectType, String::class.java)
            ).fromJson(rawAdvisorMap)
            val resultMap = LinkedHashMap<Long, String>()
            map?.entries?.forEach {
                resultMap[it.key] = it.value
            }

            resultMap
        }

        val rawLanguages = prefs.getString("VIDEO_LANGUAGES_KEY", "") ?: ""
        val videoLanguages = if (rawLanguages.isBlank()) {
            emptyList()
        } else {
            jsonHolder.moshi.adapter<List<VideoLanguage>>(
                Types.newParameterizedType(List::class.java, VideoLanguage::class.java)
            ).fromJson(rawLanguages)!!
        }

        val hasTalneNo = prefs.getBoolean("REPAIR_ORDERS_ENABLED_KEY", false)

        val hasMpi = prefs.getBoolean("MPI_ENABLED_KEY", false)
        val canSendCameraImages = prefs.getBoolean("SEND_PHOTOS_ENABLED_KEY", false)
        val isMultiFactorAuthEnabled = prefs.getBoolean("MULTI_FACTOR_AUTH_KEY", false)
        val isMessageCenterEnabled = prefs.getBoolean("MESSAGE_CENTER_ENABLED_KEY", false)
        val leaveReviewLink = prefs.getString("LEAVE_REVIEW_KEY", "") ?: ""
        val autoBioEnabled = prefs.getBoolean("AUTO_BIO_ENABLED_KEY", false)

        // Defaults to false, so after startSession removes the key, the session reads as not
        // expired.
        val isSessionExpired = prefs.getBoolean("IS_SESSION_EXPIRED_KEY", false)

        // The arguments are positional, so their order must match the Session constructor;
        // videoTypes comes before videoCategory, and advisorMap before franchiseId, which differs
        // from the order in which attachSession writes them.
        return Session(
            userId,
            userType,
            firstName,
            lastName,
            email,
            phoneNumber,
            accessToken,
            videoTypes,
            videoCategory,
            advisorMap,
            franchiseId,
            franchiseName,
            requiredOptIn,
            messagingEnabled,
            socialMediaList,
            whatsAppEnabled,
            inventoryEnabled,
            videoLanguages,
            hasTalneNo,
            hasMpi,
            canSendCameraImages,
            isMultiFactorAuthEnabled,
            isMessageCenterEnabled,
            leaveReviewLink,
            autoBioEnabled,
            isSessionExpired
        )
    }
}

package cloud

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import java.nio.file.Paths
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import sdk.SdkState.answer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import panel.BackendServer

/** The cloud account and media-user calls against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CloudAccountTest {
    private val backend = BackendServer(Paths.get("stubs/backend-data"), "http://127.0.0.1:1")
    private val backendUrl = "http://127.0.0.1:" + backend.start(0)

    @After
    fun tearDown() { GlobalContext.stopKoin(); backend.stop() }

    private fun login(password: String): Any? {
        PurpleSDK.setPurpleUserBaseUrl("$backendUrl/cloud/")
        return answer { done -> PurpleSDK.loginCloudUser().setEmail("demo@example.com").setPassword(password)
            .onSuccessResponse { code, _ -> done(code) }.onErrorResponse { done(it) }.execute() }
    }

    @Test
    fun cloudLoginKeepsTheAccountAndAWrongPasswordIsRefused() {
        assertEquals(1, login("demo123"))
        val users = runBlocking { GlobalContext.get().get<PSDatabase>().dao().getAllCloudPurpleUser() }
        assertEquals(listOf("demo@example.com"), users.orEmpty().map { it.email })
        assertEquals(true, login("wrong") is PSCloudError)
    }

    @Test
    fun anUnreachableCloudReportsTheDeviceListsError1() {
        PurpleSDK.setPurpleUserBaseUrl("http://127.0.0.1:1/cloud/")
        val error = answer { done -> PurpleSDK.getDeviceListCloudUser().onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute() }
        assertEquals(1, (error as PSCloudError).errorCode)
    }

    @Test
    fun anUnreachableCloudReportsTheLoginsAndTheMediaRegistrationsError1() {
        backend.stop()
        assertEquals(1, (login("demo123") as PSCloudError).errorCode)
        PurpleSDK.setUserMediaDataBaseUrl("$backendUrl/media/")
        val error = answer { done -> PurpleSDK.registerMMUser().setUserName("new@example.com").setPassword("pw").onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute() }
        assertEquals(1, (error as PSCloudError).errorCode)
    }

    @Test
    fun aRegistrationThatTheCloudAnswersWithAPlainTextErrorReportsError1() {
        // the stand-in answers the registration's path with 404 and the text "not found"
        PurpleSDK.setPurpleUserBaseUrl("$backendUrl/cloud/")
        val error = answer { done -> PurpleSDK.registerCloudUser().setFirstName("New").setLastName("User").setEmail("new@example.com")
            .setPassword("pw").onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute() }
        assertEquals(1, (error as PSCloudError).errorCode)
    }

    @Test
    fun openingOrRenamingAProfileWithAnUnreachableCloudFallsBackToTheStoredProfiles() {
        PurpleSDK.setUserMediaDataBaseUrl("http://127.0.0.1:1/media/")
        assertEquals(3, answer { done -> PurpleSDK.accessProfileMMUser().setRequiredParams("p1", "1234", 1L).onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute() })
        assertEquals(3, answer { done -> PurpleSDK.renameProfileMMUser().setRequiredParams(1L, "p1", "Kids").onSuccessResponse { c, _ -> done(c) }.onErrorResponse(done).execute() })
    }

    @Test
    fun theMediaUsersCloudProfilesAreKeptAndListed() {
        PurpleSDK.setUserMediaDataBaseUrl("$backendUrl/media/")
        val body = answer { done ->
            PurpleSDK.loginMMUser().setUserName("demo@example.com").setPassword("demo123").onSuccessResponse { _, b -> done(b) }.onErrorResponse(done).execute()
        }
        // the app keeps the media token the login answers with
        PurpleSDK.savePurpleMediaAccessToken(body as String)
        var code = 0
        val profiles = answer { done -> PurpleSDK.getAllProfilesMMUser().onSuccessResponse { c, list -> code = c; done(list) }.onErrorResponse(done).execute() }
        assertEquals(3, code)
        assertEquals(listOf("Kids"), (profiles as List<*>).map { (it as UserProfileModel).profile_name })
    }
}

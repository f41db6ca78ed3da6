package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.app.Application
import androidx.room.Room
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The profile-table changes the cloud profile calls make locally: each touches only the profile under its key. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ProfileDaoCallsTest {
    /**
     * Each test instance gets a fresh in-memory database.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PSDatabase::class.java).build()
    private val dao = db.userProfileDao()

    @After
    fun close() = db.close()

    @Test
    fun pinNameAndDeleteTouchOnlyTheKeyedProfile() = runBlocking {
        dao.insertProfiles(listOf(UserProfileModel(uId = 1, profile_name = "A", pin = "1111"), UserProfileModel(uId = 2, profile_name = "B", pin = "2222")))
        // Profile 1 changes while profile 2 keeps its pin, which shows the update is keyed by uId.
        dao.updatePin(1, "0000")
        dao.updateProfileName(1, "Kids")
        assertEquals("0000", dao.getProfile(1)?.pin)
        assertEquals("Kids", dao.getProfile(1)?.profile_name)
        // Profile 2 still holds its original pin.
        assertEquals("2222", dao.getProfile(2)?.pin)
        dao.deleteProfile(1)
        // The delete removes only uId 1, leaving uId 2, which is a Long, on its own.
        assertEquals(listOf(2L), dao.getAllProfiles().map { it.uId })
    }
}

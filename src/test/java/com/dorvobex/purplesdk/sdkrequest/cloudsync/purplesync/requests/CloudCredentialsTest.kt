package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import android.app.Application
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cloud account and media-user calls refuse a missing credential with code 6 before any request goes out. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CloudCredentialsTest {
    @Test
    fun missingCredentialIsRefusedWithCode6() {
        val errors = mutableListOf<PSCloudError>()
        PCloudLoginRequest.LoginCloudUserBuilder().setEmail("demo@example.com").onErrorResponse { errors += it }.execute()
        PCloudLoginRequest.ForgetPasswordCloudUserBuilder().onErrorResponse { errors += it }.execute()
        PMediaMCloudLoginRequest.LoginMediaMUserBuilder().setPassword("demo123").onErrorResponse { errors += it }.execute()
        assertEquals(listOf(6, 6, 6), errors.map { it.errorCode })
    }

    @Test
    fun registeringWithoutAPasswordIsRefusedWithCode6() {
        val errors = mutableListOf<PSCloudError>()
        PMediaMCloudLoginRequest.RegisterMediaMUserBuilder().setUserName("demo@example.com").onErrorResponse { errors += it }.execute()
        assertEquals(listOf(6), errors.map { it.errorCode })
    }
}

/*
 * Runs account operations, namely login, registration and the password flows, against
 * CloudUserService, each one started through its own nested builder. A builder gathers non-blank
 * inputs and two optional listeners. Its execute() then makes a fresh PCloudLoginRequest, copies
 * the inputs into a new CloudUserParams and the listeners onto that request, and calls the
 * matching private method. That method passes clientId and the inputs through safeLet to the
 * service, together with a callback class bound to the request; a null safeLet result is reported
 * as ERROR_INSUFFICIENT_DATA straight to hErrorListener. Later replies come back through the
 * callback, which reads the same two listener fields.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.builders.PCloudLoginRequestBuilder
import config.CloudUserParams
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.remote.CloudUserService
import app.convert.StringUtils
import rd.safeLet
import com.dorvobex.purplesdk.sdknums.PSErrorCode

/***
 * PCloudLoginRequest is to perform for
 * account login functionality
 * 1. login
 * 2. registerUser
 * 3. changePassword
 * 4. forgetPassword
 * 5. resetPassword
 */
class PCloudLoginRequest : KoinComponent {
    /***
     * variable to hold api
     * repository reference
     */
    private val psCloudApiRepository: CloudUserService by lazy { get<CloudUserService>() }

    /**
     * Receives a numeric result code and a message; the callbacks in this package pass codes 1, 4,
     * 6, 7 and 8, sometimes with an empty message. It is read at delivery time, and null means
     * successes are dropped.
     */
    var hSuccessListener: ((responseCode: Int, successMsg: String) -> Unit)? =
        null
    /**
     * Receives every failure: missing input from the private operation methods, and parse, body
     * and transport errors from the callbacks. When it is null, those failures are silently
     * dropped.
     */
    var hErrorListener: ((pErrorModel: PSCloudError) -> Unit)? = null

    /**
     * Collects email and password for a login. clientId is not set by this builder, so it is
     * whatever a freshly constructed CloudUserParams holds.
     */
    class LoginCloudUserBuilder : PCloudLoginRequestBuilder {
        private var email: String? = null
        private var password: String? = null
        /**
         * Kept on the builder until execute() copies it onto the new request; the builder never
         * invokes its own copy.
         */
        private var hSuccessListener: ((responseCode: Int, successMsg: String) -> Unit)? =
            null
        private var hErrorListener: ((pErrorModel: PSCloudError) -> Unit)? = null

        /***
         * setEmail to pass actual email id
         * @param email email String required email
         */
        fun setEmail(email: String): LoginCloudUserBuilder {
            // Text that StringUtils.isEmptyOrNullText flags is ignored, so the field keeps its
            // earlier value, or null if never set, and blank input never reaches CloudUserParams.
            if (StringUtils.isEmptyOrNullText(email))
                return this
            this.email = email
            return this
        }

        /***
         * setPassword to pass actual password
         * @param password password String required password
         */
        fun setPassword(password: String): LoginCloudUserBuilder {
            // Same rule as setEmail: blank input leaves the stored password unchanged, and
            // repeated calls keep the last non-blank value.
            if (StringUtils.isEmptyOrNullText(password))
                return this
            this.password = password
            return this
        }

        /**
         * Returns the concrete builder type so the call chains with the setters; calling it again
         * replaces the earlier listener.
         */
        override fun onSuccessResponse(listener: (responseCode: Int, successMsg: String) -> Unit): LoginCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        /**
         * Stores the failure listener, which gets both the synchronous missing-input error and any
         * error delivered later by the callback.
         */
        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): LoginCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /***
         * execute() called to execute request
         */
        fun execute() {
            // Each run builds a new request and parameter object, so one builder can execute
            // several times, each run with its own request bound to its own callback.
            val pCloudLoginRequest = PCloudLoginRequest()
            val cloudUserParams = CloudUserParams()
            cloudUserParams.email = email
            cloudUserParams.password = password
            // The listeners are copied before the operation call because the missing-input error
            // is raised synchronously inside it, and the callbacks read these fields from the
            // request.
            pCloudLoginRequest.hSuccessListener = hSuccessListener
            pCloudLoginRequest.hErrorListener = hErrorListener
            pCloudLoginRequest.loginCloudUser(cloudUserParams)
        }
    }

    /***
     * loginCloudUser(cloudUserParams: CloudUserParams) method to call api for login
     * @param cloudUserParams CloudUserParams with required properties
     */
    private fun loginCloudUser(cloudUserParams: CloudUserParams) {
        // The block runs the login with clientId, email and password in that order and a
        // LoginCloudUserCallback bound to this request, so the reply reaches this request's
        // listeners.
        val pConnectCall = safeLet(
            cloudUserParams.clientId,
            cloudUserParams.email,
            cloudUserParams.password
        ) { clientId, email, password ->
            psCloudApiRepository.loginCloudUser(clientId, email, password, LoginCloudUserCallback(this))
        }
        // A null result from safeLet is treated as missing input and is reported at once with
        // ERROR_INSUFFICIENT_DATA and the fixed credential message.
        if (pConnectCall == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    PSErrorCode.ERROR_INSUFFICIENT_DATA,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Collects the four registration fields; registerCloudUser also needs clientId, which comes
     * from the fresh CloudUserParams.
     */
    class RegisterCloudUserBuilder : PCloudLoginRequestBuilder {
        private var firstName: String? = null
        private var lastName: String? = null
        private var email: String? = null
        private var password: String? = null
        private var hSuccessListener: ((responseCode: Int, successMsg: String) -> Unit)? = null
        private var hErrorListener: ((pErrorModel: PSCloudError) -> Unit)? = null

        /***
         * setFirstName to pass actual firstName
         * @param firstName String required firstName
         */
        fun setFirstName(firstName: String): RegisterCloudUserBuilder {
            // A blank first name is ignored, like blank input to every other setter here; the
            // previous value, or null, stays.
            if (StringUtils.isEmptyOrNullText(firstName))
                return this
            this.firstName = firstName
            return this
        }

        /***
         * setLastName to pass actual lastName
         * @param lastName String required lastName
         */
        fun setLastName(lastName: String): RegisterCloudUserBuilder {
            if (StringUtils.isEmptyOrNullText(lastName))
                return this
            this.lastName = lastName
            return this
        }

        /***
         * setEmail to pass actual email id
         * @param email email String required email
         */
        fun setEmail(email: String): RegisterCloudUserBuilder {
            if (StringUtils.isEmptyOrNullText(email))
                return this
            this.email = email
            return this
        }

        /***
         * setPassword to pass actual password
         * @param password String required password
         */
        fun setPassword(password: String): RegisterCloudUserBuilder {
            if (StringUtils.isEmptyOrNullText(password))
                return this
            this.password = password
            return this
        }

        override fun onSuccessResponse(listener: (responseCode: Int, successMsg: String) -> Unit): RegisterCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): RegisterCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /***
         * execute() method to execute builder
         */
        fun execute() {
            // Same flow as the login builder: a fresh request and fresh parameters, the listeners
            // copied first, then the private registration call.
            val pCloudLoginRequest = PCloudLoginRequest()
            val cloudUserParams = CloudUserParams()
            cloudUserParams.firstName = firstName
            cloudUserParams.lastName = lastName
            cloudUserParams.email = email
            cloudUserParams.password = password
            pCloudLoginRequest.hSuccessListener = hSuccessListener
            pCloudLoginRequest.hErrorListener = hErrorListener
            pCloudLoginRequest.registerCloudUser(cloudUserParams)
        }
    }

    /***
     * registerCloudUser(cloudUserParams: CloudUserParams) method to call api for registerCloudUser
     * @param cloudUserParams CloudUserParams with required properties
     */
    private fun registerCloudUser(cloudUserParams: CloudUserParams) {
        // Five values go through safeLet in the same order they are passed to the service.
        // RegisterCloudUserCallback later reports success with code 4, or reports a null parse as
        // error 28.
        val callRegister = safeLet(
            cloudUserParams.clientId,
            cloudUserParams.firstName,
            cloudUserParams.lastName,
            cloudUserParams.email,
            cloudUserParams.password
        ) { clientId, firstName, lastName, email, password ->
            psCloudApiRepository.registerCloudUser(
                clientId,
                firstName,
                lastName,
                email,
                password,
                RegisterCloudUserCallback(this)
            )
        }
        // A null safeLet result is reported synchronously as insufficient data, as in the other
        // operations.
        if (callRegister == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    PSErrorCode.ERROR_INSUFFICIENT_DATA,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Needs only an email; clientId again comes from the fresh CloudUserParams.
     */
    class ForgetPasswordCloudUserBuilder : PCloudLoginRequestBuilder {
        private var email: String? = null
        private var hSuccessListener: ((responseCode: Int, successMsg: String) -> Unit)? =
            null
        private var hErrorListener: ((pErrorModel: PSCloudError) -> Unit)? = null

        /***
         * setEmail to pass actual email id
         * @param email email String required email
         */
        fun setEmail(email: String): ForgetPasswordCloudUserBuilder {
            if (StringUtils.isEmptyOrNullText(email))
                return this
            this.email = email
            return this
        }

        override fun onSuccessResponse(listener: (responseCode: Int, successMsg: String) -> Unit): ForgetPasswordCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): ForgetPasswordCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /***
         * execute() called to execute request
         */
        fun execute() {
            // Only email and the listeners are copied; the other CloudUserParams fields keep their
            // constructed values, and forgetPasswordCloudUser does not read them.
            val pCloudLoginRequest = PCloudLoginRequest()
            val cloudUserParams = CloudUserParams()
            cloudUserParams.email = email
            pCloudLoginRequest.hSuccessListener = hSuccessListener
            pCloudLoginRequest.hErrorListener = hErrorListener
            pCloudLoginRequest.forgetPasswordCloudUser(cloudUserParams)
        }
    }

    /**
     * Sends a forgot-password request for the email. The reply goes to
     * ForgetPasswordCloudUserCallback, which reports code 6 even when parsing yields null.
     */
    private fun forgetPasswordCloudUser(cloudUserParams: CloudUserParams) {
        val callForget = safeLet(
            cloudUserParams.clientId,
            cloudUserParams.email
        ) { clientId, email ->
            psCloudApiRepository.forgetPasswordCloudUser(clientId, email, ForgetPasswordCloudUserCallback(this))
        }
        // A null safeLet result is reported at once as insufficient data, with the shared message
        // text.
        if (callForget == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    PSErrorCode.ERROR_INSUFFICIENT_DATA,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Gathers email, new password and confirmation. The two passwords are not compared here; both
     * are passed to the service as given.
     */
    class ResetPasswordCloudUserBuilder : PCloudLoginRequestBuilder {
        private var email: String? = null
        private var newPassword: String? = null
        private var confirmPassword: String? = null
        private var hSuccessListener: ((responseCode: Int, successMsg: String) -> Unit)? =
            null
        private var hErrorListener: ((pErrorModel: PSCloudError) -> Unit)? = null

        /***
         * setEmail to pass actual email id
         * @param email email String required email
         */
        fun setEmail(email: String): ResetPasswordCloudUserBuilder {
            if (StringUtils.isEmptyOrNullText(email))
                return this
            this.email = email
            return this
        }

        /***
         * setNewPassword to pass actual newPassword
         * @param newPassword newPassword String required newPassword
         */
        fun setNewPassword(newPassword: String): ResetPasswordCloudUserBuilder {
            if (StringUtils.isEmptyOrNullText(newPassword))
                return this
            this.newPassword = newPassword
            return this
        }

        /***
         * setConfirmPassword to pass actual confirmPassword
         * @param confirmPassword confirmPassword String required confirmPassword
         */
        fun setConfirmPassword(confirmPassword: String): ResetPasswordCloudUserBuilder {
            if (StringUtils.isEmptyOrNullText(confirmPassword))
                return this
            this.confirmPassword = confirmPassword
            return this
        }

        override fun onSuccessResponse(listener: (responseCode: Int, successMsg: String) -> Unit): ResetPasswordCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): ResetPasswordCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        /***
         * execute() method to execute builder
         */
        fun execute() {
            // Copies the three reset fields into fresh parameters. The listeners are set before
            // resetPasswordCloudUser runs, so its synchronous error can reach them.
            val pCloudLoginRequest = PCloudLoginRequest()
            val cloudUserParams = CloudUserParams()
            cloudUserParams.email = email
            cloudUserParams.newPassword = newPassword
            cloudUserParams.confirmPassword = confirmPassword
            pCloudLoginRequest.hSuccessListener = hSuccessListener
            pCloudLoginRequest.hErrorListener = hErrorListener
            pCloudLoginRequest.resetPasswordCloudUser(cloudUserParams)
        }
    }

    /***
     * resetPasswordCloudUser(cloudUserParams: CloudUserParams) method to call api for resetPasswordCloudUser
     * @param cloudUserParams CloudUserParams with required properties
     */
    private fun resetPasswordCloudUser(cloudUserParams: CloudUserParams) {
        // clientId, email, newPassword and confirmPassword go through safeLet and on to the
        // service with a ResetPasswordCloudUserCallback, which reports success with code 7.
        val callReset = safeLet(
            cloudUserParams.clientId,
            cloudUserParams.email,
            cloudUserParams.newPassword,
            cloudUserParams.confirmPassword
        ) { clientId, email, newPassword, confirmPassword ->
            psCloudApiRepository.resetPasswordCloudUser(
                clientId,
                email,
                newPassword,
                confirmPassword,
                ResetPasswordCloudUserCallback(this)
            )
        }
        // A null safeLet result is taken to mean a required value was missing, and is reported
        // immediately.
        if (callReset == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    PSErrorCode.ERROR_INSUFFICIENT_DATA,
                    "Do not forget to pass required credential"
                )
            )
        }
    }

    /**
     * Carries only the current and new passwords; unlike the other builders, it sets no email.
     */
    class ChangePasswordCloudUserBuilder : PCloudLoginRequestBuilder {
        private var currentPassword: String? = null
        private var newPassword: String? = null
        private var hSuccessListener: ((responseCode: Int, successMsg: String) -> Unit)? =
            null
        private var hErrorListener: ((pErrorModel: PSCloudError) -> Unit)? = null

        /***
         * setCurrentPassword to pass actual currentPassword
         * @param currentPassword currentPassword String required currentPassword
         */
        fun setCurrentPassword(currentPassword: String): ChangePasswordCloudUserBuilder {
            // A blank current password is ignored, leaving the field null if it was never set to
            // real text.
            if (StringUtils.isEmptyOrNullText(currentPassword))
                return this
            this.currentPassword = currentPassword
            return this
        }

        /***
         * setNewPassword to pass actual newPassword
         * @param newPassword newPassword String required newPassword
         */
        fun setNewPassword(newPassword: String): ChangePasswordCloudUserBuilder {
            if (StringUtils.isEmptyOrNullText(newPassword))
                return this
            this.newPassword = newPassword
            return this
        }

        override fun onSuccessResponse(listener: (responseCode: Int, successMsg: String) -> Unit): ChangePasswordCloudUserBuilder {
            this.hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (error: PSCloudError) -> Unit): ChangePasswordCloudUserBuilder {
            this.hErrorListener = listener
            return this
        }

        fun execute() {
            // Builds the request and copies both passwords and the listeners before
            // changePasswordCloudUser runs.
            val pCloudLoginRequest = PCloudLoginRequest()
            val cloudUserParams = CloudUserParams()
            cloudUserParams.currentPassword = currentPassword
            cloudUserParams.newPassword = newPassword
            pCloudLoginRequest.hSuccessListener = hSuccessListener
            pCloudLoginRequest.hErrorListener = hErrorListener
            pCloudLoginRequest.changePasswordCloudUser(cloudUserParams)
        }
    }

    /***
     * changePasswordCloudUser(cloudUserParams: CloudUserParams) method to call api for changePasswordCloudUser
     * @param cloudUserParams CloudUserParams with requested properties
     */
    private fun changePasswordCloudUser(cloudUserParams: CloudUserParams) {
        // clientId, currentPassword and newPassword pass through safeLet to the service with a
        // ChangePasswordCloudUserCallback, whose success code is 8.
        val callChange = safeLet(
            cloudUserParams.clientId,
            cloudUserParams.currentPassword,
            cloudUserParams.newPassword
        ) { clientId, currentPassword, newPassword ->
            psCloudApiRepository.changePasswordCloudUser(
                clientId,
                currentPassword,
                newPassword,
                ChangePasswordCloudUserCallback(this)
            )
        }
        // Same synchronous insufficient-data report as the other operations, using the shared
        // message text.
        if (callChange == null) {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    PSErrorCode.ERROR_INSUFFICIENT_DATA,
                    "Do not forget to pass required credential"
                )
            )
        }
    }
}

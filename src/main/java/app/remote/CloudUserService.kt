package app.remote

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudPurpleUserModel
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiCloudInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import store.TokenStore

class CloudUserService(
    psApiInterface: PSApiCloudInterface,
    psDataBase: PSDatabase
) {

    val apiInterface = psApiInterface
    val database = psDataBase
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        // Builds a user model from the response JSON, stores the token, then saves the user
        // asynchronously; any parse failure hands the raw text back to the callback.
        fun parseUserResponse(service: CloudUserService, s: String, callback: DnsCallback) {
            try {
                val root = JSONObject(s)
                // Missing "data" or "user" objects fall back to empty objects, so every field
                // takes its opt default: empty string for strings, 0 for ints, false for flags.
                val data = root.optJSONObject("data") ?: JSONObject()
                val userObj = data.optJSONObject("user") ?: JSONObject()

                val token = data.optString("token")
                val userId = userObj.optString("user_id")
                val customerId = userObj.optString("customer_id")
                val userType = userObj.optInt("user_type")
                val firstName = userObj.optString("first_name")
                val lastName = userObj.optString("last_name")
                val email = userObj.optString("email")
                val profilePicture = userObj.optString("profile_picture")
                val phoneNo = userObj.optString("phone_no")
                val credits = userObj.optInt("credits")
                val unlimitedCredits = userObj.optInt("unlimited_credits")
                // Flags count as true only for the exact value 1; any other number, or a missing
                // key, gives false.
                val isUnlimitedCredit = userObj.optInt("is_unlimited_credit") == 1
                val creditExpireDate = userObj.optString("credit_expire_date")
                val trialExpire = userObj.optString("trial_expire")
                val lastLogin = userObj.optString("last_login")
                val status = userObj.optInt("status")
                val isVerified = userObj.optInt("is_verified") == 1
                val isMultiDns = userObj.optInt("is_multi_dns") == 1
                val addedBy = userObj.optString("added_by")
                val createdAt = userObj.optString("created_at")
                val updatedAt = userObj.optString("updated_at")
                val deletedAt = userObj.optString("deleted_at")

                val m = CloudPurpleUserModel(
                    token,
                    userId,
                    customerId,
                    userType,
                    firstName,
                    lastName,
                    email,
                    profilePicture,
                    phoneNo,
                    credits,
                    unlimitedCredits,
                    isUnlimitedCredit,
                    creditExpireDate,
                    trialExpire,
                    lastLogin,
                    status,
                    isVerified,
                    isMultiDns,
                    addedBy,
                    createdAt,
                    updatedAt,
                    deletedAt
                )

                // The token is saved before the store job starts.
                m.token?.let { TokenStore.saveToken(it) }

                // Launched on the service's supervisor scope, so a failing store job does not
                // cancel other work in that scope.
                service.scope.launch {
                    StoreCloudUserJob(service, m, callback, s).run(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The callback receives the unparsed response string on failure.
                callback.invoke(s)
            }
        }
    }
}

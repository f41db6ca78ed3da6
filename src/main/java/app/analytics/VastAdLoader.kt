/*
 * Fetches VAST ad data from an optional endpoint and saves it. loadAds starts a MyAsyncClass
 * request with the callback. The callback's onSuccess parses the JSON into VastAdResponse with
 * Gson and saves a re-serialized copy through AdSettingsStore. The companion holds helpers that
 * build an app name, a device name and a user agent string.
 */
package app.analytics

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.evlador.ads.vsdk.adsModel.VastAdResponse
import com.evlador.ads.vsdk.network.MyAsyncClass
import com.google.gson.Gson
import network.AdCallback
import java.io.InputStream
import okhttp3.RequestBody
import kotlin.jvm.JvmStatic

class VastAdLoader(private val context: Context, private val endpoint: String?) {
    var callback: AdCallback = object : AdCallback() {
        override fun onStart() {
        }

        override fun getRequestBody(): RequestBody? {
            return null
        }

        override fun getHeaders(): HashMap<String, String>? {
            return null
        }

        // A parse failure is printed and swallowed, leaving vastAdResponse unset and the stored
        // value unchanged. On success, the stored JSON holds only the fields that VastAdResponse
        // maps.
        override fun onSuccess(result: String?) {
            if (result != null) {
                try {
                    vastAdResponse = Gson().fromJson(result, VastAdResponse::class.java);
                    AdSettingsStore(context).setVastAdsResponse(Gson().toJson(vastAdResponse))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onComplete() {
        }

        override fun onFailure(result: String?, taskId: Int) {
        }

        override fun onStreamResponse(stream: InputStream?) {
        }
    };

    /**
     * Set only by a successful onSuccess; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vastAdResponse: VastAdResponse
    fun loadAds() {
        // A null or blank endpoint starts no request.
        if (!endpoint.isNullOrBlank()) {
            val obj = MyAsyncClass(context, 11011, endpoint ?: "", null, callback)
            obj.execute()
        }
    }


    companion object {
        val TAG = "VastAds"

        fun getAppName(context: Context): String {
            val applicationInfo = context.applicationInfo
            val stringId = applicationInfo.labelRes
            // A labelRes of 0 means the label has no string resource, so the raw nonLocalizedLabel
            // is used instead.
            return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
                stringId
            )
        }

        @JvmStatic
        fun getUserAgent(appName: String, appPkgName: String): String {
            // For app "Foo" on SDK 33 with device name "Acme X1", this returns "Foo/1.0( build:
            // 1Android SDK 33) okhttp/4.9.1 Acme X1".
            return appName + "/1.0" + "( build: " + 1 + "Android SDK " +
                    Build.VERSION.SDK_INT +
                    ") okhttp/4.9.1" + " " + getDeviceName()
        }

        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The contains check is case-sensitive: manufacturer "acme" with model "X1" gives
            // "Acme X1", while model "acme x1" gives "Acme X1" from the model alone.
            return if (model.contains(manufacturer)) {
                capitalizeWords(model)
            } else {
                capitalizeWords(manufacturer) + " " + model
            }
        }

        fun capitalizeWords(str: String): String {
            if (TextUtils.isEmpty(str)) {
                return str
            }
            val arr = str.toCharArray()
            var capitalizeNext = true
            val phrase = StringBuilder()
            val size = arr.size

            for (index in 0 until size) {
                val c = arr[index]
                // Only whitespace re-arms capitalization, and non-letters leave it armed, so "1st
                // x-ray" becomes "1St X-ray".
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                } else {
                    if (Character.isWhitespace(c)) {
                        capitalizeNext = true
                    }
                    phrase.append(c)
                }
            }
            return phrase.toString()
        }
    }
}

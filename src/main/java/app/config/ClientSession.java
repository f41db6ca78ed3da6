/*
 * Holds the ConfigModel and ConnectionInfoModel read from TokenStore.INSTANCE at construction, and
 * serves them through several getter aliases and setters that reject null. Static helpers need no
 * instance: they classify the active network, describe the device and OS as text, and build a
 * digit string from the lengths of Build fields.
 */
package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.dorvobex.purplesdk.sdkmodels.ConfigModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.convert.StringUtils;

import store.TokenStore;

public final class ClientSession {

    /**
     * This field is public and non-final, so assigning it directly skips the non-null check that
     * setConfig applies.
     */
    public ConfigModel config;

    public ConnectionInfoModel connectionInfo;

    public ClientSession() {
        // Both fields take whatever TokenStore returns at construction. The setters later change
        // only this instance's fields.
        TokenStore tokenStore = TokenStore.INSTANCE;
        this.connectionInfo = tokenStore.getConnectionInfo();
        this.config = tokenStore.getConfig();
    }

    // ==================== STATIC HELPERS ====================

    // "0" cellular, "1" Wi-Fi, "2" ethernet; "1" without a connectivity service or on error, otherwise "0".
    public static String getNetworkType(Context context) {
        try {
            if (false) {
                throw new NoSuchMethodException();
            }
            ConnectivityManager cm = null;
            if (context != null) {
                Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (systemService instanceof ConnectivityManager) {
                     cm = (ConnectivityManager) systemService;
                }
            }
            // The method stops here before any network query if there is no Context or the system
            // service is not a ConnectivityManager.
            if (cm == null) return "1";

            Network activeNetwork = cm.getActiveNetwork();
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);

            if (networkCapabilities != null) {
                // Transports are tested in the order cellular, Wi-Fi, ethernet, so a network
                // reporting both cellular and Wi-Fi yields "0".
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return "0";
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return "1";
                }
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return "2";
                }
            }
            return "0"; // fallback
        } catch (NoSuchMethodError | Exception e) {
            return "1";
        }
    }

    /**
     * trimIndent drops the blank first and last lines and the shared 12-space indent, so the
     * result reads "MODEL : x", "MANUFACTURER : y", "BASE_OS : z", "SDK : 34" on four lines.
     */
    public static String getDeviceInfo() {
        // The text is passed through StringsKt.trimIndent together with its embedded newlines and indentation.
        return StringsKt.trimIndent("\n            MODEL : " + Build.MODEL + "\n            MANUFACTURER : " + Build.MANUFACTURER + "\n            " + getOsInfo() + "\n             ");
    }

    /**
     * The SDK line carries the same 12-space indent as getDeviceInfo's template, so trimIndent
     * strips it there. When this method is called on its own, the indent stays in the returned
     * text.
     */
    public static String getOsInfo() {
        int sdk = Build.VERSION.SDK_INT;
        return "BASE_OS : " + Build.VERSION.BASE_OS + "\n            SDK : " + sdk;
    }

    public static String getDeviceFingerprint() {
        String fingerprint = "";
        try {
            // The result is the prefix "35" plus one digit per field, each being the field's
            // length mod 10, for 14 digits in all. For example, a MODEL of 13 characters adds the
            // digit 3, the same as a MODEL of 3 characters.
            fingerprint = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.DEVICE.length() % 10) +
                    (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) +
                    (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                    (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        } catch (Exception e) {
             // On any exception the empty string set above is returned.
             e.printStackTrace();
        }
        return fingerprint;
    }

    // ==================== INSTANCE METHODS ====================

    public final ConfigModel getConfig() {
        return config;
    }

    /** The config under the name the requests and the login job use. */
    public final ConfigModel getConfigModel() {
        return config;
    }

    /**
     * This delegates to setConfig, so the same null check applies.
     */
    public final void setConfigModel(ConfigModel configModel) {
        setConfig(configModel);
    }

    public final void setConfig(ConfigModel configModel) {
        // A null argument is rejected by the Intrinsics.checkNotNullParameter check.
        Intrinsics.checkNotNullParameter(configModel, "<set-?>");
        this.config = configModel;
    }

    public final void setConnectionInfo(ConnectionInfoModel connectionInfoModel) {
        Intrinsics.checkNotNullParameter(connectionInfoModel, "<set-?>");
        this.connectionInfo = connectionInfoModel;
    }

    public final ConnectionInfoModel getConnectionInfo() {
        return connectionInfo;
    }

    /** The current connection, under the names the playlist loaders and the EPG parser use. */
    public final ConnectionInfoModel getActiveConnection() {
        return connectionInfo;
    }

    public final ConnectionInfoModel getConnection() {
        return connectionInfo;
    }

    public final boolean isCodeLogin() {
        // connectionInfo is dereferenced without a null check. The && stops before reading the
        // login type when the code login data is null or empty.
        return !StringUtils.isEmptyOrNullText(connectionInfo.getCodeLoginData()) && connectionInfo.getLoginType() == PSLoginType.CODELOGIN;
    }
}

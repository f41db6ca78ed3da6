/*
 * Static helpers that Activity and Context code call to move between the app's screens, show
 * toasts, convert units and read brightness. Most navigation helpers build an Intent, often adding
 * extras (models as Gson JSON via toJson2, stream types, flags), and start it. Several first store
 * the selected model in the AppConfig singleton so the target screen can read it there.
 * openLiveChannel and openDashboard pick their target class from layout codes held in AppConfig.
 * Overloads taking an extra int mask and an ignored Object replace the arguments whose mask bits
 * are set with fallback values, then delegate to the full method.
 */
package app.extensions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;
import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.BaseModel;
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.alletec.player.activities.CatchupDetailActivity;
import com.alletec.player.activities.ChannelDetailActivity;
import com.alletec.player.activities.DashboardActivity;
import com.alletec.player.activities.FetchDataActivity;
import com.alletec.player.activities.GlobalSearchActivity;
import com.alletec.player.activities.LiveTVActivity;
import com.alletec.player.activities.LoginActivity;
import com.alletec.player.activities.MovieSeriesCategoryActivity;
import com.alletec.player.activities.MovieSeriesInfoActivity;
import com.alletec.player.activities.NewDashboardActivity;
import com.alletec.player.activities.PlayerActivity;
import com.alletec.player.activities.PlaylistActivity;
import com.alletec.player.activities.PurchaseOptionsActivity;
import com.alletec.player.activities.SeriesDetailActivity;
import com.alletec.player.activities.SettingActivity;
import com.alletec.player.activities.SplashActivity;
import com.alletec.player.activities.VPNActivity;
import com.alletec.player.activities.WebViewActivity;
import com.alletec.player.models.FetchDataModel;
import com.alletec.player.utils.AppConfig;
import com.alletec.player.utils.PlayerDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.player.LlCode;
import app.player.PreferenceStore;
import prefs.PrefKeys;

import toast.SafeToast;

/**
 * Holds only static members and keeps no state of its own apart from the TAG constant.
 */
public final class ActivityExtKt {

    /**
     * The isFrom extra is only added when from is zero or more, so a negative value (the -1
     * fallback of the mask overload) leaves it absent and the settings screen must cope without
     * it.
     */
    public static final void openSettings(@NotNull Activity activity, boolean isFromDashboard, int from) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intent intent = new Intent(activity, SettingActivity.class);
        if (from > -1) {
            intent.putExtra("isFrom", from);
        }
        intent.putExtra("isFromDashboard", isFromDashboard);
        activity.startActivity(intent);
    }

    /**
     * Bit 1 of mask forces isFromDashboard to false and bit 2 forces from to -1. For example, mask
     * 3 calls openSettings(activity, false, -1), which starts SettingActivity with no isFrom
     * extra.
     */
    public static void openSettings(Activity activity, boolean isFromDashboard, int from, int mask, Object ignored) {
        openSettings(activity, (mask & 1) != 0 ? false : isFromDashboard, (mask & 2) != 0 ? -1 : from);
    }

    public static final void openSplash(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intent intent = new Intent(activity, SplashActivity.class);
        // Adds the same flag constant that openDashboard, openFetchData and openLogin add when
        // their clearTop argument is true.
        intent.addFlags(67108864);
        activity.startActivity(intent);
    }

    /**
     * The caller's block runs before startActivity, so any extras or flags it puts on the intent
     * are included in the launch.
     */
    public static final void openVpn(@NotNull Activity activity, @NotNull Function1<? super Intent, Unit> block) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        Intent intent = new Intent(activity, VPNActivity.class);
        block.invoke(intent);
        activity.startActivity(intent);
    }

    public static final void openWebUrl(@NotNull Activity activity, @NotNull String webUrl) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_url", webUrl);
        activity.startActivity(intent);
    }

    public static final void openWifiSettings(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Uses an implicit action string rather than a class, so the system chooses the screen
        // that handles it.
        activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }

    public static final void notifyItemChangedDelayed(@Nullable RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position, int payload) {
        // Posting to the main looper runs the refresh on the UI thread 200 ms later, whatever
        // thread calls this. The adapter may be null because notifyItemChangedNow checks it only
        // when the delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(() -> notifyItemChangedNow(adapter, position, payload), 200L);
    }

    public static final void notifyItemChangedNow(RecyclerView.Adapter adapter, int position, int payload) {
        if (adapter != null) {
            // The boxed payload is passed as a partial-update payload, so a payload-aware
            // onBindViewHolder receives it in its payloads list instead of doing a full rebind.
            adapter.notifyItemChanged(position, Integer.valueOf(payload));
        }
    }

    public static final void showToastFromResource(@NotNull Context context, @StringRes int stringRes, int duration) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Resolves the string here and hands it to showToastText, so the API-level branch there
        // also applies to resource-based toasts.
        String string = context.getString(stringRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        showToastText(context, string, duration);
    }

    public static final void showToastText(@NotNull Context context, @NotNull String text, int duration) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(text, "s");
        // Only on API level 25 is the toast built through SafeToast; every other level uses the
        // platform Toast directly.
        if (Build.VERSION.SDK_INT == 25) {
            SafeToast.makeText(context, text, duration).show();
        } else {
            Toast.makeText(context, text, duration).show();
        }
    }

    /**
     * Only bit 2 of mask is read: it replaces duration with 0. For example, mask 2 with duration 1
     * shows the toast with duration 0.
     */
    public static void showToastFromResource(Context context, int stringRes, int duration, int mask, Object ignored) {
        showToastFromResource(context, stringRes, (mask & 2) != 0 ? 0 : duration);
    }

    /**
     * Uses the same masking as the resource overload: bit 2 resets duration to 0 before
     * delegating.
     */
    public static void showToastText(Context context, String text, int duration, int mask, Object ignored) {
        showToastText(context, text, (mask & 2) != 0 ? 0 : duration);
    }

    @Nullable
    public static final String toJson2(@Nullable BaseModel model) {
        // Returns null rather than JSON for a null model. Callers that wrap the result in
        // String.valueOf turn that null into the four-character text "null".
        return model != null ? new Gson().toJson(model) : null;
    }

    /** Reads the current window brightness as a 0..1 value. */
    public static final float getScreenBrightness(@NotNull Activity activity) {
        // Settings.System.getFloat declares a checked exception; it is rethrown unchecked.
        try {
            Intrinsics.checkNotNullParameter(activity, "<this>");
            float current = activity.getWindow().getAttributes().screenBrightness;
            // A window value inside 0..1 is a per-window override and is returned as is. Values
            // outside that range, such as a negative no-override value, fall back to the system
            // setting.
            if (0f <= current && current <= 1f) return current;
            // Dividing by 255 maps the system setting onto the same 0..1 scale. For example, a
            // setting of 128 gives about 0.502.
            return Settings.System.getFloat(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Converts dp to px for the current display metrics. */
    public static final int dpToPx(int dp) {
        // Uses the system display metrics rather than a Context's, and the int cast truncates. For
        // example, 10 dp at density 1.5 gives 15 px, and 3 dp at density 1.5 gives 4 px (4.5
        // truncated).
        return (int) ((float) dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final void openCatchup(@NotNull Activity activity, @NotNull PSStreamType streamType, @Nullable BaseModel model, int unused) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intent intent = new Intent(activity, CatchupDetailActivity.class);
        // The enum is put as a Serializable extra, unlike openMovieSeriesInfo, which sends the
        // name as a String, so receivers must read it in the matching form.
        intent.putExtra("STREAM_TYPE", streamType);
        // With a model, it travels as JSON under BASE_MODEL and isFromDashboard is set to true; a
        // null model leaves out both extras.
        if (model != null) {
            intent.putExtra("isFromDashboard", true);
            intent.putExtra("BASE_MODEL", toJson2(model));
        }
        activity.startActivity(intent);
    }

    public static void openCatchup(Activity activity, PSStreamType type, BaseModel model, int unused, int mask, Object ignored) {
        // Bit 2 turns the model into null and bit 4 zeroes the int argument. For example, mask 2
        // opens the catchup screen without BASE_MODEL or isFromDashboard.
        openCatchup(activity, type, (mask & 2) != 0 ? null : model, (mask & 4) != 0 ? 0 : unused);
    }

    public static final void openLiveChannel(@NotNull Activity activity, @NotNull PSStreamType streamType, @Nullable BaseModel model) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        AppConfig.Companion appConfig = AppConfig.Companion;
        // The model is handed over through the AppConfig singleton, not the intent, so the chosen
        // screen must read it from there.
        appConfig.getInstance().setBaseModel(model);
        // Layout code LL1 (case-insensitive) and any unrecognised code both open
        // ChannelDetailActivity; only LL2 opens LiveTVActivity.
        Intent intent = StringsKt.equals(appConfig.getInstance().getLiveTvLayout(), LlCode.LL1.getValue(), true)
                ? new Intent(activity, ChannelDetailActivity.class)
                : StringsKt.equals(appConfig.getInstance().getLiveTvLayout(), LlCode.LL2.getValue(), true)
                        ? new Intent(activity, LiveTVActivity.class)
                        : new Intent(activity, ChannelDetailActivity.class);
        activity.startActivity(intent);
    }

    public static void openLiveChannel(Activity activity, PSStreamType type, BaseModel model, int mask, Object ignored) {
        // Bit 2 replaces the model with null, which also clears the AppConfig base model before
        // the screen opens.
        openLiveChannel(activity, type, (mask & 2) != 0 ? null : model);
    }

    public static final void openDashboard(@NotNull Activity activity, boolean clearTop) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        AppConfig.Companion appConfig = AppConfig.Companion;
        Intent intent;
        // L1 and L2 are matched ignoring case. Any other stored code is overwritten with L1, so
        // later calls and other readers of AppConfig see a known layout, and DashboardActivity
        // opens.
        if (StringsKt.equals(appConfig.getInstance().getDashboardLayout(), "L1", true)) {
            intent = new Intent(activity, DashboardActivity.class);
        } else if (StringsKt.equals(appConfig.getInstance().getDashboardLayout(), "L2", true)) {
            intent = new Intent(activity, NewDashboardActivity.class);
        } else {
            appConfig.getInstance().setDashboardLayout("L1");
            intent = new Intent(activity, DashboardActivity.class);
        }
        if (clearTop) {
            intent.addFlags(67108864);
        }
        activity.startActivity(intent);
    }

    public static final void openMovieSeriesCategory(@NotNull Activity activity, @NotNull PSStreamType streamType, @Nullable BaseModel model) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intent intent = new Intent(activity, MovieSeriesCategoryActivity.class);
        intent.putExtra("STREAM_TYPE", streamType);
        if (model != null) {
            intent.putExtra("isFromDashboard", true);
            intent.putExtra("BASE_MODEL", toJson2(model));
        }
        activity.startActivity(intent);
    }

    public static void openMovieSeriesCategory(Activity activity, PSStreamType type, BaseModel model, int mask, Object ignored) {
        openMovieSeriesCategory(activity, type, (mask & 2) != 0 ? null : model);
    }

    public static final void openInExternalPlayer(@NotNull Activity activity, @NotNull String packageName, @NotNull String url) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage(packageName);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.addFlags(1);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.player_open_failed) + "  " + e.getMessage(), 0).show();
        }
    }

    public static final void openFetchData(@NotNull Activity activity, @NotNull FetchDataModel fetchDataModel, boolean clearTop) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(fetchDataModel, "fetchDataModel");
        Intent intent = new Intent(activity, FetchDataActivity.class);
        if (clearTop) {
            intent.addFlags(67108864);
        }
        // putExtra accepts the FetchDataModel object itself, so the model must remain Parcelable
        // or Serializable for this call to resolve.
        intent.putExtra("FETCH_DATA_MODEL", fetchDataModel);
        activity.startActivity(intent);
    }

    public static final void openGlobalSearch(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        activity.startActivity(new Intent(activity, GlobalSearchActivity.class));
    }

    public static final void openLiveTv(@NotNull Activity activity, @NotNull PSStreamType streamType, @Nullable BaseModel model) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        // Unlike openLiveChannel, this always opens LiveTVActivity whatever the layout code; the
        // model is passed only through AppConfig.
        AppConfig.Companion.getInstance().setBaseModel(model);
        activity.startActivity(new Intent(activity, LiveTVActivity.class));
    }

    public static void openLiveTv(Activity activity, PSStreamType type, BaseModel model, int mask, Object ignored) {
        openLiveTv(activity, type, (mask & 2) != 0 ? null : model);
    }

    public static final void openLogin(@NotNull Activity activity, boolean isFromPlaylist, boolean clearTop, int loginType, @Nullable ConnectionInfoModel connectionInfo) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intent intent = new Intent(activity, LoginActivity.class);
        if (clearTop) {
            intent.addFlags(67108864);
        }
        intent.putExtra("isFromPlaylist", isFromPlaylist);
        intent.putExtra("loginType", loginType);
        // Gson serializes connectionInfo even when it is null, in which case playlist_model holds
        // the text "null" rather than being absent.
        intent.putExtra("playlist_model", new Gson().toJson(connectionInfo));
        activity.startActivity(intent);
    }

    public static final void openLoginDefault(@NotNull Activity activity, boolean isFromPlaylist, boolean clearTop) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intent intent = new Intent(activity, LoginActivity.class);
        if (clearTop) {
            intent.addFlags(67108864);
        }
        intent.putExtra("isFromPlaylist", isFromPlaylist);
        // This is the variant without a connection model: loginType is fixed at 9 and no
        // playlist_model extra is added.
        intent.putExtra("loginType", 9);
        activity.startActivity(intent);
    }

    public static final void openMovieSeriesInfo(@NotNull Activity activity, @NotNull BaseModel baseModel, @NotNull PSStreamType streamType) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(baseModel, "baseModel");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        // The model is both stored in AppConfig and sent as JSON. The screen is started for a
        // result with request code 251, the same code openPlayer uses, so a shared
        // onActivityResult cannot tell the two apart by code.
        AppConfig.Companion.getInstance().setBaseModel(baseModel);
        Intent intent = new Intent(activity, MovieSeriesInfoActivity.class);
        intent.putExtra("BASE_MODEL", String.valueOf(toJson2(baseModel)));
        intent.putExtra("STREAM_TYPE", streamType.name());
        activity.startActivityForResult(intent, 251);
    }

    public static final void openPlayer(@NotNull Activity activity, @Nullable BaseModel model, @Nullable MediaInfoModel mediaInfo, @Nullable String playingUrl, @NotNull PSStreamType streamType, int position, boolean isLastEpisode) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        AppConfig.Companion appConfig = AppConfig.Companion;
        appConfig.getInstance().setBaseModel(model);
        appConfig.getInstance().setMediaInfoModel(mediaInfo);
        Intent intent = new Intent(activity, PlayerActivity.class);
        String playerName;
        // Catchup, VOD and series each read their own saved player choice, falling back to
        // PlayerDefaults' player when it is unset. Every other stream type always gets the default
        // player without reading preferences.
        switch (streamType) {
            case CATCHUP:
                playerName = PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, PlayerDefaults.INSTANCE.getDefaultPlayer());
                break;
            case VOD:
                playerName = PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, PlayerDefaults.INSTANCE.getDefaultPlayer());
                break;
            case SERIES:
                playerName = PreferenceStore.INSTANCE.getString(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, PlayerDefaults.INSTANCE.getDefaultPlayer());
                break;
            default:
                playerName = PlayerDefaults.INSTANCE.getDefaultPlayer();
                break;
        }
        intent.putExtra("which_player", playerName);
        intent.putExtra("playing_url", playingUrl);
        intent.putExtra("position", position);
        intent.putExtra("ISLASTEPISODE", isLastEpisode);
        activity.startActivityForResult(intent, 251);
    }

    public static void openPlayer(Activity activity, BaseModel model, MediaInfoModel mediaInfo, String playingUrl, PSStreamType type, int position, boolean isLastEpisode, int mask, Object ignored) {
        // Only bit 0x20 is checked: it forces isLastEpisode to false. For example, mask 0x20 with
        // isLastEpisode true still sends ISLASTEPISODE false; every other argument is passed as
        // given.
        openPlayer(activity, model, mediaInfo, playingUrl, type, position, (mask & 0x20) != 0 ? false : isLastEpisode);
    }

    public static final void openPlaylist(@NotNull Activity activity, boolean isFromSetting, boolean isValidateCode, boolean unused) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intent intent = new Intent(activity, PlaylistActivity.class);
        intent.putExtra("isFromSetting", isFromSetting);
        intent.putExtra("isValidateCode", isValidateCode);
        // These three flags are always added, unlike the helpers that add a flag only when
        // clearTop is set.
        intent.addFlags(67108864);
        intent.addFlags(32768);
        intent.addFlags(268435456);
        activity.startActivity(intent);
    }

    public static void openPlaylist(Activity activity, boolean isFromSetting, boolean isValidateCode, boolean unused, int mask, Object ignored) {
        // Bits 2 and 4 reset isValidateCode and the last boolean to false; isFromSetting is always
        // passed through unchanged.
        openPlaylist(activity, isFromSetting, (mask & 2) != 0 ? false : isValidateCode, (mask & 4) != 0 ? false : unused);
    }

    /**
     * Builds the same intent as openPurchaseOptions, so either helper opens the same screen.
     */
    public static final void openPurchase(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        activity.startActivity(new Intent(activity, PurchaseOptionsActivity.class));
    }

    public static final void openPurchaseOptions(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        activity.startActivity(new Intent(activity, PurchaseOptionsActivity.class));
    }

    public static final void openSeriesDetail(@NotNull Activity activity, @Nullable BaseModel model, @Nullable MediaInfoModel mediaInfo) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        AppConfig.Companion appConfig = AppConfig.Companion;
        // Like openMovieSeriesInfo, this passes the model both via AppConfig and as JSON, but
        // mediaInfo only via AppConfig. A null model puts the text "null" in BASE_MODEL through
        // String.valueOf.
        appConfig.getInstance().setBaseModel(model);
        appConfig.getInstance().setMediaInfoModel(mediaInfo);
        Intent intent = new Intent(activity, SeriesDetailActivity.class);
        intent.putExtra("BASE_MODEL", String.valueOf(toJson2(model)));
        activity.startActivity(intent);
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping: the unchecked cast to the
     * type variable lets a checked exception escape undeclared. It never returns normally; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @NotNull
    public static final String TAG = "ActivityExt";
}

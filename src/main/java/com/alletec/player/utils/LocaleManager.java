/*
 * Picks the UI language and builds a Context whose resources use it. applySavedLocale feeds
 * getSavedLanguageCode into createLocalizedContext. The code falls back from the stored preference
 * to the config default, then to "en".
 */
package com.alletec.player.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import prefs.PrefKeys;

import app.player.PreferenceStore;

import java.util.Locale;

public class LocaleManager {
    public static final String TAG = "LocaleManager";

    public static Context applySavedLocale(Context context) {
        return applyLocale(context, getSavedLanguageCode(context));
    }

    public static String getSavedLanguageCode(Context context) {
        PreferenceStore prefs = PreferenceStore.INSTANCE;
        // An empty string marks "not set", so an empty stored code falls through to the config
        // default.
        String savedLang = prefs.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "");

        if (!savedLang.isEmpty()) {
            return savedLang;
        }
        String defaultLang = AppConfig.getInstance().getConfig().getDefult_language();

        new StringBuilder().append("getLanguagePref: ").append(prefs.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, AppConfig2.DEFAULT_LANGUAGE_CODE)).append("   config=").append(defaultLang);

        if (!defaultLang.isEmpty()) {
            // Lower-cased so that a config value such as "EN" matches the lower-case codes in
            // AppConfig2.AppLanguage.
            return defaultLang.toLowerCase();
        }

        return AppConfig2.DEFAULT_LANGUAGE_CODE;
    }

    public static Context applyLocale(Context context, String languageCode) {
        return createLocalizedContext(context, languageCode);
    }

    public static Context createLocalizedContext(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Also changes the process-wide default Locale, which affects formatting everywhere, not
        // only the returned context.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        // The copy leaves the original Resources configuration untouched, so callers must use the
        // returned Context to get the new language.
        Configuration config = new Configuration(res.getConfiguration());

        config.setLocale(locale);

        return context.createConfigurationContext(config);
    }

    public static Locale getPrimaryLocale(Resources resources) {
        // Takes the first entry of the locale list, the highest-priority locale.
        return resources.getConfiguration().getLocales().get(0);
    }
}

/*
 * Pairs each screen constant with a capitalized string, such as Video_Stream for VIDEO_STREAM,
 * returned by getNm.
 */
package app.analytics;

import androidx.annotation.NonNull;

public enum ScreenName
{
    LOGIN("Login"),
    DASHBOARD("Dashboard"),
    SETTING("Setting"),
    VIDEO_STREAM("Video_Stream"),
    PURCHASE("Purchase"),
    PLAYLIST("Playlist");

    @NonNull
    private final String nm;

    ScreenName(String nm) {
        this.nm = nm;
    }

    @NonNull
    public final String getNm() {
        return nm;
    }
}

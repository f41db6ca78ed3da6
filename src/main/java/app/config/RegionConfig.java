package app.config;

import java.util.ArrayList;
import java.util.TimeZone;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Configuration class for region-specific settings.
 */
public abstract class RegionConfig {
    public static final String defaultTimeZoneId;

    static {
        // The default zone is read once when the class loads. A later change of the JVM default is
        // not reflected here.
        defaultTimeZoneId = TimeZone.getDefault().getID();
        MapsKt.mapOf(TuplesKt.to("UK", CollectionsKt.listOf("UK", "United Kingdom", "GB", "GBR")));
        new ArrayList();
    }
}

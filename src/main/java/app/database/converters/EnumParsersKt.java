/*
 * Converts between stored strings and SDK enum values. Each parse method starts from the enum's
 * DEFAULT, replaces it with the exact-name match from valueOf, and returns it. streamTypeName goes
 * the other way through name(), so its output parses back to the same constant.
 */
package app.database.converters;

import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import kotlin.jvm.internal.Intrinsics;

// Each parser falls back to DEFAULT when the name is not a known constant.
public final class EnumParsersKt {
    public static final PSConnectionType parseConnectionType(String value) {
        // A null argument throws here, before parsing starts, so null never falls back to DEFAULT.
        Intrinsics.checkNotNullParameter(value, "value");
        PSConnectionType safeParseEnum = PSConnectionType.DEFAULT;
        Intrinsics.checkNotNullParameter(new ConnectionTypeLookup(value), "block");
        // valueOf matches case-sensitively, so a lower-case spelling of a constant's name is not
        // found. Because Throwable is caught, any failure leaves the DEFAULT value in place.
        try {
            safeParseEnum = PSConnectionType.valueOf(value);
        } catch (Throwable ignored) {
        }
        return safeParseEnum;
    }

    public static final PSStreamType parseStreamType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PSStreamType safeParseEnum = PSStreamType.DEFAULT;
        Intrinsics.checkNotNullParameter(new StreamTypeLookup(value), "block");
        try {
            safeParseEnum = PSStreamType.valueOf(value);
        } catch (Throwable ignored) {
        }
        return safeParseEnum;
    }

    public static final String streamTypeName(PSStreamType value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // name() returns the declared constant name rather than toString, which keeps the string
        // in step with what parseStreamType accepts.
        return value.name();
    }

    public static final PSLoginType parseLoginType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PSLoginType safeParseEnum = PSLoginType.DEFAULT;
        Intrinsics.checkNotNullParameter(new LoginTypeLookup(value), "block");
        try {
            safeParseEnum = PSLoginType.valueOf(value);
        } catch (Throwable ignored) {
        }
        return safeParseEnum;
    }

    public static final PSPlaylistType parsePlaylistType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PSPlaylistType safeParseEnum = PSPlaylistType.DEFAULT;
        Intrinsics.checkNotNullParameter(new PlaylistTypeLookup(value), "block");
        try {
            safeParseEnum = PSPlaylistType.valueOf(value);
        } catch (Throwable ignored) {
        }
        return safeParseEnum;
    }
}

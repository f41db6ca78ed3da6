package app.config;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import kotlin.text.StringsKt;

/**
 * Resolves stream DNS URLs from {@link ConnectionInfoModel} by stream type.
 * Falls back to the domain URL when no DNS is set for the type.
 */
public abstract class ConnectionInfoResolver {

    /**
     * Returns null only when model is null. Otherwise it returns the DNS for the stream type, or
     * the domain URL when that DNS is null, empty or whitespace.
     */
    public static String resolveDns(
            ConnectionInfoModel model,
            PSStreamType streamType
    ) {
        if (model == null) {
            return null;
        }
        // A null streamType throws NullPointerException when the switch runs. Stream types without
        // a case yield null and therefore fall back to the domain URL.
        String dns = switch (streamType) {
            case LIVE -> model.getLiveDns();
            case VOD -> model.getMovieDns();
            case SERIES -> model.getSeriesDns();
            case CATCHUP -> model.getCatchupDns();
            case EPG -> model.getEpgDns();
            case _247 -> model.getSportGuideDns();
            default -> null;
        };
        // isBlank also treats whitespace-only strings as missing. The domain URL returned in this
        // case may itself be null.
        if (dns == null || StringsKt.isBlank(dns)) {
            return model.getDomainUrl();
        }
        return dns;
    }
}

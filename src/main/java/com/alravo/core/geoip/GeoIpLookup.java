/*
 * Fetches the geolocation of the caller's network from an HTTP JSON service and turns it into a
 * GeoLocation. fetch derives a client from the shared HttpClientHolder client, makes one blocking
 * call to lookupUrl, and parses the body with JsonUtil. Only a body whose status field equals
 * "success", ignoring case, yields a result. A non-2xx HTTP code or any other status throws
 * IOException.
 */
package com.alravo.core.geoip;

import com.google.gson.JsonObject;
import com.alravo.core.utils.CustomDns;
import com.alravo.core.utils.HttpClientHolder;
import com.alravo.core.utils.JsonUtil;
import com.alravo.core.utils.JsonUtils;
import com.alravo.core.utils.StringCodec;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up this device's geolocation with a single request (800 ms read timeout, no retry on
 * connection failure); throws IOException when the request or its status fails.
 */
public abstract class GeoIpLookup {
    /**
     * Decoded once when the class is initialised, so every fetch targets the same address.
     */
    public static final String lookupUrl = StringCodec.decodeBase64("aHR0cHM6Ly9wcm8uaXAtYXBpLmNvbS9qc29uP2ZpZWxkcz0yMTgxODI2JmtleT1iZlphQUNBTXVzV0p1Sko=");

    public static GeoLocation fetch() throws IOException {
        // newBuilder keeps the base client's shared resources, while the timeout, retry and DNS
        // overrides below apply only to this lookup client.
        OkHttpClient.Builder builder = ((OkHttpClient) HttpClientHolder.client.getValue()).newBuilder();
        builder.readTimeout(800L, TimeUnit.MILLISECONDS);
        builder.retryOnConnectionFailure(false);
        OkHttpClient okClient = builder.dns(new CustomDns()).build();
        Intrinsics.checkNotNullExpressionValue(okClient, "build(...)");

        // execute runs the request synchronously on the calling thread, so fetch blocks for up to
        // the read timeout.
        Response response = okClient.newCall(new Request.Builder().url(GeoIpLookup.lookupUrl).build()).execute();
        if (!response.isSuccessful()) {
            throw new IOException("request failed with code " + response.code());
        }
        ResponseBody body = response.body();
        Intrinsics.checkNotNull(body);
        String string = body.string();
        Intrinsics.checkNotNullExpressionValue(string, "string(...)");
        Intrinsics.checkNotNullParameter(string, "<this>");
        JsonObject jsonObject = (JsonObject) JsonUtil.fromJson(string, JsonObject.class);
        // Unparseable or empty JSON falls back to an empty object, so the field reads below never
        // run against null.
        if (jsonObject == null) {
            jsonObject = new JsonObject();
        }
        if (StringsKt.equals(JsonUtils.getString(jsonObject, "status"), "success", true)) {
            String continentCode = JsonUtils.getString(jsonObject, "continentCode");
            String countryCode = JsonUtils.getString(jsonObject, "countryCode");
            String isp = JsonUtils.getString(jsonObject, "isp");
            String asInfo = JsonUtils.getString(jsonObject, "as");
            float lat = JsonUtils.getFloat(jsonObject, "lat");
            float lon = JsonUtils.getFloat(jsonObject, "lon");
            boolean mobile = JsonUtils.getBoolean(jsonObject, "mobile");
            String asn = null;
            // The first space-separated token of "as" loses its first two characters to become
            // asn, e.g. "AS64500 Example Net" gives "64500". A token shorter than three
            // characters, including the empty token produced when asInfo starts with a space,
            // leaves asn null.
            if (asInfo != null) {
                Object[] array = new Regex(" ").split(asInfo, 0).toArray(new String[0]);
                String asPart = ((String[]) array)[0];
                if (asPart.length() >= 3) {
                    asn = asPart.substring(2);
                    Intrinsics.checkNotNullExpressionValue(asn, "substring(...)");
                }
            }
            return new GeoLocation(continentCode, countryCode, isp, asn, lat, lon, mobile);
        }
        throw new IOException("status failed");
    }
}

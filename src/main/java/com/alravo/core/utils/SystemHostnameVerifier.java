/*
 * Passes each hostname check to whatever HttpsURLConnection's default verifier is at call time, so
 * a later change to that default takes effect here too.
 */
package com.alravo.core.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kotlin.jvm.internal.Intrinsics;

public final class SystemHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(session, "session");
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}

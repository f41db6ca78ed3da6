/*
 * Handles the status of a DNS-based login. A status of -1 counts as success: the handler finds the
 * configured DNS entry whose URL matches the chosen DNS and applies it to the request if found. It
 * then either records the playlist for cloud sync or logs the login and notifies the success
 * listener. Any other status goes to the error listener as the error code.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;
import app.config.PSConfigurations;

import app.remote.DnsInfoModel;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.DnsModel;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.AddPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class DnsLoginResultHandler extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final String resellerCode;
    public final PSConfigurations session;
    /**
     * DNS chosen for this login. Only its dnsOnly value is read, to match it against the
     * configured DNS list.
     */
    public final DnsInfoModel selectedDns;

    public DnsLoginResultHandler(PSLoginRequest request, String resellerCode, PSConfigurations session, DnsInfoModel selectedDns) {
        super(1);
        this.request = request;
        this.resellerCode = resellerCode;
        this.session = session;
        this.selectedDns = selectedDns;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        Function1<PSError, Unit> errorListener;
        if (intValue == -1) {
            Iterable dnsArray = this.request.getPsData().config.getDnsArray();
            DnsInfoModel dnsModel = this.selectedDns;
            // Linear search that stops at the first entry whose URL equals selectedDns.dnsOnly.
            // With duplicates the earliest entry wins, and with no match result stays null.
            Iterator iterator = dnsArray.iterator();

            Object result = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (Intrinsics.areEqual(((DnsModel) next).getMUrl(), dnsModel.dnsOnly)) {
                    result = next;
                    break;
                }
            }
            DnsModel dnsModel2 = (DnsModel) result;

            // A missing match does not stop the login; it just proceeds without applying a module
            // DNS.
            if (dnsModel2 != null) {
                this.request.applyModuleDnsFromModel(dnsModel2);
            }

            // With cloud sync on, the success listener is not called here.
            // addCloudSyncUserPlaylist receives the map and session instead.
            if (PurpleSDK.Companion.isCloudSyncOn()) {
                // The map carries the login type tag plus the connection fields. String.valueOf
                // turns a null field into the text "null" rather than failing.
                Map<String, String> mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("type", AddPlaylistType.DNS_LOGIN.getType()));
                mutableMapOf.put("playlist_name", String.valueOf(this.request.getPsData().connectionInfo.getPlaylistName()));
                mutableMapOf.put("username", String.valueOf(this.request.getPsData().connectionInfo.getUsername()));
                mutableMapOf.put("password", String.valueOf(this.request.getPsData().connectionInfo.getPassword()));
                mutableMapOf.put("dns", String.valueOf(this.request.getPsData().connectionInfo.getDomainUrl()));
                mutableMapOf.put("reseller_code", this.resellerCode);

                this.request.addCloudSyncUserPlaylist(mutableMapOf, this.session);
            } else {
                PSLoginRequest loginRequest = this.request;
                PSConfigurations config = this.session;
                LoginAnalytics analytics = loginRequest.getPsCountlyEvent();
                PSLoginType loginType = config.loginType;

                // Analytics receives the enum name, or null when no login type is set.
                analytics.trackLogin(loginType != null ? loginType.name() : null);

                Function1<Integer, Unit> successListener = loginRequest.hSuccessListener;
                // This path reports 2, whereas LoginResultHandler2 and LoginStepHandler report 1
                // on success.
                if (successListener != null) successListener.invoke(2);
            }
        } else {
            errorListener = this.request.hErrorListener;
            // The status itself is forwarded as the error code with no cause; for example, a
            // status of 5 reaches the listener as code 5.
            if (errorListener != null) ErrorDispatcher.reportError(null, intValue, errorListener);
        }
        return Unit.INSTANCE;
    }

}

/*
 * Immutable value holding one server entry: a position index, a URL and multipart body for a POST,
 * a URL for a GET, and id, host-only and credential strings. equals, hashCode and toString all
 * cover the same eight fields in declaration order. Because of that, two instances built from
 * equal parts compare and hash alike.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class DnsInfoModel {
    public final int index;
    public final String postUrl;
    public final RequestBody postBody;
    public final String getUrl;
    public final String dnsId;
    public final String dnsOnly;
    public final String userName;
    public final String password;

    /**
     * Every reference argument must be non-null. A null fails fast with that parameter's name
     * before any field is assigned. index is a primitive and accepts any int, including negatives.
     */
    public DnsInfoModel(int index, String postUrl, MultipartBody postBody, String getUrl, String dnsId, String dnsOnly, String userName, String password) {
        Intrinsics.checkNotNullParameter(postUrl, "postUrl");
        Intrinsics.checkNotNullParameter(postBody, "postBody");
        Intrinsics.checkNotNullParameter(getUrl, "getUrl");
        Intrinsics.checkNotNullParameter(dnsId, "dnsId");
        Intrinsics.checkNotNullParameter(dnsOnly, "dnsOnly");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(password, "password");
        this.index = index;
        this.postUrl = postUrl;
        // The POST body is accepted only as a multipart body but is stored under its RequestBody
        // supertype, so readers see the general type.
        this.postBody = (RequestBody) postBody;
        this.getUrl = getUrl;
        this.dnsId = dnsId;
        this.dnsOnly = dnsOnly;
        this.userName = userName;
        this.password = password;
    }

    /**
     * Only the GET URL has an accessor method; the other fields are public and read directly.
     */
    public final String getUrl() {
        return this.getUrl;
    }

    @Override
    public String toString() {
        int index = this.index;
        String postUrl = this.postUrl;
        RequestBody postBody = this.postBody;
        String getUrl = this.getUrl;
        String dnsId = this.dnsId;
        String dnsOnly = this.dnsOnly;
        String userName = this.userName;
        String password = this.password;
        // Lists every field by name in declaration order. postBody appears as whatever its own
        // toString produces.
        return "DnsInfoModel(index=" + index + ", postUrl=" + postUrl + ", postBody=" + postBody + ", getUrl=" + getUrl + ", dnsId=" + dnsId + ", dnsOnly=" + dnsOnly + ", userName=" + userName + ", password=" + password + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. For index 2 the seed is 2,
        // then 2*31 plus postUrl's hash, then that times 31 plus postBody's hash, and so on.
        // Overflow wraps silently, which is harmless for hashing.
        int result = Integer.hashCode(this.index);
        result = result * 31 + this.postUrl.hashCode();
        result = result * 31 + this.postBody.hashCode();
        result = result * 31 + this.getUrl.hashCode();
        result = result * 31 + this.dnsId.hashCode();
        result = result * 31 + this.dnsOnly.hashCode();
        result = result * 31 + this.userName.hashCode();
        result = result * 31 + this.password.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DnsInfoModel)) {
            return false;
        } else {
            // Checks fields in the same order as hashCode and stops at the first difference, which
            // keeps equals and hashCode consistent. postBody is compared with its own equals, so
            // whether two separately built bodies match depends on that type.
            DnsInfoModel model = (DnsInfoModel) other;
            if (this.index != model.index) {
                return false;
            } else if (!Intrinsics.areEqual(this.postUrl, model.postUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.postBody, model.postBody)) {
                return false;
            } else if (!Intrinsics.areEqual(this.getUrl, model.getUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dnsId, model.dnsId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dnsOnly, model.dnsOnly)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userName, model.userName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.password, model.password)) {
                return false;
            } else {
                return true;
            }
        }
    }
}

/*
 * Value holder for an ICE server entry built from a URL alone. The only constructor leaves
 * hostname, username and password null and sets port to a boxed zero, so those fields only matter
 * when instances are compared.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class IceServer2 {
    public final String url;

    @Nullable
    public final String hostname;

    @Nullable
    public final Short port;

    @Nullable
    public final String username;

    @Nullable
    public final String password;

    public IceServer2(String url) {

        // Port is stored as a boxed Short, so equals compares it by value through
        // Intrinsics.areEqual rather than by reference.
        Short port = (short) 0;
        this.url = url;
        this.hostname = null;
        this.port = port;
        this.username = null;
        this.password = null;
    }


    /**
     * Two entries made from the same URL are always equal, because every other field gets the same
     * constant.
     */
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        } else if (!(o instanceof IceServer2)) {
            return false;
        } else if (!Intrinsics.areEqual(this.url, ((IceServer2) o).url)) {
            return false;
        } else if (!Intrinsics.areEqual(this.hostname, ((IceServer2) o).hostname)) {
            return false;
        } else if (!Intrinsics.areEqual(this.port, ((IceServer2) o).port)) {
            return false;
        } else if (!Intrinsics.areEqual(this.username, ((IceServer2) o).username)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.password, ((IceServer2) o).password);
        }
    }


    public int hashCode() {

        // Every field may be null here, url included since the constructor does not check it, so
        // each term falls back to 0 for a null field.
        int result = this.url == null ? 0 : this.url.hashCode();
        result = 31 * result + (this.hostname == null ? 0 : this.hostname.hashCode());
        result = 31 * result + (this.port == null ? 0 : this.port.hashCode());
        result = 31 * result + (this.username == null ? 0 : this.username.hashCode());
        result = 31 * result + (this.password == null ? 0 : this.password.hashCode());
        return result;
    }

    @NotNull
    public String toString() {

        return "IceServer(url=" + this.url + ", hostname=" + this.hostname + ", port=" + this.port + ", username=" + this.username + ", password=" + this.password + ')';
    }

}

/*
 * Resolves a hostname for OkHttp through the system resolver, drops loopback addresses, and
 * appends one fallback address. The result keeps the system order with the fallback last, so a
 * name the system can't resolve still yields a one-element list.
 */
package com.alravo.core.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Dns;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDns implements Dns {

    @Override
    public final List<InetAddress> lookup(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        ArrayList arrayList = new ArrayList();
        List list = null;
        try {
            list = Dns.SYSTEM.lookup(hostname);
        } catch (UnknownHostException msg) {
            msg.printStackTrace();
        }
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                InetAddress inetAddress = (InetAddress) it.next();
                if (!inetAddress.isLoopbackAddress()) {
                    arrayList.add(inetAddress);
                }
            }
        }
        // A fixed fallback address is always appended after the system results. It is the setting
        // "alravo.dns.fallback" (tests and the start point it at this machine).
        try {
            InetAddress inetAddress2 = InetAddress.getByName(System.getProperty("alravo.dns.fallback", "203.0.113.10"));
            Intrinsics.checkNotNullExpressionValue(inetAddress2, "getByName(...)");
            arrayList.add(inetAddress2);
        } catch (UnknownHostException msg2) {
            msg2.printStackTrace();
        }
        return arrayList;
    }
}

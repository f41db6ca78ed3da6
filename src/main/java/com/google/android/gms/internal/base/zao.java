/*
 * Registers a broadcast receiver and returns what registerReceiver returns, a matching sticky
 * intent or null; on API 33 and up it uses the overload that takes a flags argument.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import androidx.core.content.ContextCompat;

import androidx.annotation.Nullable;

public final class zao extends ContextCompat {
    @ResultIgnorabilityUnspecified
    @Deprecated
    @Nullable
    public static Intent zaa(Context context, @Nullable BroadcastReceiver receiver, IntentFilter intentFilter) {
        if(zan.zaa()) {
            // Inside this branch the check is true, so the flag passed is always 2.
            return context.registerReceiver(receiver, intentFilter, !zan.zaa() ? 0 : 2);
        }

        return context.registerReceiver(receiver, intentFilter);
    }
}

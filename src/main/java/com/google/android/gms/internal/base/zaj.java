/*
 * Drawable state that carries two integers, copied from a given state or left at 0 when it is
 * null, and passes itself to each new zak.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

final class zaj extends Drawable.ConstantState {
    int zaa;
    int zab;

    public zaj(@Nullable zaj drawableState) {
        if(drawableState != null) {
            this.zaa = drawableState.zaa;
            this.zab = drawableState.zab;
        }
    }

    @Override
    public final Drawable newDrawable() {
        return new zak(this);
    }

    @Override
    public final int getChangingConfigurations() {
        return this.zaa;
    }
}

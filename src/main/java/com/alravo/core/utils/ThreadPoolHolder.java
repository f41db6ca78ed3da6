/*
 * Gives LazyHolder FixedThreadPool.factory, so get() caches the first non-null value it returns.
 */
package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public final class ThreadPoolHolder extends LazyHolder {

    @Override
    public final Function0 createFactory() {
        return FixedThreadPool.factory;
    }
}

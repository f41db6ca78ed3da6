/*
 * Gives LazyHolder HttpClientBase.factory, which is read at the first get(), not at construction.
 */
package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public final class HttpClientHolder2 extends LazyHolder {

    @Override
    public final Function0 createFactory() {
        return HttpClientBase.factory;
    }
}

/*
 * OkHttp interceptor that, on a 401, refreshes the token once and resends the request. Paths
 * beginning /login or /register, ignoring case, skip this handling entirely. The first thread to
 * see a 401 marks refreshing under refreshLock and calls refreshPurpleUserDataToken; threads
 * arriving during that refresh wait on the same lock. Afterwards every such thread closes the 401
 * response and resends with a Bearer header built from TokenStore's access token.
 */
package app.network;

import store.TokenStore;

import kotlin.collections.CollectionsKt;

import com.dorvobex.purplesdk.sdkretrofit.interfaces.RefreshTokenProvider;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;

import kotlin.text.StringsKt;

public final class PurpleAuthRefreshInterceptor implements Interceptor {
    public final List<String> bypassPaths;
    public final RefreshTokenProvider refreshProvider;
    /**
     * Lock object for refreshing and the monitor waiters sleep on.
     */
    public final Object refreshLock = new Object();

    /**
     * Written only while holding refreshLock.
     */
    public volatile boolean refreshing;

    public PurpleAuthRefreshInterceptor(RefreshTokenProvider refreshTokenProvider) {
        Intrinsics.checkNotNullParameter(refreshTokenProvider, "refreshTokenProvider");
        this.refreshProvider = refreshTokenProvider;
        this.bypassPaths = CollectionsKt.listOf("login", "register");
    }

    @Override // okhttp3.Interceptor
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        String encodedPath = request.url().encodedPath();
        List<String> list = this.bypassPaths;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Compared against the encoded path, which begins with a slash, so the prefix
                // is matched after that slash.
                if (StringsKt.startsWith(encodedPath, "/" + (String) it.next(), true)) {
                    // No retry for bypassed paths, whatever the status.
                    return chain.proceed(request);
                }
            }
        }
        okhttp3.Response response = chain.proceed(request);
        if (response.code() != 401) {
            // Only a 401 goes on to the refresh logic.
            return response;
        }
        // Recorded under the lock: false means this thread set the flag and must run the refresh.
        boolean alreadyRefreshing;
        synchronized (this.refreshLock) {
            alreadyRefreshing = this.refreshing;
            if (alreadyRefreshing) {
                // Another request is already refreshing the token; wait until it is done.
                try {
                    // Rechecks the flag after each wakeup, in case the wakeup was spurious.
                    while (this.refreshing) {
                        this.refreshLock.wait();
                    }
                } catch (InterruptedException e) {
                    // Interruption is rethrown unchanged; this request is not resent.
                    throw sneakyThrow(e);
                }
            } else {
                this.refreshing = true;
            }
        }
        if (!alreadyRefreshing) {
            try {
                this.refreshProvider.refreshPurpleUserDataToken(NoOpStringCallbackCopy.INSTANCE);
            } finally {
                // Clears the flag and wakes all waiters even if the refresh threw.
                synchronized (this.refreshLock) {
                    this.refreshing = false;
                    this.refreshLock.notifyAll();
                }
            }
        }
        // Frees the 401 response before the second proceed on the chain.
        response.close();
        // Whatever the resent request returns, including another 401, goes back to the caller.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + TokenStore.INSTANCE.getAccessToken()).build());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves unchanged.
        throw (T) thrown;
    }
}

/*
 * Android PackageManager lookups that choose an overload by API level, a random colour pick, and
 * null-guarded function calls. Each lookup throws NameNotFoundException for a package that isn't
 * installed. The guarded calls run the function only when all arguments are non-null, and return
 * null otherwise. The named variants at the end forward to login or withAll.
 */
package app.convert;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Random;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class LoginClient {
    /**
     * From API 33 the PackageInfoFlags overload is used, below that the int-flag overload; both
     * ask for no extra flags.
     */
    public static final PackageInfo getPackageInfoCompat(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= 33) {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
            Intrinsics.checkNotNull(packageInfo);
            return packageInfo;
        }
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
        Intrinsics.checkNotNull(packageInfo);
        return packageInfo;
    }

    /**
     * Chooses one of ten fixed hex colour strings with equal chance, using a new Random on each
     * call. Example: nextInt(10) returning 3 gives the fourth entry, "#E1C04A".
     */
    public static final String randomAvatarColor() {
        int index = new Random().nextInt(10);
        return new String[]{"#2FD1AA", "#E14193", "#07A4FD", "#E1C04A", "#8E79E2", "#0075FF", "#D36148", "#1B9E57", "#A4607F", "#30989A"}[index];
    }

    /** A new connection's profile colour. */
    public static final String randomProfileColor() {
        return randomAvatarColor();
    }

    /**
     * From API 28 the long version code is cast to int, which keeps only the low 32 bits; for
     * example, 4294967301 becomes 5. Below 28 the int versionCode field is read.
     */
    public static final int getVersionCodeCompat(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(packageManager, "<this>");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        if (Build.VERSION.SDK_INT >= 28) {
            return (int) getPackageInfoCompat(packageManager, packageName).getLongVersionCode();
        }
        return getPackageInfoCompat(packageManager, packageName).versionCode;
    }

    /**
     * Calls function only when neither value is null, and otherwise returns null without calling
     * it. A null result therefore doesn't tell which case happened.
     */
    public static final Object invokeIfAllNonNull2(Object first, Object second, Function2 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        if (first == null || second == null) {
            return null;
        }
        return function.invoke(first, second);
    }

    public static final ApplicationInfo getApplicationInfoCompat(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        Intrinsics.checkNotNullParameter(packageManager, "<this>");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Below API 28 the flag value is 64; from 28 it is 134217728. From 33 that value is passed
        // through ApplicationInfoFlags for the long-flag overload.
        if (Build.VERSION.SDK_INT < 28) {
            if (Build.VERSION.SDK_INT >= 33) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(64L));
                Intrinsics.checkNotNull(applicationInfo);
                return applicationInfo;
            }
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 64);
            Intrinsics.checkNotNull(applicationInfo);
            return applicationInfo;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(134217728));
            Intrinsics.checkNotNull(applicationInfo);
            return applicationInfo;
        }
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 134217728);
        Intrinsics.checkNotNull(applicationInfo);
        return applicationInfo;
    }

    /**
     * Three-argument form of invokeIfAllNonNull2: a null in any of the three skips the call and
     * returns null.
     */
    public static final Object invokeIfAllNonNull3(Object first, Object second, Object third, Function3 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        if (first == null || second == null || third == null) {
            return null;
        }
        return function.invoke(first, second, third);
    }

    // The same null-guarded call under the names its callers use: the function runs only when every argument is non-null, else null.
    public static <A, B, R> R login(A a, B b, Function2<? super @NotNull A, ? super @NotNull B, ? extends R> f) { return a == null || b == null ? null : f.invoke(a, b); }
    /**
     * withBoth, checkCredential, runWithCredentials and addDevice all forward to login, so
     * changing login's guard changes each of them.
     */
    public static <A, B, R> R withBoth(A a, B b, Function2<? super @NotNull A, ? super @NotNull B, ? extends R> f) { return login(a, b, f); }
    public static <A, B, R> R checkCredential(A a, B b, Function2<? super @NotNull A, ? super @NotNull B, ? extends R> f) { return login(a, b, f); }
    public static <A, B, R> R runWithCredentials(A a, B b, Function2<? super @NotNull A, ? super @NotNull B, ? extends R> f) { return login(a, b, f); }
    public static <A, B, R> R addDevice(A a, B b, Function2<? super @NotNull A, ? super @NotNull B, ? extends R> f) { return login(a, b, f); }
    public static <A, B, C, R> R withAll(A a, B b, C c, Function3<? super @NotNull A, ? super @NotNull B, ? super @NotNull C, ? extends R> f) { return a == null || b == null || c == null ? null : f.invoke(a, b, c); }
    /**
     * loginWithParams, checkCredentials and activateDevice forward to withAll, the three-argument
     * guard above.
     */
    public static <A, B, C, R> R loginWithParams(A a, B b, C c, Function3<? super @NotNull A, ? super @NotNull B, ? super @NotNull C, ? extends R> f) { return withAll(a, b, c, f); }
    public static <A, B, C, R> R checkCredentials(A a, B b, C c, Function3<? super @NotNull A, ? super @NotNull B, ? super @NotNull C, ? extends R> f) { return withAll(a, b, c, f); }
    public static <A, B, C, R> R activateDevice(A a, B b, C c, Function3<? super @NotNull A, ? super @NotNull B, ? super @NotNull C, ? extends R> f) { return withAll(a, b, c, f); }
}

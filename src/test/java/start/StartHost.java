package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.CountdownDialog;
import com.alletec.player.utils.MyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import panel.BackendServer;
import panel.PanelServer;

/**
 * Host for the README's start command: starts the panel and backend stand-ins and points the app's
 * config host (and the P2P engine's fallback address) at this machine, runs the app under
 * Robolectric (its Application from the manifest), opens the launcher, lets the main looper run,
 * follows the screens it opens and prints the visible texts of the screen it reaches and of the
 * dialog it shows. The tests use its helpers too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartHost {
    static PanelServer panel;
    static BackendServer backend;

    /** Starts the panel stand-in and the backend stand-in on [backendData], both on free ports, and makes the
     * settings that point the app's config host and alravo.dns.fallback at this machine; the panel's URL. */
    static String startStandIns(Path backendData) throws IOException {
        panel = new PanelServer(Paths.get("stubs/panel-data"));
        String panelUrl = "http://127.0.0.1:" + panel.start(0);
        backend = new BackendServer(backendData, panelUrl);
        System.setProperty(configHostSetting(), "http://127.0.0.1:" + backend.start(0));
        System.setProperty("alravo.dns.fallback", "127.0.0.1");
        return panelUrl;
    }

    static void stopStandIns() {
        panel.stop();
        backend.stop();
        System.clearProperty(configHostSetting());
    }

    private static String configHostSetting() {
        return "app.host." + URI.create(MyApplication.fjaoiigjeusirgn()).getHost();
    }

    /** Opens the launcher activity the manifest names, and runs the main looper. */
    static Activity startLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(launch);
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
    }

    /** Runs the main looper in real time (the SDK answers on its own threads) until screens are started; those, oldest first. */
    static List<Intent> waitForStarts(Activity activity, int seconds) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        settings.Screens.waitFor(seconds, java.time.Duration.ZERO, () -> {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) started.add(0, next);
            return !started.isEmpty();
        });
        return started;
    }

    /** As waitForStarts, answering the download screen's countdowns (each step's fetch button) meanwhile. */
    public static List<Intent> waitForStartsAnsweringCountdowns(Activity activity, int seconds) throws InterruptedException {
        return waitForStartsAnsweringCountdowns(activity, seconds, View::performClick);
    }

    /** As above, pressing each countdown's button by [press] (a click, or a touch). */
    static List<Intent> waitForStartsAnsweringCountdowns(Activity activity, int seconds, java.util.function.Consumer<View> press) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        for (long end = System.currentTimeMillis() + seconds * 1000L; started.isEmpty() && System.currentTimeMillis() < end; ) {
            if (ShadowDialog.getLatestDialog() instanceof CountdownDialog && ShadowDialog.getLatestDialog().isShowing())
                press.accept(((CountdownDialog) ShadowDialog.getLatestDialog()).binding.txtDialogBtn2);
            started = waitForStarts(activity, 1);
        }
        return started;
    }

    /** Runs the main looper (its clock too, for posted delays) in real time until [done] holds; whether it did. */
    static boolean waitUntil(java.util.function.BooleanSupplier done, int seconds) throws InterruptedException {
        return settings.Screens.waitFor(seconds, java.time.Duration.ofMillis(100), done::getAsBoolean);
    }

    static List<String> classNames(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent intent : intents) names.add(intent.getComponent() == null ? "" : intent.getComponent().getClassName());
        return names;
    }

    /** The view with the resource id [name] (R.id.name). */
    static View view(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    /** Opens each screen the current one starts, until one starts none. */
    static Activity follow(Activity activity) throws InterruptedException {
        List<Intent> started = waitForStarts(activity, 10);
        while (!started.isEmpty() && started.get(started.size() - 1).getComponent() != null) {
            activity = open(started.get(started.size() - 1));
            started = waitForStarts(activity, 3);
        }
        return activity;
    }

    /** The texts (and empty fields' hints) of the shown views, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if ((text == null || text.length() == 0) && view instanceof EditText) text = ((EditText) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    @Test
    public void run() throws Exception {
        startStandIns(Paths.get("stubs/backend-data"));
        try {
            Activity screen = follow(startLauncher());
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : visibleTexts(screen.getWindow().getDecorView())) System.out.println("  " + text);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) return;
            System.out.println("Dialog:");
            for (String text : visibleTexts(dialog.getWindow().getDecorView())) System.out.println("  " + text);
        } finally {
            stopStandIns();
            org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        }
    }
}

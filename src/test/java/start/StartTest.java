package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import androidx.leanback.widget.VerticalGridView;
import app.adapters.PlaylistAdapter;
import app.dialogs.CommonDialog;
import com.alletec.player.activities.DashboardActivity;
import com.alletec.player.activities.NewDashboardActivity;
import com.alletec.player.activities.PlaylistActivity;
import com.alletec.player.utils.AppConfig;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.example.purpleiptv.R;
import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

/** The start (the launcher loads the app's config from the backend stand-in): with no playlist saved the launcher goes to
 * login, with one to the playlist list; adding a playlist by panel login, the download screen, the playlist list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {
    private String panelUrl;

    @Before
    public void startStandIns() throws Exception {
        // Each test gets fresh servers on new ports. panelUrl is what the login form submits.
        panelUrl = StartHost.startStandIns(Paths.get("stubs/backend-data"));
    }

    // Each test starts the app again: the Koin context that MyApplication starts is global to the JVM.
    @After
    public void stop() {
        StartHost.stopStandIns();
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void withNoPlaylistTheLauncherOpensLogin() throws Exception {
        // contains, not equals, because the launcher may start other screens besides login.
        List<String> started = StartHost.classNames(StartHost.waitForStarts(StartHost.startLauncher(), 10));
        assertTrue(started.toString(), started.contains("com.alletec.player.activities.LoginActivity"));
    }

    /** A config in code-login mode: the first start opens the code-login form (login type 10, no playlist to edit). */
    @Test
    public void aCodeModeConfigOpensTheCodeLoginScreenOnAFirstStart() throws Exception {
        Path data = sdk.SdkState.copyOf("stubs/backend-data");
        // Inserts the key after the first "{", so it becomes the first member of the top-level
        // object. For example, {"a":1} becomes {"app_mode": "CodeLogin", "a":1}. An empty object
        // would be left with a trailing comma.
        Files.writeString(data.resolve("config.json"), Files.readString(data.resolve("config.json")).replaceFirst("\\{", "{\"app_mode\": \"CodeLogin\", "));
        StartHost.stopStandIns();
        // The servers restart on new ports with the edited data, and the config host setting now
        // points at the new backend.
        StartHost.startStandIns(data);
        Activity login = loginFromLauncher();
        // The default is 0, so a start without the extra fails here.
        assertEquals(10, login.getIntent().getIntExtra("loginType", 0));
        assertEquals(View.VISIBLE, StartHost.view(login, "btn_dns_code_login_change_code").getVisibility());
    }

    /** The login screen a first start opens (no playlist saved). */
    private static Activity loginFromLauncher() throws Exception {
        List<Intent> started = StartHost.waitForStarts(StartHost.startLauncher(), 10);
        // Opens the newest start. This throws if the launcher started nothing within 10 s.
        return StartHost.open(started.get(started.size() - 1));
    }

    private static Activity openPanelLogin() {
        // Opened directly, without the launcher, so no config load runs first.
        return StartHost.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alletec.player.activities.LoginActivity")
                .putExtra("isFromPlaylist", true).putExtra("loginType", 9));
    }

    /** Fills [login]'s panel form (name, user, password, the stand-in's URL) and submits it; returns the login screen. */
    private Activity submitPanelLogin(Activity login, String name, String password) {
        ((TextView) StartHost.view(login, "edt_xstream_playlist_name")).setText(name);
        ((TextView) StartHost.view(login, "edt_xstream_username")).setText("demo");
        ((TextView) StartHost.view(login, "edt_xstream_pwd")).setText(password);
        ((TextView) StartHost.view(login, "edt_xstream_url")).setText(panelUrl);
        StartHost.view(login, "btn_xstream_submit").performClick();
        return login;
    }

    /** A panel login with good credentials on [login]; the screens it starts, oldest first. */
    private List<Intent> loginByPanel(Activity login, String name) throws Exception {
        // The login goes over HTTP to the panel and back on the SDK's threads, hence the 30 s.
        return StartHost.waitForStarts(submitPanelLogin(login, name, "demo123"), 30);
    }

    /** A panel login with good credentials saves the playlist and opens the download screen; the launcher then opens the playlist list. */
    @Test
    public void panelLoginOpensTheDownloadScreenAndTheLauncherThenThePlaylists() throws Exception {
        List<String> started = StartHost.classNames(loginByPanel(loginFromLauncher(), "Demo"));
        assertTrue(started.toString(), started.contains("com.alletec.player.activities.FetchDataActivity"));
        // A second launcher run must now find the saved playlist.
        started = StartHost.classNames(StartHost.waitForStarts(StartHost.startLauncher(), 10));
        assertTrue(started.toString(), started.contains("com.alletec.player.activities.PlaylistActivity"));
    }

    /** Adding a playlist with a field left empty shows the app's own message and stays on login. */
    @Test
    public void panelLoginWithAnEmptyFieldShowsTheAppsMessage() {
        Activity login = openPanelLogin();
        View submit = login.findViewById(login.getResources().getIdentifier("btn_xstream_submit", "id", login.getPackageName()));
        submit.performClick();
        // Lets the posted toast show before it is read.
        StartHost.idle();
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());
        // A refused login must start no screen.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    /** A wrong password: the panel refuses it, the app shows its own message and stays on login. */
    @Test
    public void panelLoginWithAWrongPasswordShowsTheAppsMessage() throws Exception {
        Activity login = submitPanelLogin(openPanelLogin(), "Demo", "wrong");
        // The wait's result is ignored. The next assertion fails with whatever toast is latest, or
        // null.
        StartHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 30);
        assertEquals(login.getString(R.string.b6), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    /** From the launcher (which loads the app's config), the download screen a panel login opens fetches live TV, the guide,
     * movies and series into the database (each step's countdown answered by its fetch button), then opens the dashboard
     * AppConfig's layout names, which shows the counts, the config's catch-up tile and its two announcements as new. */
    @Test
    public void downloadScreenFillsTheDatabaseAndOpensTheDashboard() throws Exception {
        List<Intent> login = loginByPanel(loginFromLauncher(), "Demo");
        Activity fetch = StartHost.open(login.get(login.size() - 1));
        // One budget of 60 s covers every fetch step and its countdown.
        List<Intent> started = StartHost.waitForStartsAnsweringCountdowns(fetch, 60);
        // Which dashboard opens depends on the layout in the loaded config.
        Class<?> dashboard = "L2".equals(AppConfig.Companion.getInstance().getDashboardLayout()) ? NewDashboardActivity.class : DashboardActivity.class;
        // Exactly one screen may start: the dashboard.
        assertEquals(List.of(dashboard.getName()), StartHost.classNames(started));
        Activity screen = StartHost.open(started.get(0));
        List<String> shown = StartHost.visibleTexts(screen.getWindow().getDecorView());
        // containsAll, so the order and other texts on the screen don't matter.
        assertTrue(shown.toString(), shown.containsAll(List.of("3 Channels", "2 Movies", "1 Series")));
        assertEquals(View.VISIBLE, settings.Screens.INSTANCE.view(screen, "layoutCatchUp").getVisibility());
        assertEquals("2", ((TextView) StartHost.view(screen, "Ja")).getText().toString());
        CompletableFuture<Boolean> guide = new CompletableFuture<>();
        PurpleSDK.Companion.getDb().isDataAvailable(PSStreamType.EPG, has -> { guide.complete(has); return Unit.INSTANCE; });
        // get's timeout turns a callback that never comes into a TimeoutException instead of a
        // hang.
        assertTrue("the guide is empty", guide.get(10, TimeUnit.SECONDS));
    }

    /** The playlist screen lists the two playlists two logins saved (and its add tile); delete mode, a tap on the
     * first and the dialog's yes remove it. */
    @Test
    public void playlistScreenListsTwoPlaylistsAndDeletesOne() throws Exception {
        loginByPanel(openPanelLogin(), "Demo");
        // The screens these logins start are ignored. Only the two saved playlists matter.
        loginByPanel(openPanelLogin(), "Demo 2");
        PlaylistActivity playlists = (PlaylistActivity) StartHost.open(new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class));
        VerticalGridView grid = playlists.getBinding().vgvPlaylist;
        // 3 items: the two playlists plus the add tile.
        assertTrue(StartHost.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3, 10));
        playlists.getBinding().linearDelete.performClick();
        // Lets delete mode take effect before the tap on the first row.
        StartHost.idle();
        ((PlaylistAdapter.PlaylistHolder) grid.findViewHolderForAdapterPosition(0)).getBinding().infoLayout.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.txtDialogBtn1.performClick();
        // 2 items: the remaining playlist plus the add tile.
        assertTrue(StartHost.waitUntil(() -> playlists.getBinding().vgvPlaylist.getAdapter().getItemCount() == 2, 10));
    }

    /** Picking an M3U playlist on the playlist screen switches to it and, with nothing downloaded yet, opens the download screen. */
    @Test
    public void pickingAnM3uPlaylistOpensTheDownloadScreen() throws Exception {
        CompletableFuture<Object> saved = new CompletableFuture<>();
        // Saves the M3U playlist through the SDK, not through the login screen.
        PurpleSDK.Companion.m3uLogin(panelUrl + "/get.php?username=demo&password=demo123&type=m3u_plus")
                .setPlaylistName("Tv").onResponse(s -> { saved.complete(s); return Unit.INSTANCE; }).execute();
        assertTrue(StartHost.waitUntil(saved::isDone, 20));
        PlaylistActivity playlists = (PlaylistActivity) StartHost.open(new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class));
        VerticalGridView grid = playlists.getBinding().vgvPlaylist;
        // 2 items: the M3U playlist plus the add tile.
        assertTrue(StartHost.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 10));
        ((PlaylistAdapter.PlaylistHolder) grid.findViewHolderForAdapterPosition(0)).getBinding().infoLayout.performClick();
        List<String> started = StartHost.classNames(StartHost.waitForStarts(playlists, 20));
        // Nothing has been downloaded for this playlist, so picking it must lead to the download
        // screen.
        assertTrue(started.toString(), started.contains("com.alletec.player.activities.FetchDataActivity"));
    }
}

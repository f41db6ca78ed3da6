package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import androidx.leanback.widget.VerticalGridView;
import app.adapters.PlaylistAdapter;
import app.dialogs.CommonDialog;
import app.dialogs.CountdownDialog;
import com.alletec.player.activities.DashboardActivity;
import com.alletec.player.activities.NewDashboardActivity;
import com.alletec.player.activities.PlaylistActivity;
import com.alletec.player.utils.AppConfig;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.example.purpleiptv.R;
import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import panel.PanelServer;

/** The start: with no playlist saved the launcher goes to login, with one to the playlist list; adding a playlist by panel login,
 * the download screen, the playlist list. */
@RunWith(StartHost.Runner.class)
@Config(sdk = 35)
public class StartTest {
    // Each test starts the app again: the Koin context that MyApplication starts is global to the JVM.
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void withNoPlaylistTheLauncherOpensLogin() throws Exception {
        assumeTrue(StartHost.inBuild());
        List<String> started = StartHost.classNames(StartHost.waitForStarts(StartHost.startLauncher(), 10));
        assertTrue(started.toString(), started.contains("com.alletec.player.activities.LoginActivity"));
    }

    private static Activity openPanelLogin() {
        return StartHost.open(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alletec.player.activities.LoginActivity")
                .putExtra("isFromPlaylist", true).putExtra("loginType", 9));
    }

    /** Fills the panel login form (name, user, password, the stand-in's URL) and submits it; returns the login screen. */
    private static Activity submitPanelLogin(String name, String password, int port) {
        Activity login = openPanelLogin();
        ((TextView) StartHost.view(login, "edt_xstream_playlist_name")).setText(name);
        ((TextView) StartHost.view(login, "edt_xstream_username")).setText("demo");
        ((TextView) StartHost.view(login, "edt_xstream_pwd")).setText(password);
        ((TextView) StartHost.view(login, "edt_xstream_url")).setText("http://127.0.0.1:" + port);
        StartHost.view(login, "btn_xstream_submit").performClick();
        return login;
    }

    /** A panel login with good credentials; the screens it starts, oldest first. */
    private static List<Intent> loginByPanel(String name, int port) throws Exception {
        return StartHost.waitForStarts(submitPanelLogin(name, "demo123", port), 30);
    }

    /** A panel login with good credentials saves the playlist and opens the download screen; the launcher then opens the playlist list. */
    @Test
    public void panelLoginOpensTheDownloadScreenAndTheLauncherThenThePlaylists() throws Exception {
        PanelServer panel = new PanelServer(Paths.get("stubs/panel-data"));
        try {
            List<String> started = StartHost.classNames(loginByPanel("Demo", panel.start(0)));
            assertTrue(started.toString(), started.contains("com.alletec.player.activities.FetchDataActivity"));
            started = StartHost.classNames(StartHost.waitForStarts(StartHost.startLauncher(), 10));
            assertTrue(started.toString(), started.contains("com.alletec.player.activities.PlaylistActivity"));
        } finally {
            panel.stop();
        }
    }

    /** Adding a playlist with a field left empty shows the app's own message and stays on login. */
    @Test
    public void panelLoginWithAnEmptyFieldShowsTheAppsMessage() {
        Activity login = openPanelLogin();
        View submit = login.findViewById(login.getResources().getIdentifier("btn_xstream_submit", "id", login.getPackageName()));
        submit.performClick();
        StartHost.idle();
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    /** A wrong password: the panel refuses it, the app shows its own message and stays on login. */
    @Test
    public void panelLoginWithAWrongPasswordShowsTheAppsMessage() throws Exception {
        PanelServer panel = new PanelServer(Paths.get("stubs/panel-data"));
        try {
            Activity login = submitPanelLogin("Demo", "wrong", panel.start(0));
            StartHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 30);
            assertEquals(login.getString(R.string.b6), ShadowToast.getTextOfLatestToast());
            assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        } finally {
            panel.stop();
        }
    }

    /** The download screen a login opens fetches live TV, the guide, movies and series into the database (each step's
     * countdown answered by its fetch button), then opens the dashboard AppConfig's layout names, which shows the counts. */
    @Test
    public void downloadScreenFillsTheDatabaseAndOpensTheDashboard() throws Exception {
        PanelServer panel = new PanelServer(Paths.get("stubs/panel-data"));
        try {
            List<Intent> login = loginByPanel("Demo", panel.start(0));
            Activity fetch = StartHost.open(login.get(login.size() - 1));
            List<Intent> started = new ArrayList<>();
            for (long end = System.currentTimeMillis() + 60_000; started.isEmpty() && System.currentTimeMillis() < end; ) {
                if (ShadowDialog.getLatestDialog() instanceof CountdownDialog && ShadowDialog.getLatestDialog().isShowing())
                    ((CountdownDialog) ShadowDialog.getLatestDialog()).binding.txtDialogBtn2.performClick();
                started = StartHost.waitForStarts(fetch, 1);
            }
            Class<?> dashboard = "L2".equals(AppConfig.Companion.getInstance().getDashboardLayout()) ? NewDashboardActivity.class : DashboardActivity.class;
            assertEquals(List.of(dashboard.getName()), StartHost.classNames(started));
            List<String> shown = StartHost.visibleTexts(StartHost.open(started.get(0)).getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(List.of("3 Channels", "2 Movies", "1 Series")));
            CompletableFuture<Boolean> guide = new CompletableFuture<>();
            PurpleSDK.Companion.getDb().isDataAvailable(PSStreamType.EPG, has -> { guide.complete(has); return Unit.INSTANCE; });
            assertTrue("the guide is empty", guide.get(10, TimeUnit.SECONDS));
        } finally {
            panel.stop();
        }
    }

    /** The playlist screen lists the two playlists two logins saved (and its add tile); delete mode, a tap on the
     * first and the dialog's yes remove it. */
    @Test
    public void playlistScreenListsTwoPlaylistsAndDeletesOne() throws Exception {
        PanelServer panel = new PanelServer(Paths.get("stubs/panel-data"));
        try {
            int port = panel.start(0);
            loginByPanel("Demo", port);
            loginByPanel("Demo 2", port);
        } finally {
            panel.stop();
        }
        PlaylistActivity playlists = (PlaylistActivity) StartHost.open(new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class));
        VerticalGridView grid = playlists.getBinding().vgvPlaylist;
        assertTrue(StartHost.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3, 10));
        playlists.getBinding().linearDelete.performClick();
        StartHost.idle();
        ((PlaylistAdapter.PlaylistHolder) grid.findViewHolderForAdapterPosition(0)).getBinding().infoLayout.performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).binding.txtDialogBtn1.performClick();
        assertTrue(StartHost.waitUntil(() -> playlists.getBinding().vgvPlaylist.getAdapter().getItemCount() == 2, 10));
    }

    /** Picking an M3U playlist on the playlist screen switches to it and, with nothing downloaded yet, opens the download screen. */
    @Test
    public void pickingAnM3uPlaylistOpensTheDownloadScreen() throws Exception {
        PanelServer panel = new PanelServer(Paths.get("stubs/panel-data"));
        try {
            CompletableFuture<Object> saved = new CompletableFuture<>();
            PurpleSDK.Companion.m3uLogin("http://127.0.0.1:" + panel.start(0) + "/get.php?username=demo&password=demo123&type=m3u_plus")
                    .setPlaylistName("Tv").onResponse(s -> { saved.complete(s); return Unit.INSTANCE; }).execute();
            assertTrue(StartHost.waitUntil(saved::isDone, 20));
            PlaylistActivity playlists = (PlaylistActivity) StartHost.open(new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class));
            VerticalGridView grid = playlists.getBinding().vgvPlaylist;
            assertTrue(StartHost.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 10));
            ((PlaylistAdapter.PlaylistHolder) grid.findViewHolderForAdapterPosition(0)).getBinding().infoLayout.performClick();
            List<String> started = StartHost.classNames(StartHost.waitForStarts(playlists, 20));
            assertTrue(started.toString(), started.contains("com.alletec.player.activities.FetchDataActivity"));
        } finally {
            panel.stop();
        }
    }
}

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
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import panel.PanelServer;

/** The start: with no playlist saved the launcher goes to login, with one to the playlist list; adding a playlist by panel login. */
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

    /** Fills the panel login form (name, user, password, the stand-in's URL) and submits it; returns the screen it opens. */
    private static List<String> loginByPanel(int port) throws Exception {
        Activity login = openPanelLogin();
        ((TextView) StartHost.view(login, "edt_xstream_playlist_name")).setText("Demo");
        ((TextView) StartHost.view(login, "edt_xstream_username")).setText("demo");
        ((TextView) StartHost.view(login, "edt_xstream_pwd")).setText("demo123");
        ((TextView) StartHost.view(login, "edt_xstream_url")).setText("http://127.0.0.1:" + port);
        StartHost.view(login, "btn_xstream_submit").performClick();
        return StartHost.classNames(StartHost.waitForStarts(login, 30));
    }

    /** A panel login with good credentials saves the playlist and opens the download screen; the launcher then opens the playlist list. */
    @Test
    public void panelLoginOpensTheDownloadScreenAndTheLauncherThenThePlaylists() throws Exception {
        PanelServer panel = new PanelServer(Paths.get("stubs/panel-data"));
        try {
            List<String> started = loginByPanel(panel.start(0));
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
}

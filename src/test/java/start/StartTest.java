package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

/** The start: with no playlist saved the launcher goes to login; the panel login form checks its fields. */
@RunWith(StartHost.Runner.class)
@Config(sdk = 35)
public class StartTest {
    @Test
    public void withNoPlaylistTheLauncherOpensLogin() throws Exception {
        assumeTrue(StartHost.inBuild());
        Activity splash = StartHost.startLauncher();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals("com.alletec.player.activities.LoginActivity", next.getComponent().getClassName());
    }

    /** Adding a playlist with a field left empty shows the app's own message and stays on login. */
    @Test
    public void panelLoginWithAnEmptyFieldShowsTheAppsMessage() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.alletec.player.activities.LoginActivity")
                .putExtra("isFromPlaylist", true).putExtra("loginType", 9);
        Activity login = StartHost.open(intent);
        View submit = login.findViewById(login.getResources().getIdentifier("btn_xstream_submit", "id", login.getPackageName()));
        submit.performClick();
        StartHost.idle();
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }
}

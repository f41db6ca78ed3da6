package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The start: with no playlist saved, the app starts and the launcher goes to the login screen. */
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
}

/*
 * Reads a VPN config and credentials from the launching intent, requests VPN permission when the
 * system needs it, then connects through VpnConnector. The connection starts either in onCreate or
 * in the permission result callback, and the activity finishes in both paths.
 */
package app.vpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;

import vpn.VpnConnector;

public class VpnConfigActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_USERNAME = "username";
    public static final String EXTRA_PASSWORD = "password";

    public String config;
    public String username;
    public String password;

    public final void startVpn() {
        try {
            VpnConnector.connect(this, config, username, password);
        }
        catch (RemoteException ignored) {}
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Any result other than RESULT_OK, such as the user declining, skips connecting but still
        // finishes; the request code is not checked.
        if (result == RESULT_OK) startVpn();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves its field null, which is passed to connect unchanged.
        config = getIntent().getStringExtra(EXTRA_CONFIG);
        username = getIntent().getStringExtra(EXTRA_USERNAME);
        password = getIntent().getStringExtra(EXTRA_PASSWORD);
        // A non-null intent means the user must first grant VPN permission
        Intent intent = VpnService.prepare(this);
        if (intent != null) startActivityForResult(intent, 0);
        else {
            startVpn();
            finish();
        }
    }
}

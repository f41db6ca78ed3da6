package com.alletec.player.activities

import android.os.Bundle
import android.widget.TextView
import app.base.BaseActivity
import com.example.purpleiptv.R

/**
 * Where BaseActivity sends the user when the playlist expires ("from_expiry"): the connection is
 * already removed, so this screen only says to contact the provider.
 */
class ContactUsActivity : BaseActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A bare text view with no layout or actions, because the connection is already gone.
        setContentView(TextView(this).apply { setText(R.string.contact_us_expired) })
    }
}

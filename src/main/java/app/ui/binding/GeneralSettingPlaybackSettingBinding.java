package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.example.purpleiptv.R;

/** The general settings' Playback tab: resume playback yes / no / ask at start. */
public final class GeneralSettingPlaybackSettingBinding implements ViewBinding {
    /**
     * The root is exposed only through getRoot.
     */
    @NonNull private final View root;
    @NonNull public final View layoutYes, layoutNo, layoutAskAtVideoStartup;
    @NonNull public final ImageView radioYes, radioNo, radioAskAtVideoStartup;
    @NonNull public final TextView txtYes, txtNo, txtAskAtVideoStartup, txtResumePlayback;

    /**
     * Private, so inflate is the only way in. This builds three layout, radio and text sets plus
     * txtResumePlayback. findViewById yields null for an absent ID, and nothing here checks for
     * that.
     */
    private GeneralSettingPlaybackSettingBinding(@NonNull View root) {
        this.root = root;
        layoutYes = root.findViewById(R.id.layoutYes);
        layoutNo = root.findViewById(R.id.layoutNo);
        layoutAskAtVideoStartup = root.findViewById(R.id.layoutAskAtVideoStartup);
        radioYes = root.findViewById(R.id.radioYes);
        radioNo = root.findViewById(R.id.radioNo);
        radioAskAtVideoStartup = root.findViewById(R.id.radioAskAtVideoStartup);
        txtYes = root.findViewById(R.id.txtYes);
        txtNo = root.findViewById(R.id.txtNo);
        txtAskAtVideoStartup = root.findViewById(R.id.txtAskAtVideoStartup);
        txtResumePlayback = root.findViewById(R.id.txtResumePlayback);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GeneralSettingPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the constructor receives the layout root; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.general_setting_playback, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return new GeneralSettingPlaybackSettingBinding(root);
    }
}

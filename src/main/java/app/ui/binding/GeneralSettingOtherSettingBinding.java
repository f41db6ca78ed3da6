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

/** The general settings' Other tab: enable/disable, start at boot, home background play. */
public final class GeneralSettingOtherSettingBinding implements ViewBinding {
    /**
     * The root is reachable only through getRoot.
     */
    @NonNull private final View root;
    @NonNull public final View layoutEnableDisable, layoutAutoStart, layoutHomeBackgroundPlay;
    @NonNull public final ImageView radioEnableDisable, radioAutoStart, radioHomeBackgroundPlay;
    @NonNull public final TextView txtEnableDisable, txtAutoStart, txtHomeBackgroundPlay;

    /**
     * Private, so inflate is the only way in. Each view is found by findViewById, which also
     * matches the root and yields null for an absent ID; nothing is checked here, so a missing
     * view shows up only when it is used.
     */
    private GeneralSettingOtherSettingBinding(@NonNull View root) {
        this.root = root;
        layoutEnableDisable = root.findViewById(R.id.layoutEnableDisable);
        layoutAutoStart = root.findViewById(R.id.layoutAutoStart);
        layoutHomeBackgroundPlay = root.findViewById(R.id.layoutHomeBackgroundPlay);
        radioEnableDisable = root.findViewById(R.id.radioEnableDisable);
        radioAutoStart = root.findViewById(R.id.radioAutoStart);
        radioHomeBackgroundPlay = root.findViewById(R.id.radioHomeBackgroundPlay);
        txtEnableDisable = root.findViewById(R.id.txtEnableDisable);
        txtAutoStart = root.findViewById(R.id.txtAutoStart);
        txtHomeBackgroundPlay = root.findViewById(R.id.txtHomeBackgroundPlay);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static GeneralSettingOtherSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the constructor receives the layout root; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.general_setting_other, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return new GeneralSettingOtherSettingBinding(root);
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.purpleiptv.R;

/**
 * View binding for the screens' included header (R.layout.layout_header): the action icons that
 * BaseActivity.setupViews wires by id (settings, reload, parental lock, switch profile / logout,
 * wifi, announcements and their count) and the back button.
 */
public class IncludedLayoutBinding implements ViewBinding {
    @NonNull public final View rootView;
    public final ImageView btnSetting, imgHeaderRefreshData, imgHeaderParentalLock, imgHeaderSwitchProfile, imgWifi,
            imgHeaderAnnouncement, btnBack, imgHeaderRemoveAds;
    public final TextView txtAnnouncementCount;

    /**
     * Protected so subclasses can add lookups on the same root. findViewById also matches rootView
     * itself, and no result is checked.
     */
    protected IncludedLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
        btnSetting = rootView.findViewById(R.id.y4);
        imgHeaderRefreshData = rootView.findViewById(R.id.x4);
        imgHeaderParentalLock = rootView.findViewById(R.id.w4);
        imgHeaderSwitchProfile = rootView.findViewById(R.id.A4);
        imgWifi = rootView.findViewById(R.id.C5);
        imgHeaderAnnouncement = rootView.findViewById(R.id.v4);
        txtAnnouncementCount = rootView.findViewById(R.id.Ja);
        btnBack = rootView.findViewById(R.id.btnBack);
        imgHeaderRemoveAds = rootView.findViewById(R.id.imgHeaderRemoveAds);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Always returns a new instance; subclasses hide this with their own static bind.
     */
    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        return new IncludedLayoutBinding(rootView);
    }
}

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

/** The general settings' Catch-up tab: the catch-up server type (Xtream or the other). */
public final class TwoPanelBinding implements ViewBinding {
    @NonNull private final View root;
    @NonNull public final View leftPanel, rightPanel;
    @NonNull public final ImageView radioCatchUpXtream, radioCatchUpStreamcreed;
    @NonNull public final TextView txtCatchUpXtream, txtCatchUpStreamcreed;

    /**
     * The two radio images and their labels are looked up once; a missing id leaves the field
     * null.
     */
    private TwoPanelBinding(@NonNull View root) {
        this.root = root;
        leftPanel = root.findViewById(R.id.leftPanel);
        rightPanel = root.findViewById(R.id.rightPanel);
        radioCatchUpXtream = root.findViewById(R.id.radioCatchUpXtream);
        radioCatchUpStreamcreed = root.findViewById(R.id.radioCatchUpStreamcreed);
        txtCatchUpXtream = root.findViewById(R.id.txtCatchUpXtream);
        txtCatchUpStreamcreed = root.findViewById(R.id.txtCatchUpStreamcreed);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TwoPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params still apply.
        View root = inflater.inflate(R.layout.two_panel, parent, false);
        // attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) parent.addView(root);
        return new TwoPanelBinding(root);
    }
}

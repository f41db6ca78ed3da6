package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.purpleiptv.R;

/** The included header (R.layout.layout_header) as the toolbar of the announcement and VPN screens: with its title, back and close. */
public class DetailBinding3 extends IncludedLayoutBinding {
    public final TextView txtHeaderLayoutTitle;
    public final ImageView imgBack, btnClose;

    protected DetailBinding3(@NonNull View rootView) {
        // The superclass looks up the header's action icons first; these fields add the title and
        // back views on the same root.
        super(rootView);
        txtHeaderLayoutTitle = rootView.findViewById(R.id.xc);
        imgBack = rootView.findViewById(R.id.btnBack);
        btnClose = rootView.findViewById(R.id.btnBack);
    }

    @NonNull
    public static DetailBinding3 bind(@NonNull View rootView) {
        // Each call builds a new binding; nothing is cached on the view.
        return new DetailBinding3(rootView);
    }
}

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

/**
 * View binding for the episode card of the player's episode strip (layout item_poster_card).
 */
public final class PosterCardBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final View rLayoutSeries, viewTopMargin;
    @NonNull public final ImageView imgVod;
    @NonNull public final TextView textView8, linearLayoutTime, tvDescription, time;

    /**
     * Every view is looked up once here; a missing id leaves its field null.
     */
    private PosterCardBinding(@NonNull View root) {
        rootView = root;
        rLayoutSeries = root.findViewById(R.id.rLayoutSeries);
        viewTopMargin = root.findViewById(R.id.viewTopMargin);
        imgVod = root.findViewById(R.id.imgVod);
        textView8 = root.findViewById(R.id.textView8);
        linearLayoutTime = root.findViewById(R.id.linearLayoutTime);
        tvDescription = root.findViewById(R.id.tvDescription);
        time = root.findViewById(R.id.time);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PosterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params still apply to the card.
        View root = inflater.inflate(R.layout.item_poster_card, parent, false);
        // attachToParent needs a non-null parent; addView would otherwise be called on null.
        if (attachToParent) parent.addView(root);
        return new PosterCardBinding(root);
    }
}

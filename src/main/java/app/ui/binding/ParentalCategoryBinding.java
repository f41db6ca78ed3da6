package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.purpleiptv.R;

/** View binding for a category group row (R.layout.parental_category_row): name, channel count and the lock / hidden mark. */
public final class ParentalCategoryBinding implements ViewBinding {
    @NonNull public final View rootLayout;
    @NonNull public final TextView categoryName, channelCount;
    @NonNull public final View lockIcon;

    /**
     * The fields are looked up once here; a missing id leaves its field null.
     */
    private ParentalCategoryBinding(@NonNull View rootLayout) {
        this.rootLayout = rootLayout;
        categoryName = rootLayout.findViewById(R.id.categoryName);
        channelCount = rootLayout.findViewById(R.id.channelCount);
        lockIcon = rootLayout.findViewById(R.id.lockIcon);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ParentalCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching applies the parent's layout params to
        // the row.
        View root = inflater.inflate(R.layout.parental_category_row, parent, false);
        // When attachToParent is true the parent must be non-null, or addView is called on null.
        if (attachToParent) parent.addView(root);
        return new ParentalCategoryBinding(root);
    }
}

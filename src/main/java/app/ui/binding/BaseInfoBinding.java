package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Base binding of the base_info layout (PromptDialog); InfoItemBinding is its concrete class. */
public abstract class BaseInfoBinding extends ViewDataBinding {
    public final ConstraintLayout infoLayout;
    public final ImageView infoIcon;
    public final TextView inputField;
    public final TextView infoTitle;
    public final TextView infoSubtitle;

    /**
     * The subclass finds the views and passes them in; localFieldCount goes unchanged to
     * ViewDataBinding as the number of observed fields.
     */
    public BaseInfoBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout infoLayout,
            ImageView infoIcon, TextView inputField, TextView infoTitle, TextView infoSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.infoLayout = infoLayout;
        this.infoIcon = infoIcon;
        this.inputField = inputField;
        this.infoTitle = infoTitle;
        this.infoSubtitle = infoSubtitle;
    }
}

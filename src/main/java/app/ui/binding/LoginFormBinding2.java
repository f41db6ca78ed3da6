/*
 * Holds references to the views of the login_form layout, including the binding of an included
 * layout in footer. Static factories route to the data binding library with that layout id.
 * Besides one field per constructor argument, six alias fields point at the same view objects
 * under other names. A change made through either name therefore affects the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBinding2 extends ViewDataBinding {
    @NonNull
    public final View headerDivider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView logoImage;

    /**
     * Holds an IncludeItemBinding rather than one of the widget types used by the other fields.
     */
    @NonNull
    public final IncludeItemBinding footer;

    @NonNull
    public final ConstraintLayout buttonBar;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final AppCompatTextView linkText1;

    @NonNull
    public final AppCompatTextView linkText2;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    @NonNull
    public final AppCompatTextView label4;

    @NonNull
    public final AppCompatTextView label5;

    @NonNull
    public final AppCompatTextView label6;

    @NonNull
    public final AppCompatTextView label7;

    @NonNull
    public final AppCompatTextView label8;

    @NonNull
    public final AppCompatTextView label9;

    @NonNull
    public final AppCompatTextView label10;

    @NonNull
    public final AppCompatTextView label11;

    @NonNull
    public final AppCompatTextView label12;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /** The activation screen's names (PurchaseOptionsActivity) for views above. */
    public final ConstraintLayout constraintQrCode, llActivateCode;
    public final View viewDivider, btnActivate;
    public final AppCompatTextView txtActivateTitle, txtStepNumber1;

    /**
     * After _localFieldCount come twenty-six views and one included binding, each stored
     * unchanged. Twelve label arguments share one type, so swapping two of them compiles but puts
     * the views in the wrong fields.
     */
    public LoginFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             View headerDivider, AppCompatTextView titleText, ConstraintLayout formContainer,
                             TextInputEditText emailInput, ImageView closeButton, ImageView logoImage,
                             IncludeItemBinding footer, ConstraintLayout buttonBar, NestedScrollView scrollContainer,
                             AppCompatTextView linkText1, AppCompatTextView linkText2, TextInputLayout emailLayout,
                             AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
                             AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6,
                             AppCompatTextView label7, AppCompatTextView label8, AppCompatTextView label9,
                             AppCompatTextView label10, AppCompatTextView label11, AppCompatTextView label12,
                             View divider1, View divider2, View divider3) {
        // Passes the local field count to ViewDataBinding, which sizes its tracking of observable
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.titleText = titleText;
        this.formContainer = formContainer;
        this.emailInput = emailInput;
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.footer = footer;
        this.buttonBar = buttonBar;
        this.scrollContainer = scrollContainer;
        this.linkText1 = linkText1;
        this.linkText2 = linkText2;
        this.emailLayout = emailLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        // Aliases are assigned from the same arguments, not looked up again. Each is the same
        // instance as its source field, and no second view search happens.
        this.constraintQrCode = formContainer;
        this.llActivateCode = buttonBar;
        this.viewDivider = headerDivider;
        this.btnActivate = linkText1;
        this.txtActivateTitle = titleText;
        this.txtStepNumber1 = label9;
    }

    @NonNull
    public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which stays null unless the app sets one. The
        // layout is inflated with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and creation of the binding both happen inside inflateInternal using the
        // login_form id. The generic result is returned as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_form, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_form, null, false, component);
    }

    public static LoginFormBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFormBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from login_form. If the library returns a binding of
        // another class for that view, the cast fails.
        return (LoginFormBinding2) ViewDataBinding.bind(component, view, R.layout.login_form);
    }
}

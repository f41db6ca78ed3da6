/*
 * Holds the views of the settings form layout, whose root is a ScrollView, through plain view
 * binding with no observable state. inflate builds the layout and passes its root to bind. bind
 * looks up seven child views by id in a fixed order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputLayout;
import com.alletec.player.views.CustomTextInputEditText;

public final class SettingsFormBinding3 implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final CustomTextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomTextInputEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameLayout;

  public SettingsFormBinding3(@NonNull ScrollView rootView, @NonNull ConstraintLayout formLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull CustomTextInputEditText usernameInput,
      @NonNull CustomTextInputEditText passwordInput,
      @NonNull TextInputLayout usernameLayout, @NonNull TextInputLayout passwordLayout) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent still supplies layout
    // parameters. The root is then added separately when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding3 bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    // Lookups stop at the first null. The return at the end of the block runs only when all seven
    // views are found, so leaving the block always means a view is missing.
    missingId: {
      id = R.id.form_layout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.username_input;
      CustomTextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      CustomTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; calling bind on any other kind of
      // root throws ClassCastException.
      return new SettingsFormBinding3((ScrollView) rootView, formLayout, titleText, subtitleText,
          usernameInput, passwordInput, usernameLayout, passwordLayout);
    }
    // Turns the numeric id into its full resource name, ending for example in id/password_layout,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

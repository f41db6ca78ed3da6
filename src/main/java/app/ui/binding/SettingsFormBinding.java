package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract data-binding base for settings_form, holding inputs, labels, two radio options and a
 * scroll container.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {
	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextInputEditText nameInput;

	@NonNull
	public final TextInputEditText emailInput;

	@NonNull
	public final TextInputEditText passwordInput;

	@NonNull
	public final TextInputEditText confirmInput;

	@NonNull
	public final RadioGroup optionGroup;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final RadioButton optionOne;

	@NonNull
	public final TextView labelOne;

	@NonNull
	public final TextView labelTwo;

	@NonNull
	public final TextView labelThree;

	@NonNull
	public final TextInputLayout nameLayout;

	@NonNull
	public final TextInputLayout emailLayout;

	@NonNull
	public final TextInputLayout passwordLayout;

	@NonNull
	public final TextInputLayout confirmLayout;

	@NonNull
	public final RadioButton optionTwo;

	/**
	 * Fields are assigned by position. Implementations must pass views in exactly this parameter
	 * order, and the same-typed neighbours, such as the four edit fields, cannot be told apart by
	 * the compiler.
	 */
	public SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
			TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText passwordInput,
			TextInputEditText confirmInput, RadioGroup optionGroup, ScrollView scrollView, RadioButton optionOne,
			TextView labelOne, TextView labelTwo, TextView labelThree, TextInputLayout nameLayout,
			TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout confirmLayout,
			RadioButton optionTwo) {
		// Must run first, because the superclass registers the root and the field count before any
		// field is used.
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.nameInput = nameInput;
		this.emailInput = emailInput;
		this.passwordInput = passwordInput;
		this.confirmInput = confirmInput;
		this.optionGroup = optionGroup;
		this.scrollView = scrollView;
		this.optionOne = optionOne;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.nameLayout = nameLayout;
		this.emailLayout = emailLayout;
		this.passwordLayout = passwordLayout;
		this.confirmLayout = confirmLayout;
		this.optionTwo = optionTwo;
	}

	/**
	 * Uses the default component, which may be null when none has been set.
	 */
	@NonNull
	public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// When attachToRoot is true, root must be non-null.
		return ViewDataBinding.inflateInternal(inflater, com.example.purpleiptv.R.layout.settings_form, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates detached, so the caller adds the root view to a parent.
		return ViewDataBinding.inflateInternal(inflater, com.example.purpleiptv.R.layout.settings_form, null, false, component);
	}

	public static SettingsFormBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SettingsFormBinding bind(@NonNull View view, @Nullable Object component) {
		// Returns the binding for settings_form. A view from another layout fails this cast.
		return (SettingsFormBinding)bind(component, view, com.example.purpleiptv.R.layout.settings_form);
	}
}

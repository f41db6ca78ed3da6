/*
 * Abstract data-binding base for the login form layout, holding six view references that a
 * subclass supplies through the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the login_form layout. Both bind overloads end in
 * ViewDataBinding.bind with the same layout. Overloads called without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBinding3 extends ViewDataBinding {
	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextInputEditText passwordInput;

	@NonNull
	public final FooterBinding included;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextInputLayout passwordLayout;

	@NonNull
	public final TextView footerText;

	/**
	 * Views arrive by position and three of them are TextViews. Swapping titleText, subtitleText
	 * or footerText in a subclass call still compiles but wires the wrong views.
	 */
	public LoginFormBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
			TextInputEditText passwordInput, FooterBinding included, TextView subtitleText, TextInputLayout passwordLayout,
			TextView footerText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.passwordInput = passwordInput;
		this.included = included;
		this.subtitleText = subtitleText;
		this.passwordLayout = passwordLayout;
		this.footerText = footerText;
	}

	@NonNull
	public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater) {
		// This overload chains through the component overload, so the view is inflated with no
		// parent and is not attached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, com.example.purpleiptv.R.layout.login_form, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static LoginFormBinding3 inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, com.example.purpleiptv.R.layout.login_form, null, false, component);
	}

	public static LoginFormBinding3 bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LoginFormBinding3 bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only if the binding created for login_form extends this class.
		return (LoginFormBinding3)bind(component, view, com.example.purpleiptv.R.layout.login_form);
	}
}

/*
 * Abstract data-binding base for the settings form layout, holding sixteen view references that a
 * subclass passes in. They are a title, four text fields with four input layouts, a radio group
 * with two radio buttons, a scroll view and three more text views. The constructor stores each
 * argument in the field of the same name. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the settings_form layout, and both bind overloads end in
 * ViewDataBinding.bind with that layout. Overloads called without a component use
 * DataBindingUtil.getDefaultComponent().
 */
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

public abstract class SettingsFormBinding extends ViewDataBinding {
	@NonNull
	public final TextView txtTitleM3u;

	@NonNull
	public final TextInputEditText edtXstreamPlaylistName;

	@NonNull
	public final TextInputEditText edtXstreamUrl;

	@NonNull
	public final TextInputEditText edtXstreamPwd;

	@NonNull
	public final TextInputEditText edtXstreamUsername;

	@NonNull
	public final RadioGroup loginChooseFGroup;

	@NonNull
	public final ScrollView loginFormScrollView;

	@NonNull
	public final RadioButton radioXstream;

	@NonNull
	public final TextView txt1StreamAppConsent;

	@NonNull
	public final TextView btnXstreamSubmit;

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
	public final RadioButton radioOneStream;

	/**
	 * There are sixteen positional parameters, including four TextInputEditText and four
	 * TextInputLayout. A subclass that swaps two of the same type still compiles but binds the
	 * wrong view to a field, so the order here and in the subclass call must stay in step.
	 */
	public SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtTitleM3u,
			TextInputEditText edtXstreamPlaylistName, TextInputEditText edtXstreamUrl, TextInputEditText edtXstreamPwd,
			TextInputEditText edtXstreamUsername, RadioGroup loginChooseFGroup, ScrollView loginFormScrollView, RadioButton radioXstream,
			TextView txt1StreamAppConsent, TextView btnXstreamSubmit, TextView labelThree, TextInputLayout nameLayout,
			TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout confirmLayout,
			RadioButton radioOneStream) {
		// _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.txtTitleM3u = txtTitleM3u;
		this.edtXstreamPlaylistName = edtXstreamPlaylistName;
		this.edtXstreamUrl = edtXstreamUrl;
		this.edtXstreamPwd = edtXstreamPwd;
		this.edtXstreamUsername = edtXstreamUsername;
		this.loginChooseFGroup = loginChooseFGroup;
		this.loginFormScrollView = loginFormScrollView;
		this.radioXstream = radioXstream;
		this.txt1StreamAppConsent = txt1StreamAppConsent;
		this.btnXstreamSubmit = btnXstreamSubmit;
		this.labelThree = labelThree;
		this.nameLayout = nameLayout;
		this.emailLayout = emailLayout;
		this.passwordLayout = passwordLayout;
		this.confirmLayout = confirmLayout;
		this.radioOneStream = radioOneStream;
	}

	@NonNull
	public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
		// Routes through the component overload, giving a view with no parent that is not
		// attached.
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
		// When attachToRoot is true, root must be the parent the inflated view is attached to.
		return ViewDataBinding.inflateInternal(inflater, com.example.purpleiptv.R.layout.settings_form, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, com.example.purpleiptv.R.layout.settings_form, null, false, component);
	}

	public static SettingsFormBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SettingsFormBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when the binding made for settings_form extends this class.
		return (SettingsFormBinding)bind(component, view, com.example.purpleiptv.R.layout.settings_form);
	}
}

/*
 * View binding for a web view layout. inflate builds the tree, and bind finds a progress bar and a
 * WebView inside the ConstraintLayout root, which also serves as contentLayout. A missing view
 * ends binding with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final WebView webView;

	public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
			@NonNull ProgressBar progressBar, @NonNull WebView webView) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.progressBar = progressBar;
		this.webView = webView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Attach is false so the inflater returns this layout's root rather than parent. The root
		// is added by hand afterwards, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(com.example.purpleiptv.R.layout.web_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WebViewBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each lookup, so after a break it names the missing view. If
		// progress_bar is absent, the message carries that ID's resource name and web_content is
		// never looked up.
		missingId: {
			ConstraintLayout contentLayout = (ConstraintLayout) rootView;

			id = com.example.purpleiptv.R.id.progress_bar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = com.example.purpleiptv.R.id.web_content;
			WebView webView = ViewBindings.findChildViewById(rootView, id);
			if (webView == null) {
				break missingId;
			}

			return new WebViewBinding((ConstraintLayout) rootView, contentLayout, progressBar, webView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

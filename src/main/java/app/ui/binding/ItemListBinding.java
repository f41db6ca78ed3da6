/*
 * View binding for the list item layout. inflate builds the view tree, and bind looks up six
 * required child views by ID, failing with a NullPointerException that names the first one
 * missing. The ConstraintLayout root serves as both rootView and cardLayout. The other fields hold
 * four image views and two text views in the order the constructor receives them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout cardLayout;

	@NonNull
	public final ImageView imgChannelIcon;

	@NonNull
	public final ImageView imgFavoriteInRow;

	@NonNull
	public final ImageView imgLockInRow;

	@NonNull
	public final ImageView imgCatchupInRow;

	@NonNull
	public final TextView txtChannelName;

	@NonNull
	public final TextView txtChannelNo;

	/**
	 * Parameters map by position: imageOne to imgChannelIcon through imageFour to imgCatchupInRow,
	 * titleText to txtChannelName and subtitleText to txtChannelNo.
	 */
	public ItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
			@NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
			@NonNull ImageView imageFour, @NonNull TextView titleText,
			@NonNull TextView subtitleText) {
		this.rootView = rootView;
		this.cardLayout = contentLayout;
		this.imgChannelIcon = imageOne;
		this.imgFavoriteInRow = imageTwo;
		this.imgLockInRow = imageThree;
		this.imgCatchupInRow = imageFour;
		this.txtChannelName = titleText;
		this.txtChannelNo = subtitleText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false makes the inflater return the item's own root rather
		// than parent. The root is added by hand afterwards, so parent must be non-null when
		// attachToParent is true.
		View root = inflater.inflate(com.example.purpleiptv.R.layout.item_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemListBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup stores its ID in id before searching, so a break out of this block leaves id
		// naming the missing view. If list_image_three is absent, the first two lookups pass, id
		// holds list_image_three, and the exception message carries its resource name.
		missingId: {
			// The root itself doubles as the card layout, so both fields refer to one object.
			ConstraintLayout contentLayout = (ConstraintLayout) rootView;

			id = com.example.purpleiptv.R.id.list_image_one;
			ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
			if (imageOne == null) {
				break missingId;
			}

			id = com.example.purpleiptv.R.id.list_image_two;
			ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
			if (imageTwo == null) {
				break missingId;
			}

			id = com.example.purpleiptv.R.id.list_image_three;
			ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
			if (imageThree == null) {
				break missingId;
			}

			id = com.example.purpleiptv.R.id.list_image_four;
			ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
			if (imageFour == null) {
				break missingId;
			}

			id = com.example.purpleiptv.R.id.list_title_text;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = com.example.purpleiptv.R.id.list_subtitle_text;
			TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			return new ItemListBinding((ConstraintLayout) rootView, contentLayout, imageOne, imageTwo, imageThree,
					imageFour, titleText, subtitleText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

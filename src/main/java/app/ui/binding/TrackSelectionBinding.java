/*
 * Binds the track_selection layout, a ScrollView that wraps one TrackSelectionView. inflate
 * creates the tree and passes its root to bind. bind casts the root, looks up the single child by
 * id, and either builds the binding or throws naming the missing id. rootView and scrollContainer
 * hold the same ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alletec.player.utils.TrackSelectionView;

public final class TrackSelectionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TrackSelectionView trackSelectionView;

  public TrackSelectionBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView trackSelectionContainer,
      @NonNull TrackSelectionView trackSelectionView) {
    this.rootView = rootView;
    this.scrollContainer = trackSelectionContainer;
    this.trackSelectionView = trackSelectionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater derive layout params from it, and the manual
    // addView below does the attaching.
    View root = inflater.inflate(com.example.purpleiptv.R.layout.track_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ScrollView fails with ClassCastException
      // before the lookup.
      ScrollView trackSelectionContainer = (ScrollView) rootView;

      id = com.example.purpleiptv.R.id.track_selection_view;
      // findChildViewById searches inside the root, so the TrackSelectionView must be a descendant
      // and cannot be the root itself.
      TrackSelectionView trackSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionView == null) {
        break missingId;
      }

      return new TrackSelectionBinding((ScrollView) rootView, trackSelectionContainer,
          trackSelectionView);
    }
    // Only one lookup can fail, so the message always names track_selection_view, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

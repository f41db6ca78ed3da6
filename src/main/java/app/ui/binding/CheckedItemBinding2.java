/*
 * Wraps a layout whose root is itself a CheckedTextView, so getRoot() and checkedTextSecond return
 * the same view. The inflate overloads load the layout and pass its root to bind, which does the
 * cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.purpleiptv.R;

public final class CheckedItemBinding2 implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView checkedTextSecond;

  public CheckedItemBinding2(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedTextSecond) {
    this.rootView = rootView;
    this.checkedTextSecond = checkedTextSecond;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckedItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckedItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent; attaching, when asked for, happens explicitly below.
    View root = inflater.inflate(R.layout.checked_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckedItemBinding2 bind(@NonNull View rootView) {
    // A null argument fails here with a message naming rootView, since @NonNull is not enforced at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    CheckedTextView checkedTextSecond = (CheckedTextView) rootView;

    return new CheckedItemBinding2((CheckedTextView) rootView, checkedTextSecond);
  }
}

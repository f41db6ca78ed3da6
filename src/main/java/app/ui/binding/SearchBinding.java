/*
 * Abstract data binding for the search layout. It holds the query input, its back, search and
 * clear icons, the filter, sort and view rows, the result grid and the text labels. Every inflate
 * and bind overload passes the search layout id to ViewDataBinding and falls back to
 * DataBindingUtil's default component. Because the root is one of the constructor's views, it is
 * also reachable as the typed rootLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R;

public abstract class SearchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * Typed as AppCompatTextView, so the view supplied here must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final EditText queryInput;

  @NonNull
  public final VerticalGridView resultsGrid;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ConstraintLayout searchBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Parameter order differs from field order: searchBox comes first and rootLayout fifth. The
   * concrete subclass therefore passes slot 2 as searchBox and slot 0, the root, as rootLayout.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout searchBox, ImageView backImage, ImageView clearImage,
      ImageView searchImage, ConstraintLayout rootLayout,
      EditText queryInput, LinearLayout filterLayout, LinearLayout sortLayout,
      LinearLayout viewLayout, TextView emptyText, TextView subtitleText, TextView titleText,
      AppCompatTextView hintText, VerticalGridView resultsGrid) {
    // _localFieldCount goes to ViewDataBinding unchanged; the fields below only copy the
    // arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.clearImage = clearImage;
    this.emptyText = emptyText;
    this.filterLayout = filterLayout;
    this.hintText = hintText;
    this.queryInput = queryInput;
    this.resultsGrid = resultsGrid;
    this.searchImage = searchImage;
    this.searchBox = searchBox;
    this.rootLayout = rootLayout;
    this.sortLayout = sortLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the search layout and returns its binding typed by the explicit
    // type argument; a null parent and attach false leave it detached.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search, null, false, component);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent reach inflateInternal unchanged.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search, parent, attachToParent, component);
  }

  public static SearchBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind matches the view against the search layout id, and the cast assumes the
    // result is a SearchBinding.
    return (SearchBinding)bind(component, view, R.layout.search);
  }
}

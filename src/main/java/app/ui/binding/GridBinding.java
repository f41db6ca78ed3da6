/*
 * Gives typed fields for the grid layout's views, including a nested FooterBinding for its
 * toolbar. Static factories ask the data binding library to inflate or bind R.layout.grid and cast
 * the result. Overloads without a component use the default one and forward to the deprecated
 * overloads that take it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GridBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final VerticalGridView vgvPlaylist;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final FooterBinding toolbar;

  /**
   * Constructor argument order (back, close, toolbar, delete, bottom, grid) differs from the field
   * order, so subclasses must follow the parameters.
   */
  public GridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatImageView closeImage, FooterBinding toolbar,
      LinearLayout linearDelete, LinearLayout bottomContainer, VerticalGridView vgvPlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.bottomContainer = bottomContainer;
    this.vgvPlaylist = vgvPlaylist;
    this.linearDelete = linearDelete;
    this.toolbar = toolbar;
  }

  public static GridBinding bind(@NonNull View view) {
    // Every overload without a component falls back to DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from the layout id, so the view must come
    // from the grid layout for the cast to hold.
    return (GridBinding) ViewDataBinding.bind(component, view, R.layout.grid);
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed through, and the library adds the root to parent only when it is
    // true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return (GridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid, parent,
        attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root receives no container layout params.
    return (GridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid, null, false,
        component);
  }
}

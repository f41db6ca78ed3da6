package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R;

import g3.j_2;

import w.o0_2;
import w.q0_2;

/**
 * Base binding for the grid layout; the subclass constructor supplies views in its parameter
 * order, which differs from the field order.
 */
public abstract class GridBinding extends ViewDataBinding {
  @o0_2
  public final AppCompatImageView backImage;

  @o0_2
  public final AppCompatImageView closeImage;

  @o0_2
  public final LinearLayout bottomContainer;

  @o0_2
  public final VerticalGridView gridView;

  @o0_2
  public final LinearLayout topContainer;

  /**
   * Binding of an included layout; it may be null if the subclass finds no view for it.
   */
  @o0_2
  public final FooterBinding toolbar;

  public GridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatImageView closeImage, FooterBinding toolbar,
      LinearLayout topContainer, LinearLayout bottomContainer, VerticalGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.bottomContainer = bottomContainer;
    this.gridView = gridView;
    this.topContainer = topContainer;
    this.toolbar = toolbar;
  }

  public static GridBinding bind(@o0_2 View view) {
    // Every overload without a component falls back to j_2.i().
    return bind(view, j_2.i());
  }

  @Deprecated
  public static GridBinding bind(@o0_2 View view, @q0_2 Object component) {
    // Fails with ClassCastException if the view's binding is not a GridBinding.
    return (GridBinding) ViewDataBinding.bind(component, view, R.layout.grid);
  }

  @o0_2
  public static GridBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, j_2.i());
  }

  @o0_2
  public static GridBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, j_2.i());
  }

  @Deprecated
  @o0_2
  public static GridBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent, @q0_2 Object component) {
    return (GridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid, parent,
        attachToParent, component);
  }

  @Deprecated
  @o0_2
  public static GridBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 Object component) {
    // No parent is given, so root layout params from the XML are not applied.
    return (GridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid, null, false,
        component);
  }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

/**
 * Data binding base class for the leanback_browse layout. It stores the views that have IDs;
 * concrete subclasses supply binding logic. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource.
 */
public abstract class LeanbackBrowseBinding extends ViewDataBinding {
  @w.o0_2
  public final ImageView backgroundImage;

  @w.o0_2
  public final View dividerView;

  @w.o0_2
  public final ImageView headerImage;

  @w.o0_2
  public final ImageView footerImage;

  @w.o0_2
  public final TextView headerText;

  @w.o0_2
  public final ConstraintLayout headerLayout;

  @w.o0_2
  public final HorizontalGridView rowsGrid;

  @w.o0_2
  public final ImageView leftImage;

  @w.o0_2
  public final ImageView rightImage;

  @w.o0_2
  public final TextView titleText;

  @w.o0_2
  public final TextView subtitleText;

  @w.o0_2
  public final TextView statusText;

  @w.o0_2
  public final TextView footerText;

  public LeanbackBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, View dividerView, ImageView headerImage, ImageView footerImage,
      TextView headerText, ConstraintLayout headerLayout, HorizontalGridView rowsGrid,
      ImageView leftImage, ImageView rightImage, TextView titleText, TextView subtitleText,
      TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.dividerView = dividerView;
    this.headerImage = headerImage;
    this.footerImage = footerImage;
    this.headerText = headerText;
    this.headerLayout = headerLayout;
    this.rowsGrid = rowsGrid;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @w.o0_2
  public static LeanbackBrowseBinding inflate(@w.o0_2 LayoutInflater inflater) {
    // Uses the component from g3.j_2.i() so callers without their own binding component get a
    // shared default.
    return inflate(inflater, g3.j_2.i());
  }

  @Deprecated
  @w.o0_2
  public static LeanbackBrowseBinding inflate(@w.o0_2 LayoutInflater inflater,
      @w.q0_2 Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<LeanbackBrowseBinding>inflateInternal(inflater, com.example.alletec.R.layout.leanback_browse, null, false, component);
  }

  @w.o0_2
  public static LeanbackBrowseBinding inflate(@w.o0_2 LayoutInflater inflater,
      @w.q0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g3.j_2.i());
  }

  @Deprecated
  @w.o0_2
  public static LeanbackBrowseBinding inflate(@w.o0_2 LayoutInflater inflater,
      @w.q0_2 ViewGroup root, boolean attachToRoot, @w.q0_2 Object component) {
    // Unlike the view bindings above, attaching is left to the library: attachToRoot is passed
    // through, so root must be non-null when it is true.
    return ViewDataBinding.<LeanbackBrowseBinding>inflateInternal(inflater, com.example.alletec.R.layout.leanback_browse, root, attachToRoot, component);
  }

  public static LeanbackBrowseBinding bind(@w.o0_2 View view) {
    return bind(view, g3.j_2.i());
  }

  @Deprecated
  public static LeanbackBrowseBinding bind(@w.o0_2 View view, @w.q0_2 Object component) {
    // The library checks the view against the leanback_browse layout resource; a view inflated
    // from another layout is not bound as this class.
    return ViewDataBinding.<LeanbackBrowseBinding>bind(component, view, com.example.alletec.R.layout.leanback_browse);
  }
}

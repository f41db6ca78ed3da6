/*
 * Concrete binding for an overlay layout of image, video, animation, check box, frame and text
 * views, with no bound variables. mapBindings gathers the fifteen id-tagged views into slots 1 to
 * 15 and the root into slot 0. The constructor passes these views to the OverlayBinding
 * constructor in that constructor's parameter order, which is not slot order. A dirty flag,
 * guarded by a lock on the binding, is set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alletec.player.views.FullScreenVideoView;

public class OverlayBindingImpl extends OverlayBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here are indexes into the bindings array. For example, caption_text takes slot
    // 14 and is the first view passed to the parent constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.example.purpleiptv.R.id.background_image, 1);
    sViewsWithIds.put(com.example.purpleiptv.R.id.foreground_image, 2);
    sViewsWithIds.put(com.example.purpleiptv.R.id.video_view, 3);
    sViewsWithIds.put(com.example.purpleiptv.R.id.loading_animation, 4);
    sViewsWithIds.put(com.example.purpleiptv.R.id.message_text, 5);
    sViewsWithIds.put(com.example.purpleiptv.R.id.overlay_container, 6);
    sViewsWithIds.put(com.example.purpleiptv.R.id.icon_view, 7);
    sViewsWithIds.put(com.example.purpleiptv.R.id.status_text, 8);
    sViewsWithIds.put(com.example.purpleiptv.R.id.progress_animation, 9);
    sViewsWithIds.put(com.example.purpleiptv.R.id.frame_container, 10);
    sViewsWithIds.put(com.example.purpleiptv.R.id.check_box, 11);
    sViewsWithIds.put(com.example.purpleiptv.R.id.label_text, 12);
    sViewsWithIds.put(com.example.purpleiptv.R.id.header_text, 13);
    sViewsWithIds.put(com.example.purpleiptv.R.id.caption_text, 14);
    sViewsWithIds.put(com.example.purpleiptv.R.id.footer_text, 15);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public OverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the fifteen id slots plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public OverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order. caption_text in slot 14 goes first,
    // header_text in slot 13 second, and check_box in slot 11 third, so reordering slots means
    // adjusting these indexes.
    super(bindingComponent, root, 0
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (AppCompatCheckBox) bindings[11]
        , (FrameLayout) bindings[10]
        , (ConstraintLayout) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (LottieAnimationView) bindings[9]
        , (LottieAnimationView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[15]
        , (FullScreenVideoView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the root's tag before setRootTag lets the library map the root view back to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 marks one rebind as pending, and requestRebind schedules executeBindings to clear it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The read takes the same lock as the writes, so it sees the value executeBindings left.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no variables or expressions to apply, so this only clears the pending flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

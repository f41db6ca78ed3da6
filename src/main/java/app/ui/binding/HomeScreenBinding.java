/*
 * Gathers references to one screen layout's views in a single lookup pass, so callers reach them
 * through final fields instead of repeated searches. Every inflate path ends in bind. bind looks
 * up each required view by ID beneath the root, wraps the included section in a FooterBinding, and
 * hands everything to the constructor. If a lookup comes back null, bind stops at that view and
 * throws a NullPointerException naming the missing resource, so every view it looked up is
 * non-null in a binding it returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.PagingIndicator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.R;

public final class HomeScreenBinding implements ViewBinding {
  /**
  * The root layout element.
  */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Holds a FooterBinding rather than a View: bind wraps the included layout's root, so its child
   * views are reached through this nested binding.
   */
  @NonNull
  public final FooterBinding includedSection;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final ConstraintLayout cardOne;

  @NonNull
  public final ConstraintLayout cardTwo;

  @NonNull
  public final ConstraintLayout cardThree;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * The same object as rootLayout, because bind passes the root view for both, so any change made
   * through one field shows through the other.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final PagingIndicator pagingIndicator;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * Stores the arguments with no checks. rootView becomes rootLayout, and bottomBar is a separate
   * parameter even though bind passes the same view for both. Only bind ensures each field is
   * non-null.
   */
  public HomeScreenBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animationView,
      @NonNull FrameLayout frameContainer, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull FrameLayout badgeFrame, @NonNull TextView captionText, @NonNull LinearLayout contentRow,
      @NonNull FrameLayout iconFrame, @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull FooterBinding includedSection, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull LinearLayout rowFive, @NonNull ConstraintLayout cardOne,
      @NonNull ConstraintLayout cardTwo, @NonNull ConstraintLayout cardThree,
      @NonNull ImageView logoImage, @NonNull ImageView posterImage,
      @NonNull FrameLayout overlayFrame, @NonNull RelativeLayout bottomBar,
      @NonNull LinearLayout footerRow, @NonNull PagingIndicator pagingIndicator,
      @NonNull RecyclerView recyclerList, @NonNull ImageView playImage, @NonNull TextView timeText,
      @NonNull ImageView thumbImage, @NonNull ImageView arrowImage, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive) {
    this.rootLayout = rootView;
    this.animationView = animationView;
    this.frameContainer = frameContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.badgeFrame = badgeFrame;
    this.captionText = captionText;
    this.contentRow = contentRow;
    this.iconFrame = iconFrame;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.includedSection = includedSection;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.logoImage = logoImage;
    this.posterImage = posterImage;
    this.overlayFrame = overlayFrame;
    this.bottomBar = bottomBar;
    this.footerRow = footerRow;
    this.pagingIndicator = pagingIndicator;
    this.recyclerList = recyclerList;
    this.playImage = playImage;
    this.timeText = timeText;
    this.thumbImage = thumbImage;
    this.arrowImage = arrowImage;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the inflated hierarchy, the view to hand to setContentView or to add to a
    // container.
    return rootLayout;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's declared layout parameters are not resolved against
    // any container, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of
    // parent; parent, when given, still supplies the LayoutParams the root is created with.
    View root = inflater.inflate(R.layout.home_screen, parent, false);
    if (attachToParent) {
      // Attaching happens here instead; passing attachToParent true with a null parent throws a
      // NullPointerException from addView.
      parent.addView(root);
    }
    // All inflate paths end in bind, so a layout lacking any required ID fails at inflation rather
    // than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // absent.
    int id;
    // A labeled block used as one shared failure exit. Each null result breaks past the return to
    // the error code after the block, instead of each lookup throwing on its own.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches the views beneath rootView, not rootView itself, which is why
      // the root is taken by a direct cast further down.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      // The generic lookup casts to the local's declared type, so a view that has this ID but
      // another class throws ClassCastException rather than breaking out.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Example: if first_text is absent, animation_view and frame_container pass, id becomes
      // R.id.first_text, the lookup returns null, and the break leaves id at that value for the
      // error message.
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.badge_frame;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.content_row;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.included_section;
      // Looked up as a plain View because it is only passed on to FooterBinding.bind.
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      // Any exception FooterBinding.bind throws is not caught here, so it reaches the caller
      // directly instead of through the missing-ID message.
      FooterBinding binding_includedSection = FooterBinding.bind(includedSection);

      // Checks run in this fixed order, so when several views are absent only the first one in the
      // sequence is reported.
      id = R.id.row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.row_five;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.card_one;
      ConstraintLayout cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      ConstraintLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.card_three;
      ConstraintLayout cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.overlay_frame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // The root view itself serves as the bottom bar.
      RelativeLayout bottomBar = (RelativeLayout) rootView;

      // Lookups resume after the root cast; footer_row and the IDs after it are still searched
      // only beneath the root.
      id = R.id.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.paging_indicator;
      PagingIndicator pagingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagingIndicator == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The last required lookup; getting past it means every view above was found.
      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as bottomBar, so both fields refer to one
      // RelativeLayout; a root of another class would already have failed at the bottomBar cast.
      return new HomeScreenBinding((RelativeLayout) rootView, animationView, frameContainer,
          firstText, secondText, thirdText, fourthText, fifthText, badgeFrame, captionText,
          contentRow, iconFrame, leftImage, rightImage, binding_includedSection, rowOne, rowTwo,
          rowThree, rowFour, rowFive, cardOne, cardTwo, cardThree, logoImage, posterImage,
          overlayFrame, bottomBar, footerRow, pagingIndicator, recyclerList, playImage, timeText,
          thumbImage, arrowImage, labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, for example one ending in id/first_text, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and the caller gets no partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

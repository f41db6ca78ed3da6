/*
 * Wraps one inflated player_controls layout and keeps typed references to its root and 36 child
 * views: twelve frames, twelve images and twelve text views. bind finds each child by id in one
 * fixed chain of nested checks and calls the constructor only when all 36 are present. The first
 * missing view ends the chain, and the method throws naming that view's resource. Both inflate
 * overloads inflate the layout without attaching, attach by hand if asked, and finish in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to one view
 * tree. Binding a different tree means calling bind again for a new instance.
 */
public final class PlayerControlsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final FrameLayout posterFrame;
    @androidx.annotation.NonNull
    public final ImageView posterImage;
    @androidx.annotation.NonNull
    public final FrameLayout focusFrame;
    @androidx.annotation.NonNull
    public final FrameLayout badgeFrame;
    @androidx.annotation.NonNull
    public final ImageView badgeImage;
    @androidx.annotation.NonNull
    public final FrameLayout iconFrame;
    @androidx.annotation.NonNull
    public final ImageView iconImage;
    @androidx.annotation.NonNull
    public final FrameLayout progressFrame;
    @androidx.annotation.NonNull
    public final ImageView progressImage;
    @androidx.annotation.NonNull
    public final FrameLayout timeFrame;
    @androidx.annotation.NonNull
    public final ImageView timeImage;
    /**
     * logoImage is looked up on its own, between timeImage and castFrame, with no frame before it.
     */
    @androidx.annotation.NonNull
    public final ImageView logoImage;
    @androidx.annotation.NonNull
    public final FrameLayout castFrame;
    @androidx.annotation.NonNull
    public final ImageView castImage;
    @androidx.annotation.NonNull
    public final FrameLayout extraFrame;
    @androidx.annotation.NonNull
    public final ImageView extraImage;
    @androidx.annotation.NonNull
    public final FrameLayout ratingFrame;
    @androidx.annotation.NonNull
    public final ImageView ratingImage;
    @androidx.annotation.NonNull
    public final FrameLayout actionFrame;
    @androidx.annotation.NonNull
    public final ImageView actionImage;
    @androidx.annotation.NonNull
    public final FrameLayout menuFrame;
    @androidx.annotation.NonNull
    public final ImageView menuImage;
    @androidx.annotation.NonNull
    public final FrameLayout infoFrame;
    @androidx.annotation.NonNull
    public final ImageView infoImage;
    /**
     * The twelve text views are looked up last, after every frame and image, from title_text
     * through detail_text.
     */
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final TextView durationText;
    @androidx.annotation.NonNull
    public final TextView ratingText;
    @androidx.annotation.NonNull
    public final TextView genreText;
    @androidx.annotation.NonNull
    public final TextView yearText;
    @androidx.annotation.NonNull
    public final TextView summaryText;
    @androidx.annotation.NonNull
    public final TextView castText;
    @androidx.annotation.NonNull
    public final TextView directorText;
    @androidx.annotation.NonNull
    public final TextView timeText;
    @androidx.annotation.NonNull
    public final TextView countText;
    @androidx.annotation.NonNull
    public final TextView detailText;

    /**
     * Takes all 37 views by position and stores them unchanged, with no checks of its own. The
     * NonNull annotations are not enforced at runtime, so non-null values come from bind's
     * lookups. The call in bind must list arguments in exactly this order. With twelve TextView
     * parameters in a row, swapping two of them compiles and silently binds the wrong text views.
     */
    public PlayerControlsBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
                                  @androidx.annotation.NonNull FrameLayout posterFrame,
                                  @androidx.annotation.NonNull ImageView posterImage,
                                  @androidx.annotation.NonNull FrameLayout focusFrame,
                                  @androidx.annotation.NonNull FrameLayout badgeFrame,
                                  @androidx.annotation.NonNull ImageView badgeImage,
                                  @androidx.annotation.NonNull FrameLayout iconFrame,
                                  @androidx.annotation.NonNull ImageView iconImage,
                                  @androidx.annotation.NonNull FrameLayout progressFrame,
                                  @androidx.annotation.NonNull ImageView progressImage,
                                  @androidx.annotation.NonNull FrameLayout timeFrame,
                                  @androidx.annotation.NonNull ImageView timeImage,
                                  @androidx.annotation.NonNull ImageView logoImage,
                                  @androidx.annotation.NonNull FrameLayout castFrame,
                                  @androidx.annotation.NonNull ImageView castImage,
                                  @androidx.annotation.NonNull FrameLayout extraFrame,
                                  @androidx.annotation.NonNull ImageView extraImage,
                                  @androidx.annotation.NonNull FrameLayout ratingFrame,
                                  @androidx.annotation.NonNull ImageView ratingImage,
                                  @androidx.annotation.NonNull FrameLayout actionFrame,
                                  @androidx.annotation.NonNull ImageView actionImage,
                                  @androidx.annotation.NonNull FrameLayout menuFrame,
                                  @androidx.annotation.NonNull ImageView menuImage,
                                  @androidx.annotation.NonNull FrameLayout infoFrame,
                                  @androidx.annotation.NonNull ImageView infoImage,
                                  @androidx.annotation.NonNull TextView titleText,
                                  @androidx.annotation.NonNull TextView subtitleText,
                                  @androidx.annotation.NonNull TextView durationText,
                                  @androidx.annotation.NonNull TextView ratingText,
                                  @androidx.annotation.NonNull TextView genreText,
                                  @androidx.annotation.NonNull TextView yearText,
                                  @androidx.annotation.NonNull TextView summaryText,
                                  @androidx.annotation.NonNull TextView castText,
                                  @androidx.annotation.NonNull TextView directorText,
                                  @androidx.annotation.NonNull TextView timeText,
                                  @androidx.annotation.NonNull TextView countText,
                                  @androidx.annotation.NonNull TextView detailText) {
        this.rootLayout = rootLayout;
        this.posterFrame = posterFrame;
        this.posterImage = posterImage;
        this.focusFrame = focusFrame;
        this.badgeFrame = badgeFrame;
        this.badgeImage = badgeImage;
        this.iconFrame = iconFrame;
        this.iconImage = iconImage;
        this.progressFrame = progressFrame;
        this.progressImage = progressImage;
        this.timeFrame = timeFrame;
        this.timeImage = timeImage;
        this.logoImage = logoImage;
        this.castFrame = castFrame;
        this.castImage = castImage;
        this.extraFrame = extraFrame;
        this.extraImage = extraImage;
        this.ratingFrame = ratingFrame;
        this.ratingImage = ratingImage;
        this.actionFrame = actionFrame;
        this.actionImage = actionImage;
        this.menuFrame = menuFrame;
        this.menuImage = menuImage;
        this.infoFrame = infoFrame;
        this.infoImage = infoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.yearText = yearText;
        this.summaryText = summaryText;
        this.castText = castText;
        this.directorText = directorText;
        this.timeText = timeText;
        this.countText = countText;
        this.detailText = detailText;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that was passed as rootView to bind, cast to ConstraintLayout.
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static PlayerControlsBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the resource being looked up at each step and is overwritten before the next
        // lookup. When the chain stops, the throw at the end reads the id of the lookup that came
        // back null.
        int id = com.example.purpleiptv.R.id.poster_frame;
        // A view with this id that is not a FrameLayout fails with ClassCastException at this
        // cast, not with the missing-view exception; the same holds for every typed lookup below.
        FrameLayout posterFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        // Each if guards the rest of the chain. A null falls out through every closing brace to
        // the throw and skips all later lookups.
        if (posterFrame != null) {
            id = com.example.purpleiptv.R.id.poster_image;
            ImageView posterImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (posterImage != null) {
                // focus_frame is the third lookup. If poster_frame and poster_image are present
                // but focus_frame is absent, the message names focus_frame.
                id = com.example.purpleiptv.R.id.focus_frame;
                FrameLayout focusFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (focusFrame != null) {
                    // The badge pair are lookups 4 and 5. A failure here discards the three views
                    // already found; nothing is returned partially.
                    id = com.example.purpleiptv.R.id.badge_frame;
                    FrameLayout badgeFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (badgeFrame != null) {
                        id = com.example.purpleiptv.R.id.badge_image;
                        ImageView badgeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (badgeImage != null) {
                            // The icon pair are lookups 6 and 7.
                            id = com.example.purpleiptv.R.id.icon_frame;
                            FrameLayout iconFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (iconFrame != null) {
                                id = com.example.purpleiptv.R.id.icon_image;
                                ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (iconImage != null) {
                                    // The progress pair are lookups 8 and 9, so a missing
                                    // progress_image means eight earlier lookups succeeded.
                                    id = com.example.purpleiptv.R.id.progress_frame;
                                    FrameLayout progressFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (progressFrame != null) {
                                        id = com.example.purpleiptv.R.id.progress_image;
                                        ImageView progressImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (progressImage != null) {
                                            // time_frame and time_image are lookups 10 and 11,
                                            // separate from time_text at lookup 34. A layout with
                                            // time_text but no time_frame still fails at this
                                            // step.
                                            id = com.example.purpleiptv.R.id.time_frame;
                                            FrameLayout timeFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (timeFrame != null) {
                                                id = com.example.purpleiptv.R.id.time_image;
                                                ImageView timeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (timeImage != null) {
                                                    // logo_image is lookup 12 and the only image without
                                                    // a frame looked up just before it.
                                                    id = com.example.purpleiptv.R.id.logo_image;
                                                    ImageView logoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (logoImage != null) {
                                                        // cast_frame and cast_image are lookups 13 and 14,
                                                        // separate from cast_text at lookup 32.
                                                        id = com.example.purpleiptv.R.id.cast_frame;
                                                        FrameLayout castFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (castFrame != null) {
                                                            id = com.example.purpleiptv.R.id.cast_image;
                                                            ImageView castImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (castImage != null) {
                                                                // The extra pair are lookups 15 and 16.
                                                                id = com.example.purpleiptv.R.id.extra_frame;
                                                                FrameLayout extraFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (extraFrame != null) {
                                                                    id = com.example.purpleiptv.R.id.extra_image;
                                                                    ImageView extraImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (extraImage != null) {
                                                                        // rating_frame and rating_image are lookups 17 and
                                                                        // 18, separate from rating_text at lookup 28.
                                                                        // Reaching rating_text means both of these were
                                                                        // found.
                                                                        id = com.example.purpleiptv.R.id.rating_frame;
                                                                        FrameLayout ratingFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (ratingFrame != null) {
                                                                            id = com.example.purpleiptv.R.id.rating_image;
                                                                            ImageView ratingImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (ratingImage != null) {
                                                                                // The action pair are lookups 19 and 20.
                                                                                id = com.example.purpleiptv.R.id.action_frame;
                                                                                FrameLayout actionFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                if (actionFrame != null) {
                                                                                    id = com.example.purpleiptv.R.id.action_image;
                                                                                    ImageView actionImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                    if (actionImage != null) {
                                                                                        // The menu pair are lookups 21 and 22.
                                                                                        id = com.example.purpleiptv.R.id.menu_frame;
                                                                                        FrameLayout menuFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                        if (menuFrame != null) {
                                                                                            id = com.example.purpleiptv.R.id.menu_image;
                                                                                            ImageView menuImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                            if (menuImage != null) {
                                                                                                // The info pair are lookups 23 and 24 and close the
                                                                                                // frame and image lookups; every later lookup is
                                                                                                // cast to TextView.
                                                                                                id = com.example.purpleiptv.R.id.info_frame;
                                                                                                FrameLayout infoFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                if (infoFrame != null) {
                                                                                                    id = com.example.purpleiptv.R.id.info_image;
                                                                                                    ImageView infoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (infoImage != null) {
                                                                                                        // Lookup 25 starts the twelve text views. For
                                                                                                        // example, if only detail_text, the 36th lookup, is
                                                                                                        // missing, 35 lookups succeed and the message names
                                                                                                        // detail_text.
                                                                                                        id = com.example.purpleiptv.R.id.title_text;
                                                                                                        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (titleText != null) {
                                                                                                            id = com.example.purpleiptv.R.id.subtitle_text;
                                                                                                            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (subtitleText != null) {
                                                                                                                id = com.example.purpleiptv.R.id.duration_text;
                                                                                                                TextView durationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (durationText != null) {
                                                                                                                    // rating_text is lookup 28.
                                                                                                                    id = com.example.purpleiptv.R.id.rating_text;
                                                                                                                    TextView ratingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (ratingText != null) {
                                                                                                                        id = com.example.purpleiptv.R.id.genre_text;
                                                                                                                        TextView genreText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (genreText != null) {
                                                                                                                            // year_text is lookup 30; if it is missing, 29 views
                                                                                                                            // have been found and are dropped.
                                                                                                                            id = com.example.purpleiptv.R.id.year_text;
                                                                                                                            TextView yearText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (yearText != null) {
                                                                                                                                id = com.example.purpleiptv.R.id.summary_text;
                                                                                                                                TextView summaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (summaryText != null) {
                                                                                                                                    id = com.example.purpleiptv.R.id.cast_text;
                                                                                                                                    TextView castText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (castText != null) {
                                                                                                                                        id = com.example.purpleiptv.R.id.director_text;
                                                                                                                                        TextView directorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (directorText != null) {
                                                                                                                                            // time_text is lookup 34, distinct from time_frame
                                                                                                                                            // and time_image found at 10 and 11.
                                                                                                                                            id = com.example.purpleiptv.R.id.time_text;
                                                                                                                                            TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (timeText != null) {
                                                                                                                                                id = com.example.purpleiptv.R.id.count_text;
                                                                                                                                                TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (countText != null) {
                                                                                                                                                    // detail_text is lookup 36, the last one; its
                                                                                                                                                    // success is the only path to the constructor.
                                                                                                                                                    id = com.example.purpleiptv.R.id.detail_text;
                                                                                                                                                    TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (detailText != null) {
                                                                                                                                                        // Reached only when all 36 lookups returned
                                                                                                                                                        // non-null. The root cast happens here, last, so a
                                                                                                                                                        // root that is not a ConstraintLayout throws
                                                                                                                                                        // ClassCastException only after every child was
                                                                                                                                                        // found.
                                                                                                                                                        return new PlayerControlsBinding((ConstraintLayout) rootView, posterFrame, posterImage, focusFrame, badgeFrame, badgeImage, iconFrame, iconImage, progressFrame, progressImage, timeFrame, timeImage, logoImage, castFrame, castImage, extraFrame, extraImage, ratingFrame, ratingImage, actionFrame, actionImage, menuFrame, menuImage, infoFrame, infoImage, titleText, subtitleText, durationText, ratingText, genreText, yearText, summaryText, castText, directorText, timeText, countText, detailText);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name that getResourceName returns, in
        // package:type/entry form, for the id whose lookup failed. For a missing genre_text, it
        // names the genre_text id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static PlayerControlsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout parameters from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PlayerControlsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent;
        // parent only supplies layout parameters.
        View rootView = inflater.inflate(com.example.purpleiptv.R.layout.player_controls, parent, false);
        // Attaching happens after inflation and before bind. attachToParent true with a null
        // parent throws NullPointerException at addView before any lookup runs.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs whether or not the view was attached, so a failed lookup throws after the view
        // has already been added to parent.
        return bind(rootView);
    }
}

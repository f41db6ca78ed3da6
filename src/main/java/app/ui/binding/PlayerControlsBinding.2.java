package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for the player_controls layout, holding one typed reference per required child view
 * so callers avoid repeated lookups. Every field is final and set once in the constructor;
 * instances are built by bind or inflate, which guarantee none of the child references is null.
 */
public final class PlayerControlsBinding implements ta.b_2 {
    @w.o0_2
    public final ConstraintLayout rootLayout;
    @w.o0_2
    public final FrameLayout posterFrame;
    @w.o0_2
    public final ImageView posterImage;
    @w.o0_2
    public final FrameLayout focusFrame;
    @w.o0_2
    public final FrameLayout badgeFrame;
    @w.o0_2
    public final ImageView badgeImage;
    @w.o0_2
    public final FrameLayout iconFrame;
    @w.o0_2
    public final ImageView iconImage;
    @w.o0_2
    public final FrameLayout progressFrame;
    @w.o0_2
    public final ImageView progressImage;
    @w.o0_2
    public final FrameLayout timeFrame;
    @w.o0_2
    public final ImageView timeImage;
    @w.o0_2
    public final ImageView logoImage;
    @w.o0_2
    public final FrameLayout castFrame;
    @w.o0_2
    public final ImageView castImage;
    @w.o0_2
    public final FrameLayout extraFrame;
    @w.o0_2
    public final ImageView extraImage;
    @w.o0_2
    public final FrameLayout ratingFrame;
    @w.o0_2
    public final ImageView ratingImage;
    @w.o0_2
    public final FrameLayout actionFrame;
    @w.o0_2
    public final ImageView actionImage;
    @w.o0_2
    public final FrameLayout menuFrame;
    @w.o0_2
    public final ImageView menuImage;
    @w.o0_2
    public final FrameLayout infoFrame;
    @w.o0_2
    public final ImageView infoImage;
    @w.o0_2
    public final TextView titleText;
    @w.o0_2
    public final TextView subtitleText;
    @w.o0_2
    public final TextView durationText;
    @w.o0_2
    public final TextView ratingText;
    @w.o0_2
    public final TextView genreText;
    @w.o0_2
    public final TextView yearText;
    @w.o0_2
    public final TextView summaryText;
    @w.o0_2
    public final TextView castText;
    @w.o0_2
    public final TextView directorText;
    @w.o0_2
    public final TextView timeText;
    @w.o0_2
    public final TextView countText;
    @w.o0_2
    public final TextView detailText;

    /**
     * Takes the root plus all thirty-six children in the same order as the fields. Callers
     * normally go through bind, which resolves each child by ID and checks it; calling this
     * directly skips those checks, so passing a null here leaves a null field despite the
     * annotation.
     */
    public PlayerControlsBinding(@w.o0_2 ConstraintLayout rootLayout,
                                  @w.o0_2 FrameLayout posterFrame,
                                  @w.o0_2 ImageView posterImage,
                                  @w.o0_2 FrameLayout focusFrame,
                                  @w.o0_2 FrameLayout badgeFrame,
                                  @w.o0_2 ImageView badgeImage,
                                  @w.o0_2 FrameLayout iconFrame,
                                  @w.o0_2 ImageView iconImage,
                                  @w.o0_2 FrameLayout progressFrame,
                                  @w.o0_2 ImageView progressImage,
                                  @w.o0_2 FrameLayout timeFrame,
                                  @w.o0_2 ImageView timeImage,
                                  @w.o0_2 ImageView logoImage,
                                  @w.o0_2 FrameLayout castFrame,
                                  @w.o0_2 ImageView castImage,
                                  @w.o0_2 FrameLayout extraFrame,
                                  @w.o0_2 ImageView extraImage,
                                  @w.o0_2 FrameLayout ratingFrame,
                                  @w.o0_2 ImageView ratingImage,
                                  @w.o0_2 FrameLayout actionFrame,
                                  @w.o0_2 ImageView actionImage,
                                  @w.o0_2 FrameLayout menuFrame,
                                  @w.o0_2 ImageView menuImage,
                                  @w.o0_2 FrameLayout infoFrame,
                                  @w.o0_2 ImageView infoImage,
                                  @w.o0_2 TextView titleText,
                                  @w.o0_2 TextView subtitleText,
                                  @w.o0_2 TextView durationText,
                                  @w.o0_2 TextView ratingText,
                                  @w.o0_2 TextView genreText,
                                  @w.o0_2 TextView yearText,
                                  @w.o0_2 TextView summaryText,
                                  @w.o0_2 TextView castText,
                                  @w.o0_2 TextView directorText,
                                  @w.o0_2 TextView timeText,
                                  @w.o0_2 TextView countText,
                                  @w.o0_2 TextView detailText) {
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
    @w.o0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up every required child under rootView, in a fixed order, and returns a binding only
     * if all are found. The casts assume the layout declares each ID on a view of the matching
     * type; a mismatch fails with ClassCastException, not the missing-view error below.
     */
    @w.o0_2
    public static PlayerControlsBinding bind(@w.o0_2 View rootView) {
        // The id variable is reassigned before each lookup and read by the throw at the end, so
        // after any failed lookup it still holds the ID that was missing. Reordering lookups
        // changes which ID is reported when several are absent, but not whether bind succeeds.
        int id = com.example.alletec.R.id.poster_frame;
        // Each lookup result is null-checked before the next one runs; the first null stops the
        // chain and falls through to the throw, so no later lookups happen.
        FrameLayout posterFrame = (FrameLayout) ta.c_2.a(rootView, id);
        if (posterFrame != null) {
            id = com.example.alletec.R.id.poster_image;
            ImageView posterImage = (ImageView) ta.c_2.a(rootView, id);
            if (posterImage != null) {
                id = com.example.alletec.R.id.focus_frame;
                FrameLayout focusFrame = (FrameLayout) ta.c_2.a(rootView, id);
                if (focusFrame != null) {
                    id = com.example.alletec.R.id.badge_frame;
                    FrameLayout badgeFrame = (FrameLayout) ta.c_2.a(rootView, id);
                    if (badgeFrame != null) {
                        id = com.example.alletec.R.id.badge_image;
                        ImageView badgeImage = (ImageView) ta.c_2.a(rootView, id);
                        if (badgeImage != null) {
                            id = com.example.alletec.R.id.icon_frame;
                            FrameLayout iconFrame = (FrameLayout) ta.c_2.a(rootView, id);
                            if (iconFrame != null) {
                                id = com.example.alletec.R.id.icon_image;
                                ImageView iconImage = (ImageView) ta.c_2.a(rootView, id);
                                if (iconImage != null) {
                                    id = com.example.alletec.R.id.progress_frame;
                                    FrameLayout progressFrame = (FrameLayout) ta.c_2.a(rootView, id);
                                    if (progressFrame != null) {
                                        id = com.example.alletec.R.id.progress_image;
                                        ImageView progressImage = (ImageView) ta.c_2.a(rootView, id);
                                        if (progressImage != null) {
                                            id = com.example.alletec.R.id.time_frame;
                                            FrameLayout timeFrame = (FrameLayout) ta.c_2.a(rootView, id);
                                            if (timeFrame != null) {
                                                id = com.example.alletec.R.id.time_image;
                                                ImageView timeImage = (ImageView) ta.c_2.a(rootView, id);
                                                if (timeImage != null) {
                                                    // Unlike the other images, logo_image is looked up
                                                    // with no paired frame, so adding a frame for it
                                                    // means adding a field, a constructor parameter and
                                                    // a lookup here.
                                                    id = com.example.alletec.R.id.logo_image;
                                                    ImageView logoImage = (ImageView) ta.c_2.a(rootView, id);
                                                    if (logoImage != null) {
                                                        id = com.example.alletec.R.id.cast_frame;
                                                        FrameLayout castFrame = (FrameLayout) ta.c_2.a(rootView, id);
                                                        if (castFrame != null) {
                                                            id = com.example.alletec.R.id.cast_image;
                                                            ImageView castImage = (ImageView) ta.c_2.a(rootView, id);
                                                            if (castImage != null) {
                                                                id = com.example.alletec.R.id.extra_frame;
                                                                FrameLayout extraFrame = (FrameLayout) ta.c_2.a(rootView, id);
                                                                if (extraFrame != null) {
                                                                    id = com.example.alletec.R.id.extra_image;
                                                                    ImageView extraImage = (ImageView) ta.c_2.a(rootView, id);
                                                                    if (extraImage != null) {
                                                                        id = com.example.alletec.R.id.rating_frame;
                                                                        FrameLayout ratingFrame = (FrameLayout) ta.c_2.a(rootView, id);
                                                                        if (ratingFrame != null) {
                                                                            id = com.example.alletec.R.id.rating_image;
                                                                            ImageView ratingImage = (ImageView) ta.c_2.a(rootView, id);
                                                                            if (ratingImage != null) {
                                                                                id = com.example.alletec.R.id.action_frame;
                                                                                FrameLayout actionFrame = (FrameLayout) ta.c_2.a(rootView, id);
                                                                                if (actionFrame != null) {
                                                                                    id = com.example.alletec.R.id.action_image;
                                                                                    ImageView actionImage = (ImageView) ta.c_2.a(rootView, id);
                                                                                    if (actionImage != null) {
                                                                                        id = com.example.alletec.R.id.menu_frame;
                                                                                        FrameLayout menuFrame = (FrameLayout) ta.c_2.a(rootView, id);
                                                                                        if (menuFrame != null) {
                                                                                            id = com.example.alletec.R.id.menu_image;
                                                                                            ImageView menuImage = (ImageView) ta.c_2.a(rootView, id);
                                                                                            if (menuImage != null) {
                                                                                                id = com.example.alletec.R.id.info_frame;
                                                                                                FrameLayout infoFrame = (FrameLayout) ta.c_2.a(rootView, id);
                                                                                                if (infoFrame != null) {
                                                                                                    id = com.example.alletec.R.id.info_image;
                                                                                                    ImageView infoImage = (ImageView) ta.c_2.a(rootView, id);
                                                                                                    if (infoImage != null) {
                                                                                                        id = com.example.alletec.R.id.title_text;
                                                                                                        TextView titleText = (TextView) ta.c_2.a(rootView, id);
                                                                                                        if (titleText != null) {
                                                                                                            id = com.example.alletec.R.id.subtitle_text;
                                                                                                            TextView subtitleText = (TextView) ta.c_2.a(rootView, id);
                                                                                                            if (subtitleText != null) {
                                                                                                                id = com.example.alletec.R.id.duration_text;
                                                                                                                TextView durationText = (TextView) ta.c_2.a(rootView, id);
                                                                                                                if (durationText != null) {
                                                                                                                    id = com.example.alletec.R.id.rating_text;
                                                                                                                    TextView ratingText = (TextView) ta.c_2.a(rootView, id);
                                                                                                                    if (ratingText != null) {
                                                                                                                        id = com.example.alletec.R.id.genre_text;
                                                                                                                        TextView genreText = (TextView) ta.c_2.a(rootView, id);
                                                                                                                        if (genreText != null) {
                                                                                                                            id = com.example.alletec.R.id.year_text;
                                                                                                                            TextView yearText = (TextView) ta.c_2.a(rootView, id);
                                                                                                                            if (yearText != null) {
                                                                                                                                id = com.example.alletec.R.id.summary_text;
                                                                                                                                TextView summaryText = (TextView) ta.c_2.a(rootView, id);
                                                                                                                                if (summaryText != null) {
                                                                                                                                    id = com.example.alletec.R.id.cast_text;
                                                                                                                                    TextView castText = (TextView) ta.c_2.a(rootView, id);
                                                                                                                                    if (castText != null) {
                                                                                                                                        id = com.example.alletec.R.id.director_text;
                                                                                                                                        TextView directorText = (TextView) ta.c_2.a(rootView, id);
                                                                                                                                        if (directorText != null) {
                                                                                                                                            id = com.example.alletec.R.id.time_text;
                                                                                                                                            TextView timeText = (TextView) ta.c_2.a(rootView, id);
                                                                                                                                            if (timeText != null) {
                                                                                                                                                id = com.example.alletec.R.id.count_text;
                                                                                                                                                TextView countText = (TextView) ta.c_2.a(rootView, id);
                                                                                                                                                if (countText != null) {
                                                                                                                                                    id = com.example.alletec.R.id.detail_text;
                                                                                                                                                    TextView detailText = (TextView) ta.c_2.a(rootView, id);
                                                                                                                                                    if (detailText != null) {
                                                                                                                                                        // Reached only when all thirty-six children were
                                                                                                                                                        // found. The root cast assumes the layout's top
                                                                                                                                                        // element is a ConstraintLayout; a different root
                                                                                                                                                        // type throws ClassCastException here, after every
                                                                                                                                                        // child lookup has already succeeded.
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
        // Reports the first missing view by its resource name. getResourceName throws
        // Resources.NotFoundException if the ID is unknown to the resources, which replaces this
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @w.o0_2
    public static PlayerControlsBinding inflate(@w.o0_2 LayoutInflater inflater) {
        // Inflates without a parent, so the layout params declared on the root element of
        // player_controls are not applied by a parent.
        return inflate(inflater, null, false);
    }

    @w.o0_2
    public static PlayerControlsBinding inflate(@w.o0_2 LayoutInflater inflater, @w.q0_2 ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned root is the layout's own root
        // view, which bind needs; passing the parent still lets the inflater build layout params
        // for it.
        View rootView = inflater.inflate(com.example.alletec.R.layout.player_controls, parent, false);
        // When attachToParent is true, parent must not be null or addView throws
        // NullPointerException. The view is added before bind runs, so if bind then throws, the
        // view stays attached to the parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

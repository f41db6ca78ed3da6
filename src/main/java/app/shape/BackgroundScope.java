/*
 * Pairs the background getters inherited from BackgroundProperties with a setter for each of its
 * four values (drawable, alpha, tint and shape), so that a builder block can both read and change
 * them.
 */
package app.shape;

import android.graphics.drawable.Drawable;

import style.BackgroundProperties;
import style.BackgroundShape;
import style.CornerValue;

public interface BackgroundScope extends BackgroundProperties {
    @Override
    @org.jetbrains.annotations.NotNull
    BackgroundShape getBackgroundShape();

    @Override
    @org.jetbrains.annotations.Nullable
    Drawable getBackgroundDrawable();

    @Override
    float getBackgroundAlpha();

    @Override
    @org.jetbrains.annotations.NotNull
    CornerValue getBackgroundTint();

    void setBackgroundAlpha(float alpha);

    /**
     * The drawable is the only nullable value; the other three setters take non-null arguments.
     */
    void setBackgroundDrawable(@org.jetbrains.annotations.Nullable Drawable drawable);

    void setBackgroundShape(@org.jetbrains.annotations.NotNull BackgroundShape backgroundShape);

    void setBackgroundTint(@org.jetbrains.annotations.NotNull CornerValue cornerValue);
}

package app.shape;

import android.graphics.drawable.Drawable;

import style.BackgroundProperties;
import style.BackgroundShape;
import style.CornerValue;

/**
 * Mutable view of the background. The drawable may be null, while shape and tint must be non-null.
 */
public interface BackgroundScope extends BackgroundProperties {
    @Override
    @rv.l_2
    BackgroundShape getBackgroundShape();

    @Override
    @rv.m_2
    Drawable getBackgroundDrawable();

    @Override
    float getBackgroundAlpha();

    @Override
    @rv.l_2
    CornerValue getBackgroundTint();

    void setBackgroundAlpha(float alpha);

    /**
     * Passing null is allowed here, unlike the other setters.
     */
    void setBackgroundDrawable(@rv.m_2 Drawable drawable);

    void setBackgroundShape(@rv.l_2 BackgroundShape backgroundShape);

    void setBackgroundTint(@rv.l_2 CornerValue cornerValue);
}

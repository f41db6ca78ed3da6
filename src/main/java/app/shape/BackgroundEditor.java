/*
 * Exposes the background part of a ShapeBuilder.Builder as an editable scope. Each getter reads
 * straight from the builder's current background object. Each setter builds a copy of that object
 * with one field changed and stores the copy back in the builder. The editor keeps no state except
 * the builder reference, so several editors on the same builder see each other's writes at once.
 */
package app.shape;

import android.graphics.drawable.Drawable;

import core.ShapeBuilder;

import style.BackgroundShape;
import style.CompleteOnMain;
import style.CornerValue;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundEditor implements BackgroundScope {
    @org.jetbrains.annotations.NotNull
    public final ShapeBuilder.Builder builder;

    /**
     * Throws on a null builder before storing it, and the editor never replaces this reference
     * afterwards.
     */
    public BackgroundEditor(@org.jetbrains.annotations.NotNull ShapeBuilder.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Drawable getBackgroundDrawable() {
        return this.builder.getBackground().getBackgroundDrawable();
    }

    @Override
    public float getBackgroundAlpha() {
        return this.builder.getBackground().getBackgroundAlpha();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public CornerValue getBackgroundTint() {
        return this.builder.getBackground().getBackgroundTint();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public BackgroundShape getBackgroundShape() {
        return this.builder.getBackground().getBackgroundShape();
    }

    @Override
    public void setBackgroundDrawable(@org.jetbrains.annotations.Nullable Drawable value) {
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // The copy arguments run drawable, alpha, shape, tint. Mask 14 (binary 1110) marks alpha,
        // shape and tint as defaulted, so they keep their current values and only the drawable is
        // replaced; a null value is stored as given.
        shapeBuilder.setBackground(CompleteOnMain.copy$default(shapeBuilder.getBackground(), value, 0.0f, null, null, 14, null));
    }

    @Override
    public void setBackgroundAlpha(float value) {
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 13 (binary 1101) keeps every field except the second, so only alpha changes; the
        // float is not range-checked here.
        shapeBuilder.setBackground(CompleteOnMain.copy$default(shapeBuilder.getBackground(), null, value, null, null, 13, null));
    }

    @Override
    public void setBackgroundTint(@org.jetbrains.annotations.NotNull CornerValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 7 (binary 0111) keeps the first three fields and replaces the fourth, the tint.
        shapeBuilder.setBackground(CompleteOnMain.copy$default(shapeBuilder.getBackground(), null, 0.0f, null, value, 7, null));
    }

    @Override
    public void setBackgroundShape(@org.jetbrains.annotations.NotNull BackgroundShape value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 11 (binary 1011) replaces only the third field, the shape.
        shapeBuilder.setBackground(CompleteOnMain.copy$default(shapeBuilder.getBackground(), null, 0.0f, value, null, 11, null));
    }

    @org.jetbrains.annotations.NotNull
    public final ShapeBuilder.Builder getBuilder() {
        return this.builder;
    }
}

/*
 * Edits the stroke settings of a ShapeBuilder.Builder. Getters read through the builder's current
 * stroke object. Each setter stores a copy of that object with exactly one of its five fields
 * replaced, while the copy mask keeps the other four. No state is held beyond the builder, so the
 * values read always reflect the latest write from any editor on it.
 */
package app.shape;

import core.ShapeBuilder;

import style.AppFileUtils;
import style.NotifySuccess;
import style.PlayerControlsBindingBase;
import style.RequestExecutor;
import style.StrokeColor;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeEditor implements StrokeScope {
    @org.jetbrains.annotations.NotNull
    public final ShapeBuilder.Builder builder;

    public StrokeEditor(@org.jetbrains.annotations.NotNull ShapeBuilder.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public NotifySuccess getStrokeStyle() {
        return this.builder.getStroke().getStrokeStyle();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public StrokeColor getStrokeColor() {
        return this.builder.getStroke().getStrokeColor();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public RequestExecutor getStrokeStartWidth() {
        return this.builder.getStroke().getStrokeStartWidth();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public RequestExecutor getStrokeEndWidth() {
        return this.builder.getStroke().getStrokeEndWidth();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public PlayerControlsBindingBase getStrokeInset() {
        return this.builder.getStroke().getStrokeInset();
    }

    @Override
    public void setStrokeStyle(@org.jetbrains.annotations.NotNull NotifySuccess value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // The copy arguments run startWidth, endWidth, style, color, inset. Mask 27 (binary 11011)
        // defaults all but the third argument, so only the style changes.
        shapeBuilder.setStroke(AppFileUtils.copy$default(shapeBuilder.getStroke(), null, null, value, null, null, 27, null));
    }

    @Override
    public void setStrokeStartWidth(@org.jetbrains.annotations.NotNull RequestExecutor value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 30 (binary 11110) replaces only the first argument, the start width.
        shapeBuilder.setStroke(AppFileUtils.copy$default(shapeBuilder.getStroke(), value, null, null, null, null, 30, null));
    }

    @Override
    public void setStrokeEndWidth(@org.jetbrains.annotations.NotNull RequestExecutor value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 29 (binary 11101) replaces only the second argument, the end width.
        shapeBuilder.setStroke(AppFileUtils.copy$default(shapeBuilder.getStroke(), null, value, null, null, null, 29, null));
    }

    @Override
    public void setStrokeColor(@org.jetbrains.annotations.NotNull StrokeColor value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 23 (binary 10111) replaces only the fourth argument, the color.
        shapeBuilder.setStroke(AppFileUtils.copy$default(shapeBuilder.getStroke(), null, null, null, value, null, 23, null));
    }

    @Override
    public void setStrokeInset(@org.jetbrains.annotations.NotNull PlayerControlsBindingBase value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 15 (binary 01111) replaces only the fifth argument, the inset. Clearing a different
        // bit in any of these masks would overwrite a different field.
        shapeBuilder.setStroke(AppFileUtils.copy$default(shapeBuilder.getStroke(), null, null, null, null, value, 15, null));
    }

    @org.jetbrains.annotations.NotNull
    public final ShapeBuilder.Builder getBuilder() {
        return this.builder;
    }
}

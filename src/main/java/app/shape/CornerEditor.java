/*
 * Edits the corner settings of a ShapeBuilder.Builder in place. Each getter reads the builder's
 * current Corners object, and each setter replaces that object with a copy that differs in one
 * field. Because Corners is copied rather than changed, a Corners instance fetched earlier does
 * not see later edits, while the getters here always do.
 */
package app.shape;

import core.ShapeBuilder;

import style.CornerValue;
import style.Corners;

import kotlin.jvm.internal.Intrinsics;

public final class CornerEditor implements CornerScope {
    @org.jetbrains.annotations.NotNull
    public final ShapeBuilder.Builder builder;

    public CornerEditor(@org.jetbrains.annotations.NotNull ShapeBuilder.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public CornerValue getTopLeft() {
        return this.builder.getCorners().getTopLeft();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public CornerValue getTopRight() {
        return this.builder.getCorners().getTopRight();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public CornerValue getBottomRight() {
        return this.builder.getCorners().getBottomRight();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public CornerValue getBottomLeft() {
        return this.builder.getCorners().getBottomLeft();
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public CornerValue getTopEnd() {
        return this.builder.getCorners().getTopEnd();
    }

    @Override
    public boolean isAntiAlias() {
        return this.builder.getCorners().isAntiAlias();
    }

    @Override
    public void setTopLeft(@org.jetbrains.annotations.NotNull CornerValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // The copy arguments run topLeft, topRight, bottomRight, topEnd, bottomLeft, antiAlias.
        // Mask 62 (binary 111110) defaults every argument but the first, so only the top-left
        // corner changes.
        shapeBuilder.setCorners(Corners.copy$default(shapeBuilder.getCorners(), value, null, null, null, null, false, 62, null));
    }

    @Override
    public void setBottomLeft(@org.jetbrains.annotations.NotNull CornerValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 47 (binary 101111) leaves only the fifth argument, bottomLeft, to be taken from
        // value.
        shapeBuilder.setCorners(Corners.copy$default(shapeBuilder.getCorners(), null, null, null, null, value, false, 47, null));
    }

    @Override
    public void setBottomRight(@org.jetbrains.annotations.NotNull CornerValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 59 (binary 111011) replaces only the third argument, bottomRight.
        shapeBuilder.setCorners(Corners.copy$default(shapeBuilder.getCorners(), null, null, value, null, null, false, 59, null));
    }

    @Override
    public void setTopRight(@org.jetbrains.annotations.NotNull CornerValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 61 (binary 111101) replaces only the second argument, topRight.
        shapeBuilder.setCorners(Corners.copy$default(shapeBuilder.getCorners(), null, value, null, null, null, false, 61, null));
    }

    @Override
    public void setTopEnd(@org.jetbrains.annotations.NotNull CornerValue value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        // Mask 55 (binary 110111) replaces only the fourth argument, topEnd.
        shapeBuilder.setCorners(Corners.copy$default(shapeBuilder.getCorners(), null, null, null, value, null, false, 55, null));
    }

    @Override
    public void setAntiAlias(boolean value) {
        // Mask 31 (binary 011111) keeps all five corners and replaces the anti-alias flag. This
        // setter has no null check because a boolean cannot be null.
        this.builder.setCorners(Corners.copy$default(this.builder.getCorners(), null, null, null, null, null, value, 31, null));
    }

    @org.jetbrains.annotations.NotNull
    public final ShapeBuilder.Builder getBuilder() {
        return this.builder;
    }
}

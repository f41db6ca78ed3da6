package app.shape;

import core.ShapeBuilder;

import style.CornerValue;
import style.Corners;

import yp.l0_2;

/**
 * Edits the builder's corners. Each setter swaps in a fresh copy, so a Corners value is never
 * changed in place.
 */
public final class CornerEditor implements CornerScope {
    @rv.l_2
    public final ShapeBuilder.Builder builder;

    /**
     * Rejects a null builder at once rather than failing on first use.
     */
    public CornerEditor(@rv.l_2 ShapeBuilder.Builder builder) {
        l0_2.p(builder, "builder");
        this.builder = builder;
    }

    @Override
    @rv.l_2
    public CornerValue getTopLeft() {
        return this.builder.getCorners().getTopLeft();
    }

    @Override
    @rv.l_2
    public CornerValue getTopRight() {
        return this.builder.getCorners().getTopRight();
    }

    @Override
    @rv.l_2
    public CornerValue getBottomRight() {
        return this.builder.getCorners().getBottomRight();
    }

    @Override
    @rv.l_2
    public CornerValue getBottomLeft() {
        return this.builder.getCorners().getBottomLeft();
    }

    @Override
    @rv.l_2
    public CornerValue getTopEnd() {
        return this.builder.getCorners().getTopEnd();
    }

    @Override
    public boolean isAntiAlias() {
        return this.builder.getCorners().isAntiAlias();
    }

    /**
     * Mask 62 (0b111110) keeps every current field except bit 0, so only the first argument, the
     * top-left value, is applied.
     */
    @Override
    public void setTopLeft(@rv.l_2 CornerValue value) {
        l0_2.p(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setCorners(Corners.copy$default(shapeBuilder.getCorners(), value, null, null, null, null, false, 62, null));
    }

    /**
     * Mask 47 (0b101111) clears bit 4, so only the fifth argument, bottom-left, replaces the
     * current value.
     */
    @Override
    public void setBottomLeft(@rv.l_2 CornerValue value) {
        l0_2.p(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setCorners(Corners.copy$default(shapeBuilder.getCorners(), null, null, null, null, value, false, 47, null));
    }

    /**
     * Mask 59 (0b111011) clears bit 2, so only the third argument, bottom-right, is taken.
     */
    @Override
    public void setBottomRight(@rv.l_2 CornerValue value) {
        l0_2.p(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setCorners(Corners.copy$default(shapeBuilder.getCorners(), null, null, value, null, null, false, 59, null));
    }

    /**
     * Mask 61 (0b111101) clears bit 1, so only the second argument, top-right, is taken.
     */
    @Override
    public void setTopRight(@rv.l_2 CornerValue value) {
        l0_2.p(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setCorners(Corners.copy$default(shapeBuilder.getCorners(), null, value, null, null, null, false, 61, null));
    }

    /**
     * Mask 55 (0b110111) clears bit 3, so only the fourth argument, top-end, is taken.
     */
    @Override
    public void setTopEnd(@rv.l_2 CornerValue value) {
        l0_2.p(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setCorners(Corners.copy$default(shapeBuilder.getCorners(), null, null, null, value, null, false, 55, null));
    }

    /**
     * Mask 31 (0b011111) clears bit 5, so only the sixth argument, the anti-alias flag, is
     * applied.
     */
    @Override
    public void setAntiAlias(boolean value) {
        this.builder.setCorners(Corners.copy$default(this.builder.getCorners(), null, null, null, null, null, value, 31, null));
    }

    @rv.l_2
    public final ShapeBuilder.Builder getBuilder() {
        return this.builder;
    }
}

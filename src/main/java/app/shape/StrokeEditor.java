package app.shape;

import core.ShapeBuilder;

import style.AppFileUtils;
import style.NotifySuccess;
import style.PlayerControlsBindingBase;
import style.RequestExecutor;
import style.StrokeColor;

import yp.l0_2;

/**
 * Edits the builder's stroke. Each setter installs a copy with a single field changed.
 */
public final class StrokeEditor implements StrokeScope {
    @rv.l_2
    public final ShapeBuilder.Builder builder;

    public StrokeEditor(@rv.l_2 ShapeBuilder.Builder builder) {
        l0_2.p(builder, "builder");
        this.builder = builder;
    }

    @Override
    @rv.l_2
    public NotifySuccess getStrokeStyle() {
        return this.builder.getStroke().getStrokeStyle();
    }

    @Override
    @rv.l_2
    public StrokeColor getStrokeColor() {
        return this.builder.getStroke().getStrokeColor();
    }

    @Override
    @rv.l_2
    public RequestExecutor getStrokeStartWidth() {
        return this.builder.getStroke().getStrokeStartWidth();
    }

    @Override
    @rv.l_2
    public RequestExecutor getStrokeEndWidth() {
        return this.builder.getStroke().getStrokeEndWidth();
    }

    @Override
    @rv.l_2
    public PlayerControlsBindingBase getStrokeInset() {
        return this.builder.getStroke().getStrokeInset();
    }

    /**
     * Mask 27 (0b11011) clears bit 2, so only the third argument, style, is applied.
     */
    @Override
    public void setStrokeStyle(@rv.l_2 NotifySuccess value) {
        l0_2.p(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setStroke(AppFileUtils.copy$default(shapeBuilder.getStroke(), null, null, value, null, null, 27, null));
    }

    /**
     * Mask 30 (0b11110) applies only the first argument, start width.
     */
    @Override
    public void setStrokeStartWidth(@rv.l_2 RequestExecutor value) {
        l0_2.p(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setStroke(AppFileUtils.copy$default(shapeBuilder.getStroke(), value, null, null, null, null, 30, null));
    }

    /**
     * Mask 29 (0b11101) applies only the second argument, end width.
     */
    @Override
    public void setStrokeEndWidth(@rv.l_2 RequestExecutor value) {
        l0_2.p(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setStroke(AppFileUtils.copy$default(shapeBuilder.getStroke(), null, value, null, null, null, 29, null));
    }

    /**
     * Mask 23 (0b10111) applies only the fourth argument, color.
     */
    @Override
    public void setStrokeColor(@rv.l_2 StrokeColor value) {
        l0_2.p(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setStroke(AppFileUtils.copy$default(shapeBuilder.getStroke(), null, null, null, value, null, 23, null));
    }

    /**
     * Mask 15 (0b01111) applies only the fifth argument, inset.
     */
    @Override
    public void setStrokeInset(@rv.l_2 PlayerControlsBindingBase value) {
        l0_2.p(value, "value");
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setStroke(AppFileUtils.copy$default(shapeBuilder.getStroke(), null, null, null, null, value, 15, null));
    }

    @rv.l_2
    public final ShapeBuilder.Builder getBuilder() {
        return this.builder;
    }
}

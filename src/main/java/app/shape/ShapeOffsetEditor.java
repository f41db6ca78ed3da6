package app.shape;

import core.ShapeBuilder;

import style.LiveChannelDao2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Edits the builder's offset through copies. Each copy carries exactly one value passed in.
 */
public final class ShapeOffsetEditor implements ShapeOffsetScope {
    @org.jetbrains.annotations.NotNull
    public final ShapeBuilder.Builder builder;

    public ShapeOffsetEditor(@org.jetbrains.annotations.NotNull ShapeBuilder.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
    }

    @Override
    public float getOffsetX() {
        return this.builder.getOffset().getOffsetX();
    }

    @Override
    public float getOffsetY() {
        return this.builder.getOffset().getOffsetY();
    }

    /**
     * Mask 2 keeps the current second field (y) and sets the first one (x) from value. The 0.0F is
     * ignored.
     */
    @Override
    public void setOffsetX(float value) {
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setOffset(LiveChannelDao2.copy$default(shapeBuilder.getOffset(), value, 0.0F, 2, null));
    }

    /**
     * Mask 1 keeps the current first field (x) and sets the second one (y) from value. The 0.0F is
     * ignored.
     */
    @Override
    public void setOffsetY(float value) {
        ShapeBuilder.Builder shapeBuilder = this.builder;
        shapeBuilder.setOffset(LiveChannelDao2.copy$default(shapeBuilder.getOffset(), 0.0F, value, 1, null));
    }
}

package app.shape;

import kotlin.jvm.functions.Function1;

import core.BillingManager;
import core.ShapeBuilder;

import style.NotifyAlreadyLoggedIn;

import xo.y2_2;

import yp.e1_2;
import yp.l0_2;
import yp.l1_2;

/**
 * Root scope for building a shape. Every sub-editor it hands out writes to the same builder, so
 * changes made in one block are visible to the next.
 */
public final class ShapeBuilderScope implements ApiCaller {
    @rv.l_2
    public final ShapeBuilder.Builder builder;

    /**
     * A null builder fails here instead of inside a later block.
     */
    public ShapeBuilderScope(@rv.l_2 ShapeBuilder.Builder builder) {
        l0_2.p(builder, "builder");
        this.builder = builder;
    }

    // Bound property reference to the builder's width.
    public static Object widthProperty(ShapeBuilderScope scope) {
        l0_2.p(scope, "<this>");
        // The reference stays bound to this scope's builder, so reading it reflects later width
        // changes.
        return l1_2.t(new e1_2(scope.builder, ShapeBuilder.Builder.class, "width", "getWidth()I", 0));
    }

    // Bound property reference to the builder's height.
    public static Object heightProperty(ShapeBuilderScope scope) {
        l0_2.p(scope, "<this>");
        return l1_2.t(new e1_2(scope.builder, ShapeBuilder.Builder.class, "height", "getHeight()I", 0));
    }

    /**
     * A new editor is made per call. It holds no state beyond the builder, so nothing carries over
     * between calls except builder changes.
     */
    @Override
    public void stroke(@rv.l_2 Function1<? super StrokeScope, y2_2> block) {
        l0_2.p(block, "block");
        block.invoke(new StrokeEditor(this.builder));
    }

    @Override
    public void background(@rv.l_2 Function1<? super BackgroundScope, y2_2> block) {
        l0_2.p(block, "block");
        block.invoke(new BackgroundEditor(this.builder));
    }

    /**
     * Width and height are captured when the block starts. Mask 8 leaves the fourth argument at
     * its default, so the 0.0F passed here is not used.
     */
    @Override
    public void canvas(@rv.l_2 Function1<? super ShapeCanvasScope, y2_2> block) {
        l0_2.p(block, "block");
        block.invoke(new ShapeCanvasEditor(this.builder, this.builder.getWidth(), this.builder.getHeight(), 0.0F, 8, null));
    }

    @Override
    public void offset(@rv.l_2 Function1<? super ShapeOffsetScope, y2_2> block) {
        l0_2.p(block, "block");
        block.invoke(new ShapeOffsetEditor(this.builder));
    }

    @Override
    public void corners(@rv.l_2 Function1<? super CornerScope, y2_2> block) {
        l0_2.p(block, "block");
        block.invoke(new CornerEditor(this.builder));
    }

    @Override
    @rv.l_2
    public NotifyAlreadyLoggedIn getPath() {
        return this.builder.getPath();
    }

    /**
     * Replaces the path object wholesale. Null is rejected.
     */
    @Override
    public void setPath(@rv.l_2 NotifyAlreadyLoggedIn value) {
        l0_2.p(value, "value");
        this.builder.setPath(value);
    }

    @Override
    public int getWidth() {
        return this.builder.getWidth();
    }

    @Override
    public int getHeight() {
        return this.builder.getHeight();
    }

    @Override
    public float getScale() {
        return this.builder.getScale();
    }

    /**
     * Null is rejected before the builder is touched.
     */
    @Override
    public void setShape(@rv.l_2 BillingManager value) {
        l0_2.p(value, "value");
        this.builder.setShape(value);
    }

    @Override
    @rv.l_2
    public BillingManager getShape() {
        return this.builder.getShape();
    }
}

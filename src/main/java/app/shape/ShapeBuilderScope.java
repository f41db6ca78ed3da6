/*
 * Acts as the root scope of a shape-building DSL over one ShapeBuilder.Builder. Each block method
 * (stroke, background, canvas, offset, corners) wraps that builder in a new editor and runs the
 * caller's lambda on it once, so all edits build up in the same builder immediately. Path and
 * shape pass straight through to the builder. Width, height and scale are exposed here only as
 * getters, and the two static helpers return property references to width and height.
 */
package app.shape;

import kotlin.jvm.functions.Function1;

import core.BillingManager;
import core.ShapeBuilder;

import style.NotifyAlreadyLoggedIn;

import kotlin.Unit;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ShapeBuilderScope implements ApiCaller {
    @org.jetbrains.annotations.NotNull
    public final ShapeBuilder.Builder builder;

    public ShapeBuilderScope(@org.jetbrains.annotations.NotNull ShapeBuilder.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.builder = builder;
    }

    // Bound property reference to the builder's width.
    public static Object widthProperty(ShapeBuilderScope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // The reference is bound to scope.builder at call time, and its descriptor names the
        // int-returning getter getWidth.
        return Reflection.mutableProperty0(new MutablePropertyReference0Impl(scope.builder, ShapeBuilder.Builder.class, "width", "getWidth()I", 0));
    }

    // Bound property reference to the builder's height.
    public static Object heightProperty(ShapeBuilderScope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // Built the same way as the width reference, bound to the same builder and naming
        // getHeight.
        return Reflection.mutableProperty0(new MutablePropertyReference0Impl(scope.builder, ShapeBuilder.Builder.class, "height", "getHeight()I", 0));
    }

    @Override
    public void stroke(@org.jetbrains.annotations.NotNull Function1<? super StrokeScope, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // A new editor is made on every call, holding only the builder reference, so nothing needs
        // to be closed after the block returns.
        block.invoke(new StrokeEditor(this.builder));
    }

    @Override
    public void background(@org.jetbrains.annotations.NotNull Function1<? super BackgroundScope, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        block.invoke(new BackgroundEditor(this.builder));
    }

    @Override
    public void canvas(@org.jetbrains.annotations.NotNull Function1<? super ShapeCanvasScope, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // Width and height are read once here and passed as ints, so a size change made inside the
        // block does not reach this editor. Mask 8 (binary 1000) defaults the fourth constructor
        // argument, so the 0.0F passed here is not used.
        block.invoke(new ShapeCanvasEditor(this.builder, this.builder.getWidth(), this.builder.getHeight(), 0.0F, 8, null));
    }

    @Override
    public void offset(@org.jetbrains.annotations.NotNull Function1<? super ShapeOffsetScope, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        block.invoke(new ShapeOffsetEditor(this.builder));
    }

    @Override
    public void corners(@org.jetbrains.annotations.NotNull Function1<? super CornerScope, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        block.invoke(new CornerEditor(this.builder));
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public NotifyAlreadyLoggedIn getPath() {
        return this.builder.getPath();
    }

    @Override
    public void setPath(@org.jetbrains.annotations.NotNull NotifyAlreadyLoggedIn value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Stores the given path object in the builder as is, after the null check.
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

    @Override
    public void setShape(@org.jetbrains.annotations.NotNull BillingManager value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Same pass-through for the shape value, checked for null first.
        this.builder.setShape(value);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public BillingManager getShape() {
        return this.builder.getShape();
    }
}

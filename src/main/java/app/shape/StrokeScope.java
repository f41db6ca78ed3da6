/*
 * Extends QrClient, redeclaring its stroke getters as non-null, and adds a setter for each of the
 * five stroke values: style, color, start width, end width and inset. StrokeEditor implements it
 * by replacing the builder's stroke object on each write.
 */
package app.shape;

import style.NotifySuccess;
import style.PlayerControlsBindingBase;
import style.QrClient;
import style.RequestExecutor;
import style.StrokeColor;

public interface StrokeScope extends QrClient {
    @Override
    @org.jetbrains.annotations.NotNull
    NotifySuccess getStrokeStyle();

    @Override
    @org.jetbrains.annotations.NotNull
    StrokeColor getStrokeColor();

    @Override
    @org.jetbrains.annotations.NotNull
    RequestExecutor getStrokeStartWidth();

    @Override
    @org.jetbrains.annotations.NotNull
    RequestExecutor getStrokeEndWidth();

    @Override
    @org.jetbrains.annotations.NotNull
    PlayerControlsBindingBase getStrokeInset();

    void setStrokeColor(@org.jetbrains.annotations.NotNull StrokeColor strokeColor);

    /**
     * Start and end widths share the RequestExecutor type but are set independently, each through
     * its own copy mask.
     */
    void setStrokeEndWidth(@org.jetbrains.annotations.NotNull RequestExecutor requestExecutor);

    void setStrokeInset(@org.jetbrains.annotations.NotNull PlayerControlsBindingBase playerControlsBindingBase);

    void setStrokeStartWidth(@org.jetbrains.annotations.NotNull RequestExecutor requestExecutor);

    void setStrokeStyle(@org.jetbrains.annotations.NotNull NotifySuccess notifySuccess);
}

package app.shape;

import style.NotifySuccess;
import style.PlayerControlsBindingBase;
import style.QrClient;
import style.RequestExecutor;
import style.StrokeColor;

/**
 * Mutable view of the stroke. All values are non-null.
 */
public interface StrokeScope extends QrClient {
    @Override
    @rv.l_2
    NotifySuccess getStrokeStyle();

    @Override
    @rv.l_2
    StrokeColor getStrokeColor();

    @Override
    @rv.l_2
    RequestExecutor getStrokeStartWidth();

    @Override
    @rv.l_2
    RequestExecutor getStrokeEndWidth();

    @Override
    @rv.l_2
    PlayerControlsBindingBase getStrokeInset();

    /**
     * Each setter changes one stroke property and leaves the rest as they were.
     */
    void setStrokeColor(@rv.l_2 StrokeColor strokeColor);

    void setStrokeEndWidth(@rv.l_2 RequestExecutor requestExecutor);

    void setStrokeInset(@rv.l_2 PlayerControlsBindingBase playerControlsBindingBase);

    void setStrokeStartWidth(@rv.l_2 RequestExecutor requestExecutor);

    void setStrokeStyle(@rv.l_2 NotifySuccess notifySuccess);
}

package app.shape;

import style.ActivityDashboardBinding;
import style.CornerValue;

/**
 * Mutable view of a shape's corners, adding setters to the read-only properties.
 */
public interface CornerScope extends ActivityDashboardBinding {
    @Override
    @rv.l_2
    CornerValue getTopLeft();

    @Override
    @rv.l_2
    CornerValue getTopRight();

    @Override
    @rv.l_2
    CornerValue getBottomRight();

    @Override
    @rv.l_2
    CornerValue getBottomLeft();

    @Override
    @rv.l_2
    CornerValue getTopEnd();

    @Override
    boolean isAntiAlias();

    /**
     * Each setter changes only its own corner and leaves the others untouched.
     */
    void setBottomLeft(@rv.l_2 CornerValue cornerValue);

    void setBottomRight(@rv.l_2 CornerValue cornerValue);

    void setAntiAlias(boolean antiAlias);

    void setTopEnd(@rv.l_2 CornerValue cornerValue);

    void setTopLeft(@rv.l_2 CornerValue cornerValue);

    void setTopRight(@rv.l_2 CornerValue cornerValue);
}

/*
 * Narrows the corner getters of ActivityDashboardBinding to non-null results and adds a setter for
 * each of its six values: five CornerValue corners plus the anti-alias flag. CornerEditor
 * implements it by writing through to a shape builder.
 */
package app.shape;

import style.ActivityDashboardBinding;
import style.CornerValue;

public interface CornerScope extends ActivityDashboardBinding {
    @Override
    @org.jetbrains.annotations.NotNull
    CornerValue getTopLeft();

    @Override
    @org.jetbrains.annotations.NotNull
    CornerValue getTopRight();

    @Override
    @org.jetbrains.annotations.NotNull
    CornerValue getBottomRight();

    @Override
    @org.jetbrains.annotations.NotNull
    CornerValue getBottomLeft();

    @Override
    @org.jetbrains.annotations.NotNull
    CornerValue getTopEnd();

    @Override
    boolean isAntiAlias();

    void setBottomLeft(@org.jetbrains.annotations.NotNull CornerValue cornerValue);

    void setBottomRight(@org.jetbrains.annotations.NotNull CornerValue cornerValue);

    void setAntiAlias(boolean antiAlias);

    /**
     * Top-end is held as a separate corner value, apart from topRight, in the copied Corners
     * object.
     */
    void setTopEnd(@org.jetbrains.annotations.NotNull CornerValue cornerValue);

    void setTopLeft(@org.jetbrains.annotations.NotNull CornerValue cornerValue);

    void setTopRight(@org.jetbrains.annotations.NotNull CornerValue cornerValue);
}

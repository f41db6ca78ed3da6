/*
 * Declares a display-state contract on top of BaseDisplayState that reports fold posture,
 * orientation, scale mode and whether it is active. Each value type has a private constructor, so
 * its companion constants are the only instances, reference comparison tells them apart, and
 * toString returns the label.
 */
package app.ui

interface DisplayState : BaseDisplayState {
    fun getState(): FoldPosture

    fun getOrientation(): Orientation

    fun getScaleMode(): ScaleMode

    fun isActive(): Boolean

    public class FoldPosture private constructor(private val label: String) {
        public override fun toString(): String = label

        public companion object {
            @JvmField
            public val HALF_OPENED: FoldPosture = FoldPosture("HALF_OPENED")

            @JvmField
            public val FLAT: FoldPosture = FoldPosture("FLAT")
        }
    }

    public class Orientation private constructor(private val label: String) {
        public override fun toString(): String = label

        public companion object {
            @JvmField
            public val HORIZONTAL: Orientation = Orientation("HORIZONTAL")

            @JvmField
            public val VERTICAL: Orientation = Orientation("VERTICAL")
        }
    }

    public class ScaleMode private constructor(private val label: String) {
        public override fun toString(): String = label

        public companion object {
            @JvmField
            public val FULL: ScaleMode = ScaleMode("FULL")

            @JvmField
            public val NONE: ScaleMode = ScaleMode("NONE")
        }
    }
}

// Stand-in for the ad SDK's player view (placed by the SDK in androidx.media3.ui, not part of media3):
// an empty frame that shows nothing.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BluePlayerView extends FrameLayout {
    public BluePlayerView(Context context) { super(context); }
    public BluePlayerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public BluePlayerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}

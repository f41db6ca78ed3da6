/*
 * Dialog that only passes an activity and a theme resource to Dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;

public final class ThemedDialog extends Dialog {
    public ThemedDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }
}

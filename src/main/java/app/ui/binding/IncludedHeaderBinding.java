package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.purpleiptv.R;

/** The same included header (R.layout.layout_header) as the data-binding screens bind it, with the sport-guide icon. */
public class IncludedHeaderBinding extends DetailBinding3 {
    public final ImageView imgHeaderSportGuide;
    public final ImageView imgHeaderMore;

    /**
     * Lookups run in constructor order: the base header icons, then the title and back views, then
     * these two, all on the same root.
     */
    protected IncludedHeaderBinding(@NonNull View rootView) {
        super(rootView);
        imgHeaderSportGuide = rootView.findViewById(R.id.imgHeaderSportGuide);
        imgHeaderMore = rootView.findViewById(R.id.imgHeaderMore);
    }

    @NonNull
    public static IncludedHeaderBinding bind(@NonNull View rootView) {
        return new IncludedHeaderBinding(rootView);
    }
}

/*
 * A no-argument callback that, when invoked, writes 1 as the connection id of the captured
 * XstreamUserInfoModel and as the uid of the PlaylistManager's psData user, then returns Unit.
 */
package app.playlist;

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAccountJob extends Lambda implements Function0 {
    public final XstreamUserInfoModel $crlUserInfo;
    public final PlaylistManager this$0;

    public ClearAccountJob(XstreamUserInfoModel xstreamUserInfoModel, PlaylistManager playlistManager) {
        // Arity 0 matches Function0; both fields are set once here and are read only in invoke.
        super(0);
        this.$crlUserInfo = xstreamUserInfoModel;
        this.this$0 = playlistManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$crlUserInfo.setConnectionId(1L);
        this.this$0.psData.user.setUid(1L);
        return Unit.INSTANCE;
    }
}

/*
 * Each of the two refresh methods reads its stored credentials from TokenStore and logs in again
 * through LoginClient.login, wrapping the refreshedToken callback in an invoker.
 */
package app.remote;

import app.convert.LoginClient;
import store.TokenStore;

import com.dorvobex.purplesdk.sdkmodels.PurpleMediaDataLoginCModel;
import com.dorvobex.purplesdk.sdkmodels.PurpleUserLoginCModel;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.RefreshTokenProvider;

import kotlin.jvm.functions.Function1;

public final class TokenRefreshProvider implements RefreshTokenProvider {
    @Override
    public void refreshMediaUserDataToken(Function1 refreshedToken) {
        PurpleMediaDataLoginCModel mediaLoginModel = TokenStore.INSTANCE.getMediaLoginModel();
        String userName = mediaLoginModel.getUserName();
        String password = mediaLoginModel.getPassword();
        // A null return from login makes refreshedToken receive null at once, so the caller gets
        // an answer on that path too.
        if (LoginClient.login(userName, password, new MediaLoginInvoker(refreshedToken)) == null) {
            refreshedToken.invoke(null);
        }
    }

    @Override
    public void refreshPurpleUserDataToken(Function1 refreshedToken) {
        PurpleUserLoginCModel purpleLoginModel = TokenStore.INSTANCE.getPurpleLoginModel();
        String email = purpleLoginModel.getEmail();
        String password = purpleLoginModel.getPassword();
        // The same rule holds here, with the email in place of a user name and CloudLoginInvoker
        // wrapping the callback.
        if (LoginClient.login(email, password, new CloudLoginInvoker(refreshedToken)) == null) {
            refreshedToken.invoke(null);
        }
    }
}

/*
 * Koin definition that returns a PSQRCodeInterface client. It resolves a UserAgentProvider from
 * the scope, builds a lenient Gson and an OkHttp client with timeouts and a user-agent
 * interceptor, then has Retrofit generate the implementation with RxJava3 call adapters.
 */
package app.di2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSQRCodeInterface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.network.UserAgentInterceptor;

import org.koin.core.scope.Scope;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class QrCodeServiceFactory extends Lambda implements Function2 {
   /**
    * Holds no state, so one instance can serve every resolution.
    */
   public static final QrCodeServiceFactory INSTANCE = new QrCodeServiceFactory();

   public QrCodeServiceFactory() {
      // Arity 2 matches Function2: the Koin scope and the parameters holder.
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope) receiver;
      org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Looked up with no qualifier and no parameters.
      UserAgentProvider userAgentProvider = (UserAgentProvider)$this$single.get(Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null);
      Class serviceClass = PSQRCodeInterface.class;
      Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
      Intrinsics.checkNotNullParameter(userAgentProvider, "userAgentProvider");
      // Lenient parsing lets Gson accept slightly malformed JSON responses.
      Gson gson = (new GsonBuilder())
         .setLenient()
         .create();
      Retrofit.Builder builder = (new Retrofit.Builder())
         .baseUrl("http://example.com")
         .client(
            new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(3, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).addInterceptor(new UserAgentInterceptor(userAgentProvider)).build()
         )
         .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
         .addConverterFactory(GsonConverterFactory.create(gson));
      // Retrofit builds a dynamic proxy of the interface from its annotated methods.
      return builder.build().create(serviceClass);
   }
}

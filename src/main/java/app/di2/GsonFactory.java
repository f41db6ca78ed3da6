/*
 * Koin definition function that returns a new Gson with default settings. It reads nothing from
 * the scope or the parameters, and how often it runs depends on how it is registered.
 */
package app.di2;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class GsonFactory extends Lambda implements Function2 {
   /**
    * Stateless shared instance with a two-argument arity.
    */
   public static final GsonFactory INSTANCE = new GsonFactory();

   public GsonFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope) receiver;
      org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      return new Gson();
   }
}

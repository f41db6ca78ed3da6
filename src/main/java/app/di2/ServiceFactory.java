/*
 * Koin definition function that creates a LoginAnalytics with its no-argument constructor. The
 * scope and the parameter holder are null-checked but otherwise unused.
 */
package app.di2;

import app.config.LoginAnalytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class ServiceFactory extends Lambda implements Function2 {
   public static final ServiceFactory INSTANCE = new ServiceFactory();

   public ServiceFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope) receiver;
      org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
      // checkNotNullParameter throws if Koin passes null for either argument, before any object is
      // built.
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      return new LoginAnalytics();
   }
}

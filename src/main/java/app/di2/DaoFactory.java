/*
 * Koin definition function that builds a DatabaseRepository around the PSDatabase already held by
 * the scope. The PSDatabase definition must therefore be resolvable before this one is first asked
 * for.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import repository.DatabaseRepository;

public final class DaoFactory extends Lambda implements Function2 {
   /**
    * Stateless shared instance. The constructor's 2 is the arity matching invoke's scope and
    * parameter-holder arguments.
    */
   public static final DaoFactory INSTANCE = new DaoFactory();

   public DaoFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope) receiver;
      org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      return new DatabaseRepository((PSDatabase)$this$single.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null));
   }
}

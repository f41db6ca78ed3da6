package app.di2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class DatabaseFactory extends Lambda implements Function2 {
   public static final DatabaseFactory INSTANCE = new DatabaseFactory();

   public DatabaseFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope) receiver;
      zw.a_2 it = (zw.a_2) parameters;
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      Context context = (Context)$this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
      Intrinsics.checkNotNullParameter(context, "context");
      return (PSDatabase)Room.databaseBuilder(context, PSDatabase.class, "HS_PurpleSDK_Database")
         .e()
         .addMigrations(
            new Migration[]{
               PSDatabase.q,
               PSDatabase.r,
               PSDatabase.s,
               PSDatabase.t,
               PSDatabase.u,
               PSDatabase.v,
               PSDatabase.w,
               PSDatabase.x,
               PSDatabase.y,
               PSDatabase.z,
               PSDatabase.A,
               PSDatabase.B,
               PSDatabase.C,
               PSDatabase.D,
               PSDatabase.E,
               PSDatabase.F,
               PSDatabase.G,
               PSDatabase.H,
               PSDatabase.I,
               PSDatabase.J,
               PSDatabase.K,
               PSDatabase.L,
               PSDatabase.M,
               PSDatabase.N,
               PSDatabase.O,
               PSDatabase.P,
               PSDatabase.Q,
               PSDatabase.R,
               PSDatabase.S,
               PSDatabase.T,
               PSDatabase.U,
               PSDatabase.V,
               PSDatabase.W,
               PSDatabase.X,
               PSDatabase.Y,
               PSDatabase.Z,
               PSDatabase.a0,
               PSDatabase.b0,
               PSDatabase.c0,
               PSDatabase.d0,
               PSDatabase.e0,
               PSDatabase.f0,
               PSDatabase.g0,
               PSDatabase.h0,
               PSDatabase.i0,
               PSDatabase.j0,
               PSDatabase.k0,
               PSDatabase.l0,
               PSDatabase.m0,
               PSDatabase.n0,
               PSDatabase.o0
            }
         )
         .build();
   }
}

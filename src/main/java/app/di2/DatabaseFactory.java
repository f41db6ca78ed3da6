/*
 * Koin definition function that opens the Room database behind PSDatabase using the Context found
 * in the scope. The builder names the database file, permits main-thread queries and registers the
 * chain of schema migrations before build() creates the instance.
 */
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
   /**
    * Stateless shared instance; super(2) declares the two-argument arity that Function2 callers
    * rely on.
    */
   public static final DatabaseFactory INSTANCE = new DatabaseFactory();

   public DatabaseFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope $this$single = (Scope) receiver;
      org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      Context context = (Context)$this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
      // Fails fast here if the scope yields null, so null never reaches Room.
      Intrinsics.checkNotNullParameter(context, "context");
      // allowMainThreadQueries turns off Room's check that would otherwise throw when a query runs
      // on the main thread. The file name fixes which on-disk database is opened, so changing it
      // starts a new, empty one. The migrations form a chain of one-version steps covering
      // versions 1 through 52. For example, a device at version 30 runs 30_31, 31_32 and so on
      // through 51_52. A schema version beyond 52 needs its step appended here, or Room fails when
      // it opens a database with no upgrade path.
      return (PSDatabase)Room.databaseBuilder(context, PSDatabase.class, "HS_PurpleSDK_Database")
         .allowMainThreadQueries()
         .addMigrations(
            new Migration[]{
               PSDatabase.MIGRATION_1_2,
               PSDatabase.MIGRATION_2_3,
               PSDatabase.MIGRATION_3_4,
               PSDatabase.MIGRATION_4_5,
               PSDatabase.MIGRATION_5_6,
               PSDatabase.MIGRATION_6_7,
               PSDatabase.MIGRATION_7_8,
               PSDatabase.MIGRATION_8_9,
               PSDatabase.MIGRATION_9_10,
               PSDatabase.MIGRATION_10_11,
               PSDatabase.MIGRATION_11_12,
               PSDatabase.MIGRATION_12_13,
               PSDatabase.MIGRATION_13_14,
               PSDatabase.MIGRATION_14_15,
               PSDatabase.MIGRATION_15_16,
               PSDatabase.MIGRATION_16_17,
               PSDatabase.MIGRATION_17_18,
               PSDatabase.MIGRATION_18_19,
               PSDatabase.MIGRATION_19_20,
               PSDatabase.MIGRATION_20_21,
               PSDatabase.MIGRATION_21_22,
               PSDatabase.MIGRATION_22_23,
               PSDatabase.MIGRATION_23_24,
               PSDatabase.MIGRATION_24_25,
               PSDatabase.MIGRATION_25_26,
               PSDatabase.MIGRATION_26_27,
               PSDatabase.MIGRATION_27_28,
               PSDatabase.MIGRATION_28_29,
               PSDatabase.MIGRATION_29_30,
               PSDatabase.MIGRATION_30_31,
               PSDatabase.MIGRATION_31_32,
               PSDatabase.MIGRATION_32_33,
               PSDatabase.MIGRATION_33_34,
               PSDatabase.MIGRATION_34_35,
               PSDatabase.MIGRATION_35_36,
               PSDatabase.MIGRATION_36_37,
               PSDatabase.MIGRATION_37_38,
               PSDatabase.MIGRATION_38_39,
               PSDatabase.MIGRATION_39_40,
               PSDatabase.MIGRATION_40_41,
               PSDatabase.MIGRATION_41_42,
               PSDatabase.MIGRATION_42_43,
               PSDatabase.MIGRATION_43_44,
               PSDatabase.MIGRATION_44_45,
               PSDatabase.MIGRATION_45_46,
               PSDatabase.MIGRATION_46_47,
               PSDatabase.MIGRATION_47_48,
               PSDatabase.MIGRATION_48_49,
               PSDatabase.MIGRATION_49_50,
               PSDatabase.MIGRATION_50_51,
               PSDatabase.MIGRATION_51_52
            }
         )
         .build();
   }
}

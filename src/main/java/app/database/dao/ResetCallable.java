package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ResetCallable implements Callable {
   public final EpgDao dao;


   public ResetCallable(EpgDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.upsertAdapter.b();
      this.dao.database.e();

      Unit statement1;
      try {
         statement.a0();
         this.dao.database.Q();
         statement1 = Unit.INSTANCE;
      } finally {
         this.dao.database.k();
         this.dao.upsertAdapter.h(statement);
      }

      return statement1;
   }
}

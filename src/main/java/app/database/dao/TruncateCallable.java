package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TruncateCallable implements Callable {
   public final XstreamUserInfoDao dao;


   public TruncateCallable(XstreamUserInfoDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      androidx.sqlite.db.SupportSQLiteStatement statement = this.dao.deleteAdapter.b();
      this.dao.database.e();

      Unit statement1;
      try {
         statement.a0();
         this.dao.database.Q();
         statement1 = Unit.INSTANCE;
      } finally {
         this.dao.database.k();
         this.dao.deleteAdapter.h(statement);
      }

      return statement1;
   }
}

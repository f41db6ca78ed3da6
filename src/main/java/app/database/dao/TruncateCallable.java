package app.database.dao;

import java.util.concurrent.Callable;

import xo.y2_2;

public final class TruncateCallable implements Callable {
   public final XstreamUserInfoDao dao;


   public TruncateCallable(XstreamUserInfoDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      ga.i_2 statement = this.dao.deleteAdapter.b();
      this.dao.database.e();

      y2_2 statement1;
      try {
         statement.a0();
         this.dao.database.Q();
         statement1 = y2_2.a;
      } finally {
         this.dao.database.k();
         this.dao.deleteAdapter.h(statement);
      }

      return statement1;
   }
}

package app.database.dao;

import java.util.concurrent.Callable;

import xo.y2_2;

public final class ResetCallable implements Callable {
   public final EpgDao dao;


   public ResetCallable(EpgDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      ga.i_2 statement = this.dao.upsertAdapter.b();
      this.dao.database.e();

      y2_2 statement1;
      try {
         statement.a0();
         this.dao.database.Q();
         statement1 = y2_2.a;
      } finally {
         this.dao.database.k();
         this.dao.upsertAdapter.h(statement);
      }

      return statement1;
   }
}

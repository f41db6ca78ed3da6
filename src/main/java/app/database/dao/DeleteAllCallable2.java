package app.database.dao;

import java.util.concurrent.Callable;

import xo.y2_2;

/**
 * Runs the adapter's parameterless statement once in its own transaction.
 */
public final class DeleteAllCallable2 implements Callable {
   public final DatabaseDaos dao;


   public DeleteAllCallable2(DatabaseDaos dao) {
      this.dao = dao;
   }

   @Override
   public final Object call() {
      ga.i_2 statement = this.dao.insertAdapterE.b();
      this.dao.database.e();

      y2_2 statement1;
      try {
         // If execution throws, the commit mark below is skipped and ending the transaction rolls
         // back.
         statement.a0();
         this.dao.database.Q();
         statement1 = y2_2.a;
      } finally {
         this.dao.database.k();
         this.dao.insertAdapterE.h(statement);
      }

      return statement1;
   }
}

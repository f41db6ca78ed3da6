/*
 * Keeps the suspended state of syncConnectionsByPlaylistId between resumptions: the L$ fields hold
 * its live values, label holds where to continue, and result holds the value it was resumed with.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class ConnectionInfoContinuation extends ContinuationImpl {
   public Object L$0;
   public Collection L$1;
   public Iterator L$2;
   public Collection L$3;
   public ConnectionInfoModel L$4;
   public Object result;
   public int label;
   public ConnectionInfoSource repository;

   public ConnectionInfoContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit tells the function it is being resumed with this object rather than
      // called afresh.
      this.label |= Integer.MIN_VALUE;
      return ConnectionSyncKt.syncConnectionsByPlaylistId(null, null, null, this);
   }
}

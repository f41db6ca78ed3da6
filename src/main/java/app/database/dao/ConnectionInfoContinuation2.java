/*
 * Keeps the state of a suspended syncConnectionByUid call: the value it resumes with, its progress
 * label, and a flag, a provider and connection info held across the suspension.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionInfoContinuation2 extends ContinuationImpl {
   public Object result;
   public int stateLabel;
   public boolean flag;
   public ConnectionInfoSource provider;
   public ConnectionInfoModel connectionInfo;

   public ConnectionInfoContinuation2(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the continuation as resumed before re-entering the suspend function
      this.stateLabel |= Integer.MIN_VALUE;
      // This object goes in as the continuation, and whatever syncConnectionByUid returns is
      // passed back to the coroutine machinery unchanged.
      return ConnectionSyncKt.syncConnectionByUid(null, null, 0L, false, this);
   }
}

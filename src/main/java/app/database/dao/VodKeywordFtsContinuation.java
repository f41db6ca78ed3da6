/*
 * Continuation for the suspending VodRepository.saveKeywordFts; it carries that function's fields
 * across a suspension and re-enters it on resume.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodKeywordFts;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VodKeywordFtsContinuation extends ContinuationImpl {
   public ContentTag repository;
   public VodKeywordFts keyword;
   public Object result;
   public int stateFlags;

   public VodKeywordFtsContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Store the resumed value, flag the continuation as resumed and re-enter the suspending function
      this.result = result;
      // Integer.MIN_VALUE sets only the sign bit, so the lower bits of stateFlags keep their value
      // while the flag records a resume.
      this.stateFlags |= Integer.MIN_VALUE;
      return VodRepository.saveKeywordFts(null, null, this);
   }
}

/*
 * Holds the suspended state of saveSeriesKeywordList: the result handed back on resume, a label,
 * and the source and iterator fields. invokeSuspend stores the result, sets the sign bit of label
 * while keeping its lower bits, and calls that function again with this object as its
 * continuation.
 */
package app.database.dao;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public PlaceholderContract source;

  public Iterator iterator;

  public SyncContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return SeriesDaoKt.saveSeriesKeywordList(null, null, this);
  }
}

/*
 * Holds the saved locals and resume point of a suspending save call so that it can continue after
 * a suspension. When resumed, invokeSuspend records the delivered result, marks the state as
 * resuming, and re-enters GenreRepository.saveGenre with itself as the continuation.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesRefreshContinuation extends ContinuationImpl
{
  public CompleteOnMain repository;
  public String url;
  public String streamId;
  public String userAgent;
  public String data;
  public long userId;
  public Object result;
  public int state;

  public SeriesRefreshContinuation(Continuation paramContinuation)
  {
    super(paramContinuation);
  }

  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    this.result = paramObject;
    // Sign bit marks this call as a resumption of the suspended function.
    this.state |= 0x80000000;
    return GenreRepository.saveGenre(null, 0L, null, null, null, null, this);
  }
}

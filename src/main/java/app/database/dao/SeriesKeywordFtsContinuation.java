/*
 * Holds the repository, keyword, last result and state of a suspended saveSeriesKeyword call, and
 * resumes that call when invoked.
 */
package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesKeywordFts;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SeriesKeywordFtsContinuation extends ContinuationImpl {
  public PlaceholderContract repository;
  public SeriesKeywordFts keyword;
  public Object result;
  /**
   * Integer.MIN_VALUE has only the top bit set, so OR-ing it in leaves the other bits of state
   * unchanged.
   */
  public int state;
  public SeriesKeywordFtsContinuation(final Continuation $completion) {
    super($completion);
  }
  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    // Flags the resumed call before re-entering the suspend function
    this.state |= Integer.MIN_VALUE;
    return PagedQueryHelper.saveSeriesKeyword(null, null, this);
  }
}

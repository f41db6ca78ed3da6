/*
 * Searches IMDb for a movie title, takes the IMDb id and rating from the matching result, reports
 * the id and then submits a create-movie request. It runs as one coroutine body: invoke builds a
 * fresh copy through create and calls invokeSuspend. invokeSuspend performs the blocking fetch,
 * the parse and the request in sequence with no suspension point. Any failure, network errors
 * included, propagates out of invokeSuspend as the original exception.
 */
package app.scraper;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.ext.ScrapperExtKt;
import com.dorvobex.imdbscrapper.models.MovieCreateRequest;

import app.network2.NoCodeBackendApi;

import java.net.URLEncoder;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public final class MovieScrapeJob extends SuspendLambda implements Function2 {
   public final String $title;
   public final Function1 $onIdFound;
   public final NoCodeBackendApi $api;

   public MovieScrapeJob(String title, Function1 onIdFound, NoCodeBackendApi api, Continuation completion) {
      // Arity 2 matches invoke(scope, completion).
      super(2, completion);
      this.$title = title;
      this.$onIdFound = onIdFound;
      this.$api = api;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new MovieScrapeJob(this.$title, this.$onIdFound, this.$api, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MovieScrapeJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         Document doc =
            Jsoup.connect("https://www.imdb.com/search/title/?title=" + URLEncoder.encode(this.$title, "UTF-8") + "&title_type=feature,tv_movie").header("Accept-Language", "en-US").get();
         Elements resultElements = doc.select("div.ipc-metadata-list-summary-item__c");
         PScrapper scrapper = PScrapper.INSTANCE;
         Triple match = scrapper.findContentElement(resultElements, this.$title, 0);
         // The triple's first part is taken as the title link and its third part as the rating.
         Node titleLink = (Element) match.component1();
         String rating = (String) match.component3();
         // When no link matched, null is passed to the id extractor.
         String imdbId = ScrapperExtKt.extractImdbIdFromTitle(titleLink != null ? titleLink.attr("href") : null);
         // The id is reported before the create request, so the callback has already run even if
         // createMovieAPICall then throws.
         this.$onIdFound.invoke(imdbId);
         // Only the IMDb id, rating and title slots carry data; the remaining object slots are
         // null.
         MovieCreateRequest request = new MovieCreateRequest(null, null, null, null, null, null, null, imdbId, rating, null,
               null, null, null, null, null, null, null, null, this.$title, null, null, null, null, null, 16514687, null);
         scrapper.createMovieAPICall(this.$api, request);
         return Unit.INSTANCE;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions (such as Jsoup's IOException) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

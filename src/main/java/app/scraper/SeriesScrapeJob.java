/*
 * Searches IMDb for a title across movie, series, episode and miniseries types, extracts the
 * matching result's IMDb id and rating, and reports through one two-argument completion callback.
 * For a series it first posts a create-series request. The callback then receives the id with the
 * Integer from the response callback, or with null on error. For other titles it receives the id
 * with null at once. Like the movie job, it runs as a single coroutine body and rethrows any
 * failure unchanged.
 */
package app.scraper;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.ext.ScrapperExtKt;

import app.network2.NoCodeBackendApi;
import app.network2.ParseCreatedResponseCallback;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.net.URLEncoder;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public final class SeriesScrapeJob extends SuspendLambda implements Function2 {
   public final String $title;
   public final boolean $isSeries;
   public final NoCodeBackendApi $api;
   public final Function2 $over;

   public SeriesScrapeJob(String title, boolean isSeries, NoCodeBackendApi api, Function2 over, Continuation completion) {
      super(2, completion);
      this.$title = title;
      this.$isSeries = isSeries;
      this.$api = api;
      this.$over = over;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SeriesScrapeJob(this.$title, this.$isSeries, this.$api, this.$over, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SeriesScrapeJob)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         // String.valueOf turns a null title into the text "null" instead of letting URLEncoder
         // fail.
         Document doc =
            Jsoup.connect("https://www.imdb.com/search/title/?title=" + URLEncoder.encode(String.valueOf(this.$title), "UTF-8") + "&title_type=tv_series,feature,tv_episode,tv_movie,tv_miniseries")
               .header("Accept-Language", "en-US")
               .get();
         Elements resultElements = doc.select("div.ipc-metadata-list-summary-item__c");
         Triple match = PScrapper.INSTANCE.findContentElement(resultElements, this.$title, 0);
         Node titleLink = (Element) match.component1();
         String rating = (String) match.component3();
         String imdbId = ScrapperExtKt.extractImdbIdFromTitle(titleLink != null ? titleLink.attr("href") : null);
         if (this.$isSeries) {
            String title = this.$title;
            // Both adapters wrap the same completion callback and id, so success and failure
            // report through one function with the same first argument.
            SeriesIdCallback onSeriesId = new SeriesIdCallback(this.$over, imdbId);
            SeriesErrorCallback onError = new SeriesErrorCallback(this.$over, imdbId);
            NoCodeBackendApi.sendRequest(11111, "https://api.nocodebackend.com/create/series?Instance=YOUR_INSTANCE_ID",
                  "{\"title\" : " + JSONObject.quote(String.valueOf(title)) + ",\"imdb_id\" : " + JSONObject.quote(String.valueOf(imdbId))
                        + ",\"imdb_rating\" : " + JSONObject.quote(String.valueOf(rating)) + "}",
                  new ParseCreatedResponseCallback(onSeriesId), onError);
         } else {
            // Non-series titles skip the backend and report immediately, with null as the second
            // argument.
            this.$over.invoke(imdbId, (Object)null);
         }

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

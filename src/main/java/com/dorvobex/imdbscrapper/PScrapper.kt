/*
 * Looks up movie and series records on a remote backend and creates or updates them, scraping the
 * web when a record must be built from a page. The two find-or-upload entry points send a title
 * search and pass its outcome to list callbacks or error listeners. The inner helpers then either
 * post a stored OMDB-style JSON as a create request or start a scrape job on the IO dispatcher.
 * Episode pages can instead load in a WebView whose JavaScript bridge receives the results. The
 * remaining helpers map models to update bodies and match scraped headline elements against a
 * title.
 */
package com.dorvobex.imdbscrapper

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView

import androidx.annotation.Keep

import com.google.gson.Gson
import com.dorvobex.imdbscrapper.ext.removeLeadingNumber
import com.dorvobex.imdbscrapper.models.MovieCreateRequest
import com.dorvobex.imdbscrapper.models.OMDBEpisode
import com.dorvobex.imdbscrapper.models.OMDBMovie
import com.dorvobex.imdbscrapper.models.SearchSeriesModel
import com.dorvobex.imdbscrapper.models.ext.toCreateEpisodeRequestBody
import com.dorvobex.imdbscrapper.models.ext.toCreateMovieRequestBody
import com.dorvobex.imdbscrapper.models.ext.toEpisodeCreateRequest
import com.dorvobex.imdbscrapper.models.ext.toMovieCreateRequest
import com.dorvobex.imdbscrapper.web.AdvancedWebView

import app.scraper.HtmlSeeMoreHandler
import app.scraper.MovieErrorListener
import app.scraper.MovieListCallback
import app.scraper.MovieScrapeJob
import app.scraper.ScraperJsBridge
import app.scraper.SeriesErrorListener
import app.scraper.SeriesListCallback
import app.scraper.SeriesScrapCallback
import app.scraper.SeriesScrapeJob

import network.EpisodeUpdateError
import network.EpisodeUpdateSuccess
import network.MovieCreateError
import network.MovieCreateSuccess
import network.MovieUpdateError
import network.MovieUpdateSuccess
import app.network2.NoCodeBackendApi
import app.network2.ParseSearchMovieCallback
import app.network2.ParseSearchSeriesCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

@Keep
object PScrapper {

    /**
     * Lateinit, so reading it before any assignment throws UninitializedPropertyAccessException;
     * findContentElement takes its own list and does not read this field.
     */
    lateinit var newsHeadlines: Elements
    var startIndex = 0
    /**
     * Starts at -1 while startIndex starts at 0.
     */
    var endIndex = -1

    /**
     * Takes the same five inputs for both the success callback and the error listener, so either
     * path can continue the lookup with the stored response, the scrape flag and the id callback.
     */
    fun findOrUploadMovie(movieName: String, scrapIfNotAvailable: Boolean, movieResponseOMDB: String?, movieImdbId: (String?) -> Unit) {
        val apiCalling = NoCodeBackendApi()

        val movieListCallback = MovieListCallback(
            movieResponseOMDB, apiCalling, scrapIfNotAvailable ,movieName, movieImdbId
        )

        val onError = MovieErrorListener(
            movieResponseOMDB, apiCalling, scrapIfNotAvailable, movieName, movieImdbId
        )

        // JSONObject.quote escapes the title into a valid JSON string, so a name such as He said
        // "hi" becomes "He said \"hi\"" and cannot break the body.
        apiCalling.call(
            requestCode = 11111,
            url = "https://api.nocodebackend.com/search/movies?Instance=YOUR_INSTANCE_ID",
            jsonBody = """{ "title" : ${JSONObject.quote(movieName)} }""",
            onSuccess = ParseSearchMovieCallback(movieListCallback),
            onError = onError
        )
    }

    /**
     * Searches the backend for a series matching [seriesName];
     * [SeriesListCallback] and [SeriesErrorListener] handle the result.
     */
    fun findOrUploadEpisode(
        context: Activity,
        seriesName: String,
        episodeName: String?,
        seasonNumber: String,
        episodeNumber: String,
        scrapIfNotAvailable: Boolean,
        episodeResponseOMDB: String?,
        episodeImdbId: (String?) -> Unit
    ) {
        
        // One client per lookup, handed to both listeners so every follow-up request from this
        // search goes through the same instance.
        val apiCalling = NoCodeBackendApi()
        
        val seriesListCallback = SeriesListCallback(
            apiCalling,
            episodeName,
            seasonNumber,
            episodeNumber,
            scrapIfNotAvailable,
            seriesName,
            context,
            episodeImdbId,
            episodeResponseOMDB
        )

        val onError = SeriesErrorListener(
            scrapIfNotAvailable,
            seriesName,
            apiCalling,
            context,
            seasonNumber,
            episodeNumber,
            episodeImdbId
        )

        // Uses the same request code as the movie search and the create call; the update calls use
        // 22222.
        apiCalling.call(
            requestCode = 11111,
            url = "https://api.nocodebackend.com/search/series?Instance=YOUR_INSTANCE_ID",
            jsonBody = """{ "title" : ${JSONObject.quote(seriesName)} }""",
            onSuccess = ParseSearchSeriesCallback(seriesListCallback),
            onError = onError
        )
        
    }

    @JvmStatic
    @JvmName("findOrUploadEpisode\$innerScrapSeries")
    fun findOrUploadEpisodeInnerScrapSeries(
        apiCall: Boolean,
        seriesName: String,
        apiCalling: NoCodeBackendApi,
        context: Activity,
        seasonNumber: String,
        episodeNumber: String,
        episodeImdbId: (String?) -> Unit,
        createSeries: Boolean,
        searchRecord: SearchSeriesModel?,
    ) {
        // When apiCall is false nothing happens and episodeImdbId is never invoked from here.
        if (apiCall) {
            val seriesScrapCallback = SeriesScrapCallback(
                context,
                seasonNumber,
                episodeNumber,
                apiCalling,
                episodeImdbId,
                searchRecord
            )
            
            scrapSeries(seriesName, createSeries, apiCalling, seriesScrapCallback)
        }
    }

    /**
     * Bound to a fixed dollar-form JVM name in the same way as the series variant.
     */
    @JvmStatic
    @JvmName("findOrUploadMovie\$innerScrapMovie")
    fun findOrUploadMovieInnerScrapMovie(
        movieResponseOMDB: String?,
        apiCalling: NoCodeBackendApi,
        apiCall: Boolean,
        movieName: String,
        movieImdbId: (String?) -> Unit
    ) {
        // The elvis branch runs only when the response is null, because createMovieAPICall returns
        // Unit and the let block is therefore never null. On this create path movieImdbId is not
        // called.
        movieResponseOMDB?.let {
            val model = Gson().fromJson(movieResponseOMDB, OMDBMovie::class.java)
            createMovieAPICall(apiCalling, model.toMovieCreateRequest())
        } ?: run {
            if (apiCall) {
                scrapMovie(movieName, apiCalling, movieImdbId)
            }
        }
    }
    
    /**
     * Fire-and-forget: its outcome goes only to the MovieCreateSuccess and MovieCreateError
     * objects, not to the caller.
     */
    fun createMovieAPICall(apiCalling: NoCodeBackendApi, movieCreateRequest: MovieCreateRequest) {
        apiCalling.call(
            requestCode = 11111,
            url = "https://api.nocodebackend.com/create/movies?Instance=YOUR_INSTANCE_ID",
            jsonBody = movieCreateRequest.toCreateMovieRequestBody(),
            onSuccess = MovieCreateSuccess,
            onError = MovieCreateError
        )
    }

    /**
     * Takes the final episode page URL and a nullable seriesId, which it passes to the bridge
     * unchanged.
     */
    fun loadWebSeriesInWebView(
        context: Activity,
        seasonNumber: String,
        episodeNumber: String,
        apiCalling: NoCodeBackendApi,
        finalWebUrl: String,
        episodeImdbId: (String?) -> Unit,
        seriesId: Int?
    ) {
        // Android WebViews must be created and driven on the main thread, so the whole setup is
        // posted to the main looper and this method returns before the page loads.
        Handler(Looper.getMainLooper()).post {
            val webView = AdvancedWebView(context)
            webView.setListener(context, HtmlSeeMoreHandler(webView))
            // Scripts in the loaded page can call the bridge's annotated methods under the global
            // name AndroidInterface.
            webView.addJavascriptInterface(
                ScraperJsBridge(
                    context,
                    apiCalling,
                    seriesId,
                    seasonNumber,
                    episodeNumber,
                    episodeImdbId
                ),
                "AndroidInterface"
            )
            webView.setMixedContentAllowed(false)
            webView.setDesktopMode(true)
            webView.settings.allowFileAccess = false

            webView.loadUrl(finalWebUrl)
            webView.setPadding(0, 0, 0, 0)
            webView.setInitialScale(1)
            webView.settings.loadWithOverviewMode = false
            webView.settings.javaScriptEnabled = true
            webView.settings.builtInZoomControls = false
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

            // setRendererPriorityPolicy exists only from API 26, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
            }
        }

    }

    /**
     * The callback receives a String and a nullable Int.
     */
    private fun scrapSeries(
        seriesName: String,
        createSeries: Boolean,
        apiCalling: NoCodeBackendApi,
        seriesScrapCallback: (String, Int?) -> Unit
    ) {
        
        // Runs in a brand-new scope on the IO dispatcher, and no reference to the scope or job is
        // kept, so the caller cannot cancel it and it outlives any activity.
        CoroutineScope(Dispatchers.IO).launch(
            block = SeriesScrapeJob(
                seriesName,
                createSeries,
                apiCalling,
                seriesScrapCallback
            )
        ).start()
        
    }

    /**
     * Movie counterpart of scrapSeries, with the same detached IO-dispatcher scope.
     */
    private fun scrapMovie(
        movieName: String,
        apiCalling: NoCodeBackendApi,
        movieImdbId: (String?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch(
            block = MovieScrapeJob(
                movieName,
                movieImdbId,
                apiCalling
            )
        ).start()

    }

    /**
     * seriesId is written into the request model, and episodeId becomes a path segment of the
     * update URL.
     */
    fun updateEpisodeResponse(apiCalling: NoCodeBackendApi, episodeId: String, seriesId: Int?, movieResponse: OMDBEpisode) {
        val model = movieResponse.toEpisodeCreateRequest(seriesId)

        // The arguments are positional: request code, URL, body, success handler and error
        // handler.
        apiCalling.call(
            22222,
            "https://api.nocodebackend.com/update/episodes/$episodeId?Instance=YOUR_INSTANCE_ID",
            model.toCreateEpisodeRequestBody(),
            EpisodeUpdateSuccess,
            EpisodeUpdateError
        )

    }

    /**
     * Builds the update from the same create model used by createMovieAPICall, sent to the record
     * addressed by movieId.
     */
    fun updateMovieResponse(apiCalling: NoCodeBackendApi, movieId: String, movieResponse: OMDBMovie) {
        val model = movieResponse.toMovieCreateRequest()

        apiCalling.call(
            22222,
            "https://api.nocodebackend.com/update/movies/$movieId?Instance=YOUR_INSTANCE_ID",
            model.toCreateMovieRequestBody(),
            MovieUpdateSuccess,
            MovieUpdateError
        )

    }

    /**
     * Scans headline elements recursively from startIndex until a title equals contentName,
     * ignoring case. It returns the matching link element with its title and the rating-star text
     * as the third value. Each skipped element adds one stack frame.
     */
    fun findContentElement(
        newsHeadlines: Elements,
        contentName: String,
        startIndex: Int
    ): Triple<Element?, String?, String?> {
        // No match up to the end falls back to the first element with an empty third value. An
        // empty list makes the index throw, which is caught, so the result is a null element.
        if (startIndex >= newsHeadlines.size) {
            try {
                return Triple(newsHeadlines[0], contentName, "")
            } catch (e: Exception) {
                e.localizedMessage
            }
            return Triple(null, contentName, "")
        }

        // If an element has no title link, contentElement is null and both texts are null, so the
        // comparison below fails and the scan moves on.
        val contentElement =
            newsHeadlines[startIndex].select("a.ipc-title-link-wrapper").first()
        val contentTitle =
            contentElement?.selectFirst("h3.ipc-title__text")
                ?.text()?.removeLeadingNumber()

        val contentYear =
            contentElement?.selectFirst("span.ipc-rating-star--rating")
                ?.text()?.removeLeadingNumber()

        // A null title compares unequal to the non-null contentName, so the result is false and
        // never null.
        return if (contentTitle.equals(contentName, true) == true) {
            Triple(contentElement, contentTitle, contentYear)
        } else {
            // For example, with three headlines and no match, indexes 0, 1 and 2 are checked, and
            // the call at index 3 returns headline 0 with contentName and "".
            findContentElement(newsHeadlines, contentName, startIndex + 1)
        }
    }

    /**
     * Returns the first title id found in a path, so "/title/tt123/reviews" gives "tt123". A null
     * input is searched as an empty string and yields null.
     */
    private fun extractTitleId(input: String?): String? {
        val regex = Regex("/title/(tt\\d+)/")
        return regex.find(input ?: "")?.groupValues?.get(1)
    }

    /**
     * Removes only one leading number and its dot and space, so "12. Heat" becomes "Heat", while
     * "12.Heat" and "Heat 2. x" stay unchanged.
     */
    fun extractTitles(input: String): String {
        val regex = Regex("^\\d+\\.\\s") // Matches a number followed by a dot and space at the start
        return input.replace(regex, "")
    }

}

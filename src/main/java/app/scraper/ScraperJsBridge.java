/*
 * Receives page HTML from a WebView through sendHtml, a JavaScript interface method, and picks out
 * the episode title blocks with Jsoup. For each block it takes an imdb id from the title link and
 * a season/episode pair from the text. When the pair equals the requested season and episode, it
 * reports the id through onEpisodeId. Then the whole block list is written as a JSON array to a
 * cache file, and a CreateEpisodeRecursiveApiWorker job is queued with the file path, an index
 * range covering all blocks and the series id. Blocks and indexes live on the shared
 * PScrapper.INSTANCE and are overwritten on every call.
 */
package app.scraper;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.work.Data;

import app.network2.NoCodeBackendApi;

import com.dorvobex.imdbscrapper.PScrapper;
import com.dorvobex.imdbscrapper.ext.ScrapperExtKt;
import com.dorvobex.imdbscrapper.work.CreateEpisodeRecursiveApiWorker;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import kotlin.io.FilesKt;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

public final class ScraperJsBridge {
    public final Activity activity;
    public final String episodeNumber;
    public final Function1 onEpisodeId;
    public final String seasonNumber;
    /**
     * May be null; the worker input then carries 1.
     */
    public final Integer seriesId;

    public ScraperJsBridge(Activity context, NoCodeBackendApi apiCalling, Integer seriesId, String seasonNumber, String episodeNumber, Function1 episodeImdbId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apiCalling, "apiCalling");
        Intrinsics.checkNotNullParameter(seasonNumber, "seasonNumber");
        Intrinsics.checkNotNullParameter(episodeNumber, "episodeNumber");
        Intrinsics.checkNotNullParameter(episodeImdbId, "episodeImdbId");
        this.activity = context;
        this.seriesId = seriesId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.onEpisodeId = episodeImdbId;
    }

    @JavascriptInterface
    public final void sendHtml(@org.jetbrains.annotations.NotNull String html) throws IOException {
        Intrinsics.checkNotNullParameter(html, "html");
        Element doc = Jsoup.parse(html);
        Intrinsics.checkNotNullExpressionValue(doc, "parse(...)");
        PScrapper scrapper = PScrapper.INSTANCE;
        // Each div carrying all of these classes is one title block.
        Elements select = doc.select("div.ipc-title.ipc-title--base.ipc-title--title.ipc-title-link-no-icon.ipc-title--on-textPrimary");
        Intrinsics.checkNotNullExpressionValue(select, "select(...)");
        // The list is stored on the shared PScrapper.INSTANCE and read back from there for the
        // loop and for the worker range.
        scrapper.setNewsHeadlines(select);
        new StringBuilder().append("newsHeadlines:   ").append(scrapper.getNewsHeadlines().size());
        new StringBuilder().append("newsHeadlines:   ").append(scrapper.getNewsHeadlines());
        for (Element next : scrapper.getNewsHeadlines()) {
            // Only the first title link is read; without one the href is null and goes to
            // extractImdbIdFromTitle as is.
            Element selectFirst = next.select("a.ipc-title-link-wrapper").first();
            String attr = selectFirst != null ? selectFirst.attr("href") : null;
            String imdbId = ScrapperExtKt.extractImdbIdFromTitle(attr);
            PScrapper titleScrapper = PScrapper.INSTANCE;
            String text = next.select("div.ipc-title__text").text();
            Intrinsics.checkNotNullExpressionValue(text, "text(...)");
            // The block text passes through extractTitles and then parseSeasonEpisodeTitle; the
            // Triple's first and second values are compared below.
            Triple parseSeasonEpisodeTitle = ScrapperExtKt.parseSeasonEpisodeTitle(titleScrapper.extractTitles(text));
            StringBuilder sb = new StringBuilder();
            sb.append("episode:  ID:").append(imdbId).append(" : Name=> ").append(parseSeasonEpisodeTitle);
            String message = sb.toString();
            Intrinsics.checkNotNullParameter("TAG_SEASON", "tag");
            Intrinsics.checkNotNullParameter(message, "msg");
            // areEqual is null-safe equals, so both parsed strings must equal the requested ones
            // exactly. The loop does not stop at a match, so each matching block triggers its own
            // callback.
            if (Intrinsics.areEqual(parseSeasonEpisodeTitle.getFirst(), this.seasonNumber) && Intrinsics.areEqual(parseSeasonEpisodeTitle.getSecond(), this.episodeNumber)) {
                this.onEpisodeId.invoke(imdbId);
            }
        }
        PScrapper indexScrapper = PScrapper.INSTANCE;
        // The range spans every block: ten blocks give start 0 and end 10.
        indexScrapper.setStartIndex(0);
        indexScrapper.setEndIndex(indexScrapper.getNewsHeadlines().size());
        Context context = this.activity;
        Iterable newsHeadlines = indexScrapper.getNewsHeadlines();
        int startIndex = indexScrapper.getStartIndex();
        int endIndex = indexScrapper.getEndIndex();
        Integer currentSeriesId = this.seriesId;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(newsHeadlines, "headlineElemenet");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(newsHeadlines, "elements");
        Intrinsics.checkNotNullParameter(newsHeadlines, "elements");
        // The headline HTML is handed to a background worker through a cache file
        JSONArray array = new JSONArray();
        // Each block becomes one string element of the array, holding its outer HTML.
        for (Element outerHtml : (Iterable<Element>) newsHeadlines) {
            array.put(outerHtml.outerHtml());
        }
        String json = array.toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        // The random UUID gives each call its own file name, so separate calls do not overwrite
        // each other's data.
        String fileName = "elements_data_" + UUID.randomUUID() + ".txt";
        File file = new File(context.getCacheDir(), fileName);
        FilesKt.writeText(file, json, kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(file.getAbsolutePath(), "getAbsolutePath(...)");
        // The worker receives only the path, not the HTML, so the file has to be written first, as
        // above.
        Data input = new Data.Builder().putString("filePath", file.getAbsolutePath()).putInt("startIndex", startIndex).putInt("endIndex", endIndex).putInt("seriesId", currentSeriesId != null ? currentSeriesId.intValue() : 1).build();
        Intrinsics.checkNotNullExpressionValue(input, "build(...)");
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(CreateEpisodeRecursiveApiWorker.class).setInputData(input).build();
        // enqueue returns at once; the worker runs later on WorkManager's schedule.
        WorkManager.getInstance(context).enqueue(work);
    }
}

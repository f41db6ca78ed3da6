/*
 * Background job that reads a file holding a JSON array of HTML snippets, rebuilds each snippet as
 * a Jsoup element, and sends one episode create request per element for a given series. Requests
 * run one after another: each success or error callback advances the shared startIndex cursor and
 * starts the next element, until the list runs out. An exception caught around the first call asks
 * WorkManager to retry the whole job.
 */
package com.dorvobex.imdbscrapper.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorvobex.imdbscrapper.ext.extractImdbIdFromTitle
import com.dorvobex.imdbscrapper.ext.log
import com.dorvobex.imdbscrapper.ext.parseSeasonEpisodeTitle
import com.dorvobex.imdbscrapper.models.EpisodeCreateRequest
import java.io.File
import app.network2.NoCodeBackendApi
import org.json.JSONArray
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

class CreateEpisodeRecursiveApiWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Created in doWork before the first request, so createEpisodeAt must not run before that.
     */
    private lateinit var apiCalling: NoCodeBackendApi
    /**
     * Cursor shared by the callbacks; it is pre-incremented before each follow-up call, so a start
     * of 1 leads to 2, then 3.
     */
    private var startIndex: Int = 0
    private var seriesId: Int = 0


    override fun doWork(): Result {

        // Defaults to 1 when the input has no seriesId.
        seriesId = inputData.getInt("seriesId", 1)

        // Get the file path and indices from the input data
        val filePath = inputData.getString("filePath")
        // Without a path there is nothing to read, so the job fails without retry.
        if (filePath == null) {
            return Result.failure()
        }

        // Start at 1 for recursion
        startIndex = inputData.getInt("startIndex", 1)
        val endIndex = inputData.getInt("endIndex", 1)

        // Read the file containing the JSON array of element strings
        val file = File(filePath)
        if (!file.exists()) {
            return Result.failure()
        }

        val content = file.readText()

        // Parse the saved String back to a JSONArray
        val allMatchesJsonArray = JSONArray(content)
        // Elements are added in array order, so an index here matches the same position in the
        // saved array.
        val selectedElements = Elements()

        // Construct the Jsoup Elements object from the JSONArray
        for (i in 0 until allMatchesJsonArray.length()) {
            val htmlString = allMatchesJsonArray.getString(i)
            val document: Document = Jsoup.parse(htmlString)
            // Jsoup wraps each snippet in a full document, so the snippet's own root tag is the
            // first child of body.
            val element: Element = document.body().child(0)
            selectedElements.add(element)
        }

        apiCalling = NoCodeBackendApi()
        return try {
            // Start the recursive call
            createEpisodeAt(selectedElements, startIndex, seriesId)
            Result.success()
        } catch (e: Exception) {
            log("RecursiveApiWorker", "Error during API calls: ${e.message}")
            Result.retry() // Retry the entire task if an unexpected error occurs
        }
    }


    // Creates the episode at the given index; each callback moves on to the next one
    private fun createEpisodeAt(selectedElements: Elements, index: Int, seriesId: Int?) {
        // Ends the chain once the index passes the last element; an empty list creates nothing.
        if (index >= selectedElements.size) {
            return
        }

        val matchElement = selectedElements[index]
        // Only the first title link is used; if there is none, the href is null.
        val currentAnchor: Element? = matchElement.select("a.ipc-title-link-wrapper").first()
        val currentHref = currentAnchor?.attr("href")
        val currentImdbId = currentHref.extractImdbIdFromTitle()

        val nameElement: Elements = matchElement.select("div.ipc-title__text")
        val episodeName: String = nameElement.text()
        // Strips a leading list number, for example "12. " in "12. Some title", before the season,
        // episode and title are parsed.
        val removingSeriesName = episodeName.replace(Regex("^\\d+\\.\\s"), "")
        val (season, episode, title) = removingSeriesName.parseSeasonEpisodeTitle()

        log("ELEMENTT", matchElement.toString())

        val request = EpisodeCreateRequest(
            episode = episode,
            imdbId = currentImdbId,
            season = season,
            seriesId = seriesId,
            title = title,
        )

        // Both callbacks continue with the next element, so a failed request is logged and skipped
        // rather than ending the chain.
        apiCalling.createEpisode(
            request,
            onSuccess = {
                log("RecursiveApiWorker", "SUCCESS response create episode : $it")
                createEpisodeAt(selectedElements, ++startIndex, seriesId)
            },
            onError = {
                log("RecursiveApiWorker", "ERROR response code create episode : $it")
                createEpisodeAt(selectedElements, ++startIndex, seriesId)
            }
        )
    }
}

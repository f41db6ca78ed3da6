/*
 * Unpacks a downloaded gzip EPG archive into an XML file in the given directory and has the parser
 * read it. The class is itself a suspend function of a scope, so invoking it runs the import.
 */
package app.playlist

import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser
import java.io.File
import kotlinx.coroutines.CoroutineScope

class EpgImporter( private val parser: PSEpgDownloaderParser,  private val gzFile: File,  private val directory : String, private val fileName : String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = importEpg()

    suspend fun importEpg() {
        // Every ".gz" in the name is removed, not only a trailing one; e.g. "guide.gz" becomes
        // "guide".
        val xmlFileName = fileName.replace(".gz", "")
        val xmlFile = File("$directory/$xmlFileName")
        if (!xmlFile.exists()) {
            xmlFile.createNewFile()
        }
        parser.deCompressGZipFile(gzFile.absolutePath, xmlFile.absolutePath)
        parser.epgServiceRunning = true
        parser.parseEpgNew(xmlFile)
    }
}

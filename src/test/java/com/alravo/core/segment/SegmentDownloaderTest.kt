package com.alravo.core.segment

import android.app.Application
import com.alravo.core.p2p.LoaderCallback
import com.alravo.core.p2p.P2pConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.DataInputStream
import java.io.InputStream
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The engine's HTTP path: a HLS segment is loaded from its URL with the config's headers and handed to the loader's callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentDownloaderTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun loadsASegmentOverHttp() {
        val body = ByteArray(3000) { (it % 251).toByte() }
        var referer: String? = null
        server.createContext("/live/1.ts") { ex ->
            referer = ex.requestHeaders.getFirst("referer")
            ex.responseHeaders.add("content-type", "video/mp2t")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val config = P2pConfig.Builder().httpHeadersForHls(mapOf("referer" to "Android")).build()
        val segment = HlsSegment(0, 1, "http://127.0.0.1:${server.address.port}/live/1.ts", null, config)

        val done = CountDownLatch(1)
        var got: ByteArray? = null
        var type: String? = null
        SegmentDownloader.loadSegment(segment, config.httpHeadersForHls, object : LoaderCallback {
            override fun onHeader(url: String, contentLength: Long, timeToFirstByteMs: Long) {}
            override fun onResponse(data: ByteArray, url: String, loadDurationMs: Long) {
                got = data; type = url; done.countDown()
            }
            override fun onFailure(url: String, responseCode: Int, canceled: Boolean) = done.countDown()
        }, null, false, null)

        done.await(10, TimeUnit.SECONDS)
        assertArrayEquals(body, got)
        assertEquals("video/mp2t", type)
        assertEquals("Android", referer)
        assertEquals("0-1", segment.segId)
    }

    @Test
    fun aRefusedConnectionIsReportedAsAFailure() {
        server.start()
        val port = server.address.port
        server.stop(0)
        val segment = HlsSegment(0, 7, "http://127.0.0.1:$port/live/7.ts", null, P2pConfig.Builder().build())
        val done = CountDownLatch(1)
        var failed: Pair<String, Int>? = null
        SegmentDownloader.loadSegment(segment, null, object : LoaderCallback {
            override fun onHeader(url: String, contentLength: Long, timeToFirstByteMs: Long) {}
            override fun onResponse(data: ByteArray, url: String, loadDurationMs: Long) = done.countDown()
            override fun onFailure(url: String, responseCode: Int, canceled: Boolean) {
                failed = url to responseCode; done.countDown()
            }
        }, null, false, null)

        done.await(10, TimeUnit.SECONDS)
        assertEquals("0-7" to 0, failed)
    }

    @Test
    fun anHttpErrorIsAFailureNotASegment() {
        server.createContext("/live/9.ts") { ex ->
            ex.sendResponseHeaders(404, 9)
            ex.responseBody.use { it.write("not found".toByteArray()) }
        }
        server.start()
        val segment = HlsSegment(0, 9, "http://127.0.0.1:${server.address.port}/live/9.ts", null, P2pConfig.Builder().build())
        val done = CountDownLatch(1)
        var got: Any? = null
        SegmentDownloader.loadSegment(segment, null, object : LoaderCallback {
            override fun onHeader(url: String, contentLength: Long, timeToFirstByteMs: Long) {}
            override fun onResponse(data: ByteArray, url: String, loadDurationMs: Long) {
                got = String(data); done.countDown()
            }
            override fun onFailure(url: String, responseCode: Int, canceled: Boolean) {
                got = responseCode; done.countDown()
            }
        }, null, false, null)

        done.await(10, TimeUnit.SECONDS)
        assertEquals(404, got)
    }

    @Test
    fun aStreamedSegmentReadInPiecesReachesTheCallbackWhole() {
        val body = ByteArray(100000) { (it % 241).toByte() }
        server.createContext("/live/2.ts") { ex ->
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val segment = HlsSegment(0, 2, "http://127.0.0.1:${server.address.port}/live/2.ts", null, P2pConfig.Builder().build())
        val done = CountDownLatch(1)
        var read: ByteArray? = null
        var got: ByteArray? = null
        SegmentDownloader.loadSegment(segment, null, object : SegmentLoaderCallback {
            override fun onHeader(url: String, contentLength: Long, timeToFirstByteMs: Long) {}
            override fun onResponseStream(stream: InputStream, contentType: String, contentLength: Long, builder: SegmentBuilder?) {
                // the body is read into one array, each read at the offset where the last one ended
                read = ByteArray(contentLength.toInt()).also { DataInputStream(stream).readFully(it) }
                stream.close()
            }
            override fun onResponse(data: ByteArray, url: String, loadDurationMs: Long) {
                got = data; done.countDown()
            }
            override fun onFailure(url: String, responseCode: Int, canceled: Boolean) = done.countDown()
        }, null, true, null)

        done.await(10, TimeUnit.SECONDS)
        assertArrayEquals(body, read)
        assertArrayEquals(body, got)
    }
}

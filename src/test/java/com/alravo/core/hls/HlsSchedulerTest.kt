package com.alravo.core.hls

import android.app.Application
import com.alravo.core.p2p.P2pConfig
import com.alravo.core.segment.HlsSegment
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** The HLS scheduler with no peers: a segment loads over HTTP, is counted and cached, and is then served from the cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HlsSchedulerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun aSegmentNoPeerHoldsLoadsOverHttpOnceAndThenComesFromTheCache() {
        // A 5000-byte body repeating 0..198 makes any shifted or truncated copy fail the array
        // comparison.
        val body = ByteArray(5000) { (it % 199).toByte() }
        val requests = AtomicInteger()
        server.createContext("/live/3.ts") { ex ->
            requests.incrementAndGet()
            ex.responseHeaders.add("content-type", "video/mp2t")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val config = P2pConfig.Builder().build()
        // No peers take part here, so HTTP is the segment's only source.
        val scheduler = HlsScheduler(config, null, true, null)
        val url = "http://127.0.0.1:${server.address.port}/live/3.ts"

        val first = scheduler.loadSegment(HlsSegment(0, 3, url, null, config))
        // A second load of sequence 3 must come from the cache, which is why the request count
        // stays at 1.
        val again = scheduler.loadSegment(HlsSegment(0, 3, url, null, config))
        scheduler.destroy()
        // the HTTP callback wakes the waiter before it counts the bytes
        for (i in 0 until 100) if (scheduler.httpBytes.get() == 0) Thread.sleep(10)

        assertArrayEquals(body, first?.buffer)
        assertArrayEquals(body, again?.buffer)
        assertEquals(1, requests.get())
        assertEquals(body.size, scheduler.httpBytes.get())
        // The segment id is "level-sn", so level 0 with sn 3 gives "0-3".
        assertEquals("0-3", scheduler.segIdBySn[3L])
    }
}

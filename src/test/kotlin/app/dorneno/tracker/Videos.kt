package app.dorneno.tracker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dorneno.tracker.presentation.ui.container.MainContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.net.URL
import kotlin.concurrent.thread

/** The steps the video tests share, taken as a user would. */
object Videos {

    /** Tracks maple_fox (as the search screen stores it), starts the app and opens the account's videos page. */
    fun open(): MainContainer {
        AppHost.startServer()
        // single() fails unless "maple_fox" returns exactly one account.
        runBlocking { AppHost.repository().run { insert(search("maple_fox", 0).single()) } }
        val activity = AppHost.launch()
        AppHost.click(activity, R.id.rootContainer)
        AppHost.click(activity, R.id.tabVideos)
        // The screen printout is the failure message. runUntil's result says whether rows came
        // within 10 s.
        assertTrue(AppHost.screen(activity), AppHost.runUntil({ count(list(activity)) > 0 }, 10000))
        return activity
    }

    /** The videos page's own screen (the list or a video's detail), apart from the account's stats page beside it. */
    fun page(activity: MainContainer): View = AppHost.view(activity, R.id.navHostVideo)!!

    fun list(activity: MainContainer): RecyclerView? =
        AppHost.view<View>(activity, R.id.navHostVideo)?.findViewById(R.id.recyclerView)

    fun count(list: RecyclerView?) = list?.adapter?.itemCount ?: 0

    /** The row at this position, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition is null for a row not laid out, so the list is scrolled
        // and run first.
        list.scrollToPosition(position)
        AppHost.run(200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun text(activity: MainContainer, id: Int) = page(activity).findViewById<TextView>(id)?.text?.toString()

    fun click(activity: MainContainer, id: Int) {
        page(activity).findViewById<View>(id).performClick()
        AppHost.run(300)
    }

    /** Scrolls the list to its last row, then drags on past it. */
    fun scrollToEnd(list: RecyclerView) {
        list.scrollToPosition(count(list) - 1)
        AppHost.run(200)
        // An extra drag after the last row is in view, so the list sees movement at its end.
        list.scrollBy(0, 200)
        AppHost.run(200)
    }

    /** The bytes the API server holds at this path. */
    fun server(path: String) = URL("http://localhost:18080$path").openConnection(Proxy.NO_PROXY).getInputStream().readBytes()
}

/**
 * A slow connection for the requests whose path holds [path] (by default media downloads, paths
 * with /video/): a loopback relay, set as the HTTP proxy for them, that hands the server's answer
 * on [chunk] bytes every [pause] ms, so that a download of the server's small files runs long
 * enough to be seen running, as on a phone's network. OkHttp asks for a host's proxy with the
 * path "/", so "/" slows every request; set it before the app builds its clients.
 */
class SlowNetwork(private val path: String = "/video/", private val chunk: Int = 32, private val pause: Long = 50) : AutoCloseable {
    /**
     * Port 0 takes any free port. The relay listens on loopback only.
     */
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    /**
     * The selector is kept so close() can restore it, and so unmatched URIs still go through it
     * meanwhile.
     */
    private val before = ProxySelector.getDefault()

    init {
        thread(isDaemon = true) {
            while (true) {
                // accept throws once close() closes the socket, which ends this loop.
                val client = try { socket.accept() } catch (closed: IOException) { break }
                val server = Socket("localhost", 18080)
                // Requests go up at full speed (pause 0, 8192-byte buffer). Only the server's
                // answers are slowed.
                thread(isDaemon = true) { pipe(client.getInputStream(), server, 0) }
                thread(isDaemon = true) { pipe(server.getInputStream(), client, pause) }
            }
        }
        val proxy = listOf(Proxy(Proxy.Type.HTTP, socket.localSocketAddress))
        ProxySelector.setDefault(object : ProxySelector() {
            // The path is matched by contains, so "/" matches every request.
            override fun select(uri: URI) = if (uri.path.contains(path)) proxy else before.select(uri)
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
    }

    private fun pipe(from: InputStream, to: Socket, pause: Long) {
        val buffer = ByteArray(if (pause > 0) chunk else 8192)
        try {
            while (true) {
                val n = from.read(buffer)
                if (n < 0) break
                // Sleeping 0 ms returns at once, so the upload direction is not delayed.
                Thread.sleep(pause)
                to.getOutputStream().write(buffer, 0, n)
            }
        } catch (closed: IOException) {
        } finally {
            // Closing the other side passes the end on; the opposite pipe's read then fails and
            // closes its own peer.
            to.close()
        }
    }

    override fun close() {
        // The selector is restored first, so no new request is sent to a relay that is closing.
        // Relays already running are daemon threads.
        ProxySelector.setDefault(before)
        socket.close()
    }
}

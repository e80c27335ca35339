// A stand-in for the app's backend, no part of the app: Jetty serves the REST API under /api/v1/, the
// chat history under /chat_history and the socket.io chat under /socket.io, all from Backend's memory.
package ru.telvotia.esys.stubs

import io.socket.engineio.server.EngineIoServer
import io.socket.engineio.server.JettyWebSocketHandler
import io.socket.socketio.server.SocketIoServer
import io.socket.socketio.server.SocketIoSocket
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.eclipse.jetty.servlet.ServletContextHandler
import org.eclipse.jetty.servlet.ServletHolder
import org.eclipse.jetty.websocket.servlet.WebSocketServlet
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.servlet.MultipartConfigElement
import javax.servlet.http.HttpServlet
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse

class StubServer private constructor(private val server: Server, private val engineIo: EngineIoServer, val backend: Backend) {
    val port: Int get() = (server.connectors[0] as ServerConnector).localPort

    /** The last code sent by SMS (to a phone, digits with the extension) or e-mail (to an address). */
    fun lastCode(to: String): String? = synchronized(backend) { backend.codes[Backend.codeKey(to)] }

    /** Makes every access token issued so far stale, so the next authorised call answers 401. */
    fun expireAccessTokens() = synchronized(backend) { backend.access.clear() }

    /** While [refuse], the chat refuses every message sent (`error_sending_message`), as a chat service that is down. */
    fun refuseChatMessages(refuse: Boolean) = synchronized(backend) { backend.refuseChat = refuse }

    fun stop() {
        server.stop()
        engineIo.shutdown()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, host: String = "127.0.0.1"): StubServer {
            val engineIo = EngineIoServer()
            val server = Server(InetSocketAddress(host, port))
            val context = ServletContextHandler()
            val api = ApiServlet()
            context.addServlet(ServletHolder(SocketServlet(engineIo)), "/socket.io/*")
            context.addServlet(ServletHolder(api).apply { registration.setMultipartConfig(MultipartConfigElement("")) }, "/*")
            server.handler = context
            server.start()
            // Content URLs name the bound port, so the state is seeded once the port is known.
            api.backend = Backend("http://$host:${(server.connectors[0] as ServerConnector).localPort}")
            chat(SocketIoServer(engineIo), api.backend)
            return StubServer(server, engineIo, api.backend)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = (System.getProperty("stubs.port") ?: System.getenv("STUBS_PORT") ?: "8080").toInt()
            val host = System.getProperty("stubs.host") ?: System.getenv("STUBS_HOST") ?: "127.0.0.1"
            val stub = start(port, host)
            println("Backend stand-in on http://$host:${stub.port} (REST /api/v1/, /chat_history, socket.io /socket.io)")
            stub.server.join()
        }

        /** How long the support bot types before its answer comes. */
        const val TYPING_MILLIS = 1500L
        private const val GAP_MILLIS = 300L

        private val typist = Executors.newSingleThreadScheduledExecutor { Thread(it, "stubs-chat").apply { isDaemon = true } }

        private fun chat(io: SocketIoServer, backend: Backend) {
            io.namespace("/").on("connection") { args ->
                val socket = args[0] as SocketIoSocket
                var userId: Long? = null
                socket.on("connect_to_chat") { data ->
                    userId = runCatching { (Backend.parse(data[0].toString()) as Obj).long("user_id") }.getOrNull()
                }
                socket.on("chat_message") { data ->
                    val replies = synchronized(backend) { backend.chatMessage(userId, data.firstOrNull()?.toString()) }
                    // In order and apart in time, as a server's events come (the app keeps only the latest
                    // socket event until it has read it); an answer comes once the operator has typed a while.
                    var delay = 0L
                    replies.forEach { (event, payload) ->
                        typist.schedule({ socket.send(event, Backend.gson.toJson(payload)) }, delay, TimeUnit.MILLISECONDS)
                        delay += if (payload["type"] == "typing") TYPING_MILLIS else GAP_MILLIS
                    }
                }
            }
        }
    }

    /** The websocket transport goes to engine.io's Jetty handler; polling to its servlet entry. */
    private class SocketServlet(private val engineIo: EngineIoServer) : WebSocketServlet() {
        override fun configure(factory: WebSocketServletFactory) {
            factory.setCreator { _, _ -> JettyWebSocketHandler(engineIo) }
        }

        override fun service(request: HttpServletRequest, response: HttpServletResponse) {
            if ("websocket".equals(request.getHeader("Upgrade"), true)) super.service(request, response)
            else engineIo.handleRequest(request, response)
        }
    }

    private class ApiServlet : HttpServlet() {
        lateinit var backend: Backend

        override fun service(request: HttpServletRequest, response: HttpServletResponse) {
            val query = (request.queryString ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            val multipart = request.contentType?.startsWith("multipart/") == true
            val parts = if (multipart) request.parts.filter { it.submittedFileName != null }
                .map { Upload(it.submittedFileName, it.contentType ?: "application/octet-stream", it.inputStream.readBytes()) }
            else emptyList()
            val body = if (multipart) null else request.inputStream.readBytes().toString(Charsets.UTF_8)
            val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
            val reply = synchronized(backend) {
                backend.handle(request.method, request.requestURI, query, body, parts, bearer)
            }
            response.status = reply.status
            if (reply.status == 401) response.setHeader("WWW-Authenticate", "Bearer")
            when (val payload = reply.payload) {
                is Redirect -> {
                    response.status = 302
                    response.setHeader("Location", payload.url)
                }
                is FileBody -> {
                    response.contentType = payload.contentType
                    response.setContentLength(payload.bytes.size)
                    response.outputStream.write(payload.bytes)
                }
                else -> {
                    val bytes = Backend.gson.toJson(payload).toByteArray()
                    response.contentType = "application/json; charset=utf-8"
                    response.setContentLength(bytes.size)
                    response.outputStream.write(bytes)
                }
            }
        }
    }
}

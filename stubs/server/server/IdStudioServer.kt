package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.util.Base64
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source

/**
 * Stand-in for the app's own server (IdStudioApi, update.json and uploads/images), on the JDK's
 * HTTP server, listening on this machine only. Google sign-in trades an ID token (a JWT whose
 * payload names email, name and picture; the signature is not checked) for a session token that
 * every other API call must send as "Authorization: Bearer". The access-key check always refuses.
 *
 * In tests: `IdStudioServer(0).start()`, then `baseUrl`, then `stop()`.
 * Standalone: `main(port, updateFolder[, dataFolder])`; see the README.
 */
class IdStudioServer(
    private val port: Int,
    private val updateFolder: File? = null,
    dataFolder: File? = null
) {
    private val gson = Gson()
    private val ownFolder = dataFolder == null
    private val folder = dataFolder ?: Files.createTempDirectory("idstudio-server").toFile()
    private val store = SyncStore(folder.apply { mkdirs() })
    private var http: HttpServer? = null

    /** Ends with a slash, as Retrofit wants. */
    val baseUrl: String
        get() = "http://127.0.0.1:${http!!.address.port}/"

    fun start(): IdStudioServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                send(exchange, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
            } finally {
                exchange.close()
            }
        }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
        if (ownFolder) folder.deleteRecursively()
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath.trim('/').split('/')
            .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val route = path.joinToString("/")

        if (method == "GET" && route == "update.json") {
            val file = updateFolder?.let { File(it, "update.json") }
            if (file == null || !file.isFile) return send(exchange, 404, "text/plain", "no update.json".toByteArray())
            return send(exchange, 200, "application/json", file.readBytes())
        }
        if (method == "POST" && route == "api/auth/google") {
            val idToken = readJson(exchange).get("idToken")?.asString ?: ""
            val claims = try {
                JsonParser.parseString(String(Base64.getUrlDecoder().decode(idToken.split('.')[1]))).asJsonObject
            } catch (e: Exception) {
                null
            }
            val email = claims?.get("email")?.asString ?: return send(exchange, 401, "text/plain", "bad ID token".toByteArray())
            val name = claims.get("name")?.asString ?: email
            val account = SyncStore.Account(email, name, claims.get("picture")?.asString)
            val token = store.openSession(account)
            return json(exchange, 200, mapOf("token" to token, "email" to email, "name" to name, "photo_url" to account.photo_url))
        }

        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val account = bearer?.let { store.account(it) }
            ?: return send(exchange, 401, "text/plain", "unknown session token".toByteArray())

        when {
            method == "POST" && route == "api/keys/validate" ->
                json(exchange, 200, mapOf("valid" to false, "schoolName" to "", "expiresAt" to 0L))
            method == "GET" && route == "api/sync/metadata" ->
                json(exchange, 200, store.metadata(query["schoolName"] ?: ""))
            method == "PUT" && route == "api/sync/metadata" -> {
                val body = readJson(exchange)
                store.putMetadata(
                    body.get("schoolName").asString,
                    SyncStore.Metadata(
                        body.get("teacherSchemaJson")?.asString ?: "[]",
                        body.get("studentSchemaJson")?.asString ?: "[]",
                        body.get("isSchemaLocked")?.asBoolean ?: false
                    )
                )
                send(exchange, 204, null, null)
            }
            method == "GET" && route == "api/sync/entries" -> {
                val school = query["schoolName"] ?: ""
                json(exchange, 200, mapOf("entries" to store.entries(school), "deleted_sync_ids" to store.deletedSyncIds(school)))
            }
            method == "POST" && route == "api/sync/upload" -> upload(exchange, account)
            method == "DELETE" && path.size == 5 && route.startsWith("api/sync/entry/") -> {
                store.deleteEntry(path[3], path[4])
                send(exchange, 204, null, null)
            }
            method == "DELETE" && route == "api/sync/class" -> {
                store.deleteClass(query["schoolName"] ?: "", query["className"] ?: "", account.email)
                send(exchange, 204, null, null)
            }
            method == "PUT" && route == "api/sync/class" -> {
                store.renameClass(query["schoolName"] ?: "", query["oldClassName"] ?: "", readJson(exchange).get("newClassName").asString)
                send(exchange, 204, null, null)
            }
            method == "DELETE" && path.size == 4 && route.startsWith("api/sync/project/") -> {
                store.deleteSchool(path[3])
                send(exchange, 204, null, null)
            }
            method == "GET" && path.size == 3 && route.startsWith("uploads/images/") -> {
                val file = store.imageFile(path[2])
                if (file == null || !file.isFile) send(exchange, 404, "text/plain", "no such image".toByteArray())
                else send(exchange, 200, Files.probeContentType(file.toPath()) ?: "application/octet-stream", file.readBytes())
            }
            else -> send(exchange, 404, "text/plain", "no route for $method /$route".toByteArray())
        }
    }

    /** Multipart parts: schoolName, className, syncId, payload (JSON), and image parts ("images"). */
    private fun upload(exchange: HttpExchange, account: SyncStore.Account) {
        val contentType = exchange.requestHeaders.getFirst("Content-Type").toMediaType()
        val texts = HashMap<String, String>()
        val imageNames = ArrayList<String>()
        MultipartReader(exchange.requestBody.source().buffer().asResponseBody(contentType)).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: ""
                val fileName = Regex("""\bfilename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                if (fileName == null) {
                    texts[name] = part.body.readUtf8()
                    continue
                }
                val file = store.imageFile(File(fileName).name)
                    ?: return send(exchange, 400, "text/plain", "bad image name".toByteArray())
                file.writeBytes(part.body.readByteArray())
                imageNames.add(file.name)
            }
        }
        val school = texts["schoolName"] ?: ""
        val syncId = texts["syncId"] ?: ""
        if (school.isBlank() || syncId.isBlank()) return send(exchange, 400, "text/plain", "schoolName and syncId are required".toByteArray())
        // A sync id deleted on the server stays deleted: the client drops its copy on 410.
        if (store.isDeleted(school, syncId)) return send(exchange, 410, "text/plain", "entry was deleted".toByteArray())
        val payload = JsonParser.parseString(texts["payload"] ?: "{}").asJsonObject
        val entry = store.upsert(school, syncId, texts["className"] ?: "", account.email, payload, imageNames)
        json(exchange, 200, mapOf("success" to true, "submissionId" to entry.id, "filesReceived" to imageNames.size))
    }

    private fun readJson(exchange: HttpExchange): JsonObject =
        JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject

    private fun json(exchange: HttpExchange, status: Int, body: Any) =
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun send(exchange: HttpExchange, status: Int, contentType: String?, body: ByteArray?) {
        if (contentType != null) exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (body == null) -1 else body.size.toLong())
        body?.let { exchange.responseBody.write(it) }
    }

    companion object {
        /** Arguments: port (0 = any free port), the folder holding update.json, optional data folder. */
        @JvmStatic
        fun main(args: Array<String>) {
            if (args.size < 2) {
                System.err.println("usage: IdStudioServer <port> <update.json folder> [data folder]")
                return
            }
            val server = IdStudioServer(args[0].toInt(), File(args[1]), args.getOrNull(2)?.let(::File)).start()
            println("ID Studio stand-in server at ${server.baseUrl}")
        }
    }
}

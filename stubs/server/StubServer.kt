// Stand-in for the app's streaming API server, its endpoint list on GitHub (sdk-endpoint.json,
// updater.txt), the GitHub release notes and the files they point at (the APK, HLS playlists and
// segments, WebVTT subtitles, images). It runs on loopback for the runner and the tests; every
// answer is computed from data.json beside this file and from the request.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class StubServer {
    private val gson = Gson()
    private val data: JsonObject = JsonParser.parseString(
        StubServer::class.java.getResource("/data.json")!!.readText()
    ).asJsonObject
    private val titles = data.getAsJsonArray("titles").map { it.asJsonObject }
    private val user = data.getAsJsonObject("user")
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The version that updater.txt offers; the app updates itself above 12. */
    var version: Int = data.get("version").asInt

    /** Login codes shown by the app, and whether the phone has approved each. */
    private val codes = ConcurrentHashMap<String, Boolean>()
    private val sessions = ConcurrentHashMap.newKeySet<String>()

    /** Progress reported through action/observer, by post id. */
    val watched = ConcurrentHashMap<Int, Map<String, Any>>()
    private var streamAllowed = false

    /** The hosts of the endpoint list; by default this server alone. */
    var hosts: List<String>? = null

    /** Changes that a test makes to the answers about a title, by post id. */
    val edits = ConcurrentHashMap<Int, (MutableMap<String, Any?>) -> Unit>()

    /**
     * Failures that the next requests whose path ends so meet, and how often: an answer of the
     * status whose body is an empty list, not the object asked for, or with status 0 a dropped
     * connection.
     */
    private val failures = ConcurrentHashMap<String, Pair<Int, Int>>()

    fun fail(pathEnd: String, times: Int, status: Int = 0) {
        failures[pathEnd] = status to times
    }

    /** Requests seen, as "METHOD /path" and the form, if any, for the tests. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val base: String get() = "http://127.0.0.1:${server.address.port}"

    fun start(): StubServer = apply {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                send(exchange, 500, "text/plain", e.toString().toByteArray())
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Gives the user a paid subscription; only a test calls this. */
    fun grantStream() {
        streamAllowed = true
    }

    /** A session as the QR login gives one, for the tests that start signed in. */
    fun session(): String = UUID.randomUUID().toString().also { sessions.add(it) }

    /** What the phone does when the user opens the shown URL: approves its code. */
    fun approve(code: String): Boolean = codes.replace(code, true) != null

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        requests.add("${exchange.requestMethod} $path${if (body.isEmpty()) "" else " $body"}")
        val form = body.split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val token = exchange.requestHeaders.getFirst("c-token")?.takeIf { it in sessions }
        failures.entries.firstOrNull { path.endsWith(it.key) && it.value.second > 0 }?.let { (key, failure) ->
            failures[key] = failure.first to failure.second - 1
            return if (failure.first == 0) exchange.close() else send(exchange, failure.first, "application/json", "[]".toByteArray())
        }
        when {
            path == "/" -> send(exchange, 200, "text/plain", "ok".toByteArray())
            path.endsWith("/sdk-endpoint.json") -> json(exchange, (hosts ?: listOf(base)).map { mapOf("host" to it, "location" to "local") })
            path.endsWith("/updater.txt") -> json(exchange, mapOf("version" to "$version", "link" to "$base/files/update.apk"))
            // GitHub's latest-release answer is a release object with fields such as tag_name,
            // name and assets beside body. This stub answers with body alone, made of the notes in
            // data.json, each written as "- note " and joined.
            path.endsWith("/releases/latest") -> json(
                exchange,
                mapOf("body" to data.getAsJsonArray("releaseNotes").joinToString("") { "- ${it.asString} " })
            )
            path == "/files/update.apk" -> send(exchange, 200, "application/vnd.android.package-archive", apk())
            path.startsWith("/auth/") -> send(exchange, if (approve(path.removePrefix("/auth/"))) 200 else 404, "text/plain", "".toByteArray())
            path.startsWith("/img/") -> send(exchange, 200, "image/png", image(path))
            path.startsWith("/media/") -> media(exchange, path.removePrefix("/media/").split("/"))
            path.startsWith("/action/") -> json(exchange, envelope(path.removePrefix("/action/"), action(path.removePrefix("/action/"), form, token, exchange)))
            else -> send(exchange, 404, "text/plain", "".toByteArray())
        }
    }

    private fun action(name: String, form: Map<String, String>, token: String?, caller: HttpExchange): Any? = when (name) {
        "home_stream" -> homeStream()
        "menu" -> mapOf("categories" to menu("categories"), "genres" to menu("genres"))
        "archive" -> archive(form)
        "search" -> search(form)
        "single" -> single(form.getValue("post_id").toInt(), token)
        "stream" -> stream(form.getValue("post_id").toInt(), token)
        "user" -> userResult(token)
        "qrlogin_code" -> UUID.randomUUID().toString().take(6).uppercase().let {
            codes[it] = false
            mapOf("code" to it, "url" to "$base/auth/$it")
        }
        "qrlogin_login" -> if (form["auth_code"]?.let { codes.remove(it, true) } == true) {
            UUID.randomUUID().toString().also { sessions.add(it) }.let { mapOf("token" to it) }
        } else null
        "continue_watching" -> mapOf("posts" to if (token == null) emptyList() else continueWatching())
        "continue_watching_dismiss" -> {
            if (token != null) watched.remove(form["id"]?.toInt())
            null
        }
        "observer" -> {
            if (token != null) watched[form.getValue("post_id").toInt()] = form.mapValues { it.value.toIntOrNull() ?: it.value }
            null
        }
        "advanced_search_parameters" -> searchParameters()
        "test" -> mapOf(
            "device" to mapOf("brand" to "", "client" to caller.requestHeaders.getFirst("User-Agent").orEmpty(), "device" to "", "model" to "", "os" to ""),
            "ip" to mapOf("continent" to "", "country" to "", "ip" to caller.remoteAddress.address.hostAddress),
            "is_abroad" to false
        )
        else -> null
    }

    /** qrlogin_login answers unsuccessful until the code is approved. */
    private fun envelope(name: String, result: Any?) = mapOf(
        "action" to name, "error" to false, "msg" to "ok", "result" to result, "seo" to emptyMap<String, Any>(),
        "status" to 200, "success" to (name != "qrlogin_login" || result != null), "timestamp" to 0
    )

    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.strings(key: String) = getAsJsonArray(key)?.map { it.asString } ?: emptyList()
    private fun id(t: JsonObject) = t.get("id").asInt
    private fun isSeries(t: JsonObject) = t.str("type") == "series"
    private fun title(postId: Int) = titles.first { id(it) == postId }
    /** A category or genre slug lists the titles of that section or genre. */
    private fun listedUnder(t: JsonObject, slug: String) = slug in t.strings("sections") || slug in t.strings("genres")
    private fun genreName(slug: String) =
        data.getAsJsonArray("genres").map { it.asJsonObject }.first { it.str("slug") == slug }.str("name")

    private fun post(t: JsonObject): Map<String, Any?> {
        val img = "$base/img/${id(t)}"
        val sizes = listOf("big", "large", "medium", "small").associateWith { "$img/poster.png" }
        return mapOf(
            "id" to id(t), "post_type" to t.str("type"),
            "title" to mapOf("english" to t.str("english"), "local" to t.str("local")),
            "image" to mapOf(
                "cover" to mapOf("jpg" to "$img/cover.png", "webp" to "$img/cover.png"),
                "poster" to mapOf("jpg" to sizes, "webp" to sizes)
            ),
            "info" to mapOf(
                "year" to t.get("year").asInt, "seasons" to t.getAsJsonArray("seasons")?.size(),
                "time" to mapOf("default" to t.get("minutes").asInt)
            ),
            "score" to mapOf(
                "30nama" to mapOf("score" to t.get("nama").asDouble, "votes" to t.get("favorite").asInt),
                "imdb" to mapOf("score" to t.get("imdb").asDouble),
                "metacritic" to mapOf("score" to (t.get("imdb").asDouble * 10).toInt()),
                "rottentomatoes" to mapOf("score" to (t.get("nama").asDouble * 10).toInt()),
                "myanimelist" to mapOf("score" to t.get("imdb").asDouble),
                "mydramalist" to mapOf("score" to t.get("nama").asDouble)
            ),
            "genre" to t.strings("genres").map { mapOf("name" to genreName(it), "slug" to it) },
            "cast" to t.strings("cast").mapIndexed { i, name -> mapOf("name" to name, "order" to i) },
            "crew" to mapOf(
                "director" to listOf(mapOf("name" to t.str("director"))),
                "creator" to listOf(mapOf("name" to (t.str("creator") ?: t.str("director"))))
            ),
            "country" to listOf(mapOf("name" to t.str("country"))),
            "language" to mapOf("name" to t.str("language")),
            "plot" to mapOf("english" to t.str("plot"), "local" to t.str("plotLocal")),
            "options" to mapOf("is_series" to isSeries(t), "stream" to true)
        ).toMutableMap().also { edits[id(t)]?.invoke(it) }
    }

    private fun section(name: String) = mapOf("posts" to titles.filter { name in it.strings("sections") }.map(::post))

    private fun homeStream() = mapOf(
        "hero_header" to section("hero") + ("notes" to data.get("heroNotes")),
        "suggested" to section("suggested"), "movies" to section("movies"),
        "series" to section("series"), "anime" to section("anime"), "error_id" to ""
    )

    private fun menu(kind: String) = data.getAsJsonArray(kind).map { it.asJsonObject }.map { c ->
        val slug = c.str("slug")!!
        val thumb = "$base/img/${c.get("id").asInt}/thumb.png"
        mapOf(
            "id" to c.get("id").asInt, "name" to c.str("name"), "slug" to slug,
            "count" to titles.count { listedUnder(it, slug) },
            "image" to mapOf("jpg" to mapOf("full" to thumb, "thumb" to thumb), "webp" to mapOf("full" to thumb, "thumb" to thumb))
        )
    }

    /** Pages of archive and search results; small, so that paging shows with a few titles. */
    private fun page(list: List<JsonObject>, page: Int, size: Int) = mapOf(
        "page" to page, "pages" to maxOf(1, (list.size + size - 1) / size), "total" to list.size,
        "posts" to list.drop((page - 1) * size).take(size).map(::post)
    )

    private fun archive(form: Map<String, String>): Map<String, Any?> {
        val slug = form.getValue("slugs")
        val matching = titles.filter { listedUnder(it, slug) }
        val sorted = when (form["orderby"]) {
            "update" -> matching.sortedByDescending { it.str("updated") }
            "favorite" -> matching.sortedByDescending { it.get("favorite").asInt }
            "year" -> matching.sortedByDescending { it.get("year").asInt }
            "30nama-rate" -> matching.sortedByDescending { it.get("nama").asDouble }
            "imdb-rate" -> matching.sortedByDescending { it.get("imdb").asDouble }
            else -> matching
        }
        return page(sorted, form["page"]?.toInt() ?: 1, ARCHIVE_PAGE)
    }

    private fun search(form: Map<String, String>): Map<String, Any?> {
        val query = form.getValue("query").trim().lowercase()
        val matching = titles.filter {
            it.str("english")!!.lowercase().contains(query) || it.str("local")!!.contains(query)
        }
        return page(matching, form["page"]?.toInt() ?: 1, SEARCH_PAGE)
    }

    private fun userResult(token: String?): Map<String, Any?> = if (token == null) {
        mapOf("user_type" to "guest", "user_allowed_to_stream" to false)
    } else mapOf(
        "user_id" to user.get("user_id").asInt, "user_name" to user.str("user_name"),
        "user_email" to user.str("user_email"), "user_type" to user.str("user_type"),
        "user_session" to token, "user_allowed_to_stream" to streamAllowed,
        "user_allowed_to_download" to false, "is_admin" to false, "is_abroad_user" to false,
        "user_expire" to mapOf("days" to user.get("expire_days").asInt, "g" to user.str("expire_g"), "j" to user.str("expire_j"))
    )

    /** The file ids of a title: one for a movie, one per episode (by season) for a series. */
    private fun files(t: JsonObject): List<Triple<Int?, Int?, Int>> = if (isSeries(t)) {
        t.getAsJsonArray("seasons").flatMapIndexed { s, eps ->
            eps.asJsonArray.mapIndexed { e, file -> Triple(s + 1, e + 1, file.asInt) }
        }
    } else listOf(Triple(null, null, t.get("file").asInt))

    private fun progress(t: JsonObject): Map<String, Any?>? = watched[id(t)]?.let { w ->
        val file = files(t).firstOrNull { it.third == w["file_id"] } ?: return null
        val time = (w["time"] as? Int) ?: 0
        val duration = maxOf(1, (w["duration"] as? Int) ?: 1)
        mapOf(
            "season" to file.first, "episode" to file.second, "episode_number" to file.second,
            "file_id" to file.third, "post_id" to id(t), "time" to time, "progress" to time * 100 / duration,
            "display_time" to "%02d:%02d".format(time / 60, time % 60)
        )
    }

    private fun continueWatching() = titles.filter { watched.containsKey(id(it)) }.map { t ->
        post(t) + ("data" to progress(t)!!.let { it + ("id" to it["file_id"]) - "episode_number" })
    }

    private fun single(postId: Int, token: String?): Map<String, Any?> {
        val t = title(postId)
        return post(t) + ("continue_watching" to token?.let { progress(t) })
    }

    private fun stream(postId: Int, token: String?): Map<String, Any?> {
        val t = title(postId)
        val times = { key: String -> t.getAsJsonArray(key)?.map { it.asString } }
        return mapOf(
            "info" to mapOf("post_id" to postId, "title" to mapOf("english" to t.str("english"), "local" to t.str("local"))),
            "image" to mapOf("cover" to mapOf("jpg" to "$base/img/$postId/cover.png", "webp" to "$base/img/$postId/cover.png")),
            "continue_watching" to token?.let { progress(t) },
            "hls" to files(t).map { (season, episode, file) ->
                mapOf(
                    "info" to mapOf(
                        "season" to season, "episode_number" to episode, "episode" to episode?.toString(),
                        "episode_name" to episode?.let { "Episode $it" }, "file_id" to file
                    ),
                    "file" to mapOf(
                        "m3u8" to data.getAsJsonArray("qualities").map { q ->
                            val path = "$base/media/$file/${q.asString.hashCode().toUInt()}"
                            mapOf(
                                "label" to q.asString, "default" to "$path/default/master.m3u8",
                                "2ch" to "$path/2ch/master.m3u8", "6ch" to "$path/6ch/master.m3u8"
                            )
                        },
                        "subtitle" to mapOf("en" to "$base/media/$file/en.vtt", "fa" to "$base/media/$file/fa.vtt")
                    ),
                    "options" to mapOf(
                        "token" to "token-$file", "intro_start" to times("intro")?.get(0), "intro_end" to times("intro")?.get(1),
                        "previously_start" to times("previously")?.get(0), "previously_end" to times("previously")?.get(1),
                        "end" to t.str("end")
                    )
                )
            }
        )
    }

    private fun searchParameters(): Map<String, Any?> {
        val named = { names: List<String> -> names.map { mapOf("name" to it) } }
        return mapOf(
            "min_year" to titles.minOf { it.get("year").asInt }, "max_year" to titles.maxOf { it.get("year").asInt },
            "type" to named(titles.mapNotNull { it.str("type") }.distinct()),
            "genre" to named(data.getAsJsonArray("genres").map { it.asJsonObject.str("name")!! }),
            "quality" to named(data.getAsJsonArray("qualities").map { it.asString }),
            "country" to named(titles.mapNotNull { it.str("country") }.distinct()),
            "language" to named(titles.mapNotNull { it.str("language") }.distinct()),
            "imdb_rate" to named(listOf("6+", "7+", "8+")), "channel" to named(data.strings("channels")),
            "encoder" to data.strings("encoders"), "age" to data.strings("ages"),
            "3D" to named(emptyList()), "stream" to named(listOf("stream")), "x265" to named(listOf("x265")),
            "cast" to "", "creator" to "", "director" to ""
        )
    }

    /** HLS: a multivariant playlist whose audio renditions are the dubs, audio playlists and segments. */
    private fun media(exchange: HttpExchange, parts: List<String>) {
        val file = parts[0]
        val name = parts.last()
        val dubs = data.getAsJsonArray("dubs").map { it.asJsonObject }
        when {
            name.endsWith(".vtt") -> send(exchange, 200, "text/vtt", vtt(name.removeSuffix(".vtt"), file).toByteArray())
            name == "master.m3u8" -> send(exchange, 200, M3U8, buildString {
                append("#EXTM3U\n#EXT-X-INDEPENDENT-SEGMENTS\n")
                dubs.forEachIndexed { i, d ->
                    append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"${d.str("language")}\",NAME=\"${d.str("name")}\",")
                    append("DEFAULT=${if (i == 0) "YES" else "NO"},AUTOSELECT=YES,URI=\"audio-${d.str("language")}.m3u8\"\n")
                }
                append("#EXT-X-STREAM-INF:BANDWIDTH=64000,CODECS=\"mp4a.40.2\",AUDIO=\"aud\"\naudio-main.m3u8\n")
            }.toByteArray())
            name.endsWith(".m3u8") -> send(exchange, 200, M3U8, buildString {
                append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:$SEGMENT\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n")
                repeat(SEGMENTS) { append("#EXTINF:$SEGMENT.0,\nsegment-$it.aac\n") }
                append("#EXT-X-ENDLIST\n")
            }.toByteArray())
            name.endsWith(".aac") -> send(exchange, 200, "audio/aac", silence(SEGMENT))
            else -> send(exchange, 404, "text/plain", "".toByteArray())
        }
    }

    /** WebVTT cues every few seconds, naming the file and the cue's number. */
    private fun vtt(language: String, file: String) = buildString {
        append("WEBVTT\n\n")
        val time = { ms: Int -> "%02d:%02d:%02d.%03d".format(ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000) }
        for (i in 0 until SEGMENT * SEGMENTS / 4) {
            append("${i + 1}\n${time(i * 4000)} --> ${time(i * 4000 + 3500)} align:center\n")
            append(if (language == "fa") "زیرنویس $file شماره ${i + 1}\n\n" else "Subtitle $file line ${i + 1}\n\n")
        }
    }

    /** ADTS frames of silent AAC-LC, mono, 44.1 kHz, for the given seconds. */
    private fun silence(seconds: Int): ByteArray {
        val payload = byteArrayOf(0x00, 0xC8.toByte(), 0x00, 0x80.toByte(), 0x23, 0x80.toByte())
        val frameLength = 7 + payload.size
        val header = byteArrayOf(
            0xFF.toByte(), 0xF1.toByte(), 0x50, (0x40 or (frameLength shr 11)).toByte(),
            ((frameLength shr 3) and 0xFF).toByte(), (((frameLength and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte()
        )
        val out = ByteArrayOutputStream()
        repeat(seconds * 44100 / 1024 + 1) { out.write(header); out.write(payload) }
        return out.toByteArray()
    }

    private fun image(path: String): ByteArray {
        val image = BufferedImage(32, 48, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color(path.hashCode() or 0x404040)
        graphics.fillRect(0, 0, 32, 48)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** The update's bytes; the package installer of the runs and tests doesn't read them. */
    private fun apk() = "update to version $version".toByteArray()

    private fun json(exchange: HttpExchange, body: Any?) =
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        const val ARCHIVE_PAGE = 6
        const val SEARCH_PAGE = 4
        const val SEGMENT = 4
        const val SEGMENTS = 30
        const val M3U8 = "application/vnd.apple.mpegurl"

        /** Starts the server alone and prints its address. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = StubServer().start()
            println("stub server at ${stub.base} (Enter stops it)")
            readLine()
            stub.stop()
        }
    }
}

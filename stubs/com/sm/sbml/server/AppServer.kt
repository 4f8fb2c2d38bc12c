// Stand-in for the app's own server (api.backend.example), which can't be had here: a small working
// replacement on 127.0.0.1 (the JDK's com.sun.net.httpserver). It serves only the endpoints the app
// calls, in the app's envelope {code, message, data} with code 0 for success, from the users and
// records in ServerState; its settings (app config, version, amounts) come from server-data.json
// beside this file. The app reaches it through its stored server setting (LocalSpData.apiEnv).
package com.sm.sbml.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sm.sbml.server.ServerState.Companion.yuan
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class AppServer private constructor(private val data: JsonObject) {

    class Request(val path: String, val params: Map<String, String>, val headers: (String) -> String?, val ip: String) {
        fun p(name: String) = params[name]
        fun int(name: String, default: Int) = params[name]?.toIntOrNull() ?: default
    }

    /** An answer: the envelope with data or a failure code, or (raw) a body that is not enveloped. */
    private class Reply(val status: Int, val body: Any?)

    private val gson = Gson()
    val state = ServerState(data)
    private lateinit var server: HttpServer

    /** Base URL ending in "/", e.g. http://127.0.0.1:40123/ */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    private fun ok(data: Any?) = Reply(200, mapOf("code" to 0, "message" to "success", "data" to data))
    private fun fail(code: Int, message: String) = Reply(200, mapOf("code" to code, "message" to message))
    private val relogin get() = fail(401, "登录已失效，请重新登录")
    private val conf: JsonObject get() = data.getAsJsonObject("conf")

    private fun withUser(req: Request, job: (ServerState.User) -> Reply): Reply =
        state.userByKey(req.headers("accessKey"))?.let(job) ?: relogin

    private val routes: Map<String, Pair<String, (Request) -> Reply>> = mapOf(
        "app/open" to ("POST" to { _ -> ok(data.get("open")) }),
        "app/common" to ("GET" to { _ -> ok(conf) }),
        "app/version" to ("GET" to { _ -> ok(data.get("version")) }),
        "conf/url" to ("GET" to { _ -> ok(mapOf("shareUrl" to data.str("shareUrl"), "shareUrl2" to data.str("shareUrl2"))) }),
        "report" to ("GET" to { req ->
            state.report(req.params + ("userId" to (state.userByKey(req.headers("accessKey"))?.id?.toString() ?: "")))
            ok(true)
        }),
        "sf/config/check" to ("POST" to { req ->
            val asked = req.p("pkgNames")?.split(',', ';', ' ')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
            val watched = data.getAsJsonArray("watchPackages").map { it.asString }
            ok(mapOf(
                "lockKey" to req.p("appId"), "gdIpRsp" to city(req), "installedPkgList" to asked.filter { it in watched },
                "ocpc" to state.isOcpc(req.headers("deviceId")), "locked" to (state.userByKey(req.headers("accessKey")) != null)
            ))
        }),
        "sf/ip/getCity" to ("GET" to { req -> ok(city(req)) }),
        "sf/rk/cs" to ("GET" to { req ->
            val did = req.p("did")
            if (did.isNullOrEmpty()) fail(400, "缺少设备号")
            else ok(mapOf("pass" to state.riskPass(did, req.p("userId") ?: ""), "dtype" to req.int("dtype", 0)))
        }),
        "ad/lookVideo" to ("GET" to { req ->
            withUser(req) { user ->
                val limit = conf.get("scanVideoLimit").asInt
                state.watchVideo(user, limit)?.let { ok(mapOf("num" to it, "limit" to limit)) }
                    ?: fail(2, conf.str("limitAdExposureMsg"))
            }
        }),
        "earningsPage/pageDetail" to ("GET" to { req -> withUser(req) { ok(income(it)) } }),
        "earningsPage/carouselData" to ("GET" to { _ ->
            ok(state.allUsers().map { it to state.prentices(it).size }.filter { it.second > 0 }
                .sortedByDescending { it.second }.take(20).map { (u, n) ->
                    mapOf("id" to u.id.toString(), "money" to yuan(state.received(u)), "photoUrl" to u.photoUrl,
                        "nickName" to u.nickName, "friendNum" to n)
                })
        }),
        "earningsPage/contributeRecordList" to ("GET" to { req ->
            withUser(req) { user ->
                ok(page(state.recordsOf(user), req.int("pageIndex", 1), req.int("pageSize", 15)).map {
                    mapOf("createTime" to it.time, "total" to it.amount,
                        "discipleMoney" to (if (it.disciple) it.amount else 0), "prenticeMoney" to (if (it.disciple) 0 else it.amount),
                        "friendVideo" to (if (it.bound) 0 else 1), "friendBound" to (if (it.bound) 1 else 0), "fakerTotal" to yuan(it.amount))
                })
            }
        }),
        "friend/submitBound" to ("GET" to { req ->
            state.user(req.p("masterId")?.trim()?.toIntOrNull())?.let { ok(mapOf("nickName" to it.nickName, "photoUrl" to it.photoUrl)) }
                ?: fail(3, "邀请码不存在")
        }),
        "friend/boundFriend" to ("GET" to { req ->
            withUser(req) { user ->
                val bound = state.bind(user, req.p("code") ?: req.p("masterId"))
                ok(mapOf("success" to bound, "amount" to if (bound) state.bindReward else 0))
            }
        }),
        "friend/apprenticeList" to ("GET" to { req ->
            withUser(req) { user ->
                val type = req.int("type", 1)
                val list = if (type == 2) state.disciples(user) else state.prentices(user)
                ok(page(list, req.int("page", 1), req.int("pageSize", 15)).map { apprentice(it, user, type) })
            }
        }),
        "task/daily/getReward" to ("POST" to { req ->
            val user = state.userByKey(req.headers("accessKey"))
            val task = req.p("taskId")
            when {
                user == null -> Reply(401, mapOf("result" to "登录已失效"))
                task.isNullOrEmpty() -> Reply(400, mapOf("result" to "缺少任务"))
                state.claimTask(user, task) -> Reply(200, mapOf("result" to "+${yuan(state.dailyTaskReward)}"))
                else -> Reply(200, mapOf("result" to "今日已领取"))
            }
        }),
        "user/bindWechat" to ("POST" to { req ->
            val code = req.p("code")?.trim()
            if (code.isNullOrEmpty()) fail(4, "微信授权失败")
            else {
                val device = listOf("deviceId", "brand", "model", "osVersion", "appVersion", "channel", "romVersion", "os")
                    .associateWith { req.headers(it) ?: "" }
                val (user, created) = state.login(code, device)
                ok(mapOf("accessKey" to user.accessKey, "isRegistered" to created))
            }
        }),
        "user/info" to ("GET" to { req -> withUser(req) { ok(userInfo(it)) } }),
        "user/idCard/check" to ("GET" to { req ->
            withUser(req) { user ->
                ok(mapOf("isReal" to !user.certified, "isLockShow" to (!user.certified && data.get("realNameRequired").asBoolean),
                    "isShow" to data.get("hideCity").asBoolean))
            }
        }),
        "user/cert/match" to ("POST" to { req ->
            withUser(req) { user ->
                val why = state.certify(user, req.p("idCard"), req.p("name"))
                ok(mapOf("success" to (why == null), "message" to (why ?: "实名认证成功")))
            }
        }),
        "user/location" to ("POST" to { req ->
            withUser(req) { user ->
                val lat = req.p("lat")?.toDoubleOrNull()
                val lon = req.p("lon")?.toDoubleOrNull()
                val valid = lat != null && lon != null && lat in -90.0..90.0 && lon in -180.0..180.0
                if (valid) { user.lat = lat!!; user.lon = lon!! }
                ok(mapOf("result" to valid))
            }
        }),
        "user/cancel" to ("POST" to { req -> withUser(req) { state.cancel(it); ok(true) } }),
    )

    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun city(req: Request): Map<String, Any> {
        val cities = data.getAsJsonObject("ipCities").entrySet()
        val name = cities.firstOrNull { req.ip.startsWith(it.key) }?.value?.asString ?: ""
        val limited = data.getAsJsonArray("limitAreas").any { it.asString == name }
        return mapOf("ocpc" to state.isOcpc(req.headers("deviceId")), "limitArea" to limited, "city" to name)
    }

    /** One page of [list]: pages count from 1; a page past the end is empty. */
    private fun <T> page(list: List<T>, index: Int, size: Int): List<T> {
        val n = size.coerceIn(1, 100)
        val from = (index.coerceAtLeast(1) - 1).toLong() * n
        return if (from >= list.size) emptyList() else list.subList(from.toInt(), minOf(list.size, from.toInt() + n))
    }

    private fun apprentice(u: ServerState.User, of: ServerState.User, type: Int): Map<String, Any> {
        val money = state.recordsOf(of).filter { it.fromUser == u.id }.sumOf { it.amount }
        return mapOf("prenticeImg" to u.photoUrl, "prenticeName" to u.nickName, "prenticeMoney" to money,
            "status" to if (u.certified) 1 else 0, "type" to type, "currentGrade" to 0, "createTime" to u.boundTime,
            "fixedAmount" to 0, "fakerPrenticeMoney" to yuan(money), "tag" to if (u.certified) "已激活" else "未激活")
    }

    private fun countDay(u: ServerState.User): Map<String, Any> {
        val p = state.prentices(u).size
        val d = state.disciples(u).size
        return mapOf("discipleCount" to d, "prenticeCount" to p, "total" to p + d, "fakerPrenticeCount" to p.toString())
    }

    private fun income(user: ServerState.User): Map<String, Any?> {
        val prentices = state.prentices(user)
        val master = state.user(user.masterId)
        val today = state.receivedToday(user)
        val todayDisciple = today.filter { it.disciple }.sumOf { it.amount }
        val todayTotal = today.sumOf { it.amount }
        return mapOf(
            "countFriend" to prentices.size,
            "fixedAmount" to data.get("fixedAmount"),
            "friendGold" to yuan(state.received(user)),
            "myContribute" to yuan(state.contributed(user, user.masterId)),
            "today" to mapOf("total" to todayTotal, "discipleMoney" to todayDisciple,
                "prenticeMoney" to todayTotal - todayDisciple, "fakerTotal" to yuan(todayTotal)),
            "yearIncome" to state.receivedThisYear(user),
            "friendList" to prentices.take(10).map { apprentice(it, user, 1) },
            "master" to master?.let { mapOf("userId" to it.id.toString(), "nickName" to it.nickName, "photoUrl" to it.photoUrl) },
            "countDay" to countDay(user),
            "invalidFriendNum" to prentices.count { !it.certified },
            "validFriendNum" to prentices.count { it.certified },
            "masterValidPrentice" to (master?.let { m -> state.prentices(m).count { it.certified } } ?: 0),
            "masterCount" to master?.let { countDay(it) },
            "clientConf" to data.get("clientConf"),
        )
    }

    private fun userInfo(u: ServerState.User) = mapOf(
        "id" to u.id, "mobile" to u.mobile, "photoUrl" to u.photoUrl, "nickName" to u.nickName,
        "os" to if (u.device["os"] == "android") 1 else 0, "deviceId" to u.device["deviceId"], "brand" to u.device["brand"],
        "romVersion" to u.device["romVersion"], "osVersion" to u.device["osVersion"], "appVersion" to u.device["appVersion"],
        "channel" to u.device["channel"], "isAnonymous" to false, "isRestricted" to false, "state" to 1,
        "createTime" to u.createTime, "updateTime" to u.updateTime
    )

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.path.trim('/')
            val route = routes[path]
            when {
                route == null -> Reply(404, null)
                route.first != ex.requestMethod -> Reply(405, null)
                else -> {
                    val params = HashMap<String, String>()
                    parseForm(ex.requestURI.rawQuery, params)
                    if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
                        parseForm(ex.requestBody.readBytes().toString(Charsets.UTF_8), params)
                    }
                    val req = Request(path, params, { ex.requestHeaders.getFirst(it) }, ex.remoteAddress.address.hostAddress)
                    route.second(req)
                }
            }
        } catch (e: Exception) {
            Reply(500, null)
        }
        val bytes = reply.body?.let { gson.toJson(it).toByteArray() } ?: ByteArray(0)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val i = it.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
            into[key] = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }

    fun stop() = server.stop(0)

    companion object {
        /** The data file beside this source, relative to the project directory. */
        const val DATA_FILE = "stubs/com/sm/sbml/server/server-data.json"

        /** Starts a server on 127.0.0.1 at [port] (0 = a free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, dataFile: File = File(DATA_FILE)): AppServer {
            val data: JsonElement = JsonParser.parseString(dataFile.readText())
            val app = AppServer(data.asJsonObject)
            app.server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { app.handle(it) }
                start()
            }
            return app
        }

        /** Arguments: [port] [data file]. Prints the base URL and serves until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val app = start(args.getOrNull(0)?.toInt() ?: 0, File(args.getOrNull(1) ?: DATA_FILE))
            println("app server at ${app.url}")
        }
    }
}

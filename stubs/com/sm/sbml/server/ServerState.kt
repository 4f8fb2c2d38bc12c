// State of the stand-in for the app's own server (api.backend.example): the users, invite bindings,
// contribution records and reports that AppServer serves, kept in memory. Amounts are in fen.
package com.sm.sbml.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.security.SecureRandom
import java.time.LocalDate
import java.time.ZoneId

class ServerState(private val data: JsonObject) {

    class User(val id: Int, val wxCode: String, var accessKey: String, val createTime: Long) {
        var nickName = "微信用户$id"
        var photoUrl = ""
        var mobile = ""
        var device: Map<String, String> = emptyMap()
        var updateTime = createTime
        var masterId: Int? = null
        var boundTime = 0L
        var certName: String? = null
        var certId: String? = null
        var lat = 0.0
        var lon = 0.0
        val videosByDay = HashMap<LocalDate, Int>()
        val claimedTasks = HashSet<String>()
        val certified get() = certId != null
    }

    /** One contribution to [toUser]: a friend bound ([bound]) or a friend's video, from a prentice or a disciple. */
    class Record(val toUser: Int, val fromUser: Int, val amount: Long, val bound: Boolean, val disciple: Boolean, val time: Long)

    private val users = LinkedHashMap<Int, User>()
    private val byWxCode = HashMap<String, Int>()
    private val byKey = HashMap<String, Int>()
    private val records = ArrayList<Record>()
    private val ocpcDevices = HashSet<String>()
    private val reports = ArrayList<Map<String, String>>()
    private val deviceUsers = HashMap<String, MutableSet<String>>()
    private val random = SecureRandom()
    private var nextId = 100001
    private val newestBound = compareByDescending<User> { it.boundTime }.thenByDescending { it.id }

    private fun num(key: String) = data.get(key)?.asLong ?: 0L

    private fun today(time: Long = System.currentTimeMillis()) =
        java.time.Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()

    @Synchronized
    fun userByKey(key: String?): User? = key?.let { byKey[it] }?.let { users[it] }

    @Synchronized
    fun user(id: Int?): User? = id?.let { users[it] }

    /** A WeChat auth code finds its user or makes one; each login issues a new access key, so an older one is refused. */
    @Synchronized
    fun login(code: String, device: Map<String, String>): Pair<User, Boolean> {
        val now = System.currentTimeMillis()
        val old = byWxCode[code]?.let { users[it] }
        val user = old ?: User(nextId++, code, "", now).also { users[it.id] = it; byWxCode[code] = it.id }
        byKey.remove(user.accessKey)
        val secret = ByteArray(8).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        user.accessKey = "ak_${user.id}_$secret"
        byKey[user.accessKey] = user.id
        user.device = device
        user.updateTime = now
        return user to (old == null)
    }

    /** Removes the user, its key and the records it received; its prentices lose their master. */
    @Synchronized
    fun cancel(user: User) {
        users.remove(user.id)
        byWxCode.remove(user.wxCode)
        byKey.remove(user.accessKey)
        users.values.filter { it.masterId == user.id }.forEach { it.masterId = null }
        records.removeAll { it.toUser == user.id }
    }

    /** Binds [user] under the invite code (the master's id); refuses an unknown or own code, a second master, or a loop. */
    @Synchronized
    fun bind(user: User, code: String?): Boolean {
        val master = code?.trim()?.toIntOrNull()?.let { users[it] } ?: return false
        if (master.id == user.id || user.masterId != null) return false
        var up: User? = master
        while (up != null) {
            if (up.masterId == user.id) return false
            up = user(up.masterId)
        }
        user.masterId = master.id
        user.boundTime = System.currentTimeMillis()
        records.add(Record(master.id, user.id, num("boundContribution"), true, false, user.boundTime))
        return true
    }

    val bindReward get() = num("bindReward")

    /** Counts one watched video for today; over the day's limit it is refused (null). Masters get their contribution. */
    @Synchronized
    fun watchVideo(user: User, limit: Int): Int? {
        val day = today()
        val count = user.videosByDay[day] ?: 0
        if (count >= limit) return null
        user.videosByDay[day] = count + 1
        val now = System.currentTimeMillis()
        user(user.masterId)?.let { master ->
            records.add(Record(master.id, user.id, num("prenticeVideoContribution"), false, false, now))
            user(master.masterId)?.let {
                records.add(Record(it.id, user.id, num("discipleVideoContribution"), false, true, now))
            }
        }
        return count + 1
    }

    @Synchronized
    fun claimTask(user: User, taskId: String): Boolean = user.claimedTasks.add("${today()}#$taskId")

    val dailyTaskReward get() = num("dailyTaskReward")

    @Synchronized
    fun prentices(user: User): List<User> = users.values.filter { it.masterId == user.id }.sortedWith(newestBound)

    @Synchronized
    fun disciples(user: User): List<User> = prentices(user).flatMap { prentices(it) }.sortedWith(newestBound)

    @Synchronized
    fun recordsOf(user: User): List<Record> = records.filter { it.toUser == user.id }.asReversed()

    @Synchronized
    fun contributed(from: User, to: Int?): Long = records.filter { it.fromUser == from.id && it.toUser == to }.sumOf { it.amount }

    @Synchronized
    fun received(user: User): Long = records.filter { it.toUser == user.id }.sumOf { it.amount }

    @Synchronized
    fun allUsers(): List<User> = users.values.toList()

    @Synchronized
    fun receivedToday(user: User): List<Record> = records.filter { it.toUser == user.id && today(it.time) == today() }

    @Synchronized
    fun receivedThisYear(user: User): Long =
        records.filter { it.toUser == user.id && today(it.time).year == today().year }.sumOf { it.amount }

    /** Checks a name and ID number the way a real-name service would; null on success, else why not. */
    @Synchronized
    fun certify(user: User, idCard: String?, name: String?): String? {
        val id = idCard?.trim()?.uppercase() ?: ""
        val who = name?.trim() ?: ""
        if (!Regex("[\u4e00-\u9fa5]{2,15}").matches(who)) return "姓名有误，未完成实名认证"
        val birth = idBirthDate(id) ?: return "证件号码有误，未完成实名认证"
        if (birth.plusYears(18).isAfter(today())) return "未成年用户限制使用～"
        val holder = users.values.firstOrNull { it.certId == id }
        if (holder != null && holder.id != user.id) return "该证件已被其他账号认证"
        if (user.certified && user.certId != id) return "账号已完成实名认证"
        user.certId = id
        user.certName = who
        return null
    }

    /** The birth date of an 18-character mainland ID number whose check character is right, else null. */
    private fun idBirthDate(id: String): LocalDate? {
        if (!Regex("\\d{17}[\\dX]").matches(id)) return null
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        if ("10X98765432"[sum % 11] != id[17]) return null
        val birth = runCatching {
            LocalDate.of(id.substring(6, 10).toInt(), id.substring(10, 12).toInt(), id.substring(12, 14).toInt())
        }.getOrNull() ?: return null
        return if (birth.isAfter(today()) || birth.year < 1900) null else birth
    }

    @Synchronized
    fun report(params: Map<String, String>) {
        reports.add(params)
        params["ocpcDeviceId"]?.takeIf { it.isNotEmpty() }?.let { ocpcDevices.add(it) }
    }

    @Synchronized
    fun isOcpc(deviceId: String?) = deviceId != null && deviceId in ocpcDevices

    /** Notes the user on the device; passes while the device has had no more users than allowed. */
    @Synchronized
    fun riskPass(did: String, userId: String): Boolean {
        val seen = deviceUsers.getOrPut(did) { HashSet() }
        if (userId.isNotEmpty() && userId != "0") seen.add(userId)
        return seen.size <= num("maxUsersPerDevice")
    }

    companion object {
        /** Fen as yuan with two decimals, e.g. 150 -> "1.50". */
        fun yuan(fen: Long): String = BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString()
    }
}

/*
 * Stand-in for RxHttp (not served here): an okhttp3.CookieJar that keeps cookies in memory and the
 * persistent ones (those with an expiry) in a file, so they survive restarts. A directory given as
 * the file gets a "cookies" file inside it. Each line is "<url>\t<Set-Cookie form>".
 */
package rxhttp.wrapper.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CookieStore(file: File) : CookieJar {
    private val file: File = if (file.isDirectory) File(file, "cookies") else file
    private val cookies = LinkedHashMap<String, Cookie>()
    private var loaded = false

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        load()
        val now = System.currentTimeMillis()
        for (cookie in cookies) {
            val key = key(cookie)
            if (cookie.expiresAt <= now) this.cookies.remove(key) else this.cookies[key] = cookie
        }
        persist()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        load()
        val now = System.currentTimeMillis()
        if (cookies.values.removeAll { it.expiresAt <= now }) persist()
        return cookies.values.filter { it.matches(url) }
    }

    private fun key(cookie: Cookie) = "${cookie.name}@${cookie.domain}${cookie.path}"

    private fun origin(cookie: Cookie) = (if (cookie.secure) "https://" else "http://") + cookie.domain + cookie.path

    private fun load() {
        if (loaded) return
        loaded = true
        if (!file.isFile) return
        for (line in file.readLines()) {
            val tab = line.indexOf('\t')
            if (tab < 0) continue
            val url = line.substring(0, tab).toHttpUrlOrNull() ?: continue
            val cookie = Cookie.parse(url, line.substring(tab + 1)) ?: continue
            cookies[key(cookie)] = cookie
        }
    }

    private fun persist() {
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(cookies.values.filter { it.persistent }.joinToString("") { "${origin(it)}\t$it\n" })
        }
    }
}

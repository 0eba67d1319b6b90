package encrypt

import java.security.MessageDigest

/**
 * MD5 of a text (UTF-8) as 32 hex digits; the password login sends it in upper case.
 */
object Md5Utils {

    @JvmStatic
    fun getUpperCaseStringMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02X".format(it) }
}

/*
 * Immutable value holding two short name strings, a locale string and an integer code.
 */
package com.alneza.huitun.bean

data class PhoneAreaCode(
    val en: String,
    val zh: String,
    val locale: String,
    val code: Int
)

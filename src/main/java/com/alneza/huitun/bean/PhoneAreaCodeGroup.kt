/*
 * Immutable value grouping a list of PhoneAreaCode entries under one label string.
 */
package com.alneza.huitun.bean

data class PhoneAreaCodeGroup(
    val label: String,
    val options: List<PhoneAreaCode>
)

/*
 * Stop conditions of the DrawWork_singleDrawWork polls in DrawStyleApi: a poll ends once the work's
 * workResultStatus has left the pending statuses (100/101/110/120/121: queued or being made), that
 * is when it is done (200/300), failed (197/199), invalid (196) or waiting for payment (80).
 */
package com.alneza.huitun.network.api

import com.alneza.huitun.bean.ArtisticDetailBean

private val PENDING_STATUSES = setOf(100, 101, 110, 120, 121)

private fun leftPending(): suspend (ArtisticDetailBean) -> Boolean = { work ->
    val status = work.workResultStatus
    status != null && status !in PENDING_STATUSES
}

fun checkCreateDrawWorkText() = leftPending()

fun checkOriginalDrawWorkDetail() = leftPending()

fun checkSingleAudioDrawWork() = leftPending()

fun checkCreateDrawWorkVideoToReal() = leftPending()

fun checkCreateDrawWorkDetail() = leftPending()

/*
 * The outcome of a boolean branch: WithData holds what the true branch produced, Otherwise stands
 * for the false branch.
 */
package com.zt.commonlib.ext

sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()

class WithData<out T>(val data: T) : BooleanExt<T>()

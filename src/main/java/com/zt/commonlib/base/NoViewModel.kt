/*
 * The view model of screens that need none of their own: only the base UI events.
 */
package com.zt.commonlib.base

class NoViewModel : BaseViewModel()

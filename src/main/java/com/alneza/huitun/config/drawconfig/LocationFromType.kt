/*
 * Where a drawing detail screen was opened from, so that it pages on through the same list: the
 * user's AI drawing works (IMAGE_DRAW_LIST).
 */
package com.alneza.huitun.config.drawconfig

enum class LocationFromType {
    IMAGE_DRAW_LIST
}

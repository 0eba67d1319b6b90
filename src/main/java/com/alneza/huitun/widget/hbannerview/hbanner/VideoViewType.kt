package com.alneza.huitun.widget.hbannerview.hbanner

/** How a banner video fits its page: CENTER keeps its shape in the middle, FULL fills the page. */
enum class VideoViewType {
    CENTER,
    FULL
}

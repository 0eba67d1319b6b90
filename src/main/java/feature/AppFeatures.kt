package feature

/**
 * Local feature switches of this build, read beside the server's OEM flags when the home menu is
 * built (an entry shows when its switch is on, whatever the server says). The "mobang" entry
 * links to an outside download page, so it is off here.
 */
object AppFeatures {
    private const val CREATION = true
    private const val VIDEO_EXTRACT = true
    private const val MINE_DRAW = true
    private const val MOBANG = false
    private const val CHOICENESS = true

    @JvmStatic fun isCreationEnabled() = CREATION
    @JvmStatic fun isVideoExtractEnabled() = VIDEO_EXTRACT
    @JvmStatic fun isMineDrawEnabled() = MINE_DRAW
    @JvmStatic fun isMobangEnabled() = MOBANG
    @JvmStatic fun isChoicenessEnabled() = CHOICENESS
}

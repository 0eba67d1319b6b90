package menu

import androidx.annotation.DrawableRes

/**
 * One entry of a feature menu (home grid, mine list). type says which screen the entry opens:
 * 1 create, 2 AI manuscript (chat), 3 AI drawing, 4 digital clone, 5 external link (url), 6 my
 * drawings / live rooms, 7 sound clone, 8 video extract, 9 digital card, 16 choiceness,
 * 17 video to text; the mine list uses 2 feedback, 3 settings, 4 creations, 5 digital humans,
 * 6 VIP, 7 wallet.
 */
data class MenuItem(
    val type: Int,
    @DrawableRes val icon: Int,
    val desc: String,
    val title: String,
    val isLink: Boolean = false,
    val url: String = ""
) {
    constructor(type: Int, @DrawableRes icon: Int, title: String) : this(type, icon, "", title)
}

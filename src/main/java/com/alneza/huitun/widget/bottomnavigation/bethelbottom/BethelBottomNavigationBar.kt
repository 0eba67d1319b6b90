/*
 * Builds a three-slot horizontal bar in code: each label becomes an equally weighted TextView, and
 * the middle one is drawn as a filled oval in the primary colour. Taps go through onSlotClick. For
 * a side slot it first recolours the slots through setCurrentPage, then reports to the listener.
 * The listener is read at tap time, so it can be set after construction. setCurrentPage only
 * touches slots 0 and 2, so the centre slot keeps its own look.
 */
package com.alneza.huitun.widget.bottomnavigation.bethelbottom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alneza.huitun.R
import com.alneza.huitun.widget.bottomnavigation.BottomNavigation

/**
 * The default bottom bar: Home | a round "create" button | Mine. A tap on Home or Mine selects its
 * slot and reports it; a tap on the centre button only reports it (it never becomes the selected
 * slot).
 */
class BethelBottomNavigationBar(context: Context) : LinearLayout(context), BottomNavigation {
    private var listener: BottomNavigation.OnBottomNavClickListener? = null
    private val slots: List<TextView>
    /**
     * Read once at construction; it colours both the selected page label and the centre oval's
     * fill.
     */
    private val selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.parseColor("#FF15161F"))
        val labels = intArrayOf(R.string.text_nav_home, R.string.text_nav_create, R.string.text_nav_mine)
        // mapIndexed creates and adds each slot in one pass, so the index in slots always equals
        // the slot's position in the bar.
        slots = labels.mapIndexed { position, label ->
            TextView(context).apply {
                setText(label)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (position == 1) 14f else 12f)
                setPadding(0, dp(10), 0, dp(10))
                if (position == 1) {
                    setTextColor(Color.WHITE)
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(selectedColor)
                    }
                }
                setOnClickListener { onSlotClick(position) }
                // Width 0 with weight 1 splits the bar into three equal thirds; the centre's side
                // margins shrink its oval inside its third.
                this@BethelBottomNavigationBar.addView(this, LayoutParams(0, dp(56), 1f).apply {
                    if (position == 1) setMargins(dp(16), dp(4), dp(16), dp(4))
                })
            }
        }
        // Marks Home as selected at start; no listener is set yet, so nothing is reported.
        setCurrentPage(0)
    }

    override fun setOnListener(listener: BottomNavigation.OnBottomNavClickListener) {
        this.listener = listener
    }

    override fun setCurrentPage(position: Int) {
        // Slot 1 is never a page, so asking for it leaves the selection as it was.
        if (position == 1) return
        slots.forEachIndexed { i, slot ->
            if (i != 1) {
                slot.isSelected = i == position
                slot.setTextColor(if (i == position) selectedColor else Color.parseColor("#FF8E8E9A"))
            }
        }
    }

    private fun onSlotClick(position: Int) {
        if (position == 1) {
            listener?.onCenterIconClick()
        } else {
            setCurrentPage(position)
            // position / 2 maps slots 0 and 2 to pages 0 and 1.
            listener?.onIconClick(position / 2, position)
        }
    }

    /**
     * Truncates toward zero: dp(10) at density 2.75 gives 27 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}

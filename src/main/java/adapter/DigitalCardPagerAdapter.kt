/*
 * Pages of the card template screen: one list fragment per card category, in the order of the
 * tabs above them. setFragments replaces the pages; the caller then tells the pager.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alneza.huitun.ui.digitalcard.fragment.DigitalCardListFragment

class DigitalCardPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = ArrayList<DigitalCardListFragment>()

    fun setFragments(list: List<DigitalCardListFragment>) {
        fragments.clear()
        fragments.addAll(list)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /** Each fragment is its own page, so a replaced list doesn't reuse an old page. */
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }
}

package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * A ViewPager2 adapter over a list of page fragments kept in an AsyncListDiffer that matches pages
 * with the subclass's getItemCallback; the subclass hands out the page at a position
 * (getFragment). Each page's item id is its fragment's identity, so a page that leaves the list is
 * not mistaken for the one that takes its place.
 */
abstract class DiffPagerAdapter<F : Fragment> : FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    abstract fun getItemCallback(): DiffUtil.ItemCallback<F>

    abstract fun getFragment(position: Int): Fragment

    val differ: AsyncListDiffer<F> by lazy {
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(getItemCallback()).build())
    }

    /** Replaces every page. */
    fun setFragments(list: List<F>) {
        differ.submitList(ArrayList(list))
    }

    override fun createFragment(position: Int): Fragment = getFragment(position)

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemId(position: Int): Long = System.identityHashCode(differ.currentList[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        differ.currentList.any { System.identityHashCode(it).toLong() == itemId }
}

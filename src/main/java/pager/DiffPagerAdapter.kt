/*
 * A fragment pager whose pages are a list of fragments kept by an AsyncListDiffer: setFragments
 * hands over a new list, the differ works out which pages changed (with the subclass's item
 * callback) and tells the pager. Each fragment object is its own page, so a page is only reused
 * while the same fragment stays in the list.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class DiffPagerAdapter<T : Fragment> : FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment)
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    val differ: AsyncListDiffer<T> by lazy {
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(getItemCallback()).build())
    }

    abstract fun getItemCallback(): DiffUtil.ItemCallback<T>

    abstract fun getFragment(position: Int): Fragment

    fun setFragments(fragments: List<T>) {
        differ.submitList(ArrayList(fragments))
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun createFragment(position: Int): Fragment = getFragment(position)

    override fun getItemId(position: Int): Long = System.identityHashCode(differ.currentList[position]).toLong()

    override fun containsItem(itemId: Long): Boolean = differ.currentList.any { System.identityHashCode(it).toLong() == itemId }
}

/*
 * A ViewPager2 adapter whose items are the page fragments themselves, kept in an AsyncListDiffer
 * that matches pages with the subclass's getItemDiffCallback. The first list is shown at once;
 * later changes are diffed off the main thread. Each page's item id is its fragment's identity, so
 * a page that leaves the list is not mistaken for the page that takes its position.
 */
package base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BaseFragmentStateAdapter<F : Fragment>(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    abstract fun getItemDiffCallback(): DiffUtil.ItemCallback<F>

    val differ: AsyncListDiffer<F> by lazy {
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(getItemDiffCallback()).build())
    }

    /** Replaces every page. */
    fun setNewData(list: List<F>) {
        differ.submitList(ArrayList(list))
    }

    /** Adds the pages after the current ones. */
    fun addData(list: List<F>) {
        differ.submitList(ArrayList(differ.currentList).apply { addAll(list) })
    }

    /** Binds the page at position again (its fragment stays). */
    fun refreshItem(position: Int) {
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemId(position: Int): Long = System.identityHashCode(differ.currentList[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        differ.currentList.any { System.identityHashCode(it).toLong() == itemId }
}

/*
 * Wraps a RecyclerView item view so binders can fill its children by id in chained calls, since
 * every setter returns the same holder. Child lookups go through getView, which checks a
 * per-holder SparseArray before calling findViewById, so each id that is found is searched in the
 * layout only once.
 */
package adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Description: RecyclerView ViewHolder封装，采用支持链式调用的方式使用
 */
class ItemViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {

    companion object {
        fun create(context: Context, parent: ViewGroup, layoutResId: Int): ItemViewHolder {
            // attachToRoot is false, so the parent only supplies layout params and RecyclerView
            // attaches the view itself.
            val itemView = LayoutInflater.from(context).inflate(layoutResId, parent, false)
            return ItemViewHolder(itemView)
        }

        fun wrap(itemView: View): ItemViewHolder {
            return ItemViewHolder(itemView)
        }
    }

    // Caches looked-up child views by id
    private val views: SparseArray<View?> = SparseArray()

    fun setText(viewId: Int, value: CharSequence): ItemViewHolder {
        getView<TextView>(viewId)?.text = value
        return this
    }

    fun setImageResource(viewId: Int, drawableId: Int): ItemViewHolder {
        getView<ImageView>(viewId)?.setImageResource(drawableId)
        return this
    }

    fun <T : View> getView(viewId: Int): T {
        var view = views[viewId]
        // A null entry, whether never cached or cached after a failed lookup, triggers a fresh
        // findViewById, so absent ids are searched again on every call.
        if (view == null) {
            view = convertView.findViewById<View>(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    fun <T : View> getViewOrNull(viewId: Int): T? {
        var view = views[viewId]
        if (view == null) {
            view = convertView.findViewById<View?>(viewId)
            views.put(viewId, view)
        }
        return view as? T
    }
}

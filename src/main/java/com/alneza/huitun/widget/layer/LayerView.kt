package com.alneza.huitun.widget.layer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.alneza.huitun.bean.lite.ResourceRoomBean
import image.loadImage
import java.io.File
import layer.LayerData

/**
 * The decoration screen's stage: a background view (setBackground) under the room's sticker
 * layers. bindLayers shows the given stickers in their order, each where its LayerData puts it (a
 * sticker without one starts near the middle, a little below the one before); a sticker can be
 * dragged, and each drag's end reports every layer's place to the setOnLayerChanged listener.
 * The room shows the same layers in its own container through showLayers.
 */
class LayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var backgroundView: View? = null
    private val layers = ArrayList<Pair<ImageView, LayerData>>()
    private var onLayerChanged: ((List<LayerData>) -> Unit)? = null

    /** Puts view under the layers, in place of the previous background. */
    fun setBackground(view: View) {
        backgroundView?.let { removeView(it) }
        backgroundView = view
        addView(view, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows resources as the layers, placed by the saved data of the same resource id. */
    fun bindLayers(resources: List<ResourceRoomBean>, layerData: List<LayerData>) {
        layers.forEach { removeView(it.first) }
        layers.clear()
        layers.addAll(addLayers(this, resources, layerData))
        layers.forEach { enableDrag(it.first, it.second) }
        requestLayout()
    }

    /** The current place of every layer, in layer order. */
    fun getLayerData(): List<LayerData> = layers.map { it.second }

    fun setOnLayerChanged(listener: (List<LayerData>) -> Unit) {
        onLayerChanged = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layers.forEach { place(it.first, it.second, width, height) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun enableDrag(view: ImageView, data: LayerData) {
        var lastX = 0f
        var lastY = 0f
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (width > 0 && height > 0) {
                        data.x = (data.x + (event.rawX - lastX) / width).coerceIn(0f, 1f)
                        data.y = (data.y + (event.rawY - lastY) / height).coerceIn(0f, 1f)
                        place(v, data, width, height)
                    }
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onLayerChanged?.invoke(getLayerData())
            }
            true
        }
    }

    companion object {
        /**
         * Shows the sticker layers in container (the live room's sticker view), placed as the
         * decoration screen saved them, and keeps them in place when the container is laid out.
         */
        @JvmStatic
        fun showLayers(container: ViewGroup, resources: List<ResourceRoomBean>, layerData: List<LayerData>) {
            container.removeAllViews()
            val added = addLayers(container, resources, layerData)
            added.forEach { it.first.tag = it.second }
            container.removeOnLayoutChangeListener(placeOnLayout)
            container.addOnLayoutChangeListener(placeOnLayout)
            container.requestLayout()
        }

        private val placeOnLayout = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val group = v as ViewGroup
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                val data = child.tag as? LayerData ?: continue
                place(child, data, v.width, v.height)
            }
        }

        private fun addLayers(
            container: ViewGroup,
            resources: List<ResourceRoomBean>,
            layerData: List<LayerData>
        ): List<Pair<ImageView, LayerData>> {
            val saved = layerData.associateBy { it.resourceId }
            return resources.filter { it.id != 0L }.mapIndexed { index, resource ->
                val data = saved[resource.id] ?: LayerData().apply {
                    resourceId = resource.id
                    y = (0.35f + 0.1f * index).coerceAtMost(0.9f)
                }
                val view = ImageView(container.context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    adjustViewBounds = true
                    val local = File(resource.locationPath ?: "")
                    loadImage(context, if (local.isFile) local.absolutePath else resource.thumbnailPath)
                }
                container.addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                place(view, data, container.width, container.height)
                view to data
            }
        }

        /** Sizes the layer to its share of the width and centres it on its point. */
        private fun place(view: View, data: LayerData, width: Int, height: Int) {
            if (width <= 0 || height <= 0) return
            val size = (data.size * width).toInt().coerceAtLeast(1)
            val params = view.layoutParams
            if (params.width != size || params.height != size) {
                params.width = size
                params.height = size
                view.layoutParams = params
            }
            view.x = data.x * width - size / 2f
            view.y = data.y * height - size / 2f
        }
    }
}

package com.alneza.huitun.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.alneza.huitun.R
import com.lxj.xpopup.core.AttachPopupView

/**
 * The live room's play-mode menu, shown under the mode button: sequential (0), random (1) or
 * single (2, the selected item only). A choice is handed to onModelSelected and closes the menu.
 */
@SuppressLint("ViewConstructor")
class DialogLivePlayerModel(
    context: Context,
    private val onModelSelected: (Int) -> Unit
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_live_player_model

    override fun onCreate() {
        super.onCreate()
        listOf(R.id.tv_model_sequential, R.id.tv_model_random, R.id.tv_model_single).forEachIndexed { model, id ->
            findViewById<TextView>(id).setOnClickListener {
                onModelSelected(model)
                dismiss()
            }
        }
    }
}

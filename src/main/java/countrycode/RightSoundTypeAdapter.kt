package countrycode

import android.widget.ImageView
import audio.AudioPlayer
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.loadRoundImage
import toast.ToastUtil

/**
 * The voices of one category: image, name, description, a tick on the selected voice, and a play
 * button that previews the voice's sample (styleAudioUrl); one preview plays at a time and
 * stopPlay ends it. The selected voice is kept by id, so it stays selected across pages.
 */
class RightSoundTypeAdapter : BaseQuickAdapter<DrawStyleBean, BaseViewHolder>(R.layout.item_sound_type_right),
    LoadMoreModule {

    private var selectedSound = DrawStyleBean()
    private var player: AudioPlayer? = null

    init {
        addChildClickViewIds(R.id.iv_sound_play)
        setOnItemChildClickListener { _, _, position -> togglePlay(getItem(position)) }
    }

    fun getSelectedSound(): DrawStyleBean = selectedSound

    fun setSelectedSound(sound: DrawStyleBean) {
        selectedSound = sound
        notifyDataSetChanged()
    }

    /** Stops the preview, if any, and shows every row as not playing. */
    fun stopPlay() {
        player?.release()
        player = null
        data.forEach { it.isPlaying = false }
        notifyDataSetChanged()
    }

    private fun togglePlay(item: DrawStyleBean) {
        val wasPlaying = item.isPlaying
        stopPlay()
        if (wasPlaying) return
        if (item.styleAudioUrl.isNullOrEmpty()) {
            ToastUtil.show(context.getString(R.string.text_toast_no_audio_url))
            return
        }
        item.isPlaying = true
        notifyDataSetChanged()
        player = AudioPlayer(context).apply {
            setPlayListener(object : AudioPlayer.PlayListener {
                override fun onStart() {}
                override fun onStop() {}
                override fun onError(code: Int, msg: String?) = finished(item)
                override fun onProgress(currentPosition: Int, duration: Int) {}
                override fun onLoading() {}
                override fun onComplete() = finished(item)
                override fun onPause() {}
            })
            setSource(item.styleAudioUrl)
            start()
        }
    }

    private fun finished(item: DrawStyleBean) {
        item.isPlaying = false
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: DrawStyleBean) {
        holder.setText(R.id.tv_sound_name, item.styleName)
            .setText(R.id.tv_sound_desc, item.styleDesc)
            .setGone(R.id.iv_sound_select, item.drawStyleId != selectedSound.drawStyleId)
            .setImageResource(
                R.id.iv_sound_play,
                if (item.isPlaying) R.mipmap.icon_creation_dubbing_sound_playing else R.mipmap.icon_creation_dubbing_sound_play
            )
        holder.getView<ImageView>(R.id.iv_sound_image).loadRoundImage(context, item.styleImage, 8, R.mipmap.icon_background_square_placeholder)
        holder.itemView.isSelected = item.drawStyleId == selectedSound.drawStyleId
    }
}

package countrycode

import android.media.MediaPlayer
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The voices of the chosen category in the voice picker. Tapping a voice's play button plays its
 * sample (styleAudioUrl) and tapping it again stops it; one sample plays at a time. The selected
 * voice is framed; getSelectedSound is it (an empty DrawStyleBean until one is set).
 */
class RightSoundTypeAdapter : BaseQuickAdapter<DrawStyleBean, BaseViewHolder>(R.layout.item_sound_type_right), LoadMoreModule {

    private var selectedSound = DrawStyleBean()
    private var player: MediaPlayer? = null

    init {
        addChildClickViewIds(R.id.iv_sound_play)
        setOnItemChildClickListener { _, _, position -> togglePlay(getItem(position)) }
    }

    fun setSelectedSound(sound: DrawStyleBean) {
        selectedSound = sound
        notifyDataSetChanged()
    }

    fun getSelectedSound(): DrawStyleBean = selectedSound

    /** Stops the sample playing, if any. */
    fun stopPlay() {
        player?.let { runCatching { it.release() } }
        player = null
        data.forEach { it.isPlaying = false }
        notifyDataSetChanged()
    }

    private fun togglePlay(sound: DrawStyleBean) {
        val wasPlaying = sound.isPlaying
        stopPlay()
        if (wasPlaying || sound.styleAudioUrl.isEmpty()) return
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(sound.styleAudioUrl)
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.setOnCompletionListener { if (player === it) stopPlay() }
            mediaPlayer.prepareAsync()
            sound.isPlaying = true
            notifyDataSetChanged()
        } catch (e: Exception) {
            stopPlay()
        }
    }

    override fun convert(holder: BaseViewHolder, item: DrawStyleBean) {
        holder.setText(R.id.tv_sound_name, item.styleName)
        holder.setImageResource(
            R.id.iv_sound_play,
            if (item.isPlaying) R.mipmap.icon_creation_dubbing_sound_playing else R.mipmap.icon_creation_dubbing_sound_play
        )
        holder.itemView.isSelected = item.drawStyleId != 0L && item.drawStyleId == selectedSound.drawStyleId
    }
}

/*
 * The dubbing tab of CreationDetailActivity. The dubbing is either a text read by a voice (edited
 * in DialogCreationInputText, or taken from a video link through DialogCreationVideoToText) or a
 * local audio file (picked on SoundSelectListActivity, which answers with event 1054). The voice
 * image opens the voice picker; the player row auditions the dubbing: the local file as it is,
 * or the text made into speech by the backend.
 */
package com.alneza.huitun.ui.creation.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import audio.AudioPlayer
import com.alneza.huitun.R
import com.alneza.huitun.dialog.DialogCreationInputText
import com.alneza.huitun.dialog.DialogCreationSoundSelect
import com.alneza.huitun.dialog.DialogCreationVideoToText
import com.alneza.huitun.ui.creation.SoundSelectListActivity
import com.alneza.huitun.ui.creation.viewmodel.CreationDetailViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.zt.commonlib.base.BaseFragment
import app.permission.PermissionRequestHandler
import creation.adapter.SoundSelectAdapter
import event.EventMessage
import image.loadImage
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtil
import ui.CreationDubbingBinding

class CreationDubbingFragment : BaseFragment<CreationDetailViewModel, CreationDubbingBinding>() {

    /**
     * At most one player at a time. play() releases the previous one before creating another, and
     * the field is null whenever nothing is loaded.
     */
    private var player: AudioPlayer? = null

    override fun isShareVM(): Boolean = true

    override fun useEventBus(): Boolean = true

    override fun layoutId(): Int = R.layout.fragment_creation_dubbing

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The title, the speed row and this view all open the same text dialog.
        mBinding.saveText.setOnClickListener { openInputText() }
        mBinding.speedLayout.setOnClickListener { openInputText() }
        mBinding.titleText.setOnClickListener { openInputText() }
        mBinding.shareText.setOnClickListener { openVideoToText() }
        mBinding.statusText.setOnClickListener { pickLocalAudio() }
        mBinding.coverImage.setOnClickListener { openVoicePicker() }
        // Clearing the local audio goes back to text dubbing; the localAudio observer then stops
        // playback and re-renders.
        mBinding.backButton.setOnClickListener { viewModel.localAudio.value = null }
        mBinding.playButton.setOnClickListener { togglePlay() }
        // Progress is kept in percent (see onProgress). The bar only displays it and cannot be
        // dragged.
        mBinding.seekBar.max = 100
        mBinding.seekBar.isEnabled = false
        showPlaying(false)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // render() reads every dubbing value from the view model, so any one of them changing
        // redraws the whole row, whatever order they arrive in.
        viewModel.dubbingText.observe(viewLifecycleOwner) { render() }
        viewModel.voice.observe(viewLifecycleOwner) { render() }
        viewModel.voiceSpeed.observe(viewLifecycleOwner) { render() }
        viewModel.voiceVolume.observe(viewLifecycleOwner) { render() }
        // A new audio source makes the current playback stale, so it is stopped before
        // re-rendering.
        viewModel.localAudio.observe(viewLifecycleOwner) {
            stopPlay()
            render()
        }
        viewModel.videoToTextOpen.observe(viewLifecycleOwner) {
            mBinding.shareText.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Set by viewModel.audition() once the backend returns the spoken text's audio URL.
        viewModel.auditionUrl.observe(viewLifecycleOwner) { play(it) }
    }

    /** The local audio file picked on SoundSelectListActivity. */
    @Subscribe
    fun onSoundPicked(msg: EventMessage<*>) {
        // Messages whose data is not a SoundItem are dropped before the code is checked; only code
        // 1054 sets the local audio.
        val item = msg.data as? SoundSelectAdapter.SoundItem ?: return
        if (msg.code == 1054) {
            viewModel.localAudio.value = CreationDetailViewModel.LocalAudio(item.name, item.url)
        }
    }

    private fun render() {
        val audio = viewModel.localAudio.value
        val text = viewModel.dubbingText.value.orEmpty()
        val voice = viewModel.voice.value
        if (audio != null) {
            mBinding.titleText.text = audio.name
            mBinding.subtitleText.setText(R.string.text_creation_audio_dubbing)
        } else {
            // Empty text shows the input hint as the title, and the subtitle counts characters,
            // e.g. "hello" gives 5.
            mBinding.titleText.text = text.ifEmpty { getString(R.string.text_toast_input_text) }
            mBinding.subtitleText.text = getString(R.string.text_creation_text_count, text.length)
        }
        // With a local file, the back button (to clear it) appears and the speed/volume/voice row
        // is hidden.
        mBinding.backButton.visibility = if (audio != null) View.VISIBLE else View.GONE
        mBinding.speedLayout.visibility = if (audio != null) View.GONE else View.VISIBLE
        // The fallbacks 1 and 80 equal the view model's initial values; a speed of 1.5 shows as
        // "×1.5".
        mBinding.speedText.text = getString(R.string.text_sound_pace) + " ×" + (viewModel.voiceSpeed.value ?: 1f)
        mBinding.volumeText.text = getString(R.string.text_sound_volume) + " " + (viewModel.voiceVolume.value ?: 80)
        mBinding.pitchText.text = voice?.styleName ?: getString(R.string.text_toast_select_tone)
        mBinding.coverImage.loadImage(requireContext(), voice?.styleImage, R.mipmap.icon_background_square_placeholder)
    }

    private fun openInputText() {
        // The dialog opens with the current values. Confirming writes all four back and clears
        // localAudio, so editing text always switches the dubbing to text.
        XPopup.Builder(requireContext())
            .asCustom(
                DialogCreationInputText(
                    requireContext(),
                    viewModel.dubbingText.value.orEmpty(),
                    viewModel.voiceSpeed.value,
                    viewModel.voiceVolume.value,
                    viewModel.voice.value
                ) { text, speed, volume, voice ->
                    viewModel.dubbingText.value = text.orEmpty()
                    viewModel.voiceSpeed.value = speed
                    viewModel.voiceVolume.value = volume
                    viewModel.voice.value = voice
                    viewModel.localAudio.value = null
                }
            )
            .show()
    }

    private fun openVideoToText() {
        XPopup.Builder(requireContext())
            .asCustom(DialogCreationVideoToText(requireContext()) { text ->
                viewModel.dubbingText.value = text
                viewModel.localAudio.value = null
                openInputText()
            })
            .show()
    }

    private fun openVoicePicker() {
        XPopup.Builder(requireContext())
            .asCustom(DialogCreationSoundSelect(requireContext(), viewModel.voice.value ?: com.alneza.huitun.bean.DrawStyleBean()) {
                viewModel.voice.value = it
            })
            .show()
    }

    private fun pickLocalAudio() {
        // Opens the sound list only when every requested permission is granted; the picked file
        // comes back as event 1054 to onSoundPicked.
        XXPermissions.with(requireContext())
            .permission(arrayOf(Manifest.permission.READ_MEDIA_AUDIO))
            .interceptor(PermissionRequestHandler())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) SoundSelectListActivity.start(requireContext())
                }
            })
    }

    private fun togglePlay() {
        // A tap while playing only stops.
        if (player?.isPlaying() == true) {
            stopPlay()
            return
        }
        val audio = viewModel.localAudio.value
        // A local file plays as it is. Text needs a non-empty value and a positive voice id before
        // the backend is asked, and each missing part gets its own toast; audition() checks the
        // same two things again and returns silently.
        when {
            audio != null -> play(audio.path)
            viewModel.dubbingText.value.isNullOrEmpty() -> ToastUtil.show(getString(R.string.text_toast_input_text))
            (viewModel.voice.value?.drawStyleId ?: 0L) <= 0 -> ToastUtil.show(getString(R.string.text_toast_select_voice_style))
            else -> viewModel.audition()
        }
    }

    private fun play(source: String) {
        // Releases any earlier player and resets the controls before starting a new one.
        stopPlay()
        player = AudioPlayer(requireContext()).apply {
            setPlayListener(object : AudioPlayer.PlayListener {
                override fun onStart() = showPlaying(true)
                override fun onStop() = showPlaying(false)
                override fun onError(code: Int, msg: String?) {
                    showPlaying(false)
                    ToastUtil.show(msg)
                }
                override fun onProgress(currentPosition: Int, duration: Int) {
                    // Percent of duration, e.g. 30000 of 120000 ms gives 25. A zero duration
                    // leaves the bar alone but still updates both times.
                    if (duration > 0) mBinding.seekBar.progress = currentPosition * 100 / duration
                    mBinding.currentTimeText.text = clock(currentPosition)
                    mBinding.totalTimeText.text = clock(duration)
                }
                override fun onLoading() {}
                override fun onComplete() = showPlaying(false)
                override fun onPause() = showPlaying(false)
            })
            // Either a local file path or the audition URL from the backend.
            setSource(source)
            start()
        }
    }

    private fun stopPlay() {
        player?.release()
        player = null
        showPlaying(false)
    }

    private fun showPlaying(playing: Boolean) {
        // mBinding is lateinit, and this can run before it is set, so it returns early until then.
        if (!this::mBinding.isInitialized) return
        mBinding.playButton.setImageResource(
            if (playing) R.mipmap.icon_creation_dubbing_sound_playing else R.mipmap.icon_creation_dubbing_sound_play
        )
        if (!playing) {
            // Stopped, paused, finished and failed all reset the bar and elapsed time; the total
            // time keeps its last value.
            mBinding.seekBar.progress = 0
            mBinding.currentTimeText.text = clock(0)
        }
    }

    /**
     * Minutes do not wrap into hours: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
     */
    private fun clock(ms: Int): String = String.format("%02d:%02d", ms / 60000, ms / 1000 % 60)

    override fun onDestroyView() {
        // Releases the player with the view, since its listener writes into the binding.
        player?.release()
        player = null
        super.onDestroyView()
    }
}

/*
 * Runs the first step of building a digital card and writes every user choice into a
 * DigitalCardNewViewModel shared with sibling fragments. The choices are the script text, a title,
 * a face-cropped avatar, a speed and a quality slider, and a sound style. The style arrives as
 * JSON in the fragment arguments and is passed on unchanged when the top layout opens the second
 * step. A tap on the middle layout either stops playback or asks the view model to create the
 * work. When workDetail then emits, its audio is downloaded and played through a lazily built
 * player whose callbacks swap the play icon and label.
 */
package com.alneza.huitun.ui.digitalcard.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.widget.SeekBar
import audio.AudioPlayer
import bitmaputil.BitmapProcessor
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.dialog.DialogCreationSoundSelect
import com.alneza.huitun.ui.digitalcard.viewmodel.DigitalCardNewViewModel
import com.zt.commonlib.base.BaseFragment as BaseVmFragment
import loader.AudioLoader
import com.zt.commonlib.ext.Otherwise as DialogCancelled
import com.zt.commonlib.ext.WithData as DialogConfirmed
import toast.ToastUtil as ToastHelper
import face.FaceDetector
import image.loadImage
import com.lxj.xpopup.XPopup
import app.watermark.MaxLengthFilter
import ui.DigitalCardNewOneBinding

class DigitalCardNewOneFragment : BaseVmFragment<DigitalCardNewViewModel, DigitalCardNewOneBinding>() {

    companion object{
        /**
         * Stores the bean as a JSON string under "drawStyleBean", the same key styleBeanLazy reads
         * back, so the two must change together.
         */
        fun createInstance(drawStyleBean: DrawStyleBean): DigitalCardNewOneFragment {
            val fragment = DigitalCardNewOneFragment()
            val bundle = Bundle()
            bundle.putString("drawStyleBean", JSON.toJSONString(drawStyleBean))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isShareVM(): Boolean {
        return true
    }

    /**
     * Parsed once, on first access; missing arguments or a parse failure fall back to a default
     * DrawStyleBean instead of crashing the fragment.
     */
    private val styleBeanLazy: DrawStyleBean by lazy {
        try {
            JSON.parseObject(requireArguments().getString("drawStyleBean"), object : TypeReference<DrawStyleBean>() {})
        } catch (e: Exception) {
            e.printStackTrace()
            DrawStyleBean()
        }
    }

    /**
     * Built with the context current at first use; error, complete, pause and stop all lead to the
     * stopped look, only onStart to the playing look, and progress and prepare are ignored.
     */
    private val playerLazy: AudioPlayer by lazy {
        AudioPlayer(requireContext()).apply {
            setPlayListener(object : AudioPlayer.PlayListener {
                override fun onError(flag: Int, info: String?) { showPlaybackStopped() }
                override fun onProgress(current: Int, max: Int) { }
                override fun onLoading() {}
                override fun onComplete() { showPlaybackStopped() }

                override fun onPause() { showPlaybackStopped() }
                override fun onStart() { showPlaybackStarted()  }
                override fun onStop() { showPlaybackStopped() }
            })
        }
    }
    private val player: AudioPlayer get() = playerLazy
    /**
     * Public so the top-layout click can hand the same style to DigitalCardNewTwoFragment.
     */
    val cardStyleBean: DrawStyleBean get() = styleBeanLazy

    /**
     * Posts to the UI thread because the player callbacks are not assumed to arrive there; once
     * the fragment has no activity, nothing is updated.
     */
    private fun showPlaybackStarted() {
        activity?.runOnUiThread {
            mBinding.imageThree.setImageResource(R.mipmap.icon_creation_dubbing_sound_playing)
            mBinding.textSix.text = getString(R.string.text_sound_in_play)+"..."
        }
    }

    /**
     * Restores the play icon and the audition label, undoing showPlaybackStarted.
     */
    private fun showPlaybackStopped() {
        activity?.runOnUiThread {
            mBinding.imageThree.setImageResource(R.mipmap.icon_creation_dubbing_sound_play)
            mBinding.textSix.text = getString(R.string.text_sound_audition)
        }
    }


    override fun initListener(bundle: Bundle?) {
        // Mirrors the selected style into textFive and imageTwo; the sound-select dialog below
        // feeds this same LiveData.
        viewModel.drawStyle.observe(this) { data ->
            if (viewModel.drawStyle.value !== data) viewModel.drawStyle.value = data
            mBinding.textFive.setText("${data.styleName}")
            mBinding.imageTwo.loadImage(requireContext(), data.styleImage)
        }
        // The test `isEmpty() != false` is true for both null and empty URLs: null?.isEmpty()
        // gives null, and null != false.
        viewModel.workDetail.observe(this){ data: ArtisticDetailBean ->
            if (data.workAudioUrl?.isEmpty() != false) {
                ToastHelper.show(getString(R.string.text_toast_no_audio_url))
            }else {
                // On download completion the loading indicator is dismissed, the local path is
                // loaded, and playback is stopped and then restarted so the new clip plays from
                // its start.
                AudioLoader.load(data.workAudioUrl) { path ->
                    dismissLoading()
                    LogUtils.d("Playing audio from: $path")
                    dismissLoading()
                    player.setSource(path)
                    player.stop()
                    player.start()
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        mContext?.setTitle(resources.getString(R.string.text_title_upload_voice_header))
        mBinding.editTwo.let {
            // The limit 3000 also appears in the counter label, for example "120/3000", so both
            // must be changed together.
            val maxLengthFilter = MaxLengthFilter(3000)
            maxLengthFilter.setListener(object : MaxLengthFilter.FilterListener {
                override fun onInputCount(currentCount: Int) {
                    mBinding.textTwo.text = "$currentCount/3000"
                }
                override fun onInputBlocked() { }
                override fun onLengthChanged(newLength: Int) {}
            })
            // Assigning the array replaces any filters set in the layout with this single length
            // filter.
            it.filters = arrayOf<InputFilter>(maxLengthFilter)
            it.addTextChangedListener(object : TextWatcher {
                // Every edit copies the full text into inputText, which the middle-layout click
                // checks for emptiness before creating a work.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.inputText.set(s.toString())
                    viewModel.loading.set(true)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        mBinding.imageOne.setOnClickListener {
            // Position 0 opens the camera and 1 the gallery, each asking for one image; the result
            // comes back through onImageSelected.
            XPopup.Builder(context)
                .asCenterList(getString(R.string.text_ai_chat_select_one), arrayOf(
                    getString(R.string.text_btn_take_photo),
                    getString(R.string.text_btn_take_album)
                ), null, -1, { position, _ ->
                    when (position) {
                        0 -> { selectImageCamera(1) }
                        1 -> { selectImageGallery(1) }
                    }
                }, R.layout.dialog_digital_card_photo, 0).show()
        }

        mBinding.layoutBottom.setOnClickListener {
            // The dialog starts from the current style, or a default when none is set, and pushes
            // the pick into drawStyle, which the observer above displays.
            XPopup.Builder(requireContext())
                .asCustom(DialogCreationSoundSelect(requireContext(), viewModel.drawStyle.value?:DrawStyleBean()) { data ->
                    viewModel.drawStyle.value = data
                }).show()
        }

        // titleText and subtitleText act as a visual two-way toggle: the tapped one gets the
        // primary background and the other the dark one; no view-model state changes.
        mBinding.titleText.setOnClickListener {
            mBinding.titleText.setBackgroundResource(R.drawable.shape_bg_primary_r2)
            mBinding.subtitleText.setBackgroundResource(R.drawable.shape_bg_080c18_r2)
        }
        mBinding.subtitleText.setOnClickListener {
            mBinding.titleText.setBackgroundResource(R.drawable.shape_bg_080c18_r2)
            mBinding.subtitleText.setBackgroundResource(R.drawable.shape_bg_primary_r2)
        }

        mBinding.seekBarOne.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is scaled by a tenth, so progress 15 stores 1.5 and shows "+1.5".
                val raw = progress / 10f  // 线性映射
                viewModel.voiceSpeed.set(raw)
                mBinding.textThree.setText("+${raw.toString()}")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        mBinding.seekBarTwo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Quality is stored unscaled, so progress 7 shows "+7".
                viewModel.imageQuality.set(progress)
                mBinding.textFour.setText("+${progress.toString()}")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Set after the listeners exist, so any change in progress fires them and fills the
        // labels; speed 1.5 becomes progress 15, and 1.25 truncates to 12. Both getters use !!, so
        // null view-model values throw here.
        mBinding.seekBarOne.progress = (viewModel.voiceSpeed.get()!!.toFloat() * 10).toInt()
        mBinding.seekBarTwo.progress = viewModel.imageQuality.get()!!.toInt()

        // While audio plays, a tap only stops it and never creates a work; otherwise empty input
        // shows a toast, and non-empty input calls createAvatarAudioDrawWork.
        mBinding.layoutMiddle.setOnClickListener {
            when {
                player.isPlaying() -> DialogConfirmed(player.stop())
                else -> DialogCancelled
            }.let {
                when (it) {
                    is DialogConfirmed -> it.data
                    DialogCancelled -> {
                        when {
                            viewModel.inputText.get().isNullOrEmpty() -> DialogCancelled
                            else -> DialogConfirmed(viewModel.createAvatarAudioDrawWork())
                        }.let {
                            when (it) {
                                is DialogConfirmed -> it.data
                                DialogCancelled -> ToastHelper.show(getString(R.string.text_toast_input_string))
                            }
                        }
                    }
                }
            }
        }
        mBinding.editOne.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(edit: Editable?) {
                // The title is copied into the view model on every change, with no length limit
                // applied.
                viewModel.titleText.set(edit.toString())
            }
        })
        mBinding.layoutTop.setOnClickListener {
            FragmentUtils.replace(this, DigitalCardNewTwoFragment.newInstance(cardStyleBean))
        }
    }

    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        super.onImageSelected(paths, list)
        viewModel.launch({
            try {
                // Only the first selected path is used; an empty list, a null crop result (the !!
                // below) or any detection error lands in the catch and is shown as a toast.
                ConvertUtils.bitmap2Bytes(ImageUtils.getBitmap(paths[0])).let { d -> FaceDetector.detectFaces(d) }.also { faces ->
                    faces.forEach { faceData ->
                        Log.d("FaceDetect", "Detected face: $faceData")
                    }
                }.let {
                    // With no faces a toast is shown; otherwise only the first face is cropped,
                    // processed, shown in imageOne and stored as avatarBitmap.
                    when { it.isEmpty() -> ToastHelper.show(resources.getString(R.string.text_toast_no_face))
                        else -> ConvertUtils.bytes2Bitmap(it[0])!!.let { bitmap -> BitmapProcessor.process(bitmap) }.let { processedBitmap ->
                            mBinding.imageOne.setImageBitmap(processedBitmap)
                            viewModel.avatarBitmap.set(processedBitmap)
                        }
                    }
                }
            } catch (e: Exception) {
                ToastHelper.show("error: ${e.message}")
            }
        })
    }

    /**
     * Nothing is loaded here; the observers registered in initListener drive all data updates.
     */
    override fun initData(bundle: Bundle?) {
    }

    override fun initStatusBar() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_digital_card_new_one
    }

    /**
     * Pausing before super halts audio when the fragment leaves the foreground, and the onPause
     * callback restores the play icon; if the player was never used, this first access creates it.
     */
    override fun onPause() {
        player.pause()
        super.onPause()
    }


}

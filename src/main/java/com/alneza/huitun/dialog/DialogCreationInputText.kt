/*
 * Shows a full-screen popup where the user edits text for dubbing, picks a voice style, sets speed
 * and volume with two seek bars, and can audition the result before confirming. onCreate fills the
 * fields from the constructor values, starts loading the style list and wires the click and seek
 * bar listeners. The speedValue, volumeValue and drawStyle fields are the shared state: the
 * listeners write them, and the confirm and audition handlers read them. Audition asks
 * DrawStyleApi to create an audio work, fetches it, and plays its URL through a lazily built
 * AudioPlayer, whose callbacks switch the play button between its playing and audition looks.
 * Confirm hands the current values to complateCall.
 */
package com.alneza.huitun.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import audio.AudioPlayer
import com.lxj.xpopup.impl.FullScreenPopupView
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.network.UploadError
import coroutines.runOnIo
import coroutines.runOnMain
import toast.ToastUtil as ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.AudioLoader
import com.lxj.xpopup.XPopup
import toast.ToastUtil

@SuppressLint("ViewConstructor")
class DialogCreationInputText(
    context: Context,
    val inputText: String,//输入的文本
    val voiceSpeedTemp: Float? = 1.0f,//语速
    val voiceVolumeTemp: Int? = 80,//音量
    val selectSoundTemp: DrawStyleBean?,
    val complateCall: ((String?, Float, Int, DrawStyleBean) -> Unit)? = null//获取到需要的信息
) : FullScreenPopupView(context) {

    private val etContent: EditText by lazy { findViewById(R.id.et_content) }//输入框
    private val toolbarRightBtn: TextView by lazy { findViewById(R.id.toolbar_right_btn) }//确定按钮
    private val ivClose: ImageView by lazy { findViewById(R.id.iv_close) }//关闭按钮
    private val btnSoundType: LinearLayout by lazy { findViewById(R.id.btn_sound_type) }//选择音色按钮
    private val btnSoundPlay2: LinearLayout by lazy { findViewById(R.id.btn_sound_play2) }//声音试听按钮

    private val tvSoundName: TextView by lazy { findViewById(R.id.tv_sound_name) }
    private val tvSpeedAndVolume: TextView by lazy { findViewById(R.id.tv_speed_and_volume) }
    private val tvSoundPlay: TextView by lazy { findViewById(R.id.tv_sound_play) }
    private val tvSeekbarSpeed: TextView by lazy { findViewById(R.id.tv_seekbar_speed) }
    private val tvSeekbarVolume: TextView by lazy { findViewById(R.id.tv_seekbar_volume) }
    private val ivSoundPlay: ImageView by lazy { findViewById(R.id.iv_sound_play) }

    private val seekbarSpeed: SeekBar by lazy { findViewById(R.id.seekbar_speed) }
    private val seekbarVolume: SeekBar by lazy { findViewById(R.id.seekbar_volume) }

    /**
     * Speed multiplier; the speed seek bar writes progress / 10 here, so progress 15 gives 1.5.
     */
    private var speedValue: Float = 1.0f
    private var volumeValue: Int = 80
    /**
     * Selected voice style; an id of zero or below counts as none chosen, which blocks both
     * confirm and audition.
     */
    private var drawStyle: DrawStyleBean = DrawStyleBean()

    /**
     * Built on first access; its listener only drives the play button, showing the playing look on
     * start and the audition look on stop, error or completion.
     */
    private val player: AudioPlayer by lazy {
        AudioPlayer(context).apply {
            setPlayListener(object : AudioPlayer.PlayListener {
                override fun onStart() {
                    showPlaying()
                }

                override fun onStop() {
                    showAudition()
                }

                override fun onError(code: Int, msg: String?) {
                    showAudition()
                }

                override fun onProgress(currentPosition: Int, duration: Int) {
                }

                override fun onLoading() {
                }

                override fun onComplete() {
                    showAudition()
                }

                override fun onPause() {
                }
            })
        }
    }

    /**
     * Text is checked before the style, so an empty field shows the input prompt even when no
     * style is chosen; on success the text, speed, volume and style go to complateCall before t()
     * runs.
     */
    private fun onConfirmClick(view: View?) {
        val sequence = etContent.text.toString()
        if (sequence.isEmpty()) {
            ToastUtil.show(resources.getString(R.string.text_toast_input_text))//请输入文字
            return
        }

        if (drawStyle.drawStyleId <= 0) {//请选择配音音色后生成
            ToastUtil.show(resources.getString(R.string.text_toast_select_voice_style))
            return
        }

        complateCall?.invoke(etContent.text.toString(), speedValue, volumeValue, drawStyle)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The picker opens with the current style, and its callback replaces drawStyle and the name
     * label; speed and volume are left as they are.
     */
    private fun onSoundTypeClick(view: View?) {//选择音色
        XPopup.Builder(context)
            .asCustom(DialogCreationSoundSelect(context, drawStyle) {
                drawStyle = it
                tvSoundName.text = resources.getString(R.string.text_current_sound_style) + ": " + drawStyle.styleName
            })
            .show()
    }

    /**
     * Acts as a toggle: while audio plays, a click only stops it. Here the style is validated
     * before the text, the reverse of the confirm order.
     */
    private fun onSoundPlayClick(view: View) {//音色试听
        val styleId = drawStyle.drawStyleId
        if (drawStyle.drawStyleId <= 0) {
            ToastUtil.show(resources.getString(R.string.text_toast_select_voice_style))
            return
        }
        val text = etContent.text.toString()
        if (text.isEmpty()) {
            ToastUtil.show(resources.getString(R.string.text_toast_input_text))
            return
        }
        if (player.isPlaying()) {
            player.stop()
        } else {
            MProgressDialog.showProgress(context)
            lifecycleScope.launch {
                try {
                    // On the IO dispatcher a work is created from the current style, speed, volume
                    // and text, and after a 3000 ms pause that work is fetched by its drawWorkId;
                    // an exception from either call lands in the catch below.
                    val resultWork = runOnIo {//声音试听音频请求
                        val resultDraw = DrawStyleApi.createAvatarAudioDrawWork(drawStyle.drawStyleId, speedValue, volumeValue, text, 0)
                        delay(3000)
                        DrawStyleApi.getSingleAudioDrawWork(resultDraw!!.drawWorkId)
                    }
                    runOnMain {
                        delay(3000)
                        if (resultWork.workAudioUrl.isNullOrEmpty()) {
                            ToastHelper.show(resources.getString(R.string.text_toast_no_audio_url))
                        } else {
                            // Once the URL is loaded, the player gets the new source, and stop
                            // followed by start restarts playback on it.
                            AudioLoader.load(resultWork.workAudioUrl) {
                                //开始播放
                                player.setSource(it)
                                player.stop()
                                player.start()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    UploadError(e).handle()
                } finally {
                    // Runs on success and on failure alike, so the progress dialog shown before
                    // launch is always dismissed.
                    MProgressDialog.dismissProgress()
                }
            }
        }
    }

    //拉取配音音色列表，有结果且未选音色时默认选中第一个
    private fun getRightSoundType() {
        // The list result is taken only while no style is chosen, so a value set from
        // selectSoundTemp at the end of onCreate or one chosen in the picker is kept; a null or empty
        // list leaves it unchanged. The UI is touched only when isShow is true and isDismiss is false.
        lifecycleScope.launch {
            coroutineScope {
                try {
                    withContext(Dispatchers.IO) {
                        val list = DrawStyleApi.getDrawStyleList(1, null, 2021, 3989L, null)
                        withContext(Dispatchers.Main) {
                            if (isShow && !isDismiss) {
                                if (!list.isNullOrEmpty() && drawStyle.drawStyleId <= 0) {//取第1个音色
                                    drawStyle = list[0] ?: drawStyle
                                    tvSoundName.text = resources.getString(R.string.text_current_sound_style) + ": " + drawStyle.styleName
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (isShow && !isDismiss) {
                        val error = UploadError(e)
                        // A code of -1 turns the name label into the choose-tone prompt instead of
                        // showing a toast; any other error toasts the raw exception message.
                        if (error.code() == -1) {
                            tvSoundName.text = resources.getString(R.string.text_toast_select_tone)
                        } else {
                            ToastUtil.show(e.message)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        //拉取配音音色列表
        getRightSoundType()
        //设置默认文本
        etContent.setText(inputText)

        //点击事件
        toolbarRightBtn!!.setOnClickListener { view: View? -> onConfirmClick(view) } //确定
        ivClose.setOnClickListener { view: View -> onCloseClick(view) } //关闭
        btnSoundType!!.setOnClickListener { view: View? -> onSoundTypeClick(view) } //选择音色
        btnSoundPlay2.setOnClickListener { view: View -> onSoundPlayClick(view) } //音色试听
        //音色语速控制
        seekbarSpeed!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress maps to tenths, so 12 gives speedValue 1.2; the summary label is rebuilt
            // from both fields, so it also shows the current volume.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //设置数值，更新显示文字
                speedValue = progress / 10.0f
                tvSpeedAndVolume!!.text =
                    resources.getString(R.string.text_sound_parameter) +
                        ": " +
                        resources.getString(R.string.text_sound_pace) +
                        "[" +
                        speedValue +
                        "]" +
                        resources.getString(R.string.text_sound_volume) +
                        "[" + volumeValue + "]"
                tvSeekbarSpeed!!.text = "+$speedValue"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        //音色音量调整
        seekbarVolume!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is used as the volume unchanged, so 80 stays 80; the summary label is
            // rebuilt the same way as for speed.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //设置数值，更新显示文字
                volumeValue = progress
                tvSpeedAndVolume!!.text =
                    resources.getString(R.string.text_sound_parameter) +
                        ": " +
                        resources.getString(R.string.text_sound_pace) +
                        "[" +
                        speedValue +
                        "]" +
                        resources.getString(R.string.text_sound_volume) +
                        "[" +
                        volumeValue +
                        "]"
                tvSeekbarVolume!!.text = "+$volumeValue"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Both constructor values must be non-null here or !! throws; their defaults are 1.0 and
        // 80.
        speedValue = voiceSpeedTemp!!
        volumeValue = voiceVolumeTemp!!
        // A null selectSoundTemp falls back to a fresh DrawStyleBean.
        drawStyle = selectSoundTemp ?: DrawStyleBean()
        val styleName = drawStyle.styleName
        // A style without a name shows the choose-tone prompt after the label prefix.
        tvSoundName.text = resources.getString(R.string.text_current_sound_style) + ": " + (styleName ?: resources.getString(R.string.text_toast_select_tone))
        // The listeners are set above, so these assignments pass through onProgressChanged when
        // they change the progress, and speedValue then becomes progress / 10: a speed of 1.25
        // gives progress 12 and ends as 1.2.
        seekbarSpeed.progress = (speedValue * 10).toInt()
        seekbarVolume.progress = volumeValue
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_creation_input_text
    }

    @SuppressLint("SetTextI18n")
    fun showPlaying() {
        // Called from the player listener on start; swaps the icon and label to the playing state.
        ivSoundPlay?.setImageResource(R.mipmap.icon_creation_dubbing_sound_playing)
        tvSoundPlay?.text = resources.getString(R.string.text_sound_in_play) + "..." //音频播放中...
    }

    @SuppressLint("SetTextI18n")
    fun showAudition() {
        // Called on stop, error and completion; restores the audition icon and label.
        ivSoundPlay?.setImageResource(R.mipmap.icon_creation_dubbing_sound_play)
        tvSoundPlay?.text = resources.getString(R.string.text_sound_audition) //音色试听
    }

    /**
     * Extends onDismiss() by releasing the player; because player is lazy, this creates it first if
     * audition was never used.
     */
    override fun onDismiss() {
        super.onDismiss()
        player.release()
    }

}

/*
 * Second step of a sound clone: the user reads the sample sentences aloud, one recording each.
 * The sentences come from the server (or from a restored draft) into the shared view model's
 * styleList and fill the list. The selected sentence is shown at the top; the microphone button
 * starts and stops its recording, which is then uploaded and checked by the view model, and the
 * checked bean comes back on styleEvent (its pass mark or reason shows in the row). Once every
 * sentence has passed, the submit bar sends them all with the first step's name, avatar and sex.
 * A retry of a failed clone starts with the sentences that passed last time (dataBean).
 */
package aldator

import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.aldator.AldaTorPrefs
import com.alneza.huitun.R
import com.alneza.huitun.bean.AldaTorStyleBean
import com.alneza.huitun.ui.aldator.AldaTorCreationActivity
import com.alneza.huitun.ui.aldator.viewmodel.AldaTorCreationViewModel
import com.zt.commonlib.base.BaseFragment
import aldator.adapter.AldaTorStyleAdapter
import image.loadImage
import record.RecordDirectory
import toast.ToastUtil
import ui.AldaTorCreationTwoBinding
import java.io.File

class AldaTorCreationTwoFragment : BaseFragment<AldaTorCreationViewModel, AldaTorCreationTwoBinding>() {
    companion object {
        fun newInstance(): AldaTorCreationTwoFragment {
            return AldaTorCreationTwoFragment()
        }
    }

    /** The sentences with their recordings; the host saves its data as the draft. */
    val adapter: AldaTorStyleAdapter by lazy { AldaTorStyleAdapter() }

    /** Index of the sentence the microphone records. */
    private var current = 0
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null

    override fun layoutId(): Int = R.layout.fragment_sound_clone_creation_two

    override fun isShareVM(): Boolean = true

    override fun initStatusBar() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (recorder == null) select(position)
        }
        mBinding.backButton.setImageResource(android.R.drawable.ic_menu_revert)
        mBinding.backButton.setOnClickListener {
            stopRecording(false)
            (activity as? AldaTorCreationActivity)?.let {
                AldaTorCreationActivity.bindingOf(it).viewPager.setCurrentItem(0, true)
            }
        }
        mBinding.playImage.setImageResource(android.R.drawable.ic_btn_speak_now)
        mBinding.playImage.setOnClickListener { if (recorder == null) startRecording() else stopRecording(true) }
        mBinding.bottomLayout.setOnClickListener { submit() }
        showProgress()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.styleList.observe(this) { list ->
            adapter.setList(list ?: emptyList())
            applyPassedBefore()
            select(adapter.data.indexOfFirst { !it.isPass() }.coerceAtLeast(0))
        }
        viewModel.dataBean.observe(this) { applyPassedBefore() }
        viewModel.styleEvent.observe(this) { bean ->
            val index = adapter.data.indexOf(bean)
            if (index >= 0) adapter.notifyItemChanged(index)
            if (bean.isPass()) {
                val next = adapter.data.indexOfFirst { !it.isPass() }
                if (next >= 0) select(next)
            } else {
                ToastUtil.show(bean.reason)
            }
            showProgress()
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mBinding.coverImage.loadImage(requireContext(), viewModel.avatarRemark.get(), R.mipmap.icon_digital_card_new_header)
        // A restored draft posts its sentences to styleList before this runs; only without one
        // are they fetched.
        mBinding.root.post { if (viewModel.styleList.value.isNullOrEmpty()) viewModel.getAudioDrawWorkList() }
    }

    override fun onPause() {
        stopRecording(false)
        super.onPause()
    }

    /** Marks the sentences whose recording passed in the submission being retried. */
    private fun applyPassedBefore() {
        val before = viewModel.dataBean.value?.aldaTorInfoDataDtos ?: return
        for (bean in adapter.data) {
            val dto = before.firstOrNull { it.audioId == bean.audioId && it.isSuccess == 1 } ?: continue
            if (bean.audioPath.isNullOrEmpty()) {
                bean.audioPath = dto.audioUrl
                bean.setIsPass(1)
                bean.setPass(true)
            }
        }
        adapter.notifyDataSetChanged()
        showProgress()
    }

    private fun select(position: Int) {
        current = position
        mBinding.titleText.text = adapter.data.getOrNull(position)?.text ?: ""
    }

    private fun showProgress() {
        val passed = adapter.data.count { it.isPass() }
        mBinding.progressBar.setMax(adapter.data.size.coerceAtLeast(1))
        mBinding.progressBar.setProgress(passed)
        mBinding.statusText.text = getString(R.string.text_audio_record_count, passed, adapter.data.size)
    }

    private fun startRecording() {
        val bean = adapter.data.getOrNull(current) ?: return
        val file = File(RecordDirectory.instance().dir(requireContext()), "clone_${bean.audioId}_${System.currentTimeMillis()}.m4a")
        try {
            recorder = MediaRecorder().apply {
                recorder = this
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(16000)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            recordFile = file
            mBinding.playImage.setImageResource(android.R.drawable.ic_media_pause)
            mBinding.statusText.text = getString(R.string.text_audio_recording)
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            ToastUtil.show(getString(R.string.text_toast_record_fail))
        }
    }

    /** Ends the recording; with upload it goes to the view model for the upload and the check. */
    private fun stopRecording(upload: Boolean) {
        val running = recorder ?: return
        recorder = null
        mBinding.playImage.setImageResource(android.R.drawable.ic_btn_speak_now)
        val stopped = try {
            running.stop()
            true
        } catch (e: RuntimeException) {
            false
        } finally {
            running.release()
        }
        val file = recordFile
        showProgress()
        if (!upload) return
        if (!stopped || file == null || !file.isFile || file.length() == 0L) {
            ToastUtil.show(getString(R.string.text_toast_record_fail))
            return
        }
        adapter.data.getOrNull(current)?.let { viewModel.uploadAudioAndPass(file.absolutePath, it) }
    }

    private fun submit() {
        if (adapter.data.isEmpty() || adapter.data.any { !it.isPass() }) {
            ToastUtil.show(getString(R.string.text_toast_record_all))
            return
        }
        // The submission replaces the draft; leaving before it succeeds saves a new one.
        AldaTorPrefs.INSTANCE.clear2(requireContext())
        viewModel.createAvatarAudioModelDrawWork(adapter.data)
    }
}

/*
 * Runs the first step of a sound-clone creation screen, binding a name field, a two-way type
 * toggle and an avatar image to a view model shared with the host, since isShareVM returns true.
 * initData fills the widgets from the view model's current values, and the listeners write every
 * user change straight back, so other screens using the same view model read the same state.
 * Picking an avatar reaches onImageSelected, which uploads the compressed files one after another
 * under a progress dialog and stores the first returned URL as the avatar.
 */
package aldator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.lifecycleScope

import com.luck.picture.lib.entity.LocalMedia
import com.alneza.huitun.R
import com.alneza.huitun.network.UploadFileManager
import com.alneza.huitun.ui.aldator.viewmodel.AldaTorCreationViewModel
import com.zt.commonlib.base.BaseFragment

import image.loadImage

import kotlinx.coroutines.launch

import com.zt.commonlib.ext.Otherwise as DialogCancelled
import com.zt.commonlib.ext.WithData as DialogConfirmed
import media.picker.ConfirmDialogHelper
import media.picker.showChooseImageDialog

import ui.AldaTorCreationOneBinding

import com.zt.commonlib.network.UploadError

class AldaTorCreationOneFragment :
    BaseFragment<AldaTorCreationViewModel, AldaTorCreationOneBinding>() {
    companion object {
        fun newInstance(): AldaTorCreationOneFragment {
            return AldaTorCreationOneFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_sound_clone_creation_one
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Falls back to type 1 when no sex has been stored yet, which matches the else branch of
        // updateTypeButtons.
        updateTypeButtons(viewModel.soundSex.get() ?: 1)
        mBinding.ivHeader.let {
            it.loadImage(
                requireContext(),
                viewModel.avatarRemark.get(),
                R.mipmap.icon_digital_card_new_header
            )
        }
        // An empty stored name is skipped, so the field is left untouched.
        viewModel.avatarName.get()?.takeIf { it.isNotEmpty() }?.let {
            mBinding.etSoundName.setText(it)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnUpload.setOnClickListener {
            lifecycleScope.launch {
                val confirmed = ConfirmDialogHelper.confirm(
                    requireContext(),
                    getString(R.string.text_dialog_hint_title),
                    getString(R.string.text_toast_clone_sound_tip),
                    resources.getString(R.string.text_btn_cancel),
                    resources.getString(R.string.text_btn_agree_and_continue)
                )
                // Only agreement sends an event through messageEvent; cancelling closes the dialog
                // with no further effect.
                if (confirmed) {
                    viewModel.messageEvent.value = ""
                    DialogConfirmed(Unit)
                } else {
                    DialogCancelled
                }
            }
        }
        mBinding.etSoundName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Writes on every edit, so the view model always holds the current field text
                // without a separate save step.
                viewModel.avatarName.set(s.toString())
            }
        })
        mBinding.btnTypeOne.setOnClickListener {
            selectType(1)
        }
        mBinding.btnTypeZero.setOnClickListener {
            selectType(0)
        }
        mBinding.ivHeader.setOnClickListener {
            showChooseImageDialog(
                requireContext(),
                { selectImageCamera(1) },
                { selectImageGallery(1) })
        }
    }

    override fun initStatusBar() {

    }

    override fun isShareVM(): Boolean {
        return true
    }

    fun selectType(type: Int) {
        viewModel.soundSex.set(type)
        updateTypeButtons(type)
    }

    fun updateTypeButtons(type: Int) {
        // Only 0 highlights the second button; any other value, including the default 1,
        // highlights btnTypeOne.
        when (type) {
            0 -> {
                mBinding.btnTypeOne.setBackgroundResource(R.drawable.shape_bg_1c1c1e_r2)
                mBinding.btnTypeZero.setBackgroundResource(R.drawable.shape_bg_primary_r2)
            }
            else -> {
                mBinding.btnTypeOne.setBackgroundResource(R.drawable.shape_bg_primary_r2)
                mBinding.btnTypeZero.setBackgroundResource(R.drawable.shape_bg_1c1c1e_r2)
            }
        }
    }

    override fun onImageSelected(compressPathList: List<String>, localMediaList: List<LocalMedia>) {
        super.onImageSelected(compressPathList, localMediaList)
        // Opens the progress dialog at zero of the file count before the first upload starts, so
        // three compressed files show 0 out of 3.
        showProgressDialog(true, 0, compressPathList.size, resources.getString(R.string.text_toast_upload_schedule) + ":0")
        UploadFileManager.get().uploadSequential(
            compressPathList,
            onSuccess = {
                onUploadSuccess(it)
            },
            onError = {
                onUploadFailed(it)
            },
            onProgress = { finishCount, totalCount ->
                onUploadProgress(finishCount, totalCount)
            }
        )
    }

    private fun onUploadFailed(error: UploadError) {
        // The progress dialog is closed and a fixed upload-error message is shown, whatever the
        // UploadError holds.
        dismissProgressDialog()
        showErrorMsgDialog(resources.getString(R.string.text_toast_upload_error))
    }

    private fun onUploadProgress(finishCount: Int, totalCount: Int) {
        // Redraws the same dialog with the running count, so after two of three files the label
        // ends in ":2/3".
        showProgressDialog(false,finishCount,totalCount,resources.getString(R.string.text_toast_upload_schedule) + ":" + finishCount + "/" + totalCount)
    }

    private fun onUploadSuccess(success: List<String>) {
        // Only the first returned URL becomes the avatar, and both the view model and the header
        // image are updated before the dialog closes.
        viewModel.avatarRemark.set(success[0])
        mBinding.ivHeader.let {
            it.loadImage(
                mContext!!,
                success[0]
            )
        }
        dismissProgressDialog()
        showSuccessMsgDialog(resources.getString(R.string.text_toast_upload_success))
    }
}

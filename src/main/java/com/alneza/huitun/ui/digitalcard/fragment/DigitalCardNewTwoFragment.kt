/*
 * Builds a digital business card from a card layout picked by the style passed in the arguments,
 * mirrors the form fields onto that card as the user types, and submits the rendered card with a
 * chosen voice style and text. initView does all the wiring: it picks the card, restores saved
 * values from the view model, then attaches the listeners. Picking a photo runs face detection,
 * and the first face found becomes the card's avatar. submitCard checks the fields in a fixed
 * order, saves the card view as a JPEG and passes its path to the view model.
 */
package com.alneza.huitun.ui.digitalcard.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.SeekBar
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.luck.picture.lib.entity.LocalMedia
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.dialog.DialogCreationSoundSelect
import com.alneza.huitun.ui.digitalcard.cardlayout.BaseCardDigital
import com.alneza.huitun.ui.digitalcard.cardlayout.DigitalCardCm001
import com.alneza.huitun.ui.digitalcard.cardlayout.DigitalCardCm002
import com.alneza.huitun.ui.digitalcard.viewmodel.DigitalCardNewViewModel
import com.zt.commonlib.base.BaseFragment
import toast.ToastUtil as ToastHelper
import media.picker.showChooseImageDialog
import face.FaceDetector
import storage.StoragePaths.buildCachePath
import image.loadImage
import bitmaputil.BitmapProcessor
import app.watermark.MaxLengthFilter
import com.lxj.xpopup.XPopup
import com.angcyo.tablayout.DslTabLayoutConfig
import ui.FragmentDigitalCardNewTwoBinding

class DigitalCardNewTwoFragment : BaseFragment<DigitalCardNewViewModel, FragmentDigitalCardNewTwoBinding>() {
    override fun layoutId() = R.layout.fragment_digital_card_new_two


    /**
     * Parsed once on first access. initView reads styleSrcName and styleSrcImage from it, so a bad
     * argument falls back to an empty DrawStyleBean and leaves no card.
     */
    val mCardStyleBean: DrawStyleBean by lazy {
        parseCardStyle()
    }

    /**
     * Any failure, including requireArguments throwing when no Bundle was set, is caught and gives
     * a default DrawStyleBean instead of crashing.
     */
    private fun parseCardStyle(): DrawStyleBean {
        return try {
            // The key must match the one newInstance writes.
            val str = requireArguments().getString("drawStyleBean")
            JSON.parseObject(str, object : TypeReference<DrawStyleBean>() {})
        } catch (e: Exception) {
            e.printStackTrace()
            DrawStyleBean()
        }
    }

    override fun initStatusBar() {}

    /**
     * Stays null unless styleSrcName matches a known layout. Every use goes through ?. or a null
     * check, and submitCard refuses to continue while it is null.
     */
    private var card: BaseCardDigital? = null

    /**
     * Gets each DrawStyleBean from the callback registered in initListener. It passes the bean
     * back through o and refreshes the voice name and image.
     */
    private fun applyDrawStyle(bean: DrawStyleBean) {
        if (viewModel.drawStyle.value !== bean) viewModel.drawStyle.value = bean

        mBinding.tvSoundName.setText(bean.styleName.toString())
        mBinding.ivSoundName.loadImage(requireContext(), bean.styleImage)
    }

    /**
     * Offers camera or gallery with a count of 1. onImageSelected reads only paths[0].
     */
    private fun showPhotoChooser(rootView: View) {
        showChooseImageDialog(
            requireContext(),
            { selectImageCamera(1) },
            { selectImageGallery(1) },
        )
    }


    /**
     * Checks run in this order and stop at the first failure with its own toast: avatar, name,
     * content, job title, company, phone, voice style, card. Address and email are optional.
     */
    private fun submitCard(p: View) {
        if (viewModel.avatarBitmap.get() == null) {
            ToastHelper.show(resources.getString(R.string.text_user_edit_please_header))
            return
        }
        if (mBinding.edName.text.toString().isEmpty()) {
            ToastHelper.show(resources.getString(R.string.text_user_edit_please_name))
            return
        }
        if (viewModel.inputText.get().toString().isEmpty()) {
            ToastHelper.show(resources.getString(R.string.text_user_edit_please_content))
            return
        }
        if (mBinding.edJobTitle.text.toString().isEmpty()) {
            ToastHelper.show(resources.getString(R.string.text_user_edit_job_title))
            return
        }
        if (mBinding.edCompany.text.toString().isEmpty()) {
            ToastHelper.show(resources.getString(R.string.text_user_edit_company))
            return
        }
        if (mBinding.edPhoneNumber.text.toString().isEmpty()) {
            ToastHelper.show(resources.getString(R.string.text_user_edit_phone_number))
            return
        }
        // A style whose drawStyleId is 0 counts as not chosen, the same as null.
        val drawStyle = viewModel.drawStyle.value
        if (drawStyle == null || drawStyle.drawStyleId == 0L) {
            ToastHelper.show(resources.getString(R.string.text_toast_select_voice_style))
            return
        }
        if (card == null) {
            ToastHelper.show(resources.getString(R.string.text_toast_no_card_style))
            return
        }

        // Renders the live card view to a bitmap and scales it to exactly 1280x720 whatever the
        // view's size. It then writes it as a JPEG to a new cache path, which is the file handed
        // to the view model.
        val outPath = buildCachePath(".jpg")
        ImageUtils.save(
            ImageUtils.scale(ImageUtils.view2Bitmap(card),
                1280, 720), outPath, Bitmap.CompressFormat.JPEG
        )

        viewModel.createAvatarCardVideoDrawWork(drawStyle.drawStyleId, viewModel.inputText.get().toString(), outPath)

    }


    private fun configTabLayout(config: DslTabLayoutConfig) {
        config.onSelectIndexChange = { fromIndex, selectIndexList, reselect, isClick ->
            onTabSelected(fromIndex, selectIndexList, reselect, isClick)
        }
    }

    /**
     * Acts only on clicks. Index 0 shows layoutTabOne and hides layoutTabTwo, index 1 does the
     * reverse, and any other index changes nothing.
     */
    private fun onTabSelected(
        fromIndex: Int,
        selectIndexList: List<Int>,
        reselect: Boolean,
        isClick: Boolean,
    ) {
        // Only the first selected index is used.
        val select = selectIndexList.first()
        if (isClick) {
            when (select) {
                0 -> {
                    mBinding.layoutTabOne.visibility = android.view.View.VISIBLE
                    mBinding.layoutTabTwo.visibility = android.view.View.GONE
                }

                1 -> {
                    mBinding.layoutTabOne.visibility = android.view.View.GONE
                    mBinding.layoutTabTwo.visibility = android.view.View.VISIBLE
                }
            }
        }
    }

    /**
     * Opens the selector with the current style, or a blank DrawStyleBean when there is none. The
     * dialog's callback goes to onSoundStyleSelected.
     */
    private fun showSoundSelect(rootView: View) {
        val drawStyle = viewModel.drawStyle.value  // 取当前选择的音色
            ?: DrawStyleBean()

        XPopup.Builder(requireContext())
            .asCustom(
                DialogCreationSoundSelect(requireContext(), drawStyle) { newStyle ->
                    onSoundStyleSelected(newStyle)
                }
            )
            .show()
    }

    /**
     * Passes the chosen style to getDrawStyle() through o.
     */
    private fun onSoundStyleSelected(style: DrawStyleBean) {
        viewModel.drawStyle.value = style

    }


    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Registers, with this fragment as owner, a lambda that hands each value from getDrawStyle()
     * to applyDrawStyle.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        viewModel.drawStyle.observe(this) {
            applyDrawStyle(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mContext?.setTitle(resources.getString(R.string.text_title_digital_card))

        //滑动选择器
        mBinding.tabLayout.configTabLayoutConfig {
            configTabLayout(this)
        }

        // Shows any style already held by the view model without calling o.
        val viewModel1 = viewModel.drawStyle.value
        if (viewModel1 != null) {
            mBinding.tvSoundName.setText(viewModel1.styleName.toString())
            mBinding.ivSoundName.loadImage(requireContext(), viewModel1.styleImage)
        }


        mBinding.llSoundSelect.setOnClickListener {
            showSoundSelect(it)
        }
        // The filter's onInputCount keeps the counter at current/limit, for example 120/3000.
        val maxLength = 3000
        mBinding.etContent.filters = arrayOf(MaxLengthFilter(maxLength).apply {
            listener = object : MaxLengthFilter.FilterListener {
                override fun onInputBlocked() {
                    // 不需要处理
                }

                override fun onLengthChanged(length: Int) {
                    // 不需要处理
                }

                override fun onInputCount(currentLength: Int) {
                    mBinding.tvContentCount.setText("${currentLength}/$maxLength")
                }
            }
        })

        // Each change to the content is written to getInputText() through d. submitCard's content
        // check reads that value, not the EditText.
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.inputText.set(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The watcher is attached first, so restoring the saved text also passes it back through
        // d.
        mBinding.etContent.setText(viewModel.inputText.get() as String? ?: "")


        //音色速度选择
        mBinding.sbSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is tenths of a unit: progress 15 gives 1.5 and the label "+1.5".
                val newspeed = progress / 10f
                viewModel.voiceSpeed.set(newspeed)
                mBinding.tvSpeed.setText("+${newspeed}")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        //画质选择
        mBinding.sbQuality.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Quality is stored and shown as the raw progress value, with no scaling.
                viewModel.imageQuality.set(progress)
                mBinding.tvQuality.setText("+${progress}")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Restores the bars after the listeners are set, so a change in progress refreshes the
        // labels too. Speed is multiplied by 10 and truncated: 1.5 gives 15, and 1.25 gives 12.
        mBinding.sbSpeed.setProgress((viewModel.voiceSpeed.get() as Float * 10).toInt())
        mBinding.sbQuality.setProgress(viewModel.imageQuality.get() as Int)


        // Only "sw01" and "sw02" create a card. Any other name leaves card null, so no card is
        // shown and the photo click is never registered.
        when (mCardStyleBean.styleSrcName) {
            "sw01" -> {
                card = DigitalCardCm001(requireContext())
            }

            "sw02" -> {
                card = DigitalCardCm002(requireContext())
            }
        }


        if (card != null) {
            mBinding.flCard.addView(card)

            mBinding.flCard.setOnClickListener { showPhotoChooser(it) }

            // With no saved avatar the card shows the built-in placeholder header.
            if (viewModel.avatarBitmap.get() == null) {
                card?.setUserHeader(R.mipmap.icon_digital_card_new_header)
            } else {
                card?.setUserHeader(viewModel.avatarBitmap.get() as Bitmap)
            }
            // The name must be pushed to the card here because edName's watcher is added only
            // afterwards, so the setText below does not reach the card.
            card?.setUserName(viewModel.titleText.get() as String? ?: "")
            // 然后手动更新 EditText 的值
            mBinding.edName.setText(viewModel.titleText.get() as String? ?: "")
            card?.setCardBackground(mCardStyleBean.styleSrcImage)
        }


        // Each field's watcher copies its text to the matching card setter after every edit, so
        // the card always shows the current form. These values are read back only when submitCard
        // renders the card.
        mBinding.edName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                card?.setUserName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mBinding.edJobTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                card?.setJobTitle(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mBinding.edCompany.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                card?.setCompanyName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mBinding.edPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                card?.setPhoneNumber(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        mBinding.edAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                card?.setCompanyAddress(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mBinding.edEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                card?.setEmail(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mBinding.btnSubmit.setOnClickListener { submitCard(it) }
    }

    /**
     * Returns true to BaseFragment. The restores in initView read avatar, title, text, speed and
     * quality from this view model.
     */
    override fun isShareVM(): Boolean {
        return true
    }

    /**
     * Runs in viewModel.launch. Any exception during decoding or detection turns into a toast with
     * its message.
     */
    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        super.onImageSelected(paths, list)

        viewModel.launch({
            try {
                // Only the first selected path is used. The bitmap is converted to bytes for
                // FaceDetector.
                val bitmap = ImageUtils.getBitmap(paths[0])
                val newBitmap = ConvertUtils.bitmap2Bytes(bitmap)
                // Each detected face is logged, and only faces[0] is used.
                val faces = FaceDetector.detectFaces(newBitmap)


                faces.forEach {
                    Log.d("FaceDetect", "Detected face: $it")
                }

                // With no face found the avatar is left unchanged.
                if (faces.isEmpty()) {
                    ToastHelper.show(resources.getString(R.string.text_toast_no_face))
                    return@launch
                }



                // The first face is decoded, resized by BitmapResizer, shown on the card and kept
                // in the view model through d. With no card, nothing is applied.
                card?.let {
                    val originalBitmap = ConvertUtils.bytes2Bitmap(faces[0])!!
                    val resizedBitmap = BitmapProcessor.process(originalBitmap)
                    it.setUserHeader(resizedBitmap)
                    viewModel.avatarBitmap.set(resizedBitmap)
                }
            } catch (e: Exception) {
                ToastHelper.show("error: ${e.message}")
            }

        })
    }

    companion object {
        //newInstance
        fun newInstance(drawStyleBean: DrawStyleBean): DigitalCardNewTwoFragment {
            // Stores the style as JSON under "drawStyleBean", the key parseCardStyle reads back
            // when mCardStyleBean is first used.
            val fragment = DigitalCardNewTwoFragment()
            val bundle = Bundle()
            bundle.putString("drawStyleBean", JSON.toJSONString(drawStyleBean))
            fragment.arguments = bundle
            return fragment
        }

    }


}

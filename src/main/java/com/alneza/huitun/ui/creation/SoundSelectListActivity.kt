/*
 * Lists the device's audio files, newest first, and hands the tapped one back through EventBus.
 * initListener queries MediaStore for external audio sorted by DATE_ADDED in descending order and
 * appends one SoundItem per row, holding title, display name and file path, to the adapter. A tap
 * posts an EventMessage with code 1054 carrying that item on the default bus and then finishes, so
 * the selection reaches whichever subscriber handles that code.
 */
package com.alneza.huitun.ui.creation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alneza.huitun.R
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import decoration.SpaceItemDecoration
import event.EventMessage
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import creation.adapter.SoundSelectAdapter
import ui.ActivityCustomListBinding

class SoundSelectListActivity : BaseActivity<NoViewModel, ActivityCustomListBinding>() {

    private val adapter by lazy { createAdapter() }

    /**
     * getColumnIndex can return -1 when a column is absent, which lint flags; the annotation
     * silences that check.
     */
    @SuppressLint("Range")
    override fun initListener(savedInstanceState: Bundle?) {
        // lifecycleScope ties the loop to the activity's lifecycle and runs on its main
        // dispatcher, so addData can update the list directly.
        lifecycleScope.launch {
            // A null projection asks for all columns; the sort string orders rows by the time they
            // were added, newest first.
            val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC "
            val cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                sortOrder
            )
            // A null cursor leaves the list empty.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val title =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    val name =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                    val path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    // Rows are appended one at a time in cursor order, which keeps the
                    // newest-first order.
                    adapter.addData(SoundSelectAdapter.SoundItem(title, name, path))
                }
                cursor.close()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_recording_selection))

        // Pull-to-refresh is turned off because the list is filled once, when the screen opens.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SoundSelectListActivity.adapter
            // Spacing comes from the dimension resources: dp_10 at the head, and dp_20 at the tail
            // and on the sides.
            addItemDecoration(
                SpaceItemDecoration.SpaceItemDecorationBuilder(layoutManager as LinearLayoutManager, context)
                    .setColor(0)
                    .tailSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .headSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_10))
                    .sideSpacing(resources.getDimensionPixelSize(com.zt.commonlib.R.dimen.dp_20))
                    .build()
            )
        }

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun layoutId(): Int {
        return R.layout.activity_custom_list
    }

    private fun createAdapter(): SoundSelectAdapter {
        return SoundSelectAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(this, adapter, view, position)
            }
        }
    }

    private fun onItemClick(soundAdapter: SoundSelectAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the adapter at the tapped position and posted before finish closes
        // the screen.
        EventBus.getDefault().post(EventMessage(1054, soundAdapter.getItem(position)))
        finish()
    }

    companion object {

        /**
         * No extras are passed, and the result comes back through EventBus, not an activity
         * result.
         */
        fun start(context: Context) {
            val intent = Intent(context, SoundSelectListActivity::class.java)
            context.startActivity(intent)
        }
    }
}

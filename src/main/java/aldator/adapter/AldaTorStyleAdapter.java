/*
 * Binds each AldaTorStyleBean to an item_sound_clone_creation row. The row's text always shows.
 * The status label under it has three states: green with a pass message, red with the bean's
 * reason, or hidden.
 */
package aldator.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;
import com.alneza.huitun.bean.AldaTorStyleBean;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 声音克隆的时候选的语音列表(声音克隆创作)
 */
public final class AldaTorStyleAdapter extends BaseQuickAdapter<AldaTorStyleBean, BaseViewHolder> implements LoadMoreModule {

    public AldaTorStyleAdapter() {
        super(R.layout.item_sound_clone_creation, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull AldaTorStyleBean item) {
        holder.setText(R.id.tv_text_content, item.getText());
        TextView mTestAudioPass = holder.getView(R.id.tv_sound_clone_status);
        if (item.isPass()) {
            mTestAudioPass.setVisibility(View.VISIBLE);
            mTestAudioPass.setBackgroundResource(R.drawable.shape_bg_border_33ff05_r4);
            holder.setTextColorRes(R.id.tv_sound_clone_status, R.color.color_33ff05);
            // The pass label reads its text from a string resource, so it follows the app's locale
            // rather than anything on the bean.
            holder.setText(R.id.tv_sound_clone_status, mTestAudioPass.getContext().getString(R.string.text_audio_record_pass));
        } else {
            // A failed item with a null or empty reason gets no label at all. A non-empty reason
            // is printed unchanged on the red style.
            if (item.isPass() || item.getReason() == null || item.getReason().length() == 0) {
                mTestAudioPass.setVisibility(View.GONE);
            } else {
                mTestAudioPass.setVisibility(View.VISIBLE);
                mTestAudioPass.setBackgroundResource(R.drawable.shape_bg_border_ff674f_r4);
                holder.setTextColorRes(R.id.tv_sound_clone_status, R.color.color_ff674f);
                holder.setText(R.id.tv_sound_clone_status, item.getReason());
            }
        }
    }
}

/*
 * Binds a list of sound entries and shows only each entry's name in one text view. SoundItem holds
 * the title, name and url as plain mutable fields.
 */
package creation.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alneza.huitun.R;

public final class SoundSelectAdapter extends BaseQuickAdapter<SoundSelectAdapter.SoundItem, BaseViewHolder> {
    public SoundSelectAdapter() {
        super(R.layout.item_sound_select_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, @NonNull SoundItem soundItem) {
        // String.valueOf turns a null name into the text "null" instead of throwing.
        baseViewHolder.setText(R.id.tv_sound_name, String.valueOf(soundItem.getName()));
    }

    public static final class SoundItem {
        @NonNull
        public String name;
        @NonNull
        public String title;
        @NonNull
        public String url;

        /**
         * The arguments come in the order title, name, url, and the name, the second argument, is
         * what the list shows.
         */
        public SoundItem(@NonNull String title, @NonNull String name, @NonNull String url) {
            this.title = title;
            this.url = url;
            this.name = name;
        }

        @NonNull
        public final String getName() {
            return this.name;
        }

        @NonNull
        public final String getTitle() {
            return this.title;
        }

        @NonNull
        public final String getUrl() {
            return this.url;
        }

        /**
         * The setters only change the field, so a row already on screen keeps its old text until
         * the adapter rebinds it.
         */
        public final void setName(@NonNull String name) {
            this.name = name;
        }

        public final void setTitle(@NonNull String title) {
            this.title = title;
        }

        public final void setUrl(@NonNull String url) {
            this.url = url;
        }
    }

}

/*
 * Shows a list of CustomListItem entries as one tv_content text per
 * comm_item_dialog_part_custom_list row. Only the label is displayed; position and hint travel
 * with each item for the caller to read back.
 */
package dialog.adapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zt.commonlib.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CustomListAdapter extends BaseQuickAdapter<CustomListAdapter.CustomListItem, BaseViewHolder> {

    public CustomListAdapter() {
        super(R.layout.comm_item_dialog_part_custom_list, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull CustomListItem item) {
        helper.setText(R.id.tv_content,item.getLabel());
    }

    /**
     * All fields are public and also have setters, so a label can change after binding. The shown
     * text updates only when convert runs again for that row.
     */
    public static final class CustomListItem {

        public int position;

        @NotNull
        public String label;

        @Nullable
        public String hint;

        public CustomListItem(int position, @NotNull String label, @Nullable String hint) {
            super();
            this.position = position;
            this.label = label;
            this.hint = hint;
        }

        public final int getPosition() {
            return position;
        }

        @NotNull
        public final String getLabel() {
            return label;
        }

        @Nullable
        public final String getHint() {
            return hint;
        }

        public final void setPosition(int position) {
            this.position = position;
        }

        public final void setLabel(@NotNull String label) {
            this.label = label;
        }

        public final void setHint(@Nullable String string) {
            hint = string;
        }

        /**
         * This is the default-argument constructor. Bit 4 of defaultsMask replaces hint with null,
         * so mask 4 with hint "x" yields a null hint, while mask 0 keeps "x". Other bits and the
         * marker are ignored.
         */
        public CustomListItem(int position, String label, String hint, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
            this(position, label, (defaultsMask & 4) != 0 ? null : hint);
        }

    }

}

/*
 * Concrete binding for a detail page. Its FrameLayout root takes slot 0 and its 15 views found by
 * id take slots 1 to 15, all of them passed to the ArtDetailBinding superclass. There are no
 * included layouts, so only the id table guides mapBindings. That table is filled in the static
 * block before any instance is built. The constructor marks the binding dirty and asks for a
 * rebind, and executeBindings only clears the flag.
 */
package ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;
import com.alneza.huitun.widget.ArtMoreInfoLayout2;

public class FragmentWelnoTiaDetailPageBinding extends ArtDetailBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Assigned in the static block at the end of the class, which runs before either constructor
     * can read it.
     */
    @Nullable
    public static final SparseIntArray sparseIds;
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1;
    public FragmentWelnoTiaDetailPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the 15 ids listed below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, sparseIds));
    }
    public FragmentWelnoTiaDetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. For example, the first is slot 1, the
        // view for iv_collect, and the third is slot 15, the layout for layout_again.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[15]
            , (ArtMoreInfoLayout2) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so a new binding always starts with pending
        // work.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored, and true is returned for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    static {
        // binding index of each view id
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.iv_collect, 1);
        sparseIds.put(R.id.iv_collect_blur, 2);
        sparseIds.put(R.id.tv_art_work_title, 3);
        sparseIds.put(R.id.tv_art_work_msg, 4);
        sparseIds.put(R.id.layout_draw_detail, 5);
        sparseIds.put(R.id.tv_art_name, 6);
        sparseIds.put(R.id.tv_author_name, 7);
        sparseIds.put(R.id.tv_art_pic_size, 8);
        sparseIds.put(R.id.tv_art_memory_size, 9);
        sparseIds.put(R.id.tv_art_create_time, 10);
        sparseIds.put(R.id.layout_sub_detail, 11);
        sparseIds.put(R.id.tv_art_source_id, 12);
        sparseIds.put(R.id.layout_art_more, 13);
        sparseIds.put(R.id.layout_download, 14);
        sparseIds.put(R.id.layout_again, 15);
    }
}

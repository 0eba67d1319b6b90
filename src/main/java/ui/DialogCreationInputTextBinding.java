/*
 * Wraps the text-input dialog layout so its fourteen views can be used as typed fields. The
 * two-argument constructor runs mapBindings over the inflated tree, filling slot 0 with the root
 * and slots 1 to 13 with the views listed in sViewsWithIds; the array constructor then casts each
 * slot into its field. A single dirty flag drives the rebind cycle: the constructor calls
 * invalidateAll, which sets the flag and schedules a rebind, and executeBindings clears it, after
 * which hasPendingBindings reports false. Static inflate and bind overloads hand this layout id to
 * the library helpers.
 */
package ui;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

/**
 * Binding for R.layout.dialog_creation_input_text, built by the mapper from the inflated root. It
 * binds no variables, so a rebind only clears the dirty flag.
 */
public class DialogCreationInputTextBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. A slot number here must match the
        // index read in the array constructor, or a field would be cast from the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.toolbar_right_btn, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.btn_sound_type, 4);
        sViewsWithIds.put(R.id.tv_sound_name, 5);
        sViewsWithIds.put(R.id.btn_sound_play2, 6);
        sViewsWithIds.put(R.id.iv_sound_play, 7);
        sViewsWithIds.put(R.id.tv_sound_play, 8);
        sViewsWithIds.put(R.id.tv_speed_and_volume, 9);
        sViewsWithIds.put(R.id.seekbar_speed, 10);
        sViewsWithIds.put(R.id.tv_seekbar_speed, 11);
        sViewsWithIds.put(R.id.seekbar_volume, 12);
        sViewsWithIds.put(R.id.tv_seekbar_volume, 13);
    }
    /**
     * The layout root; mapBindings puts it in slot 0 itself rather than finding it through an id.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout btnSoundPlay2;
    @NonNull
    public final LinearLayout btnSoundType;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSoundPlay;
    @NonNull
    public final SeekBar seekbarSpeed;
    @NonNull
    public final SeekBar seekbarVolume;
    @NonNull
    public final TextView toolbarRightBtn;
    @NonNull
    public final TextView tvSeekbarSpeed;
    @NonNull
    public final TextView tvSeekbarVolume;
    @NonNull
    public final TextView tvSoundName;
    @NonNull
    public final TextView tvSoundPlay;
    @NonNull
    public final TextView tvSpeedAndVolume;
    /**
     * Starts at -1, every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    public DialogCreationInputTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: one slot for the root plus thirteen ids whose slots run from 1 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public DialogCreationInputTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing observable is registered, which is why
        // onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
            );
        this.btnSoundPlay2 = (LinearLayout) bindings[6];
        this.btnSoundType = (LinearLayout) bindings[4];
        this.etContent = (EditText) bindings[3];
        this.ivClose = (ImageView) bindings[1];
        this.ivSoundPlay = (ImageView) bindings[7];
        this.seekbarSpeed = (SeekBar) bindings[10];
        this.seekbarVolume = (SeekBar) bindings[12];
        this.toolbarRightBtn = (TextView) bindings[2];
        this.tvSeekbarSpeed = (TextView) bindings[11];
        this.tvSeekbarVolume = (TextView) bindings[13];
        this.tvSoundName = (TextView) bindings[5];
        this.tvSoundPlay = (TextView) bindings[8];
        this.tvSpeedAndVolume = (TextView) bindings[9];
        // Slot 0 is read last. Clearing its tag and then calling setRootTag leaves this binding
        // stored on the root, where DataBindingUtil.getBinding can find it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings take, so a
        // read cannot interleave with their writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending, and 0x1 is the only bit this binding sets.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; when the rebind actually runs is left to the superclass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the caller that no binding needs refreshing for the change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogCreationInputTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and the root left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCreationInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCreationInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends here with the dialog layout id.
        return ViewDataBinding.<DialogCreationInputTextBinding>inflateInternal(inflater, R.layout.dialog_creation_input_text, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogCreationInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, attachToRoot false is the only consistent choice, since there is
        // nothing to attach to.
        return ViewDataBinding.<DialogCreationInputTextBinding>inflateInternal(inflater, R.layout.dialog_creation_input_text, null, false, component);
    }

    public static DialogCreationInputTextBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCreationInputTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning this class for this layout id.
        return (DialogCreationInputTextBinding)bind(component, view, R.layout.dialog_creation_input_text);
    }
}

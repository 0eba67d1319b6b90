/*
 * Binds the single TextView of the view_empty_data_txt_02 layout. The inflate overloads create the
 * layout and the bind overloads wrap an existing root.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class EmptyDataTxtBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    /**
     * i is the observed local field count for the base and obj is the binding component; emptyText
     * is fixed after this.
     */
    public EmptyDataTxtBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.emptyText = textView;
    }

    @NonNull
    public static EmptyDataTxtBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, through the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyDataTxtBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true adds the inflated layout straight into viewGroup; otherwise the caller places it.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmptyDataTxtBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (EmptyDataTxtBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_empty_data_txt_02, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static EmptyDataTxtBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (EmptyDataTxtBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_empty_data_txt_02, null, false, obj);
    }

    public static EmptyDataTxtBinding bind(@NonNull View view) {
        // The view must be the root of view_empty_data_txt_02, or the cast in the overload below
        // fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyDataTxtBinding bind(@NonNull View view, @Nullable Object obj) {
        return (EmptyDataTxtBinding) ViewDataBinding.bind(obj, view, R.layout.view_empty_data_txt_02);
    }
}

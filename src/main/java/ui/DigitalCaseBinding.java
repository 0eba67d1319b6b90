/*
 * Exposes the tab strip and the ViewPager2 of the activity_digital_case layout. The inflate
 * overloads build the tree and the bind overloads wrap an existing one, each resolved through the
 * same layout id.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.alneza.huitun.R;

public abstract class DigitalCaseBinding extends ViewDataBinding {
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the DslTabLayout and the ViewPager2 once; DigitalCaseToolbarBinding finds them by id
     * and passes them here.
     */
    public DigitalCaseBinding(Object obj, View view, int i, DslTabLayout dslTabLayout, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.tabLayout = dslTabLayout;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static DigitalCaseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DigitalCaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true attaches the root to viewGroup at once; z false leaves the attach to the caller.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DigitalCaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DigitalCaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_digital_case, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DigitalCaseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates standalone, with no parent and no attach.
        return (DigitalCaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_digital_case, null, false, obj);
    }

    public static DigitalCaseBinding bind(@NonNull View view) {
        // Returns a binding for an activity_digital_case root that is already in the view
        // hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DigitalCaseBinding bind(@NonNull View view, @Nullable Object obj) {
        // The component comes before the view in the base call, the reverse of this method's
        // parameters.
        return (DigitalCaseBinding) ViewDataBinding.bind(obj, view, R.layout.activity_digital_case);
    }
}

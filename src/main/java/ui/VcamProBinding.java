/*
 * Gives typed access to the activity_vcam_pro layout: two buttons and a SurfaceView. The inflate
 * overloads build that layout and the bind overloads wrap an existing root, all through the one
 * layout id. A subclass passes the found views to the constructor.
 */
package ui;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.huitun.R;

public abstract class VcamProBinding extends ViewDataBinding {
    @NonNull
    public final Button startButton;
    @NonNull
    public final Button stopButton;
    @NonNull
    public final SurfaceView surfaceView;

    /**
     * button becomes startButton and button2 becomes stopButton. Both are Button, so swapping them
     * in a subclass would compile but reverse the controls.
     */
    public VcamProBinding(Object obj, View view, int i, Button button, Button button2, SurfaceView surfaceView) {
        super(obj, view, i);
        this.startButton = button;
        this.stopButton = button2;
        this.surfaceView = surfaceView;
    }

    @NonNull
    public static VcamProBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VcamProBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true places the inflated root in viewGroup at once.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VcamProBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (VcamProBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_vcam_pro, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static VcamProBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Standalone inflate with no parent and no attach.
        return (VcamProBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_vcam_pro, null, false, obj);
    }

    public static VcamProBinding bind(@NonNull View view) {
        // For a root that was inflated elsewhere from activity_vcam_pro.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VcamProBinding bind(@NonNull View view, @Nullable Object obj) {
        // Returns whatever binding the mapper builds for this layout id, cast to this type.
        return (VcamProBinding) ViewDataBinding.bind(obj, view, R.layout.activity_vcam_pro);
    }
}

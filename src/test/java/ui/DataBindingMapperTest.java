/*
 * Inflates two app layouts through DataBindingUtil on a plain AppCompatActivity. It checks that
 * each comes back as its generated Impl class, with fields holding the very views of the layout,
 * including a separate binding for an included toolbar.
 */
package ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alneza.huitun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DataBindingUtil reaches the app's mapper through the merged mapper, as BaseActivity uses it. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingMapperTest {

    @Test
    public void setContentViewGivesTheLayoutsBindingWithItsViewsAndIncludes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // setContentView also installs the layout in the activity, which is why findViewById on
        // the activity finds the same views.
        MainActivityBinding main = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        assertTrue(main instanceof MainActivityBindingImpl);
        assertSame(main.getRoot(), main.rootLayout);
        assertSame(activity.findViewById(R.id.view_pager), main.viewPager);
        assertSame(activity.findViewById(R.id.navigation_container), main.navigationContainer);
        // The binding is tied to its root view, so getBinding returns this same object.
        assertSame(main, DataBindingUtil.getBinding(main.getRoot()));

        // An included layout is bound by its own class and linked to the outer binding.
        DigitalUploadExampleBinding example = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.activity_digital_upload_example, null, false);
        Toolbar2d3039Binding toolbar = ((ActivityDigitalUploadExampleBinding) example).includedToolbar;
        assertTrue(toolbar instanceof Toolbar2d3039BindingImpl);
        assertSame(example.getRoot().findViewById(R.id.toolbar), toolbar.toolbar);
        assertNotNull(example.btnSure);
        assertNotNull(example.ivExample);
    }
}

/*
 * Shows the phone area-code popup over a bare AppCompatActivity and checks both its list and its
 * pick. The list starts with a group header followed by a row for a code. Tapping a row passes
 * that code to the callback and closes the popup. The callback returns Unit.INSTANCE because it is
 * a Kotlin function type called from Java.
 */
package com.alneza.huitun.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.huitun.R;
import com.alneza.huitun.bean.PhoneAreaCode;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogPhoneAreaCodeTest {

    @Test
    public void listsGroupsWithTheirCodesAndPicksTheTappedOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<PhoneAreaCode> picked = new ArrayList<>();
        DialogPhoneAreaCode popup = new DialogPhoneAreaCode(activity, code -> {
            picked.add(code);
            return Unit.INSTANCE;
        });
        new XPopup.Builder(activity).asCustom(popup).show();
        // Runs the work that show queued on the main looper before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = popup.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Holders are created and bound by hand instead of waiting for layout. Each one uses its
        // own position's view type, so the header and the row get their own layouts.
        RecyclerView.ViewHolder header = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(header, 0);
        assertEquals("常用地区", ((TextView) header.itemView.findViewById(R.id.tv_group_label)).getText().toString());

        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        assertEquals("+86", ((TextView) row.itemView.findViewById(R.id.tv_area_code)).getText().toString());
        row.itemView.performClick();
        // Runs what the tap posted before the pick and the dismissal are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new PhoneAreaCode("China", "中国", "CN", 86), picked.get(0));
        assertTrue(popup.isDismiss());
    }
}

package decoration;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Lays out count cells and returns each child's offsets as left,top,right,bottom. */
    private String offsets(LinearLayoutManager lm, SpaceItemDecoration decoration, int count) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(lm);
        rv.addItemDecoration(decoration);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        Rect rect = new Rect();
        for (int i = 0; i < rv.getChildCount(); i++) {
            lm.calculateItemDecorationsForChild(rv.getChildAt(i), rect);
            out.append(i == 0 ? "" : " ").append(rect.left).append(',').append(rect.top)
                    .append(',').append(rect.right).append(',').append(rect.bottom);
        }
        return out.toString();
    }

    @Test
    public void gridSplitsSideAndGridSpacingByColumn() {
        GridLayoutManager lm = new GridLayoutManager(context, 3);
        SpaceItemDecoration decoration = new SpaceItemDecoration.SpaceItemDecorationBuilder(lm, context)
                .sideSpacing(6).gridSpacing(3).headSpacing(4).tailSpacing(2).build();
        // Columns 6/0, 3/3, 0/6; head above the first and below the last row, tail between rows.
        assertEquals("6,4,0,2 3,4,3,2 0,4,6,2 6,0,0,2 3,0,3,2 0,0,6,2 6,0,0,4",
                offsets(lm, decoration, 7));
    }

    @Test
    public void listPutsHeadAtBothEndsAndTailBetweenItems() {
        LinearLayoutManager lm = new LinearLayoutManager(context);
        SpaceItemDecoration decoration = new SpaceItemDecoration.SpaceItemDecorationBuilder(lm, context)
                .sideSpacing(5).headSpacing(4).tailSpacing(2).build();
        assertEquals("5,4,5,2 5,0,5,2 5,0,5,4", offsets(lm, decoration, 3));
    }

    @Test
    public void dividerModeLeavesSizeBetweenItemsOnly() {
        LinearLayoutManager lm = new LinearLayoutManager(context);
        SpaceItemDecoration decoration = new SpaceItemDecoration.SpaceItemDecorationBuilder(lm, context)
                .tailSpacing(9).setMode(SpaceItemDecoration.MODE_DIVIDER).setSize(1).setColor(0xFF000000).build();
        assertEquals("0,0,0,1 0,0,0,1 0,0,0,0", offsets(lm, decoration, 3));
    }
}

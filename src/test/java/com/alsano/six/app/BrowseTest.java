/*
 * Checks the browse tab of the main screen and the review screens against the list from
 * VTBStringUtils.getDataItems, which every count and title is compared with. The tab's pager holds
 * a page listing all items and a page that steps through them in batches of ten, moved by
 * radioButton2 and reset by radioButton1. After a recreate, the paged list starts again at its
 * first batch. The more link opens a grid whose swipe refresh steps through the same batches, and
 * an item opens a detail list made of its cover and its entries.
 */
package com.alsano.six.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsano.six.entitys.DataInfo;
import com.alsano.six.ui.mime.main.MainActivity;
import com.alsano.six.ui.mime.review.ReviewItemShowActivity;
import com.alsano.six.ui.mime.review.ReviewShowActivity;
import com.alsano.six.utils.VTBStringUtils;
import com.ambianji.zsy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // every entry row on screen
public class BrowseTest {

    /**
     * Filled at the start of the test; assertFirst reads expected titles from it by index, so it
     * must be set before any assertFirst call.
     */
    private List<DataInfo> items;

    @Test
    public void browseTabPagesWrapAndOpenItems() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Ui.idle();
        items = VTBStringUtils.getDataItems(main);
        Ui.click(main, R.id.rb_three);
        ViewGroup pages = main.findViewById(R.id.vp2_ping);
        RecyclerView all = page(pages, 0), paged = page(pages, 1);
        assertEquals(items.size(), Ui.count(all));
        Ui.row(all, 3).performClick();
        // Row 3 opens the item screen keyed by that item's code.
        assertEquals(items.get(3).getCode(), Ui.next(ReviewItemShowActivity.class).getStringExtra("code_key"));
        // the paged list starts at 20; the short batch at 30 is shown, then it wraps to 10
        assertFirst(paged, 20, 10);
        Ui.click(main, R.id.radioButton2);
        assertFirst(paged, 30, items.size() - 30);
        Ui.click(main, R.id.radioButton2);
        assertFirst(paged, 10, 10);
        // radioButton1 goes back to the all-items list, checked from index 0 with the full count.
        Ui.click(main, R.id.radioButton1);
        assertFirst(all, 0, items.size());
        main = controller.recreate().get(); // the framework makes the pages again, each with its list
        pages = main.findViewById(R.id.vp2_ping);
        // Although the paged list was left on the batch at 10, the recreated page starts again at
        // 20.
        assertFirst(page(pages, 0), 0, items.size());
        assertFirst(page(pages, 1), 20, 10);

        Ui.click(main, R.id.tv_three_more_all);
        Activity more = Ui.open(Ui.next(ReviewShowActivity.class));
        RecyclerView grid = more.findViewById(R.id.rv_review);
        assertFirst(grid, 0, items.size());
        // The refresh listener is read from SwipeRefreshLayout's private mListener so a refresh
        // can be fired directly, with no swipe gesture.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) field.get(more.findViewById(R.id.swipe_refresh_layout));
        for (int from : new int[]{10, 20, 0}) { // 30 is short: back to the first page
            refresh.onRefresh();
            assertFirst(grid, from, 10);
        }
        Ui.row(grid, 1).performClick();
        Intent intent = Ui.next(ReviewItemShowActivity.class);
        // The item screen gets the item's cover under url_key.
        assertEquals(items.get(1).getCover(), intent.getStringExtra("url_key"));
        // the cover, then the item's entries: a picture entry, then text entries
        List<DataInfo> entries = VTBStringUtils.getDataItems(more, items.get(1).getCode());
        RecyclerView detail = Ui.open(intent).findViewById(R.id.rv_review_show_all);
        // One row for the cover plus one per entry of that item.
        assertEquals(1 + entries.size(), Ui.count(detail));
        for (int i = 0; i < 3; i++) {
            View row = Ui.row(detail, i);
            // Rows 0 and 1 show the picture card and hide the text; row 2 shows the text instead.
            boolean picture = i < 2;
            assertEquals(picture, row.findViewById(R.id.cardView2).getVisibility() == View.VISIBLE);
            assertEquals(picture, row.findViewById(R.id.iv_dian_text2).getVisibility() == View.GONE);
        }
        DataInfo text = entries.get(1);
        // Row 0 is the cover, so row 2 shows entries.get(1), its charter and detail joined by a
        // blank line.
        assertEquals(text.getCharter() + "\n\n" + text.getDetail(),
                ((TextView) Ui.row(detail, 2).findViewById(R.id.iv_dian_text2)).getText().toString());
    }

    /**
     * The ViewPager2's first child is its RecyclerView; each page row holds the rv_dian list.
     */
    private static RecyclerView page(ViewGroup pager, int index) {
        return Ui.row((RecyclerView) pager.getChildAt(0), index).findViewById(R.id.rv_dian);
    }

    /**
     * Checks both the row count and that row 0 shows the title at items[from]; for example,
     * assertFirst(paged, 30, items.size() - 30) expects the short last batch starting at item 30.
     */
    private void assertFirst(RecyclerView list, int from, int count) {
        assertEquals(count, Ui.count(list));
        String title = ((TextView) Ui.row(list, 0).findViewById(R.id.iv_dian_text)).getText().toString();
        assertEquals(items.get(from).getTitle(), title);
    }
}

/*
 * Tests the home screen: both grids filled from data elements 0 and 5, the screen after a failed
 * load, and a category entry opening HpTouXiangListActivity. setUp starts AvatarCdn and clears
 * Util.TX_DATA so each load is real. tearDown restores TX_DATA_URL. home() and items() are also
 * used by the other test classes.
 */
package com.example.module_hp_tou_xiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cdn.AvatarCdn;
import com.example.module_hp_tou_xiang.activity.HpTouXiangListActivity;
import com.example.module_hp_tou_xiang.adapter.HpTouXiangListAdapter;
import com.example.module_hp_tou_xiang.utils.Util;
import com.example.template.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HpTouXiangMainFragmentTest {

    /**
     * The original URL, kept so that tearDown can restore it after a test repoints it.
     */
    private static final String DATA_URL = Util.TX_DATA_URL;

    @Before
    public void setUp() throws Exception {
        AvatarCdn.start();
        Util.TX_DATA = null;
    }

    @After
    public void tearDown() {
        Util.TX_DATA_URL = DATA_URL;
    }

    @Test
    public void loadFillsBothGridsFromElements0And5() throws Exception {
        MainActivity activity = home();
        // A successful load makes the category row visible and fills Util.TX_DATA.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hp_tou_xiang_ll).getVisibility());
        assertNotNull(Util.TX_DATA);
        List<String> grid1 = items(activity.findViewById(R.id.hp_tou_xiang_rv1));
        List<String> grid2 = items(activity.findViewById(R.id.hp_tou_xiang_rv2));
        // Grid 1 shows 32 of element 0's names and grid 2 shows 24 of element 5's, each behind
        // TX_IMG_URL.
        assertEquals(32, grid1.size());
        assertEquals(24, grid2.size());
        // Both sides are sorted, so the order may differ, but the set must be exactly the first 32
        // (or 24) entries.
        assertEquals(sorted(TestSupport.list(DATA_URL, 0, Util.TX_IMG_URL).subList(0, 32)), sorted(grid1));
        assertEquals(sorted(TestSupport.list(DATA_URL, 5, Util.TX_IMG_URL).subList(0, 24)), sorted(grid2));
    }

    @Test
    public void failedLoadShowsNothingAndCategoriesAreRefused() throws Exception {
        // Points the load at a file that is not served, so the request fails.
        Util.TX_DATA_URL = Util.TX_IMG_URL + "missing.json";
        MainActivity activity = home();
        assertEquals(View.GONE, activity.findViewById(R.id.hp_tou_xiang_ll).getVisibility());
        assertNull(Util.TX_DATA);
        assertEquals(0, items(activity.findViewById(R.id.hp_tou_xiang_rv1)).size());

        // With TX_DATA null, a category tap must show the load-failure toast and start no
        // activity.
        activity.findViewById(R.id.hp_tou_xiang_type2).performClick();
        TestSupport.finishLoads();
        assertEquals("数据加载未成功，请检查网络...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void categoryEntryOpensItsPage() throws Exception {
        MainActivity activity = home();
        // Category entry 2 opens the list page with its title and data element 10.
        activity.findViewById(R.id.hp_tou_xiang_type2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HpTouXiangListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("女生头像", intent.getStringExtra("title"));
        assertEquals(10, intent.getIntExtra("type", 0));

        // The page built from that intent must show element 10's names behind TX_IMG_URL, in the
        // same order.
        HpTouXiangListActivity page = Robolectric.buildActivity(HpTouXiangListActivity.class, intent).setup().get();
        assertEquals("女生头像", page.getTitle());
        assertEquals(TestSupport.list(DATA_URL, 10, Util.TX_IMG_URL), items(page.findViewById(R.id.hp_tou_xiang_list_rv)));
    }

    static MainActivity home() throws InterruptedException {
        // setup() brings MainActivity to resumed, which shows the home fragment. finishLoads then
        // waits for its HttpService and delivers the answer.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.finishLoads();
        return activity;
    }

    static List<String> items(RecyclerView grid) {
        // Both screens' grids use HpTouXiangListAdapter, and getData returns the adapter's own
        // list, so edits to it, as in DownloadTest, change what a tap uses.
        return ((HpTouXiangListAdapter) grid.getAdapter()).getData();
    }

    private static List<String> sorted(List<String> list) {
        // Copies before sorting so that the adapter's list is not reordered.
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }
}

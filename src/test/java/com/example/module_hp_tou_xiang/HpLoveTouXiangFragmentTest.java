/*
 * Tests the couple-avatar screen reached from MainActivity's second button: tab titles, selection
 * colours, grid contents per tab, unreadable data and saving for a paid member. Every test goes
 * through couple(), which opens the screen and lets its data load. tearDown restores QLTX_DATA_URL
 * and clears the paid flag, so a test that repoints the URL does not affect the next one.
 */
package com.example.module_hp_tou_xiang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.cdn.AvatarCdn;
import com.example.lib_base.member.MemberUtils;
import com.example.module_hp_tou_xiang.adapter.HpLoveTouXiangTabAdapter;
import com.example.module_hp_tou_xiang.utils.Util;
import com.example.template.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HpLoveTouXiangFragmentTest {

    /**
     * Captured at class load, before any test reassigns Util.QLTX_DATA_URL.
     */
    private static final String DATA_URL = Util.QLTX_DATA_URL;

    /**
     * Both are set by couple(): tabs is the category strip and grid is the avatar grid.
     */
    private RecyclerView tabs;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        AvatarCdn.start();
    }

    @After
    public void tearDown() {
        Util.QLTX_DATA_URL = DATA_URL;
        MemberUtils.setPaidForTest(false);
    }

    @Test
    public void tabsShowAndATapSwapsTheGrid() throws Exception {
        couple();
        HpLoveTouXiangTabAdapter tabAdapter = (HpLoveTouXiangTabAdapter) tabs.getAdapter();
        // Tab titles appear in this order. Tab 0 starts selected, and tab 1 has the normal colour.
        assertEquals(Arrays.asList("古风头像", "手绘插画", "小孩", "小清新", "超萌", "动漫"), tabAdapter.getData());
        assertSelected(0, 1);
        // The first tab's grid holds element 2's list with no prefix, because this data stores
        // whole image addresses.
        assertEquals(TestSupport.list(DATA_URL, 2, ""), HpTouXiangMainFragmentTest.items(grid));

        // Tab 4 is scrolled into view and laid out first, because findViewHolderForAdapterPosition
        // returns null for a position with no bound holder.
        tabs.scrollToPosition(4);
        TestSupport.finishLoads();
        tabs.findViewHolderForAdapterPosition(4).itemView.performClick();
        TestSupport.finishLoads();
        // The tap moves the adapter's position to 4, recolours tabs 4 and 3, and swaps the grid to
        // element 3's list.
        assertEquals(4, tabAdapter.position);
        assertSelected(4, 3);
        assertEquals(TestSupport.list(DATA_URL, 3, ""), HpTouXiangMainFragmentTest.items(grid));
    }

    @Test
    public void brokenDataShowsNoTabsAndNoGrid() throws Exception {
        // Pointing the data URL at a PNG makes the data unparseable, so both lists must stay
        // empty.
        Util.QLTX_DATA_URL = Util.TX_IMG_URL + "1.png";
        couple();
        assertEquals(0, tabs.getAdapter().getItemCount());
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void paidMemberSavesAGridAvatar() throws Exception {
        TestSupport.grantStorage();
        MemberUtils.setPaidForTest(true);
        couple();
        // Grid item 1 is saved, and its bytes must match what is served for that URL.
        TestSupport.tap(grid, 1).findViewById(R.id.down_img_confirm).performClick();
        TestSupport.finish(HpLoveTouXiangFragment.DownFileThread.class);
        assertArrayEquals(TestSupport.served(HpTouXiangMainFragmentTest.items(grid).get(1)),
                Files.readAllBytes(TestSupport.saved()[0].toPath()));
    }

    private void couple() throws InterruptedException {
        // Starts on the home screen, switches to the couple screen, then lets its data load and be
        // delivered.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button id belongs to the template module's R, hence the qualified name.
        activity.findViewById(com.example.template.R.id.main_love_tou_xiang_btn).performClick();
        TestSupport.finishLoads();
        tabs = activity.findViewById(R.id.hp_love_tou_xiang_rv1);
        grid = activity.findViewById(R.id.hp_love_tou_xiang_rv2);
    }

    /** The tab at selected has the selected colour, the one at other the normal colour. */
    private void assertSelected(int selected, int other) {
        assertEquals(ContextCompat.getColor(tabs.getContext(), R.color.tab_selected), background(selected));
        assertEquals(ContextCompat.getColor(tabs.getContext(), R.color.tab_normal), background(other));
    }

    private int background(int position) {
        // Reads the colour that the tab adapter set through setBackgroundColor, which leaves a
        // ColorDrawable as the background.
        return ((ColorDrawable) tabs.findViewHolderForAdapterPosition(position).itemView.getBackground()).getColor();
    }
}

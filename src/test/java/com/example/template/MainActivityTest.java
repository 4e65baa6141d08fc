/*
 * Starts MainActivity under Robolectric and checks that it opens on HpTouXiangMainFragment, that
 * clicking main_love_tou_xiang_btn puts HpLoveTouXiangFragment in main_container, and that
 * main_tou_xiang_btn brings the home fragment back; first it pins the build's AppConfig values and
 * the application class.
 */
package com.example.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.example.cdn.AvatarCdn;
import com.example.lib_base.constant.AppConfig;
import com.example.module_hp_tou_xiang.HpLoveTouXiangFragment;
import com.example.module_hp_tou_xiang.HpTouXiangMainFragment;
import com.example.module_hp_tou_xiang.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeAndSwitchesToCoupleAndBack() throws Exception {
        // Runs before the activity is built: it points the JVM's http proxy properties at the
        // local server that answers from AvatarCdn.ROOT.
        AvatarCdn.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(4, AppConfig.APP_MARKETS);
        assertEquals("com.seldevo.nvxph", AppConfig.APPLICATION_ID);
        assertEquals("OPPO", AppConfig.APP_UMENG_CHANNEL);
        assertFalse(AppConfig.DEBUG_AD_TEST);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HpTouXiangMainFragment);
        activity.findViewById(R.id.main_love_tou_xiang_btn).performClick();
        TestSupport.finishLoads();
        assertTrue(shown(activity) instanceof HpLoveTouXiangFragment);
        activity.findViewById(R.id.main_tou_xiang_btn).performClick();
        TestSupport.finishLoads();
        assertTrue(shown(activity) instanceof HpTouXiangMainFragment);
    }

    /**
     * Reads main_container on each call, so it returns whichever fragment the last transaction
     * left there, or null if none.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}

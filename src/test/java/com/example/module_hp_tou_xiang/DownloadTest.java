/*
 * Robolectric tests of saving avatars from the home grids. Each test opens the home screen, taps a
 * grid item, and drives the preview dialog, the storage permission and the member state. setUp
 * starts AvatarCdn and clears Util.TX_DATA so every home load starts fresh. tearDown resets the
 * paid-member flag, so no test inherits another's state. Saved files are counted in external
 * storage's Download folder through TestSupport.saved.
 */
package com.example.module_hp_tou_xiang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PermissionGroupInfo;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cdn.AvatarCdn;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.utils.down.HttpDownloader;
import com.example.module_hp_tou_xiang.utils.Util;
import com.example.template.MainActivity;
import com.permissionx.guolindev.dialog.RationaleDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Before
    public void setUp() throws Exception {
        AvatarCdn.start();
        Util.TX_DATA = null;
    }

    @After
    public void tearDown() {
        MemberUtils.setPaidForTest(false);
    }

    @Test
    public void grid2SavesTheTappedAvatarAndCancelSavesNothing() throws Exception {
        // Storage is granted first, so the confirm tap below needs no permission step.
        TestSupport.grantStorage();
        RecyclerView grid = HpTouXiangMainFragmentTest.home().findViewById(R.id.hp_tou_xiang_rv2);
        // Position 3 is scrolled into view and tapped; the latest dialog is its preview.
        Dialog dialog = TestSupport.tap(grid, 3);
        assertTrue(dialog.isShowing());
        // Cancel must close the preview. The later count of exactly one saved file shows that
        // cancelling also wrote nothing.
        dialog.findViewById(R.id.down_img_cancel).performClick();
        assertFalse(dialog.isShowing());

        // A fresh tap on the same item opens a new preview, and confirm starts the save.
        TestSupport.tap(grid, 3).findViewById(R.id.down_img_confirm).performClick();
        // The save runs off the main thread, so the test polls the looper until a toast appears.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载成功"));
        File[] saved = TestSupport.saved();
        assertEquals(1, saved.length);
        // The name must be digits followed by .png, for example 123.png.
        assertTrue(saved[0].getName().matches("\\d+\\.png"));
        // The bytes must equal what AvatarCdn serves for the tapped item's URL.
        assertArrayEquals(TestSupport.served(HpTouXiangMainFragmentTest.items(grid).get(3)), Files.readAllBytes(saved[0].toPath()));
        // The saved path must also have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
    }

    @Test
    public void refusedStorageSavesNothing() throws Exception {
        // Storage is not granted here. A storage permission group with a label is registered with
        // the package manager before the flow starts.
        PermissionGroupInfo storage = new PermissionGroupInfo();
        storage.name = "android.permission-group.STORAGE";
        storage.packageName = "android";
        storage.labelRes = android.R.string.unknownName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(storage);
        RecyclerView grid = HpTouXiangMainFragmentTest.home().findViewById(R.id.hp_tou_xiang_rv2);
        TestSupport.tap(grid, 0).findViewById(R.id.down_img_confirm).performClick();
        // Runs pending work so that the permission rationale dialog is the latest dialog.
        TestSupport.finishLoads();
        ((RationaleDialog) ShadowDialog.getLatestDialog()).getNegativeButton().performClick();
        // Refusing through the rationale's negative button must end with the refusal toast and no
        // file.
        TestSupport.finishLoads();
        assertEquals("读写文件权限被禁止，请开启权限，否则功能无法使用", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.saved().length);
    }

    @Test
    public void downloaderKeepsAFileThatIsThereAndFailsOn404() throws Exception {
        // A file already at Download/1.png makes downFile return 1 and leaves its single byte
        // untouched.
        File there = new File(Environment.getExternalStorageDirectory(), "Download/1.png");
        there.getParentFile().mkdirs();
        Files.write(there.toPath(), new byte[]{1});
        assertEquals(1, new HttpDownloader().downFile(Util.TX_IMG_URL + "1.png", "Download/", "1.png"));
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(there.toPath()));

        TestSupport.grantStorage();
        RecyclerView grid = HpTouXiangMainFragmentTest.home().findViewById(R.id.hp_tou_xiang_rv2);
        // The CDN has lost the avatar behind grid item 0.
        HpTouXiangMainFragmentTest.items(grid).set(0, Util.TX_IMG_URL + "missing.png");
        // The tap now previews and tries to save the swapped URL.
        TestSupport.tap(grid, 0).findViewById(R.id.down_img_confirm).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("文件下载失败", ShadowToast.getTextOfLatestToast());
        // The one file counted is the 1.png written above, so the failed save left nothing behind.
        assertEquals(1, TestSupport.saved().length);
    }

    @Test
    public void grid1SavesOnlyForAPaidMember() throws Exception {
        TestSupport.grantStorage();
        RecyclerView grid = HpTouXiangMainFragmentTest.home().findViewById(R.id.hp_tou_xiang_rv1);
        // Without a paid member, confirm on grid 1 must save nothing; finish waits for any
        // DownFileThread that was started.
        TestSupport.tap(grid, 0).findViewById(R.id.down_img_confirm).performClick();
        TestSupport.finish(HpTouXiangMainFragment.DownFileThread.class);
        assertEquals(0, TestSupport.saved().length);

        // With the flag set, the same tap must save the served bytes.
        MemberUtils.setPaidForTest(true);
        TestSupport.tap(grid, 0).findViewById(R.id.down_img_confirm).performClick();
        TestSupport.finish(HpTouXiangMainFragment.DownFileThread.class);
        assertArrayEquals(TestSupport.served(HpTouXiangMainFragmentTest.items(grid).get(0)),
                Files.readAllBytes(TestSupport.saved()[0].toPath()));
    }
}

/*
 * Helpers that drive the Robolectric main looper and background threads, grant storage, tap grid
 * items, and read both what AvatarCdn serves and what was saved. Background work reports back by
 * posting to the main looper. The helpers therefore join the threads first and then idle the
 * looper so those posts are delivered before a test asserts.
 */
package com.example.module_hp_tou_xiang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cdn.AvatarCdn;
import com.example.lib_base.service.HttpService;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Waits and reads for the tests and the start: the app's loads and the CDN stand-in's files.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms. Each pass first idles the main looper so that posted messages and
        // toasts can arrive.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Lets every running HttpService finish, then delivers what it sent. */
    public static void finishLoads() throws InterruptedException {
        finish(HttpService.class);
    }

    /** Runs what is due on the main looper, lets every running thread of the type finish, then runs it again. */
    public static void finish(Class<? extends Thread> type) throws InterruptedException {
        // Idling first runs click handlers and fragment commits that may start the threads.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes a snapshot of the live threads, so a thread started after this point is not
        // awaited.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (type.isInstance(thread)) {
                // Waits at most 10 s per thread, then carries on without failing.
                thread.join(10_000);
            }
        }
        // Runs the main looper 100 ms ahead so that handler messages and short delayed posts are
        // delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void grantStorage() {
        // Grants read and write external storage to the application so that permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the grid's avatar at the position and returns the preview dialog that it opens. */
    public static Dialog tap(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        // 100 ms of looper time lets the RecyclerView lay out the scrolled position, so its holder
        // exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the most recent dialog, which is the preview when the click opened one.
        return ShadowDialog.getLatestDialog();
    }

    /** The files saved under external storage's Download folder. */
    public static File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).listFiles();
        // listFiles returns null when the folder does not exist yet, and that counts as no files.
        return files == null ? new File[0] : files;
    }

    /** The bytes that the CDN stand-in serves for the URL. */
    public static byte[] served(String url) throws Exception {
        // URI.getPath drops the host and decodes escapes; without its leading slash, the path is
        // resolved under AvatarCdn.ROOT.
        return Files.readAllBytes(AvatarCdn.ROOT.resolve(URI.create(url).getPath().substring(1)));
    }

    /** The "list" of element i of the JSON that the CDN stand-in serves for the URL, each behind the prefix. */
    public static List<String> list(String url, int i, String prefix) throws Exception {
        // Parses the served JSON, takes element i's "list" and prefixes each entry; for example,
        // the prefix TX_IMG_URL gives full image addresses.
        JSONArray array = new JSONArray(new String(served(url), StandardCharsets.UTF_8)).getJSONObject(i).getJSONArray("list");
        List<String> list = new ArrayList<>();
        for (int j = 0; j < array.length(); j++) {
            list.add(prefix + array.getString(j));
        }
        return list;
    }
}

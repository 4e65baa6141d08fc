/*
 * Shows a horizontal row of category tabs and a four-column image grid, both filled from one JSON
 * array fetched from Util.QLTX_DATA_URL, and lets the user save a chosen image to the Downloads
 * folder. The fetch result arrives on a main-thread Handler. initData keeps the parsed array in
 * jsonArray, and setList rebuilds mDataList from one of its entries whenever a tab is picked.
 * Tapping a grid cell opens DownImgDialog; confirming stores the URL in imgHttpPath and requests
 * storage permission. On full grant, DownFileThread downloads the file and informPhoto asks the
 * media scanner to index it, so imgHttpPath must be set before that thread starts.
 */
package com.example.module_hp_tou_xiang;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.down.HttpDownloader;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_tou_xiang.adapter.HpLoveTouXiangTabAdapter;
import com.example.module_hp_tou_xiang.adapter.HpTouXiangListAdapter;
import com.example.module_hp_tou_xiang.databinding.FragmentHpLoveTouXiangBinding;
import com.example.module_hp_tou_xiang.utils.DownImgDialog;
import com.example.module_hp_tou_xiang.utils.Util;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 情侣头像
 */
public class HpLoveTouXiangFragment extends BaseMvvmFragment<FragmentHpLoveTouXiangBinding, BaseViewModel> {

    /**
     * Tab labels: entry i is shown as tab i and paired with listPosition[i], so both arrays must
     * keep the same length and order.
     */
    private String[] typeData = {"古风头像", "手绘插画", "小孩", "小清新", "超萌", "动漫"};
    /**
     * Maps a tab index to an element index in jsonArray: tab 0 reads element 2 and tab 3 reads
     * element 8. An index past the end makes getJSONObject throw, and setList then only logs the
     * exception.
     */
    private int[] listPosition = {2, 6, 7, 8, 3, 1};

    private HpLoveTouXiangTabAdapter hpLoveTouXiangTabAdapter;
    private HpTouXiangListAdapter hpTouXiangListAdapter;

    /**
     * URL of the image the user confirmed, written on the main thread just before getPermission
     * and read later by DownFileThread on its own thread.
     */
    private String imgHttpPath;
    /**
     * Whole parsed response, assigned in initData and read by setList on every tab switch.
     */
    private JSONArray jsonArray;
    /**
     * Backs the grid adapter; replaced by setList on each tab switch and indexed by grid position
     * when a cell is tapped.
     */
    private List<String> mDataList;

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_love_tou_xiang;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The banner loaded here is released by destroyBannerAd in onDestroy.
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer);
        hpLoveTouXiangTabAdapter = new HpLoveTouXiangTabAdapter();
        binding.hpLoveTouXiangRv1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.hpLoveTouXiangRv1.setAdapter(hpLoveTouXiangTabAdapter);

        hpLoveTouXiangTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Stores the tapped index in the tab adapter's position field and refreshes every
                // tab before reloading the grid for that tab.
                hpLoveTouXiangTabAdapter.position = position;
                hpLoveTouXiangTabAdapter.notifyDataSetChanged();
                setList(position);
            }
        });

        hpTouXiangListAdapter = new HpTouXiangListAdapter();
        binding.hpLoveTouXiangRv2.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.hpLoveTouXiangRv2.setAdapter(hpTouXiangListAdapter);
        hpTouXiangListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownImgDialog dialog = new DownImgDialog(mContext);
                dialog.setImgSrc(mDataList.get(position))
                        .setOnClickBottomListener(new DownImgDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                // The download step runs inside this callback, so imgHttpPath is
                                // set and permission is requested only when
                                // MemberUtils.checkFuncEnableV2 invokes actionListener.
                                MemberUtils.checkFuncEnableV2(mContext, 1, new MemberUtils.ActionInterface() {
                                    @Override
                                    public void actionListener() {
                                        imgHttpPath = mDataList.get(position);
                                        getPermission();
                                    }
                                });
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
                // Dialog width is the screen width minus 200 pixels; height wraps its content.
                dialog.getWindow().setLayout(BaseUtils.getScreenWidth(mContext) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // The Handler is bound to the main looper so initData can update the adapters; only what
        // == 1 carries the JSON, under the bundle key "msg", and other codes are dropped, leaving
        // the tabs empty.
        new HttpService(Util.QLTX_DATA_URL, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Bundle bundle = msg.getData();
                    String dataJson = bundle.getString("msg");
                    initData(dataJson);
                }
            }
        }).start();
    }

    /**
     * Tabs get their labels only here, after jsonArray is assigned, so a tab tap that reaches
     * setList finds the array already set. A parse failure is logged and both lists stay empty.
     */
    private void initData(String dataJson) {
        try {
            jsonArray = new JSONArray(dataJson);
            hpLoveTouXiangTabAdapter.setNewData(Arrays.asList(typeData));

            // Preselects tab 0, whose images come from jsonArray element 2.
            setList(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getPermission() {
        // The reason dialog is shown before the system prompt; DownFileThread starts only if both
        // read and write are granted, and otherwise a toast asks the user to enable them.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请文件读写权限用来保存图片，请确认是否同意申请？", "同意", "拒绝");
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            new DownFileThread().start();
                        } else {
                            showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                        }
                    }
                });
    }

    /**
     * 通知相册更新
     * @param fileName 文件名
     */
    private void informPhoto(String fileName) {
        // Rebuilds the absolute path by putting the external storage root in front of the same
        // Downloads/fileName pair passed to downFile, then notifies the media scanner both by
        // broadcast and through MediaScannerConnection.
        String sourcePath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(sourcePath));
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        File sourceFile = new File(sourcePath);
        MediaScannerConnection.scanFile(mContext, new String[]{sourceFile.toString()},
                new String[]{sourceFile.getName()}, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.getInstance().destroyBannerAd();
    }

    /**
     * Runs the blocking download off the main thread. Result codes map to toasts: 0 means success,
     * 1 means the file already exists, and any other value means failure.
     */
    class DownFileThread extends Thread {
        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            // Keeps everything from the last dot, so .../a/b.png gives .png, and names the file
            // after the current millisecond time, e.g. 1234.png, so saving one image twice gives
            // two distinct files.
            String ext = imgHttpPath.substring(imgHttpPath.lastIndexOf("."));
            String timeStamp = String.valueOf(System.currentTimeMillis());
            int result = httpDownloader.downFile(imgHttpPath, Environment.DIRECTORY_DOWNLOADS + "/", timeStamp + ext);
            // Only a fresh download is announced to the media scanner.
            if (result == 0) {
                informPhoto(timeStamp + ext);
            }

            String showMsg = result == 0 ? "下载成功，可从相册或者文件管理进入" + Environment.DIRECTORY_DOWNLOADS + "文件夹查看" : result == 1 ? "文件已存在" : "文件下载失败";
            ToastUtils.show(showMsg);
        }
    }

    private void setList(int position) {
        // Copies the chosen element's "list" strings one by one; for tab 1, listPosition[1] = 6
        // selects jsonArray element 6.
        mDataList = new ArrayList<>();
        JSONArray array;
        try {
            array = jsonArray.getJSONObject(listPosition[position]).getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                mDataList.add(array.getString(i));
            }
            // Scrolls back to the top so a newly chosen tab starts at its first image.
            binding.hpLoveTouXiangRv2.scrollToPosition(0);
            hpTouXiangListAdapter.setNewData(mDataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds the main avatar screen: two four-column grids of shuffled image URLs sampled from a JSON
 * array fetched from Util.TX_DATA_URL, plus category navigation driven by the view model's current
 * type. initData is called on the main thread through the fetch Handler and stores the parsed
 * array in Util.TX_DATA. The category observer checks Util.TX_DATA before opening
 * HpTouXiangListActivity with a title and an array index. Tapping a cell in either grid opens
 * DownImgDialog; confirming sets imgHttpPath and requests storage permission. On full grant,
 * DownFileThread saves the file to Downloads and informPhoto has the media scanner index it.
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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.down.HttpDownloader;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_tou_xiang.activity.HpTouXiangListActivity;
import com.example.module_hp_tou_xiang.adapter.HpTouXiangListAdapter;
import com.example.module_hp_tou_xiang.databinding.FragmentHpTouXiangMainBinding;
import com.example.module_hp_tou_xiang.utils.DownImgDialog;
import com.example.module_hp_tou_xiang.utils.Util;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HpTouXiangMainFragment extends BaseMvvmFragment<FragmentHpTouXiangMainBinding, BaseViewModel> {

    /**
     * Category titles for view-model types 1 to 8: type n uses titleData[n - 1] and listPosition[n
     * - 1], so both arrays must keep the same order and length.
     */
    private String[] titleData = {"精选头像", "女生头像", "男生头像", "风景头像", "古风头像", "搞笑头像", "动漫头像", "动物头像"};
    /**
     * Array index handed to the list screen as "type"; for example, type 1 sends the first title
     * with index 8, and type 7 sends index 0.
     */
    private int[] listPosition = {8, 10, 11, 3, 2, 12, 0, 6};

    private HpTouXiangListAdapter hpTouXiangList1Adapter;
    private HpTouXiangListAdapter hpTouXiangList2Adapter;

    /**
     * Back the two grids; built in initData and read by cell position when a cell is tapped.
     */
    private List<String> mDataList1;
    private List<String> mDataList2;
    /**
     * URL chosen in a dialog from either grid, read by DownFileThread, so it must be set before
     * getPermission is called.
     */
    private String imgHttpPath;

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_tou_xiang_main;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer);
        // Observed with the fragment as lifecycle owner, so callbacks stop once the fragment is
        // destroyed.
        viewModel.getCurrentType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // Type 0 opens no category; this early return also keeps position - 1 from going
                // negative.
                if (position == 0) return;
                // initData sets Util.TX_DATA after a successful parse; while it is still null, a
                // toast reports the load failure and nothing opens.
                if (Util.TX_DATA == null) {
                    ToastUtils.show("数据加载未成功，请检查网络...");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", titleData[position - 1]);
                bundle.putInt("type", listPosition[position - 1]);
                navigateToWithBundle(HpTouXiangListActivity.class, bundle);
            }
        });

        hpTouXiangList1Adapter = new HpTouXiangListAdapter();
        binding.hpTouXiangRv1.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.hpTouXiangRv1.setAdapter(hpTouXiangList1Adapter);
        hpTouXiangList1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownImgDialog dialog = new DownImgDialog(mContext);
                dialog.setImgSrc(mDataList1.get(position))
                        .setOnClickBottomListener(new DownImgDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                // Only the first grid routes the download through
                                // MemberUtils.checkFuncEnableV2; imgHttpPath is set and permission
                                // is requested when its callback runs.
                                MemberUtils.checkFuncEnableV2(mContext, 1, new MemberUtils.ActionInterface() {
                                    @Override
                                    public void actionListener() {
                                        imgHttpPath = mDataList1.get(position);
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

        hpTouXiangList2Adapter = new HpTouXiangListAdapter();
        binding.hpTouXiangRv2.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.hpTouXiangRv2.setAdapter(hpTouXiangList2Adapter);
        hpTouXiangList2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownImgDialog dialog = new DownImgDialog(mContext);
                dialog.setImgSrc(mDataList2.get(position))
                        .setOnClickBottomListener(new DownImgDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                // Confirming in this grid goes straight to the permission request,
                                // without the MemberUtils gate used by the first grid.
                                imgHttpPath = mDataList2.get(position);

                                getPermission();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
                dialog.getWindow().setLayout(BaseUtils.getScreenWidth(mContext) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // The result is delivered on the main looper so initData can update views; only what == 1
        // carries the JSON, under the bundle key "msg".
        new HttpService(Util.TX_DATA_URL, new Handler(Looper.getMainLooper()) {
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

    private void getPermission() {
        // The reason dialog is shown before the system prompt; the download thread starts only
        // when both storage permissions are granted, and otherwise a toast asks the user to enable
        // them.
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
        // Prefixes the external storage root to the same Downloads/fileName pair given to
        // downFile, then notifies the media scanner both by broadcast and through
        // MediaScannerConnection.
        String sourcePath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName;
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(sourcePath));
        intent.setData(uri);
        mContext.sendBroadcast(intent);
        File sourceFile = new File(sourcePath);
        MediaScannerConnection.scanFile(mContext, new String[]{sourceFile.toString()},
                new String[]{sourceFile.getName()}, null);
    }

    private void initData(String dataJson) {
        // The container is shown before parsing, so it stays visible even when the JSON fails to
        // parse.
        binding.hpTouXiangLl.setVisibility(View.VISIBLE);
        mDataList1 = new ArrayList<>();
        mDataList2 = new ArrayList<>();
        JSONArray rootArray;
        JSONArray array;
        try {
            rootArray = new JSONArray(dataJson);
            // Stored before the grids are filled, so category navigation still works if filling a
            // grid fails below.
            Util.TX_DATA = rootArray;
            array = rootArray.getJSONObject(0).getJSONArray("list");
            // Takes exactly the first 32 entries of element 0, each prefixed with Util.TX_IMG_URL.
            // A shorter list makes getString throw, the catch logs it, and neither grid gets data.
            for (int i = 0; i < 32; i++) {
                mDataList1.add(Util.TX_IMG_URL + array.getString(i));
            }
            // The adapter receives this same shuffled list, so a tapped position indexes
            // mDataList1 correctly while the order changes on each load.
            Collections.shuffle(mDataList1);
            hpTouXiangList1Adapter.setNewData(mDataList1);

            // Second grid: the first 24 entries of element 5. If this part throws, the first grid
            // is already filled and only this one stays empty.
            array = rootArray.getJSONObject(5).getJSONArray("list");
            for (int i = 0; i < 24; i++) {
                mDataList2.add(Util.TX_IMG_URL + array.getString(i));
            }
            Collections.shuffle(mDataList2);
            hpTouXiangList2Adapter.setNewData(mDataList2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded at the start of initView.
        AdUtils.getInstance().destroyBannerAd();
    }

    /**
     * Downloads imgHttpPath off the main thread into Downloads, named with a millisecond timestamp
     * plus the URL's extension, so .../x.jpg is saved as 1234.jpg. Result 0 triggers the media
     * scan; 0, 1 and any other value pick the success, already-exists and failure toasts.
     */
    class DownFileThread extends Thread {
        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            String ext = imgHttpPath.substring(imgHttpPath.lastIndexOf("."));
            String timeStamp = String.valueOf(System.currentTimeMillis());
            int result = httpDownloader.downFile(imgHttpPath, Environment.DIRECTORY_DOWNLOADS + "/", timeStamp + ext);
            if (result == 0) {
                informPhoto(timeStamp + ext);
            }

            String showMsg = result == 0 ? "下载成功，可从相册或者文件管理进入" + Environment.DIRECTORY_DOWNLOADS + "文件夹查看" : result == 1 ? "文件已存在" : "文件下载失败";
            ToastUtils.show(showMsg);
        }
    }
}

/*
 * Grid adapter whose items are complete image URLs. Each cell's ImageView is filled by Glide, and
 * the screens build the URLs before setNewData.
 */
package com.example.module_hp_tou_xiang.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_hp_tou_xiang.R;

/**
 * 头像网格：每格一张图片地址
 */
public class HpTouXiangListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HpTouXiangListAdapter() {
        super(R.layout.item_hp_tou_xiang_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.item_hp_tou_xiang_iv);
        // Glide ties the request to the adapter's context and loads into the recycled view,
        // replacing what it showed before.
        Glide.with(mContext).load(item).into(imageView);
    }
}

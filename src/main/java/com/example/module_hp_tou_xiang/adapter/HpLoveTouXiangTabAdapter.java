/*
 * Category strip adapter that colours the tab whose layout position equals position as selected
 * and every other tab as normal.
 */
package com.example.module_hp_tou_xiang.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_hp_tou_xiang.R;

/**
 * 情侣头像分类：position 处的分类显示为选中
 */
public class HpLoveTouXiangTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Public and set by the owner. Colours change only when holders are rebound, so a new value
     * needs a notify on the adapter to show.
     */
    public int position = 0;

    public HpLoveTouXiangTabAdapter() {
        super(R.layout.item_hp_love_tou_xiang_tab);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // Compared with the layout position; for example, position 4 makes only the fifth tab
        // selected.
        boolean selected = helper.getLayoutPosition() == position;
        TextView textView = helper.getView(R.id.item_hp_love_tou_xiang_tab_tv);
        textView.setText(item);
        textView.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.tab_selected : R.color.tab_normal));
        textView.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.tab_selected_text : R.color.tab_normal_text));
    }
}

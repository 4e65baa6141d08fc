/*
 * Binding for the home screen that exposes its banner container, category row and two grids, and
 * turns taps on eight category entries into values on the bound view model. BaseMvvmFragment
 * creates it through bind and then hands over the view model through setVariable under BR.data.
 * From then on, each tap writes to that model's getCurrentType().
 */
package com.example.module_hp_tou_xiang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_hp_tou_xiang.BR;
import com.example.module_hp_tou_xiang.R;

/**
 * Binding of fragment_hp_tou_xiang_main.xml, as the data-binding compiler writes it. Variable
 * "data": a tap on category entry n sets data.currentType to n.
 */
public class FragmentHpTouXiangMainBinding extends ViewDataBinding {

    /**
     * Order matters: index i stands for type i + 1, so the third id gives 3.
     */
    private static final int[] TYPE_IDS = {R.id.hp_tou_xiang_type1, R.id.hp_tou_xiang_type2, R.id.hp_tou_xiang_type3,
            R.id.hp_tou_xiang_type4, R.id.hp_tou_xiang_type5, R.id.hp_tou_xiang_type6, R.id.hp_tou_xiang_type7,
            R.id.hp_tou_xiang_type8};

    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final LinearLayout hpTouXiangLl;
    @NonNull
    public final RecyclerView hpTouXiangRv1;
    @NonNull
    public final RecyclerView hpTouXiangRv2;
    @Nullable
    protected BaseViewModel mData;

    protected FragmentHpTouXiangMainBinding(@NonNull View root) {
        super(null, root, 0);
        bannerContainer = root.findViewById(R.id.banner_container);
        hpTouXiangLl = root.findViewById(R.id.hp_tou_xiang_ll);
        hpTouXiangRv1 = root.findViewById(R.id.hp_tou_xiang_rv1);
        hpTouXiangRv2 = root.findViewById(R.id.hp_tou_xiang_rv2);
        for (int i = 0; i < TYPE_IDS.length; i++) {
            int type = i + 1;
            // Each listener captures its own type and reads mData at tap time, so a tap before
            // setData, or while data is null, does nothing.
            root.findViewById(TYPE_IDS[i]).setOnClickListener(v -> {
                if (mData != null) {
                    mData.getCurrentType().setValue(type);
                }
            });
        }
    }

    public void setData(@Nullable BaseViewModel data) {
        mData = data;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.data, which is 1, is accepted. The value is cast to BaseViewModel, so any other
        // type throws ClassCastException.
        if (BR.data == variableId) {
            setData((BaseViewModel) variable);
            return true;
        }
        return false;
    }

    @NonNull
    public static FragmentHpTouXiangMainBinding bind(@NonNull View view) {
        return new FragmentHpTouXiangMainBinding(view);
    }
}

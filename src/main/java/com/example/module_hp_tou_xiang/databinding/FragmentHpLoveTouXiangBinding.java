/*
 * Binding that exposes the couple screen's banner container and two lists, each looked up by id
 * once in the constructor. It accepts no variables, so the view model that BaseMvvmFragment passes
 * in is dropped.
 */
package com.example.module_hp_tou_xiang.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hp_tou_xiang.R;

/**
 * Binding of fragment_hp_love_tou_xiang.xml, as the data-binding compiler writes it. The layout
 * has no variable.
 */
public class FragmentHpLoveTouXiangBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final RecyclerView hpLoveTouXiangRv1;
    @NonNull
    public final RecyclerView hpLoveTouXiangRv2;

    protected FragmentHpLoveTouXiangBinding(@NonNull View root) {
        // No binding component and no observed local fields.
        super(null, root, 0);
        bannerContainer = root.findViewById(R.id.banner_container);
        hpLoveTouXiangRv1 = root.findViewById(R.id.hp_love_tou_xiang_rv1);
        hpLoveTouXiangRv2 = root.findViewById(R.id.hp_love_tou_xiang_rv2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for every id tells the caller that nothing was bound.
        return false;
    }

    @NonNull
    public static FragmentHpLoveTouXiangBinding bind(@NonNull View view) {
        return new FragmentHpLoveTouXiangBinding(view);
    }
}

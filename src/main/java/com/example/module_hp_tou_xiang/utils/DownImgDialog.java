/*
 * Preview dialog: setImgSrc loads an image URL into its ImageView with Glide, and the confirm and
 * cancel buttons forward to the OnClickBottomListener. Both setters return the dialog so calls can
 * be chained.
 */
package com.example.module_hp_tou_xiang.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.module_hp_tou_xiang.R;

/**
 * 预览图片，确认后保存
 */
public class DownImgDialog extends Dialog {

    private final ImageView imageView;
    private OnClickBottomListener onClickBottomListener;

    public DownImgDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_down_img);
        imageView = findViewById(R.id.down_img_iv);
        // Neither button dismisses the dialog itself; the listener has to, and it must be set
        // before either button is tapped.
        findViewById(R.id.down_img_confirm).setOnClickListener(v -> onClickBottomListener.onPositiveClick());
        findViewById(R.id.down_img_cancel).setOnClickListener(v -> onClickBottomListener.onNegtiveClick());
    }

    public DownImgDialog setImgSrc(String imgSrc) {
        Glide.with(getContext()).load(imgSrc).into(imageView);
        return this;
    }

    public DownImgDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}

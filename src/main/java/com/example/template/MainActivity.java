/*
 * Launcher activity that hosts one fragment at a time in main_container and switches between the
 * home and couple screens from two buttons.
 */
package com.example.template;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.module_hp_tou_xiang.HpLoveTouXiangFragment;
import com.example.module_hp_tou_xiang.HpTouXiangMainFragment;

/**
 * 启动页：头像首页与情侣头像之间切换
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each tap replaces the current fragment with a new instance; the commit runs later on the
        // main looper.
        findViewById(R.id.main_tou_xiang_btn).setOnClickListener(v -> showFragment(new HpTouXiangMainFragment()));
        findViewById(R.id.main_love_tou_xiang_btn).setOnClickListener(v -> showFragment(new HpLoveTouXiangFragment()));
        // On recreation the FragmentManager restores the fragment that was shown, so home is added
        // only on a first start.
        if (savedInstanceState == null) {
            showFragment(new HpTouXiangMainFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}

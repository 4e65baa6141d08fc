/*
 * Category page that lists one category's avatars in a four-column grid. It reads the title and
 * category index from its intent and takes that element of the shared Util.TX_DATA. Each name is
 * shown prefixed with Util.TX_IMG_URL; for example, type 10 shows element 10's list.
 */
package com.example.module_hp_tou_xiang.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hp_tou_xiang.R;
import com.example.module_hp_tou_xiang.adapter.HpTouXiangListAdapter;
import com.example.module_hp_tou_xiang.utils.Util;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类头像：标题为 "title"，内容为 Util.TX_DATA 第 "type" 个元素的 "list"
 */
public class HpTouXiangListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hp_tou_xiang_list);
        setTitle(getIntent().getStringExtra("title"));

        List<String> dataList = new ArrayList<>();
        try {
            // A missing type extra gives element 0. A JSONException, such as an index past the end
            // or no "list", is only logged and keeps whatever entries were already added.
            JSONArray array = Util.TX_DATA.getJSONObject(getIntent().getIntExtra("type", 0)).getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                dataList.add(Util.TX_IMG_URL + array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HpTouXiangListAdapter adapter = new HpTouXiangListAdapter();
        RecyclerView recyclerView = findViewById(R.id.hp_tou_xiang_list_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(dataList);
    }
}

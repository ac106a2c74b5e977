/*
 * Builds the main screen at run time by adding buttons to one grid in a fixed order. First comes
 * one button per sign that opens the cover-flow screen, then one per sign that opens its fortune
 * page, then three that open the policy pages. Each sign button carries its index in its own list
 * as the "pos" extra.
 */
package com.melneria;

import android.content.Intent;
import android.widget.Button;
import android.widget.GridLayout;

import com.melneria.activty.PrivacyActivity;
import com.melneria.activty.Start12Activity;
import com.melneria.activty.XzysActivity;
import com.melneria.base.BaseActivity;
import com.melneria.entity.CharacterModel;
import com.melneria.entity.HomeModel;

import java.util.List;

/**
 * The main screen: the 12 signs for the cover flow, the 12 signs for their fortune pages, and the
 * policy pages.
 */
public class MainActivity extends BaseActivity {
    private GridLayout list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The grid must be found before any addButton call, since each call adds a view to it.
        list = findViewById(R.id.list);
        List<HomeModel> homeModels = HomeModel.getDatas();
        for (int i = 0; i < homeModels.size(); i++) {
            // i is the sign's index in HomeModel.getDatas(), so the first button sends pos 0.
            addEntry(homeModels.get(i).getTitle(), new Intent(this, Start12Activity.class).putExtra("pos", i));
        }
        List<CharacterModel> models = CharacterModel.getModels();
        for (int i = 0; i < models.size(); i++) {
            addEntry(models.get(i).getName(), new Intent(this, XzysActivity.class).putExtra("pos", i));
        }
        String[] pages = {"隐私政策", "用户协议", "购买须知"};
        for (int type = 0; type < pages.length; type++) {
            // Each pass needs its own copy (0, 1 or 2) because a lambda can only capture an
            // effectively final local, and the loop variable changes.
            int pageType = type;
            addButton(pages[type]).setOnClickListener(v -> PrivacyActivity.start(this, pageType));
        }
    }

    private void addEntry(String text, Intent intent) {
        addButton(text).setOnClickListener(v -> startActivity(intent));
    }

    /**
     * Returns the new button so the caller can attach its own click listener.
     */
    private Button addButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        list.addView(button);
        return button;
    }
}

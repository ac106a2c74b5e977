/*
 * Displays one CharacterModel, chosen by the "pos" extra, together with three rows of star icons
 * and two percentages that are random on each bind. A banner ad is loaded into the xzysBanner
 * container. Views are looked up by ViewIds constants through findViewCached, which keeps each
 * result in a map so repeated binds skip findViewById.
 */
package com.melneria.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melneria.R;
import com.melneria.ViewIds;
import com.melneria.ad.AdBaseActivity;
import com.melneria.entity.CharacterModel;

import java.util.HashMap;

import kotlin.random.Random;

public final class XzysActivity extends AdBaseActivity {
    /**
     * Created lazily on the first findViewCached call and keyed by view id.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Clearing first means a repeated bind replaces the stars instead of adding more.
     */
    private void addStarIcons(LinearLayout parentStarLayout, int num) {
        parentStarLayout.removeAllViews();
        for (int index = 0; index < num; index++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, giving 10 px on each side of every star.
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.mipmap.ic_start);
            parentStarLayout.addView(imageView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xzys;
    }

    @Override
    protected void initData() {
        int pos = getIntent().getIntExtra("pos", 0);
        this.bindCharacter(pos);

        FrameLayout bannerView = (FrameLayout) findViewCached(ViewIds.xzysBanner);
        loadBanner(bannerView);
    }

    /**
     * A view found once is served from the map afterwards. If findViewById returns null, the
     * stored null reads as absent, so that id is searched again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public void bindCharacter(int index) {
        // The index must be within CharacterModel.getModels(), otherwise get throws. The extra
        // defaults to the first model.
        CharacterModel data = CharacterModel.getModels().get(index);
        LinearLayout starLayout1 = (LinearLayout) findViewCached(ViewIds.start1Layout);
        Random.Default random = Random.Default;
        // nextInt(5) yields 0 to 4, so a row can be left empty.
        addStarIcons(starLayout1, random.nextInt(5));
        LinearLayout starLayout2 = (LinearLayout) findViewCached(ViewIds.start2Layout);
        addStarIcons(starLayout2, random.nextInt(5));
        LinearLayout starLayout3 = (LinearLayout) findViewCached(ViewIds.start3Layout);
        addStarIcons(starLayout3, random.nextInt(5));
        TextView percentText1 = (TextView) findViewCached(ViewIds.percentText1);
        // nextInt(100) yields 0 to 99, giving text such as "0%" up to "99%".
        percentText1.setText(random.nextInt(100) + "%");
        TextView percentText2 = (TextView) findViewCached(ViewIds.percentText2);
        percentText2.setText(random.nextInt(100) + "%");
        TextView shouhuxinText = (TextView) findViewCached(ViewIds.shouhuxinText);
        shouhuxinText.setText(data.getShouhuxin());
        TextView nameText = (TextView) findViewCached(ViewIds.nameText);
        nameText.setText(data.getName());
        TextView timeText = (TextView) findViewCached(ViewIds.timeText);
        timeText.setText(data.getTime());
        TextView xinyunhmText = (TextView) findViewCached(ViewIds.xinyunhmText);
        xinyunhmText.setText(data.getXinyunhm());
        TextView colorText = (TextView) findViewCached(ViewIds.colorText);
        colorText.setText(data.getColor());
        TextView ztysText = (TextView) findViewCached(ViewIds.ztysText);
        ztysText.setText(data.getZtys());
        TextView aqysText = (TextView) findViewCached(ViewIds.aqysText);
        aqysText.setText(data.getAqys());
        TextView jkysText = (TextView) findViewCached(ViewIds.jkysText);
        jkysText.setText(data.getJkys());
        TextView cfysText = (TextView) findViewCached(ViewIds.cfysText);
        cfysText.setText(data.getCfys());
        TextView syysText = (TextView) findViewCached(ViewIds.syysText);
        syysText.setText(data.getSyys());
        ImageView starIcon = (ImageView) findViewCached(ViewIds.starIcon);
        // getIcid() must return a drawable resource id for setImageResource.
        starIcon.setImageResource(data.getIcid());
        TextView dpText = (TextView) findViewCached(ViewIds.dpText);
        dpText.setText(data.getDp());
    }
}

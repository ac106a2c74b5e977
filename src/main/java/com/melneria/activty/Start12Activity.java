/*
 * Shows a cover-flow of HomeModel cards and fills the date, title and content texts from whichever
 * card is selected. The content text is read from the card's file path. The screen opens on the
 * card given by the "pos" extra and loads a banner ad into bannerView through AdBaseActivity's
 * loadBanner.
 */
package com.melneria.activty;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melneria.R;
import com.melneria.ad.AdBaseActivity;
import com.melneria.adapter.CoverFlowAdapter;
import com.melneria.util.TextFileReader;
import com.melneria.entity.HomeModel;
import com.melneria.view.CoverFlowLayoutManger;
import com.melneria.view.RecyclerCoverFlow;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.List;

public class Start12Activity extends AdBaseActivity {


    @BindView(R.id.vrclow)
    RecyclerCoverFlow coverFlow;
    @BindView(R.id.date)
    TextView dateText;
    @BindView(R.id.star)
    TextView starText;
    @BindView(R.id.iv_content)
    TextView contentText;
    @BindView(R.id.abck)
    QMUIAlphaImageButton backButton;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    private CoverFlowAdapter adapter;
    /**
     * Fetched once when the activity is built. The adapter and bindCard both use this same list,
     * so a selected position indexes the card that is shown.
     */
    private List<HomeModel> homeModels = HomeModel.getDatas();

    private void bindCard(List<HomeModel> homeModels, int position) {
        // The position must lie within the list; any other value throws here.
        HomeModel model = homeModels.get(position);
        dateText.setText(model.getDate());
        starText.setText(model.getTitle());
        contentText.setText(TextFileReader.readText(model.getFilePath()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start12;
    }

    @Override
    protected void initData() {
        // The listener is set before selectPosition below, so selecting the start card can refill
        // the texts.
        adapter = new CoverFlowAdapter(homeModels);
        coverFlow.setAdapter(adapter);
        // 选中监听
        coverFlow.setOnItemSelectedListener(new CoverFlowLayoutManger.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                bindCard(homeModels, position);
            }
        });
        // Card 0 is bound first so the texts are never empty. The "pos" extra, defaulting to 0,
        // then goes to coverFlow.selectPosition.
        bindCard(homeModels, 0);
        int pos = getIntent().getIntExtra("pos",0);
        coverFlow.selectPosition(pos);

        loadBanner(bannerView);
    }

    @OnClick({R.id.abck})
    public void onClick() {
        finish();
    }


}

/*
 * Shows a hotel's pictures in a two-column grid, with a horizontal row of category tabs above it.
 * initData requests the pictures for the "hotelCode" extra, and onData or onError3 then shows the
 * content or the empty view. bindImageData gathers every category into the shared all-picture
 * lists and builds the tab titles. Selecting a tab rebuilds the grid from that category's parallel
 * small and big URL lists. Tapping a cell opens the pager activity on the matching big picture.
 */
package com.android.sgcc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelPicsListAdapter;
import com.android.sgcc.hotel.bean.HotelDetailsImglistBean;
import com.android.sgcc.hotel.model.HotelImageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.widget.GridEdgeSpacingDecoration;
import app.util.ScreenUtils;
import app.util2.HighlightTextBuilder;
import callback.DataCallback;
import hotel.details.adapters.PicTabAdapter;

/**
 * 全部酒店图片
 */
public class HotelImageActivity extends BaseHotelActivity implements DataCallback {
    private RelativeLayout contentLayout;
    //标题
    private TextView titleView;
    //图片分类tab
    private RecyclerView categoryRecyclerView;
    private RecyclerView pictureRecyclerView;
    private View emptyView;
    private ImageView emptyIcon;
    private TextView emptyText;
    //viewmodel
    private HotelImageModel imageModel;
    private PicTabAdapter tabAdapter;
    private String hotelId;
    private String currentTitle;
    /**
     * Kept after each load so that categoryAt can map a tab back to its category.
     */
    private HotelDetailsImglistBean.DataBean imageData;
    /**
     * The small and big lists on screen are parallel: index k of one is the same picture as index
     * k of the other.
     */
    private List<String> smallPictures;
    private List<String> bigPictures;
    /**
     * Filled by collectPictureTitles and cleared at the start of every bind, so a retry doesn't
     * duplicate entries.
     */
    private final List<String> allSmallPictures= new ArrayList<>();
    private final List<String> allBigPictures= new ArrayList<>();

    //启动查看大图
    private void openLargePicture(List list, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(HotelImageActivity.this, HotelPicturePagerActivity.class);
        Bundle bundle = new Bundle();
        // putStringArrayList needs an ArrayList, so the list is copied into one whatever its type.
        // The index is the grid position, which matches because the big list runs parallel to the
        // small list shown.
        bundle.putStringArrayList("imageList",new ArrayList(list));
        //当前大图的索引
        bundle.putInt("index", i);
        //标题
        bundle.putString("title", currentTitle);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //第tab个非空分类（tab从1开始）
    private HotelDetailsImglistBean.DataBean.ListBeanX categoryAt(int tab) {
        // Null entries are skipped, just as collectPictureTitles skips them when it makes titles,
        // so tab n maps to the n-th non-null category. The result is null if fewer categories
        // exist.
        int n = 0;
        for (HotelDetailsImglistBean.DataBean.ListBeanX bean : imageData.list) {
            if (bean != null && ++n == tab) {
                return bean;
            }
        }
        return null;
    }

    //选择图片分类
    private void onCategorySelected(List list, View view, int i) {
        tabAdapter.setSelectedPosition(i);
        currentTitle = (String ) list.get(i);
        //分类的标题（"总统套房（0）"）
        String title = currentTitle;
        //下标
        int bracketIndex = title.indexOf(getString(R.string.hotel_left_half_bracket));
        // Drops the count in brackets so that the pager shows only the category name. This relies
        // on the title holding the left-bracket string.
        currentTitle = title.substring(0, bracketIndex);
        // Tab 0 is the synthetic "all" tab, so tab i reads the i-th non-null category.
        if (i == 0) {//全部图片
            smallPictures = allSmallPictures;
            bigPictures = allBigPictures;
        } else {
            //图片分类
            List<String> smList=new ArrayList<>();
            // Both URL lists are read from the same category in the same order, which keeps them
            // index-aligned for the click handler.
            List<HotelDetailsImglistBean.DataBean.ListBeanX.ListBean> smallPicList = categoryAt(i).list;
            for (int j = 0; j < smallPicList.size(); j++) {
                smList.add(smallPicList.get(j).smallPictureUrl);
            }
            smallPictures = smList;
            List<String> bigList=new ArrayList<>();
            List<HotelDetailsImglistBean.DataBean.ListBeanX.ListBean> bigPicList = categoryAt(i).list;
            for (int j = 0; j < bigPicList.size(); j++) {
                bigList.add(bigPicList.get(j).bigPictureUrl);
            }
            bigPictures = bigList;
        }
        showPictureGrid(smallPictures,bigPictures);
    }

    private void showPictureGrid(List<String> smallResults,List<String> bigResults) {

        // Two columns with three 10dp gaps: the left edge, the middle and the right edge. For
        // example, a 1080px screen at 3x density gives (1080 - 3*30) / 2 = 495px per cell.
        int itemSize = (ScreenUtils.getRealScreenWidth(this)-ScreenUtils.dpToPx(this,10.0F)*3)/2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        pictureRecyclerView.setLayoutManager(gridLayoutManager);
        // This runs on every tab change, so the spacing decoration is added only once to keep gaps
        // from stacking.
        if (pictureRecyclerView.getItemDecorationCount() < 1) {
            pictureRecyclerView.addItemDecoration(new GridEdgeSpacingDecoration(2, 10, false));
        }
        // A new adapter is made on each call, which replaces the earlier one along with its footer
        // and click listener.
        HotelPicsListAdapter mAdapterRight = new HotelPicsListAdapter(smallResults,itemSize);
        View inflate = LayoutInflater.from(HotelImageActivity.this).inflate(R.layout.layout_footer_hotel_pis, pictureRecyclerView, false);
        // An empty category gets no footer, so an empty grid stays blank.
        if (!smallResults.isEmpty()) {
            mAdapterRight.addFooterView(inflate);
        }
        pictureRecyclerView.setAdapter(mAdapterRight);
        mAdapterRight.setOnItemClickListener((baseQuickAdapter, view, i) -> openLargePicture(bigResults, baseQuickAdapter, view, i));
    }

    //收集全部图片并生成分类标题，返回各分类的图片数量
    private int[] collectPictureTitles(List<HotelDetailsImglistBean.DataBean.ListBeanX> list, List<String> mTitles) {
        // Slot 0 belongs to the "all" tab and stays 0. Slot i+1 holds the server's totalNum for
        // entry i, not the number of URLs received. A null entry leaves its slot at 0 and adds no
        // title, so titles and slots do not line up by index.
        int[] mTitleNums = new int[list.size() + 1];
        for (int i = 0; i < list.size(); i++) {
            HotelDetailsImglistBean.DataBean.ListBeanX listBeanX = list.get(i);
            if (listBeanX != null) {
                List<String> smResults = new ArrayList<>();
                List<String> bgResults = new ArrayList<>();
                List<HotelDetailsImglistBean.DataBean.ListBeanX.ListBean> listBeans = listBeanX.list;
                for (int j = 0; j < listBeans.size(); j++) {
                    String smaUrl = listBeans.get(j).smallPictureUrl;
                    String bgUrl = listBeans.get(j).bigPictureUrl;
                    smResults.add(smaUrl);
                    bgResults.add(bgUrl);
                }
                allSmallPictures.addAll(smResults);
                allBigPictures.addAll(bgResults);
                mTitleNums[i + 1] = listBeanX.totalNum;
                // Counts above 99 are shown with the more-than-99 text in place of a bracketed
                // number.
                if (listBeanX.totalNum>99){
                    mTitles.add(HighlightTextBuilder.create().append(listBeanX.pictureName).append(getString(R.string.hotel_more_than_99)).toString());
                }else {
                    mTitles.add(HighlightTextBuilder.create().append(listBeanX.pictureName).append(getString(R.string.hotel_left_half_bracket)).append(Integer.valueOf(listBeanX.totalNum)).append(getString(R.string.hotel_right_half_bracket)).toString());

                }
            }
        }
        return mTitleNums;
    }

    //加载类型
    private void setupCategoryTabs(List<String> mTitles) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(linearLayoutManager);
        tabAdapter = new PicTabAdapter(mTitles);
        // The listener gets the same title list the adapter shows, so tab position i indexes
        // mTitles directly.
        tabAdapter.setClickListener((view, i) -> onCategorySelected(mTitles, view, i));
        categoryRecyclerView.setAdapter(tabAdapter);
    }

    //设置酒店的图片
    private void bindImageData(List<HotelDetailsImglistBean.DataBean.ListBeanX> list) {
        allSmallPictures.clear();
        allBigPictures.clear();
        //分类标题
        List<String> mTitles = new ArrayList<>();
        // A placeholder for index 0, which is replaced below once the total is known.
        mTitles.add(getString(R.string.hotel_all));
        //图片数量
        int[] mTitleNums = collectPictureTitles(list, mTitles);
        //图片总数量
        int sum = countAllPictures(mTitleNums);
        // The sum comes from the reported totalNum values. It can differ from the number of URLs
        // in the all-picture lists.
        if (sum>99){
            //最多显示 图片数量99+
            mTitles.set(0,getString(R.string.hotel_all_99_more));
            titleView.setText(getString(R.string.hotel_all_hotel_pic_more));
        }else {
            mTitles.set(0,HighlightTextBuilder.create().append(getString(R.string.hotel_all_and_left_bracket)).append(sum).append(getString(R.string.hotel_right_half_bracket)).toString());
            titleView.setText(HighlightTextBuilder.create().append(getString(R.string.hotel_and_left_braket)).append(Integer.valueOf(sum)).append(getString(R.string.hotel_right_half_bracket)).toString());
        }

        // Reset so that opening a picture before any tab is chosen uses the "all" title.
        currentTitle = getString(R.string.hotel_all);
        //全部图片
        smallPictures = allSmallPictures;
        bigPictures = allBigPictures;
        showPictureGrid(smallPictures,bigPictures);
        //图片分类tab
        setupCategoryTabs(mTitles);
    }

    /** The pictures of every category together. */
    private int countAllPictures(int[] sums) {
        int sum = 0;
        for (int num : sums) {
            sum += num;
        }
        return sum;
    }

    /**
     * A static entry point that forwards to the private back handler.
     */
    public static void handleBackClick(HotelImageActivity activity, View view) {
        activity.onBackClick(view);
    }

    /**
     * A static entry point that forwards to the private retry handler.
     */
    public static void handleRetryClick(HotelImageActivity activity, View view) {
        activity.onRetryClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        // The click is reported to analytics after finish(), which only schedules the close, so
        // the report still runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // Retry repeats the whole load: it reads the extra again, shows the loader and issues a
        // new request.
        initData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_image;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.pbh_image_back_view).setOnClickListener(this::onBackClick);
        // The empty view doubles as the retry button.
        emptyView.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void initToolbar() {
        titleView.setText(getString(R.string.hotel_all));
    }

    /** The hotel's pictures by category: the grid of all of them, and a tab per category. */
    @Override
    public void onData(Object data, int type) {
        dismissDialog();
        // Any other payload type is treated as no data.
        imageData = data instanceof HotelDetailsImglistBean ? ((HotelDetailsImglistBean) data).data : null;
        // A missing or empty category list goes down the same path as an error, showing the retry
        // view.
        if (imageData == null || imageData.list == null || imageData.list.isEmpty()) {
            onError3(type);
            return;
        }
        emptyView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        bindImageData(imageData.list);
    }

    @Override
    public void initData() {
        hotelId = getIntent().getStringExtra("hotelCode");
        // The model is made once and reused by later retries. The activity passes itself, as the
        // DataCallback, to receive the result.
        if (imageModel == null) {
            imageModel = new HotelImageModel(this, this);
        }
        showLoading();
        imageModel.requestHotelPictures(hotelId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        contentLayout = findViewById(R.id.pbh_image_content_layout);
        titleView = findViewById(R.id.pbh_image_title_view);
        categoryRecyclerView = findViewById(R.id.pbh_image_category_recycler_view);
        pictureRecyclerView = findViewById(R.id.pbh_image_picture_recycler_view);
        emptyView = findViewById(R.id.pbh_image_empty_layout);
        emptyIcon = findViewById(R.id.pbh_image_empty_icon_view);
        emptyText = findViewById(R.id.pbh_image_empty_text_view);
    }

    /** No pictures could be had: the empty view offers a retry. */
    @Override
    public void onError3(int code) {
        // Closes the loading dialog shown by initData, on both failure and empty data.
        dismissDialog();
        contentLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}

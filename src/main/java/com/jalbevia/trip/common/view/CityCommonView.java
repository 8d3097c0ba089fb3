/*
 * City picker panel shown inside a dialog. It holds a main list of top sections and cities with a
 * letter side bar, a search result list, and an empty-result list; the handlers switch between
 * them. setData must run after construction: it inflates the layout, builds the side bar letters,
 * creates the adapters and hooks up scrolling, and every handler reads the fields it sets.
 * Selections live in the shared CityStaticData instance. A single choice, or the adapter reporting
 * enough choices, passes the selected list to the model's confirm listener and dismisses the
 * dialog. Typing runs the model's search listener and switches lists based on the result.
 */
package com.jalbevia.trip.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common_components.R;
import com.jalbevia.trip.common.adapter.city.CommonCityListAdapter;
import com.jalbevia.trip.common.adapter.city.EmptyCityListAdapter;
import com.jalbevia.trip.common.adapter.city.SearchCityListAdapter;
import com.jalbevia.trip.common.bean.city.CityStaticData;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.jalbevia.trip.common.bean.city.CommonCityConstant;
import com.jalbevia.trip.common.bean.city.TopCityBean;

import app.city.TopCityUtil;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util2.AppUtils;

import app.decoration.SectionDecoration;

public class CityCommonView extends LinearLayout implements
        CommonCitySideBarView.OnTouchingLetterChangedListener, TextWatcher {
    private final Context context;
    private RecyclerView mainRecyclerView;
    private RecyclerView searchRecyclerView;
    private RecyclerView emptyRecyclerView;
    public CommonCityListAdapter cityListAdapter;
    public SearchCityListAdapter searchAdapter;
    private View rootView;
    private CommonCityModel commonCityModel;
    private CommonCitySideBarView sideBar;
    private CityClearEditText searchEditText;
    /**
     * Holds the latest search results, which may be a subList view of the listener's list when the
     * results were capped. It starts null, and the search adapter is built with that null value.
     */
    private List<CommonCityBean> mRecycleViewSearchResults;//搜索结果
    private CityUnControlDialog dialog;
    private boolean international;

    private void showNormalList() {
        searchRecyclerView.setVisibility(GONE);
        sideBar.setVisibility(VISIBLE);
        mainRecyclerView.setVisibility(VISIBLE);
        emptyRecyclerView.setVisibility(GONE);
    }

    /**
     * Needs initViews to have run first, since it uses the looked-up views and the search box.
     * International mode fills the top area from tabCityList and the body from historyCityList;
     * otherwise topCityList and cityList are used. The ArrayList casts throw ClassCastException if
     * the model holds any other List type.
     */
    private void initAdapters() {
        // 空数据提示列表
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        List<String> emptyContent = new ArrayList<>();
        emptyContent.add("暂无数据");
        EmptyCityListAdapter mEmptyCityListAdapter = new EmptyCityListAdapter(context, emptyContent);
        emptyRecyclerView.setAdapter(mEmptyCityListAdapter);
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        cityListAdapter = new CommonCityListAdapter(context);
        cityListAdapter.setMaxSelectCount(commonCityModel.selectLimit);
        cityListAdapter.setListType(commonCityModel.style);
        cityListAdapter.setListener((position, totalCount) -> onCitySelectionChanged(position, totalCount));
        // 通过业务判断是否为国际城市
        if (this.international) { // true代表国际
            cityListAdapter.setTopCities(commonCityModel.tabCityList);
            if (commonCityModel.historyCityList != null && !commonCityModel.historyCityList.isEmpty()) {
                cityListAdapter.setCities((ArrayList<CommonCityBean>) commonCityModel.historyCityList);
                searchEditText.setHint(commonCityModel.searchHint);
            }
            // In international mode the model's tip ends up as the hint, whatever hint was set
            // just above.
            searchEditText.setHint(commonCityModel.tip);
        } else {
            cityListAdapter.setTopCities(commonCityModel.topCityList);
            if (commonCityModel.cityList != null && !commonCityModel.cityList.isEmpty()) {
                cityListAdapter.setCities((ArrayList<CommonCityBean>) commonCityModel.cityList);
                searchEditText.setHint(commonCityModel.searchHint);
            }
        }
        // The cursor stays hidden until the first touch-down on the box, which onSearchTouch
        // handles.
        searchEditText.setCursorVisible(false);
        searchEditText.setOnTouchListener((v, event) -> onSearchTouch(v, event));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        searchRecyclerView.setLayoutManager(layoutManager);
        SectionDecoration mDecoration = new SectionDecoration(commonCityModel.context, 1);
        mDecoration.setSticky(false); // 设置不吸顶
        searchRecyclerView.addItemDecoration(mDecoration);
        searchAdapter = new SearchCityListAdapter(mRecycleViewSearchResults);
        searchAdapter.setShowSearchIcon(commonCityModel.allowOutsideCancel);
        searchAdapter.setDisplayMode(commonCityModel.popupType);
        searchAdapter.bindToRecyclerView(searchRecyclerView);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> onSearchItemClick(adapter, view, position));
        mainRecyclerView.setAdapter(cityListAdapter);
        // Rebuilds the side bar from topCityList on every full data change of the main adapter,
        // and once right away below.
        cityListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                sideBar.setB(commonCityModel.topCityList);
            }
        });
        sideBar.setB(commonCityModel.topCityList);
    }

    private void initSideBar() {
        // The view itself is the watcher, so afterTextChanged drives the search.
        searchEditText.addTextChangedListener(this);
        TextView dialog = rootView.findViewById(R.id.selectHide);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    private void initViews() {
        // 绑定布局
        rootView = LayoutInflater.from(context).inflate(R.layout.cc_layout_uncontrol_common_view, this);
        sideBar = rootView.findViewById(R.id.sideBarView);
        FrameLayout slidBarFrame = rootView.findViewById(R.id.slidBarFrame);
        // The same allowBackCancel flag also decides in setData whether the letter array is built.
        if (commonCityModel.allowBackCancel) {
            slidBarFrame.setVisibility(VISIBLE);
        } else {
            slidBarFrame.setVisibility(GONE);
        }
        searchEditText = rootView.findViewById(R.id.et_search);
        emptyRecyclerView = rootView.findViewById(R.id.rv_empty);
        mainRecyclerView = rootView.findViewById(R.id.recyclerView);
        searchRecyclerView = rootView.findViewById(R.id.recycler_search);
        initSideBar();
        // isSearchDone consumes only IME_ACTION_PREVIOUS; any other editor action falls through to
        // the default handling.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> isSearchDone(v, actionId, event));
    }

    public CityCommonView(Context context) {
        this(context, null);
    }

    public CityCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Must run once before the view is used. With a null dialog or model it only shows a toast and
     * returns, and nothing is built.
     */
    public void setData(CityUnControlDialog dialog, CommonCityModel model) {
        if (dialog == null || model == null) {
            ToastUtils2.show("请传递正确参数");
            return;
        }
        this.dialog = dialog;
        this.commonCityModel = model;
        initViews();
        // Collects each distinct spell head in list order. A head starting with a lowercase letter
        // is upper-cased in full, so "b" and "B" give one entry "B"; other heads are kept as they
        // are. Duplicates are caught with a linear contains check.
        if (commonCityModel.cityList != null && commonCityModel.allowBackCancel) {
            List<String> bArray = new ArrayList<>();
            for (CommonCityBean cityBean : commonCityModel.cityList) {
                String spellHead = cityBean.getSpellHead();
                if (!TextUtils.isEmpty(spellHead)) {
                    char result = spellHead.charAt(0);
                    String head;
                    // 归并 大小写 字母
                    if (result >= 'a' && result <= 'z') {
                        head = cityBean.getSpellHead().toUpperCase();
                    } else {
                        head = cityBean.getSpellHead();
                    }

                    if (!bArray.contains(head)) {
                        bArray.add(head);
                    }
                }
            }
            sideBar.setbArray(bArray);
        }

        initAdapters();
        // Keeps the side bar highlight in step with scrolling. While the first visible position is
        // below the number of top sections, or cityList is not longer than that position, the
        // highlight is cleared with -1. Otherwise the letter is taken from cityList five past the
        // first visible position when the list is long enough, or at that position itself. For
        // example, with 100 cities and first visible 20 it reads index 25; with 23 cities it reads
        // index 20.
        mainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (!(manager instanceof LinearLayoutManager)) {
                    return;
                }

                int firstVisiableItem = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                if (cityListAdapter.getTopCities() == null) {
                    return;
                }

                int topCityListSize = cityListAdapter.getTopCities().size();
                if (firstVisiableItem >= topCityListSize) {
                    if (commonCityModel.cityList != null && commonCityModel.cityList.size() > firstVisiableItem) {
                        final int MAX_LEN = 5;
                        int cityListSize = commonCityModel.cityList.size();
                        int firstCityIndex = cityListSize > MAX_LEN + firstVisiableItem ? (MAX_LEN + firstVisiableItem) : firstVisiableItem;
                        CommonCityBean commonCityBean = commonCityModel.cityList.get(firstCityIndex);
                        if (!TextUtils.isEmpty(commonCityBean.getSpellHead())) {
                            sideBar.setCurrentIndex(commonCityBean.getSpellHead().toUpperCase());
                        }
                    } else {
                        sideBar.setChoose(-1);
                    }
                } else {
                    sideBar.setChoose(-1);
                }
            }
        });
    }

    /**
     * Only the first character of the letter is used. If the adapter finds no city for it (-1),
     * the list scrolls to the position TopCityUtil.indexOfTitle gives for that letter in
     * topCityList.
     */
    @Override
    public void onLetterChanged(String letter) {
        LinearLayoutManager manager = (LinearLayoutManager) mainRecyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }

        if (cityListAdapter == null) {
            return;
        }

        int position = cityListAdapter.findPositionByLetter(letter.charAt(0));
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, 0);
        } else {
            manager.scrollToPositionWithOffset(TopCityUtil.indexOfTitle(commonCityModel.topCityList, letter), 0);
        }
    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            searchEditText.setCursorVisible(true);
        }
        // Returns false so the touch still reaches the text field's own handling.
        return false;
    }

    /**
     * The adapter decides whether the selection is complete. Only then is the shared selected list
     * passed to the confirm listener and the dialog closed.
     */
    private void onCitySelectionChanged(int position, int totalCount) {
        boolean bSelectEnough = cityListAdapter.onItemSelected(position, totalCount);
        if (bSelectEnough) {
            List<CommonCityBean> list = CityStaticData.getInstance().getSelectCityList();
            commonCityModel.confirmListener.onConfirm(list);
            dialog.dismiss();
        }
    }

    /**
     * With a limit of one, the picked result replaces any earlier selection in both the map and
     * the list, and then the picker confirms and closes. With a larger limit the pick goes through
     * selectCity, and clearing the box triggers afterTextChanged with empty text, which shows the
     * normal list again.
     */
    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonCityBean currentCity = searchAdapter.getData().get(position);
        Map<String, CommonCityBean> selectMap = CityStaticData.getInstance().getSelectMap();
        List<CommonCityBean> selectCityList = CityStaticData.getInstance().getSelectCityList();

        // 单选
        if (commonCityModel.selectLimit == 1) {
            if (selectMap != null) {
                selectMap.clear();
                selectMap.put(currentCity.getCityCode(), currentCity);
            }

            if (selectCityList != null) {
                selectCityList.clear();
                selectCityList.add(currentCity);
            }
            List<CommonCityBean> list = CityStaticData.getInstance().getSelectCityList();
            commonCityModel.confirmListener.onConfirm(list);
            dialog.dismiss();
        } else {
            // 多选
            selectCity(currentCity);
            // 清空输入框内容
            searchEditText.setText("");
        }
    }

    /**
     * Empty text returns to the normal list. Otherwise international mode asks pickListener and
     * the other mode asks resultListener. A missing listener returns early, leaving the views as
     * they are and skipping the final scroll. More than MAX_SEARCH_COUNT results are cut to the
     * first ones; for example, 350 hits show 200.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String content = editable.toString();
        if (TextUtils.isEmpty(content)) {
            showNormalList();
        } else {
            if (international) {
                if (commonCityModel.pickListener == null) {
                    return;
                }

                List<CommonCityBean> models = commonCityModel.pickListener.search(content);
                if (models != null && !models.isEmpty() && models.size() > CommonCityConstant.MAX_SEARCH_COUNT) {
                    mRecycleViewSearchResults = models.subList(0, CommonCityConstant.MAX_SEARCH_COUNT);
                } else {
                    mRecycleViewSearchResults = models;
                }
            } else {
                if (commonCityModel.resultListener == null) {
                    return;
                }
                List<CommonCityBean> models = commonCityModel.resultListener.search(content);
                if (models != null && !models.isEmpty() && models.size() > CommonCityConstant.MAX_SEARCH_COUNT) {
                    mRecycleViewSearchResults = models.subList(0, CommonCityConstant.MAX_SEARCH_COUNT);
                } else {
                    mRecycleViewSearchResults = models;
                }
            }
            // empty data
            if (mRecycleViewSearchResults == null || mRecycleViewSearchResults.isEmpty()) {
                searchRecyclerView.setVisibility(INVISIBLE);
                sideBar.setVisibility(GONE);
                mainRecyclerView.setVisibility(GONE);
                emptyRecyclerView.setVisibility(VISIBLE);
            } else {
                searchRecyclerView.setVisibility(VISIBLE);
                searchRecyclerView.scrollToPosition(0);
                sideBar.setVisibility(GONE);
                mainRecyclerView.setVisibility(INVISIBLE);
                emptyRecyclerView.setVisibility(GONE);
                searchAdapter.setKeyword(content);
                searchAdapter.setNewData(mRecycleViewSearchResults);
            }
        }

        // Runs after either branch, unless a missing listener returned early.
        mainRecyclerView.scrollToPosition(0);
    }

    private static boolean isSearchDone(TextView v, int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_PREVIOUS;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Hides the soft keyboard on every touch inside the panel before normal dispatch. The model's
     * context must be an Activity, or the cast throws.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppUtils.hideSoftInput((Activity) commonCityModel.context);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 刷新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshList() {
        if (cityListAdapter == null) {
            return;
        }
        cityListAdapter.notifyDataSetChanged();
    }

    /**
     * 多选时，选择城市，动态刷新列表
     *
     * @param cityBean 选中的城市
     * @return 始终返回 false
     */
    @SuppressLint("NotifyDataSetChanged")
    public boolean selectCity(CommonCityBean cityBean) {
        Map<String, CommonCityBean> selectMap = CityStaticData.getInstance().getSelectMap();
        List<CommonCityBean> selectCityList = CityStaticData.getInstance().getSelectCityList();

        // 最多选择多少个城市
        if (selectMap.size() == commonCityModel.selectLimit) {
            ToastUtils2.showRes(R.string.select_morethan_maximum_number);
            dialog.dismiss();
            return false;
        }

        String key = cityBean.getCityCode();
        boolean isExist = CityStaticData.getInstance().getSelectMap()  != null &&  CityStaticData.getInstance().getSelectMap().containsKey(cityBean.getCityCode());

        boolean isUnCanSelect = CityStaticData.getInstance().isUnCanSelect(cityBean.getCityCode());
        if (!isUnCanSelect && !isExist) {
            selectMap.put(key, cityBean);
            selectCityList.add(cityBean);
            if (hasCityList()) {
                // 处理已选城市和列表动态修改
                if (CityStaticData.getInstance().getSelectCityList() != null) {
                    TopCityBean topCityBean = TopCityUtil.findByType(commonCityModel.topCityList, TopCityBean.SELECT_CITY);
                    topCityBean.setCityList(CityStaticData.getInstance().getSelectCityList());
                }
            }
            searchAdapter.notifyDataSetChanged();
            cityListAdapter.notifyDataSetChanged();
        }

        // Switches back to the normal list even when nothing was added, for example after a
        // duplicate pick.
        showNormalList();

        return false;
    }

    /**
     * 顶部列表中是否有已选城市分组
     *
     * @return 有则返回 true
     */
    public boolean hasCityList() {
        return TopCityUtil.findByType(commonCityModel.topCityList, TopCityBean.SELECT_CITY) != null;
    }

    /**
     * Set this before setData, because initAdapters reads it once while building the adapters. A
     * later change only affects search, which reads it on each text change.
     */
    public void setInternational(boolean international) {
        this.international = international;
    }

}

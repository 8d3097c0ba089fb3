/*
 * Shows the user's self-recommended hotels in a swipeable list and lets them add, open or delete
 * entries. Data comes from HotelRecommendPresenter through onSuccess2 and onFailure2, where
 * requestKind 1 is the list load and 2 is a delete, and each delete ends with a fresh list load. A
 * swipe-menu tap stores the row position in pos, the delete dialog's positive button uses it, and
 * StatusView switches between content, empty, error and no-network states. The activity registers
 * with EventBus in initView, unregisters in onDestroy, and reloads the list when a matching
 * message arrives.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.callback.ResultListener;
import app.common.EventBusHelper;
import navigation.ActivityJump;
import app.dialog.LoadingDialogHelper;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.quanotec.net.basemoudel.view.StatusView;
import app.order.HotelRecommendPresenter;
import app.util.ScreenUtils;

import client.StatusListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.daltaza.fkb.saas.android.adapter.my.HotelRecommendAdapter;
import com.android.sgcc.hotel.bean.HotelRecommendListBean;

import app.util2.StatusBarHelper;

import java.util.List;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import listener.OnItemClickListener;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils2;

/**
 * 酒店自荐
 */
public class HotelRecommendActivity extends BaseActivity implements View.OnClickListener,
        OnItemClickListener, ResultListener, OnItemMenuClickListener, StatusListener {
    private SwipeRecyclerView recyclerView;
    private HotelRecommendPresenter presenter;
    private HotelRecommendAdapter adapter;
    /**
     * Holds the last non-empty list; it is not replaced when a load returns no data, and
     * onItemClick and onDeleteConfirmed index into it.
     */
    private List<HotelRecommendListBean.DataBean.ResultBean> hotelList;
    private StatusView statusView;
    /**
     * Row chosen in the swipe menu, kept until the delete dialog is confirmed.
     */
    private int pos;
    private IOSDialog deleteDialog;

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.add_recommend_hotel).setOnClickListener(this);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void onSuccess2(Object object, int requestKind) {
        // Every reply closes the loading dialog first, whatever its kind.
        LoadingDialogHelper.dismissWithDelay(0L);
        if (requestKind == 1) {
            HotelRecommendListBean hotelRecommendListBean = (HotelRecommendListBean) object;
            // A missing data object and an empty list both show the same empty message and leave
            // the adapter untouched.
            if (hotelRecommendListBean.getData() == null) {
                statusView.showEmpty("您还没有自荐酒店～");
                return;
            }
            List<HotelRecommendListBean.DataBean.ResultBean> results = hotelRecommendListBean.getData().getList();
            if (results == null || results.size() == 0) {
                statusView.showEmpty("您还没有自荐酒店～");
                return;
            } else {
                statusView.showContent();
            }
            hotelList = results;
            adapter.setData(hotelList);
        } else if (requestKind == 2) {
            // After a delete the list is fetched again instead of removing the row locally, and
            // the server's message is shown as a toast.
            LoadingDialogHelper.showLoading(this);
            presenter.loadHotelList();
            ToastUtils2.showText(((BaseBean) object).getMsg());
        }
    }

    @Override
    public void initData() {
        presenter = new HotelRecommendPresenter(this, this);
        presenter.setListener(this);
        // First load happens here; its reply arrives as requestKind 1.
        LoadingDialogHelper.showLoading(this);
        presenter.loadHotelList();
        deleteDialog = new IOSDialog(this);
        deleteDialog.setTitle(R.string.label_cancel_title);
        deleteDialog.setMessageResId(R.string.sure_delete);
        deleteDialog.setPositiveButtonResId(R.string.positive, this::onDeleteConfirmed);
        deleteDialog.setNegativeButtonResId(R.string.cancel, null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so messages are only received while the
        // activity exists.
        EventBusHelper.register(this);
        TextView mTvHotelTitle = findViewById(R.id.title_bar);
        mTvHotelTitle.setText(R.string.label_hotel_recommend);
        recyclerView = findViewById(R.id.recyclerView);
        statusView = findViewById(R.id.status_view);
        findViewById(R.id.right_bar_add).setVisibility(View.GONE);
        adapter = new HotelRecommendAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initSwipeMenu();
        recyclerView.setOnItemMenuClickListener(this);
        adapter.setListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        // Only a message whose what equals 1048593 triggers a reload; other messages are ignored.
        if (message.what == 1048593) {
            LoadingDialogHelper.showLoading(this);
            presenter.loadHotelList();
        }
    }

    @Override
    public void onFailure2(int requestKind) {
        LoadingDialogHelper.dismissWithDelay(0L);
        // Only a failed list load shows the error view; a failed delete just closes the loading
        // dialog.
        if (requestKind == 1)
            statusView.showPageLose(retryListener);
    }

    /**
     * Shared by the error view and the no-network view; both retry by loading the list again.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            LoadingDialogHelper.showLoading(HotelRecommendActivity.this);
            presenter.loadHotelList();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.add_recommend_hotel) {
            TrackEvent tb = new TrackEvent();
            tb.setEventId("s_my_addhotel");
            tb.setEventName("添加自荐酒店");
            EventTracker.track(tb);
            ActivityJump.openCreateHotelRecommend(this);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onItemClick(SwipeMenuBridge closeable, int position) {
        closeable.closeMenu();
        // The position is saved before the dialog opens, because the dialog callback has no row
        // argument.
        pos = position;
        int direction = closeable.getDirection();
        //删除
        if (direction == -1 && closeable.getPosition() == 1) {
            // Only a value of -1 from getDirection() on the second menu item opens the delete dialog; other
            // values do nothing beyond the call to closeMenu().
            deleteDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        LoadingDialogHelper.showLoading(this);
        // Deletes the hotel at the saved row using the id from hotelList; the reply comes back as
        // requestKind 2.
        presenter.deleteHotel(hotelList.get(pos).getId());

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private void initSwipeMenu() {
        // Each row gets two right-side items: the first sized from 10 dp, the second carrying the
        // delete label, sized from 70 dp and drawn with the red rounded shape; dp2px converts both
        // values for the screen.
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem t1 = new SwipeMenuItem(HotelRecommendActivity.this);
            t1.setHeight(-1);
            t1.setWidth(ScreenUtils.dpToPx(HotelRecommendActivity.this, 10.0F));
            t1.setBackground(R.color.color_white);
            rightMenu.addMenuItem(t1);
            SwipeMenuItem id = new SwipeMenuItem(HotelRecommendActivity.this);
            id.setText(getResources().getString(R.string.delete));
            id.setTextColor(getResources().getColor(R.color.color_white));
            id.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            id.setWidth(ScreenUtils.dpToPx(HotelRecommendActivity.this, 70.0F));
            id.setBackground(R.drawable.sgcc_shape_radius5_d94646);
            rightMenu.addMenuItem(id);
        };
        //侧滑操作的菜单
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_recommend;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Opens the detail screen with the tapped hotel's id and the string "true".
        ActivityJump.openCreateHotelRecommend(this, hotelList.get(position).getId(), "true");
    }

    @Override
    public void onStatusChanged(boolean visible, int type) {
        // Only a visible status shows the no-network view; a false value changes nothing.
        if (visible)
            statusView.showNoOffline(retryListener);
    }
}

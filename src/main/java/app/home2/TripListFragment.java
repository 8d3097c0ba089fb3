/*
 * A paged list of the user's trips: initData fetches page 1 and the pull-to-refresh, load-more and
 * retry handlers fetch again through the same presenter, which answers on onData or onError3 with
 * a type code. pageNum holds the next page to ask for and is advanced only when a result arrives,
 * so a failed load-more asks for the same page again. A countdown timer bound to the adapter runs
 * from view setup until onDestroy cancels it. An EventBus message with a specific what code
 * triggers an automatic refresh.
 */
package app.home2;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.TicketJourneyModel;
import apply.dt.TripListAdapter2;
import app.captcha.TripCountdownTimer;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.user.UserManager;
import app.util.DateUtils;
import adapter.StateListener;
import callback.DataCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import tracking.EventTracker;
import tracking.TrackEvent;
import ui.fragment.BaseFragment;
import toast.ToastUtils2;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TripListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TripListFragment extends BaseFragment implements DataCallback, StateListener, OnRefreshLoadMoreListener, View.OnClickListener {
    private final int pageSize = 10;
    /**
     * The next page to request: 1 before the first result, 2 after page 1 has loaded.
     */
    private int pageNum = 1;
    private TicketJourneyModel presenter;
    private TripListAdapter2 adapter;
    private TripCountdownTimer timeCountDown;
    /**
     * Set once in initData to today's formatted date and sent as the "startDate" filter value on
     * every later request, so refreshing never moves the date forward.
     */
    private String startDate = "";
    private String userId;
    private TextView rightView;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    @Override
    public void onData(Object data, int type) {
        LoadingDialogHelper.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // data must be a TripListBean; it is cast and getData is called before the switch, for
        // type 3 as well.
        TripListBean dataBean = (TripListBean) data;
        TripListBean.DataBean data1 = dataBean.getData();
        switch (type) {
            case 1:
                //首次加载
                pageNum = 2;
                statusView.showContent();
                List<TripListBean.DataBean.ListBean> list = data1.getList();
                adapter.setList(list);
                // pageNum - 1 is the last page loaded; with totalPage 1, 2 - 1 = 1 >= 1, so
                // load-more is switched off at once.
                boolean loadedAll = pageNum - 1 >= data1.getTotalPage();
                refreshLayout.setNoMoreData(loadedAll);
                ClassicsFooter refreshFooter = (ClassicsFooter) refreshLayout.getRefreshFooter();
                if (refreshFooter != null) {
                    // The footer title is set to the "all loaded" text each time a page arrives,
                    // whether or not more pages remain.
                    refreshFooter.getTitleText().setText("已加载全部");
                }
                break;
            case 2:
                //获取更多
                pageNum++;
                List<TripListBean.DataBean.ListBean> list2 = data1.getList();
                adapter.appendList(list2);
                boolean loadedAll2 = pageNum - 1 >= data1.getTotalPage();
                refreshLayout.setNoMoreData(loadedAll2);
                ClassicsFooter refreshFooter2 = (ClassicsFooter) refreshLayout.getRefreshFooter();
                if (refreshFooter2 != null) {
                    refreshFooter2.getTitleText().setText("已加载全部");
                }
                break;
            case 3:
                //直接清除当前界面
                ToastUtils2.show(R.string.updated);
                statusView.showNoTrip();
                // Type 3 here and in onError3 both leave an empty list and the no-trip state.
                adapter.clear();
                break;
        }
    }

    @Override
    public void initData() {
        // presenter, userId and startDate are assigned only here, and the refresh, load-more and
        // retry handlers read them.
        presenter = new TicketJourneyModel(getContext(), this);
        presenter.setCallback(this);
        Date now = new Date();
        startDate = DateUtils.formatDate(DateUtils.dateFormat, now);
        userId = UserManager.getInstance(getHostContext()).getCard2();
        LoadingDialogHelper.show(requireActivity());
        presenter.loadJourneys(userId, 1, pageSize, "startDate", startDate);
    }

    @Override
    public void initView(View mainView, Bundle savedInstanceState) {
        // Removes a sticky event for this fragment while the view is set up; onDestroy posts one
        // again.
        EventSender.removeSticky(this);
        TextView titleView = mainView.findViewById(R.id.trip_title_view);
        TextPaint paint = titleView.getPaint();
        paint.setFakeBoldText(true);
        rightView = mainView.findViewById(R.id.trip_right_view);
        RecyclerView recyclerView = mainView.findViewById(R.id.apply_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        refreshLayout = mainView.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter = new TripListAdapter2();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), LinearLayout.VERTICAL, R.drawable.divider_10));
        statusView = mainView.findViewById(R.id.status_view);
        timeCountDown = new TripCountdownTimer();
        timeCountDown.setAdapter(adapter);
        // Started here with the adapter and cancelled in onDestroy.
        timeCountDown.start();
    }

    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        switch (type) {
            case 3:
                ToastUtils2.show(R.string.updated);
                adapter.clear();
                statusView.showNoTrip();
                break;
            case 4:
                //加载更多，没有数据了
                ToastUtils2.show(R.string.no_more_data);
                // Type 4 is the load-more case with nothing left, so further load-more is
                // disabled.
                refreshLayout.setNoMoreData(true);
                ClassicsFooter refreshFooter = (ClassicsFooter) refreshLayout.getRefreshFooter();
                if (refreshFooter != null) {
                    refreshFooter.getTitleText().setText("已加载全部");
                }
                break;
        }

    }

    @Override
    public void bindListeners() {
        rightView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trip;
    }

    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            LoadingDialogHelper.show(requireActivity());
            // Same request as initData; a success comes back as type 1, which resets pageNum.
            presenter.loadJourneys(userId, 1, pageSize, "startDate", startDate);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public void onStateChanged2(boolean offline, int duration) {
        // Only going offline changes the view here; coming back online leaves the offline state
        // until retry succeeds.
        if (offline) {
            statusView.showNoOffline(retryListener);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.trip_right_view) {
            TrackEvent event = new TrackEvent();
            event.setEventId("s_travel_history");
            event.setEventName("行程_历史点击事件");
            EventTracker.track(event);
            ActivityJump.openHistoryTrip(getHostContext());
        }
        // Reported to the analytics helper for every click, not only the history button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeCountDown != null) {
            timeCountDown.cancel();
        }
        EventSender.postSticky(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(Message message) {
        //收到该消息时自动刷新列表
        if (message.what == 1048601) {
            // autoRefresh starts the refresh animation and ends up in onRefresh, which reloads
            // page 1.
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests pageNum without changing it; the counter moves on only in onData type 2.
        presenter.loadJourneys(userId, pageNum, pageSize, "startDate", startDate);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadJourneys(userId, 1, pageSize, "startDate", startDate);
    }
}

/*
 * Shows the check-in flight list for the AccountType passed in the "status" argument, backed by
 * FlightDynamicModel. initView looks up the views and registers for event-bus messages, and
 * initData builds the adapter and issues the first query. bindListeners then wires pull-to-refresh
 * and item taps, relying on the adapter from initData. Each query answer arrives in onData or
 * onError3, which dismiss the loading dialog and, for flag 69636, stop the refresh indicator and
 * show the list, an empty state or an offline state. Event-bus messages only set a flag that
 * triggers a refresh on the next onResume.
 */
package app.checkin.flight;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config5.AccountType;
import app.flight5.FlightListAdapter;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.recycler2.LastItemSkipDecoration;
import app.util.LogUtils2;

import ui.fragment.BaseFragment;

import com.jalbevia.trip.checkinonline.R;
import com.jalbevia.trip.checkinonline.model.FlightDynamicModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.cio.activity.CIOCheckInDetailsActivity;
import com.evtevia.trip.cio.bean.KCIOFlightListBean;
import com.evtevia.trip.cio.bean.KCIOFlightListDataBean;
import com.evtevia.trip.cio.bean.KCIOFlightListItemBean;

import callback.DataCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.ThreadMode;

import helper.BankDialog;
import app.common.EventBusHelper;

public class CIOFlightFragment extends BaseFragment implements DataCallback, OnRefreshListener, OnLoadMoreListener
{
    /**
     * Built in initData with this fragment as its DataCallback, so its results come back through
     * onData and onError3.
     */
    private FlightDynamicModel presenter;
    //数据
    private FlightListAdapter flightAdapter;
    /**
     * Backing list handed to the adapter; the fragment itself reads items through
     * flightAdapter.getList().
     */
    private final ArrayList<KCIOFlightListItemBean> flightItems = new ArrayList<>();
    /**
     * Its code, as a string, is the only query parameter, so reloadData and onRefresh need it to
     * be non-null.
     */
    private AccountType status;
    /**
     * Set by event-bus messages 65584 and 65585 and cleared when the fragment is hidden. onResume
     * calls refreshLayout.autoRefresh() only while it is set.
     */
    private boolean needsRefresh = false;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Created once so the offline state's retry button always goes through onRetryClick to
     * reloadData.
     */
    private final View.OnClickListener emptyRetryListener = view -> onRetryClick(view);

    /**
     * Shows the loading dialog if a context exists, jumps back to the first row and re-queries;
     * onData or onError3 closes the dialog.
     */
    public void reloadData()
    {
        LoadingDialogHelper.showIfNotNull(getContext());
        recyclerView.scrollToPosition(0);
        presenter.queryFlightInfoList(String.valueOf(status.getCode()));
    }

    @Override
    public void onData(Object result, int flag)
    {
        // The dialog is closed for any flag, but only flag 69636 is rendered.
        LoadingDialogHelper.dismiss();
        if (flag == 69636)
        {
            KCIOFlightListBean resp = (KCIOFlightListBean) result;
            renderFlightList(resp);
        }
    }

    private void renderFlightList(KCIOFlightListBean bean)
    {
        // Runs before the null checks so the pull-to-refresh spinner stops even when the response
        // is empty; a null bean or data then leaves the current list and state view untouched.
        refreshLayout.finishRefresh();
        if (bean == null)
        {
            return;
        }
        KCIOFlightListDataBean data = bean.getData();
        if (data == null)
        {
            return;
        }
        if (data.getFlightInfo() != null && !data.getFlightInfo().isEmpty())
        {
            // Clearing first makes each response replace the list instead of appending to it.
            flightAdapter.clear();
            flightAdapter.addItems(data.getFlightInfo());
            statusView.showContent();
        }
        else
        {
            // A missing or empty flight list shows the no-data image with blank button text and no
            // button listener.
            CustomStateOptions options = new CustomStateOptions()
                    .message(getString(R.string.cio_has_no_data))
                    .image(R.mipmap.cio_image_empty_data)
                    .buttonText("")
                    .buttonClickListener(null);
            statusView.showState(options);
        }
    }

    /**
     * The position indexes flightAdapter.getList(), whose items are KCIOFlightListItemBean.
     */
    private void openCheckInDetails(View itemView, int position)
    {
        Context context = getContext();
        // Without a context the activity cannot be started, so the tap is only logged.
        if (context == null)
        {
            LogUtils2.logLongError("CIOFlightFragment", "context为空");
            return;
        }

        Intent intent = new Intent(context, CIOCheckInDetailsActivity.class);
        KCIOFlightListItemBean item = flightAdapter.getList().get(position);
        
        intent.putExtra("flightNumber", item.getFlightNum());
        intent.putExtra("flightDate", item.getFlightDate());
        intent.putExtra("departCityCode", item.getDepartCityCode());
        intent.putExtra("departAirportCode", item.getDepartAirportCode());
        intent.putExtra("arriveCityCode", item.getArriveCityCode());
        intent.putExtra("arriveAirportCode", item.getArriveAirportCode());
        intent.putExtra("cabinType", item.getCabinType());
        
        // 处理乘客信息
        List passengers = item.getPassengerList();
        // The raw list is copied into an ArrayList<Parcelable>, so its elements must be
        // Parcelable. An empty list is sent when there are no passengers, so the details screen
        // always finds the extra.
        if(passengers != null && !passengers.isEmpty())
        {
            intent.putParcelableArrayListExtra("passengerList", 
                new ArrayList<Parcelable>(passengers));
        }
        else
        {
            intent.putParcelableArrayListExtra("passengerList", new ArrayList<Parcelable>());
        }
        
        context.startActivity(intent);
    }

    @Override
    public void onError3(int flag)
    {
        LoadingDialogHelper.dismissAfter(0L);
        if (flag == 69636)
        {
            refreshLayout.finishRefresh();
            // Rows already shown stay visible on failure, and only an empty list is replaced by a
            // state view. BankDialog.isOnline chooses which one: online gives the no-data state,
            // offline gives the no-network state with a retry button.
            if (flightAdapter.getItemCount() == 0)
            {
                if (BankDialog.isOnline(getContext()))
                {
                    CustomStateOptions options = new CustomStateOptions()
                            .message(getString(R.string.cio_has_no_data))
                            .image(R.mipmap.cio_image_empty_data)
                            .buttonText("")
                            .buttonClickListener(null);
                    statusView.showState(options);
                }
                else
                {
                    statusView.showNoOffline(emptyRetryListener);
                }
            }
        }
    }

    @Override
    public void initData()
    {
        Bundle bundle = getArguments();
        // Without arguments, status stays null and no first query or loading dialog happens.
        if (bundle != null)
        {
            status = (AccountType) bundle.getSerializable("status");
        }
        // The adapter has to exist before bindListeners sets its item listener.
        flightAdapter = new FlightListAdapter(flightItems);
        recyclerView.setAdapter(flightAdapter);
        presenter = new FlightDynamicModel(getContext(), this);
        if (status != null)
        {
            Context context = getContext();
            if (context != null)
                LoadingDialogHelper.show(context);
            presenter.queryFlightInfoList(String.valueOf(status.getCode()));
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState)
    {
        // Paired with the unregister in onDestroy, so refreshList receives messages for the rest
        // of the fragment's life.
        EventBusHelper.register(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        Context context = getContext();

        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // The divider is added only when both the context and the drawable resolve; otherwise rows
        // have no spacing.
        if (context != null)
        {
            DividerItemDecoration itemDecoration = new LastItemSkipDecoration(context,
                    DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_height_8);
            if (drawable != null)
            {
                itemDecoration.setDrawable(drawable);
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
        // Only pull-to-refresh is enabled; onLoadMore has no body.
        refreshLayout.setEnableLoadMore(false);
        statusView = (StatusView) rootView.findViewById(R.id.statusView);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (hidden)
        {
            // Clearing the flag on hide drops a refresh that an event requested before the
            // fragment was hidden.
            needsRefresh = false;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (needsRefresh)
        {
            // autoRefresh shows the header and leads to onRefresh. The flag is not cleared here,
            // so each later resume refreshes again until the fragment is hidden.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Delivered on the main thread. Other what values are ignored, and nothing reloads here; the
     * flag waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(Message message)
    {
        switch (message.what)
        {
            case 65584:
            case 65585:
                needsRefresh = true;
                break;
        }
    }

    @Override
    public void bindListeners()
    {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        flightAdapter.setListener((view, position) -> openCheckInDetails(view, position));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        // Resets the no-more-data state before querying; the answer reaches renderFlightList,
        // which calls finishRefresh.
        this.refreshLayout.setNoMoreData(false);
        presenter.queryFlightInfoList(String.valueOf(status.getCode()));
    }

    /**
     * The annotation and trackViewOnClick report the retry click to the Sensors Data analytics
     * SDK.
     */
    @SensorsDataInstrumented
    private void onRetryClick(View view)
    {
        reloadData();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public int getLayoutId()
    {
        // The layout must contain recyclerView, refreshLayout and statusView, which initView looks
        // up by id.
        return R.layout.cio_fragment_list_layout;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout)
    {

    }
}

package com.jalbevia.trip.train.view.orderdetails.core;

import android.content.Context;
import android.text.TextUtils;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.adapter.TrainPassengerAdapter;
import com.jalbevia.trip.train.adapter.TrainTipsAdapter;
import com.jalbevia.trip.train.bean.TrainInfo;
import com.jalbevia.trip.train.bean.TrainOrderDetailsDataBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the order detail handlers; subclasses supply the layouts and bind the views.
 */
public abstract class BaseHandler implements IHandler {
    private IResponse response;
    private IRequest request;
    private static final String TAG = "BaseHandler";
    private LinearLayout layout;
    private IHandler nextHandler;

    /**
     * Inflates the head layout and lets the subclass bind it.
     */
    private View createHeadView(IRequest request, IResponse response, Context context, TrainInfo info) {

        // Inflated with no parent, so the layout_ attributes on the layout's root are not applied.
        // Whoever adds this view must supply its own layout params.
        View trainOrderHead = LayoutInflater.from(context).inflate(getHeadLayoutRes(), null);
        //the subclass binds the head view
        getHeadView(request, trainOrderHead, info, response);
        return trainOrderHead;
    }

    /**
     * Receives the freshly inflated head view. The subclass fills it from info and may keep
     * request and response for its own listeners.
     */
    public abstract void getHeadView(IRequest request, View trainOrderHead, TrainInfo info, IResponse response);

    /**
     * Layout resource of the head view
     */
    public abstract int getHeadLayoutRes();

    /**
     * Builds this handler's page part into layout: the status header, the tips, then for each
     * ticket its head, its passengers and its action buttons.
     */
    protected void createView(IRequest request, IResponse response) {
        Context context = request.getContext();
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        View statusView = createStatusView();
        if (statusView != null) {
            layout.addView(statusView, getLayoutParams());
        }
        TrainOrderDetailsDataBean data = request.getBundle() == null ? null
                : (TrainOrderDetailsDataBean) request.getBundle().getSerializable("data");
        if (data == null) {
            return;
        }
        createMessage(layout, data);
        if (data.getExtendMessage() != null && !data.getExtendMessage().isEmpty()) {
            layout.addView(creatTipsView(context, data.getExtendMessage()), getLayoutParams());
        }
        if (data.getTicketList() == null) {
            return;
        }
        // One adapter list for the whole page, so selecting on one ticket clears the others.
        List<TrainPassengerAdapter> passengerAdapters = new ArrayList<>();
        for (TrainInfo info : data.getTicketList()) {
            boolean selectable = false;
            if (info.getPersonnelList() != null) {
                for (com.jalbevia.trip.train.bean.TrainPassengerBean p : info.getPersonnelList()) {
                    selectable |= "1".equals(p.getOperationStatus());
                }
            } else {
                info.setPersonnelList(new ArrayList<>());
            }
            layout.addView(createHeadView(request, response, context, info), getLayoutParams());
            layout.addView(createContentView(request, response, context, info, data.getOrderStatus(), passengerAdapters, selectable), getLayoutParams());
            layout.addView(createEndView(request, response, context, info), getLayoutParams());
        }
    }

    /**
     * Get custom content layout resource
     */
    public abstract int getContentLayoutRes();

    protected void createMessage(LinearLayout layout, TrainOrderDetailsDataBean info) {

    }

    protected View createStatusView() {
        View statusView = LayoutInflater.from(request.getContext()).inflate(getStatusLayoutRes(), null);
        getStatusView(statusView, request, response);
        return statusView;
    }

    protected abstract void getStatusView(View statusView, IRequest request, IResponse response);


    public abstract int getStatusLayoutRes();

    /**
     * Inflates the end layout and lets the subclass bind it.
     */
    private View createEndView(IRequest request, IResponse response, Context context, TrainInfo info) {
        // Also inflated without a parent, so its root layout_ attributes are ignored.
        View endView = LayoutInflater.from(context).inflate(getEndLayoutRes(), null);

        getEndView(endView, request, response, info);
        return endView;
    }

    /**
     * Binds the end view in the subclass
     */
    public abstract void getEndView(View endView, IRequest request, IResponse response, TrainInfo info);


    /**
     * Get TipsView layout file
     */
    public abstract int getTipsLayoutRes();

    /**
     * Create tipsView and return
     */
    private View creatTipsView(Context context, List<TrainOrderDetailsDataBean.TipBean> tips) {

        View inflate = LayoutInflater.from(context).inflate(getTipsLayoutRes(), null);
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView_tips);
        TextView textView = inflate.findViewById(R.id.tv_show_tip_details);

        // The message is sent through the response field, read at click time, not a parameter. It
        // carries the full tips list, including tips beyond the first two shown.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                Message msg = new Message();
                // Observers tell this message apart by what = 8.
                msg.what = 8;

                msg.obj = tips;
                response.notifyObservers(msg);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Horizontal list, so the two shown tips sit side by side.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // tips must be non-null. For example, 5 tips show tips 0 and 1, 1 tip shows just that one,
        // and an empty list shows nothing.
        List<TrainOrderDetailsDataBean.TipBean> showTip = new ArrayList<>();

        // only the first two tips are shown
        if (tips.size() <= 2) {

            showTip.addAll(tips);
        } else {

            showTip.add(tips.get(0));

            showTip.add(tips.get(1));
        }

        TrainTipsAdapter adapter = new TrainTipsAdapter(showTip);

        adapter.bindToRecyclerView(recyclerView);

        return inflate;

    }

    private View creatChangeTipsView(Context context, String status) {
        return null;
    }


    /**
     * Layout resource of the end view
     */
    public abstract int getEndLayoutRes();

    /**
     * Get Item content view
     */
    public abstract void getItemContentView(IRequest request, View itemContent, TrainInfo info, IResponse response, String text, List<TrainPassengerAdapter> passengerAdapters, boolean flag);

    private LinearLayout.LayoutParams getLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Create ChildContent
     */
    private ViewGroup createContentView(IRequest request, IResponse response, Context context, TrainInfo info, String text, List<TrainPassengerAdapter> passengerAdapters, boolean flag) {
        // Vertical wrapper, so the item content stacks from the top.
        LinearLayout layoutConnect = new LinearLayout(context);
        layoutConnect.setOrientation(LinearLayout.VERTICAL);
        // Clears any earlier selection on info before the subclass binds. The subclass always
        // starts from an empty selection, and the shared info object loses its previous one.
        info.setSelectPersonnel(new ArrayList<>());
        View itemContent = LayoutInflater.from(context).inflate(getContentLayoutRes(), null);
        getItemContentView(request, itemContent, info, response, text, passengerAdapters, flag);

        layoutConnect.addView(itemContent);

        return layoutConnect;
    }


    @Override
    public void setNextHandler(IHandler handler) {
        nextHandler = handler;
    }

    /**
     * The handler of the order's status builds the page; others pass the request on. The last
     * handler of the chain builds the page for a status none of the others takes.
     */
    @Override
    public void doWorkHandler(IRequest request, IResponse response) {
        this.request = request;
        this.response = response;
        layout = null;
        if (nextHandler == null || TextUtils.equals(getStatus(), request.getStatus())) {
            createView(request, response);
        } else {
            nextHandler.doWorkHandler(request, response);
        }
    }

    public abstract String getStatus();

    /**
     * The page part built by whichever handler of the chain took the last request.
     */
    @Override
    public View getHandlerView() {
        if (layout != null) {
            return layout;
        }
        return nextHandler == null ? null : nextHandler.getHandlerView();
    }
}

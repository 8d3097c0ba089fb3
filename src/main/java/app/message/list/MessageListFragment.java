/*
 * Shows one page type of inbox messages inside MessageListActivity, loaded in pages of ten through
 * MessageInboxModel, with pull to refresh, load more and a swipe menu for delete. Flag 1 requests
 * a page and replaces the list, flag 2 appends the page held in pageNum, and flag 3 answers a
 * delete; onData and onError3 branch on these. pageNum names the next page to ask for: reloads
 * reset it to 1, and each non-empty page moves it on by one. Read state is kept in step with the
 * host activity, whose counts change on click and on each flag 1 answer.
 */
package app.message.list;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.approval.MessageInboxModel;
import app.captcha.ScrollHideHelper;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import ui.fragment.BaseFragment;
import app.util.ScreenUtils;

import com.jalbevia.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.activity.message.MessageListActivity;
import com.daltaza.fkb.saas.android.adapter.MessageItemAdapter;
import com.daltaza.fkb.saas.android.bean.MessageListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import adapter.StateListener;

import callback.DataCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils2;

/**
 * 消息列表fragment
 */
public class MessageListFragment extends BaseFragment implements DataCallback, OnRefreshLoadMoreListener, OnItemMenuClickListener, StateListener {

    /**
     * Created in initData only while the fragment is added; the loaders below call it without a
     * null check.
     */
    private MessageInboxModel presenter;

    private MessageListActivity activity;

    private SwipeRecyclerView recyclerView;

    private MessageItemAdapter adapter;

    private SmartRefreshLayout refreshLayout;

    private int pageType;

    /**
     * Row of the last swipe-menu tap, read back when the flag 3 answer arrives.
     */
    private int clickedPosition;

    private ScrollHideHelper scrollHideHelper;
    /**
     * Rows asked for per page; together with the total size from the server it decides when load
     * more stops.
     */
    private final int pageSize = 10;

    //添加状态布局
    private StatusView statusView;

    /**
     * Next page to request; it starts at 1, and a flag 1 request replaces rows instead of
     * appending them.
     */
    private int pageNum = 1;

    /**
     * Set by the event subscriber; the next onResume refreshes from page 1 and clears it.
     */
    private boolean needRefresh = false;

    /**
     * Retry for the error and offline states: restarts at page 1, reopens load more and reloads
     * with flag 1 behind a loading dialog.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getContext() != null) {
                LoadingDialogHelper.show(getContext());
            }
            pageNum = 1;
            scrollHideHelper.showIfHidden();
            refreshLayout.setNoMoreData(false);
            presenter.loadMessageList(1, pageType, pageNum, pageSize, null);
        }
    };

    /**
     * Fills only the right menu. Index 0 is a blank item of leftWidth and index 1 is the delete
     * icon of rightWidth, and onItemClick relies on that order to find delete.
     */
    private void createSwipeMenu(int leftWidth, int rightWidth, SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        {
            SwipeMenuItem browseItem = new SwipeMenuItem(getContext());
            browseItem.setHeight(Color.WHITE);
            browseItem.setWidth(leftWidth);
            rightMenu.addMenuItem(browseItem);
        }
        {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setImage(R.drawable.common_icon_list_card_delete);
            deleteItem.setHeight(Color.WHITE);
            deleteItem.setWidth(rightWidth);
            rightMenu.addMenuItem(deleteItem);
        }
    }

    /**
     * A message with urlType 5 closes the host activity instead of opening a detail page. Either
     * way an unread message is marked read locally and redrawn, and the host is told whether its
     * unread count should drop.
     */
    private void onMessageClick(View view, int position) {
        MessageListBean.DataBean.PageVoBean.MessageBean message = adapter.getMessage(position);
        if (message.getUrlType() == 5) {
            activity.finish();
        } else {
            ActivityJump.openMessageDetail(getContext(), message);
        }
        boolean flag = false;
        if (message.getReadStatus() == 0) {
            adapter.getMessage(position).setReadStatus(1);
            adapter.notifyDataSetChanged();
            flag = true;
        }
        activity.decreaseNoticeCount(pageType, flag);
        refreshOrderCount();
    }

    /**
     * Scans only the rows loaded so far. When none is unread, the host count for this page type is
     * set to 0.
     */
    private void refreshOrderCount() {
        boolean flag = false;
        List<MessageListBean.DataBean.PageVoBean.MessageBean> data = adapter.getData();
        for (MessageListBean.DataBean.PageVoBean.MessageBean item : data) {
            if (item.getReadStatus() == 0) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            activity.setCountByType(0, pageType);
        }
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        if (scrollHideHelper!=null) {
            scrollHideHelper.show();
        }
        // With a model in place, each post-create reloads from page 1 and reopens load more,
        // whereas initData uses pageNum as it stands.
        if (presenter != null) {
            pageNum = 1;
            if (getContext()!=null) {
                LoadingDialogHelper.show(getContext());
            }
            refreshLayout.setNoMoreData(false);
            presenter.loadMessageList(1, pageType, pageNum, pageSize, null);
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu(); // 关闭被点击的菜单。

        int direction = menuBridge.getDirection(); // 菜单在RecyclerView的方向, 左侧还是右侧。

        // Stored for any menu tap, before the delete check; only the delete answer reads it later.
        this.clickedPosition = position;
        // -1: right-side menu, which holds the delete item
        if (direction == -1 && menuBridge.getPosition() == 1) {
            // Index 1 is the delete item, added second in createSwipeMenu. The id is read now, but
            // the row is removed only when the answer comes back with flag 3.
            if (getContext() != null) {
                LoadingDialogHelper.show(getContext());
            }
            presenter.deleteMessage(adapter.getMessage(position).getId());
        }
    }

    /**
     * Marks every row read in the adapter without any request; does nothing before initData has
     * created the adapter.
     */
    public void releaseAdapter() {
        if (adapter != null)
            adapter.markAllRead();
    }

    @Override
    public void onData(Object data, int flag) {
        if (getHostActivity() != null) {
            LoadingDialogHelper.dismiss();
        }
        List<MessageListBean.DataBean.PageVoBean.MessageBean> list;
        switch (flag) {
            case 1:
                // Flag 1: the refresh spinner ends before the null checks, so it stops even on an
                // unusable answer.
                refreshLayout.finishRefresh();
                MessageListBean response = (MessageListBean) data;
                MessageListBean.DataBean dataBean = response.getData();
                if (dataBean == null || dataBean.getPageVo() == null || dataBean.getPageVo().getList() == null) {
                    return;
                }
                list = dataBean.getPageVo().getList();
                // A non-empty page replaces all rows and moves pageNum from 1 to 2. When the
                // server total equals the rows now shown, load more is closed; for example a total
                // of 8 with 8 rows returned closes it at once.
                if (list.size() > 0) {
                    adapter.replaceMessages(list);
                    pageNum++;
                    if (!TextUtils.isEmpty(dataBean.getPageVo().getTotalSize()) && Integer.parseInt(dataBean.getPageVo().getTotalSize()) == adapter.getItemCount()) {
                        refreshLayout.setNoMoreData(true);
                    }
                    statusView.showContent();
                } else {
                    // An empty page clears old rows and shows a no-message state without a button.
                    adapter.clearMessages();
                    statusView.showState(new CustomStateOptions()
                            .message(getString(R.string.sgcc_no_msg))
                            .image(R.drawable.base_icon_status_no_content)
                            .buttonText(null)
                            .buttonClickListener(null));
                }
                // Reached only after the checks above pass, for empty and non-empty lists alike.
                activity.setCountByType(dataBean.getCount(), pageType);
                break;
            case 2:
                // Flag 2, load more: rows are appended and pageNum advances only for a non-empty
                // page. Example: with a total of 23 and pages of 10, the rows go 10, 20, 23, and
                // the third page closes load more.
                refreshLayout.finishLoadMore();
                MessageListBean response2 = (MessageListBean) data;
                MessageListBean.DataBean dataBean2 = response2.getData();
                if (dataBean2 == null || dataBean2.getPageVo() == null || dataBean2.getPageVo().getList() == null) {
                    return;
                }
                list = dataBean2.getPageVo().getList();
                // An empty page leaves both pageNum and the rows as they are.
                if (list == null || list.size() <= 0) {

                } else {
                    pageNum++;
                    adapter.addMessages(list);
                    if (!TextUtils.isEmpty(dataBean2.getPageVo().getTotalSize()) && Integer.parseInt(dataBean2.getPageVo().getTotalSize()) == adapter.getItemCount()) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                break;
            case 3:
                // Removes the row saved in clickedPosition by onItemClick.
                adapter.removeMessage(clickedPosition);
                ToastUtils2.show(R.string.delete_successful);
                break;
        }
    }

    @Override
    public void initData() {
        // Converted from dp to pixels; the first value sizes the blank menu item and the second
        // the delete item.
        int menuWidth = ScreenUtils.dpToPx(requireActivity(), 10.0F);
        int menuHeight = ScreenUtils.dpToPx(requireActivity(), 70.0F);
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> createSwipeMenu(menuWidth, menuHeight, leftMenu, rightMenu, viewType));
        recyclerView.setOnItemMenuClickListener(this);
        // Row taps reach onMessageClick through the adapter listener, and swipe-item taps reach
        // onItemClick through this class.
        adapter = new MessageItemAdapter(getContext());
        adapter.setListener(this::onMessageClick);
        recyclerView.setAdapter(adapter);
        // The model and the first load need the fragment attached; otherwise presenter stays null
        // and onPostCreate skips its reload.
        if (isAdded()) {
            presenter = new MessageInboxModel(getContext(), this);
            if (getContext()!=null) {
                LoadingDialogHelper.show(getContext());
            }
            presenter.loadMessageList(1, pageType, pageNum, pageSize, null);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Paired with EventSender.postSticky in onDestroy, which passes this fragment the same
        // way.
        EventSender.removeSticky(this);
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.apply_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1, R.drawable.sgcc_shape_radius10_00000000);
        recyclerView.addItemDecoration(decoration);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);


        statusView = (StatusView) view.findViewById(R.id.status_view);
        // getHostActivity may be null here; then scrollHideHelper is not created and onPostCreate
        // skips showing it.
        activity = (MessageListActivity) getHostActivity();
        if (activity!=null) {
            View actionBarView = activity.getActionBarView();
            scrollHideHelper = new ScrollHideHelper(recyclerView, actionBarView);
            scrollHideHelper.show();
        }
    }

    /**
     * Runs on the main thread for posted Message events. One code sets needRefresh and calls
     * onResume so the refresh happens at once. The other code only marks a refresh for the next
     * onResume, and only when arg1 is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(Message message) {
        switch (message.what) {
            case 1048593:
                needRefresh = true;
                onResume();
                break;
            case 1048627:
                if (message.arg1 == 1) {
                    needRefresh = true;
                }
                break;
        }
    }

    @Override
    public void onError3(int flag) {
        if (getHostActivity() != null) {
            LoadingDialogHelper.dismiss();
        }
        // Flag 2 only ends load more and keeps pageNum, so the next load more asks for the same
        // page again. Flag 1 ends the refresh and, while the fragment is added and no rows are
        // shown, shows a retry state.
        switch (flag) {
            case 2:
                refreshLayout.finishLoadMore();
                break;
            case 1:
                if (isAdded()) {
                    refreshLayout.finishRefresh();
                    if (adapter.getItemCount() == 0) {
                        statusView.showState(new CustomStateOptions()
                                .message(getString(R.string.status_no_pagelose))
                                .image(R.drawable.base_icon_status_no_content)
                                .buttonText(getString(R.string.status_retry))
                                .buttonClickListener(retryListener));
                    }
                }
                break;
        }
    }

    /**
     * Hands this fragment to EventSender.postSticky after destruction; initView calls removeSticky
     * with it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    /**
     * Consumes needRefresh once: a pending refresh reloads page 1 and the flag is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            onRefresh(refreshLayout);
            needRefresh = false;
        }
    }

    /**
     * Reloads from page 1 with flag 1 and reopens load more, so a list that had reached its end
     * can grow again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        scrollHideHelper.showIfHidden();
        refreshLayout.setNoMoreData(false);
        presenter.loadMessageList(1, pageType, pageNum, pageSize, null);
    }

    /**
     * Asks for pageNum with flag 2. pageNum only moves on in onData, so repeated calls before an
     * answer request the same page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMessageList(2, pageType, pageNum, pageSize, null);
    }

    /**
     * Refresh and load more respond only after this has run.
     */
    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_layout;
    }

    /**
     * With connected true, shows the offline state, whose retry reloads page 1.
     */
    @Override
    public void onStateChanged2(boolean connected, int flag) {
        if (connected) {
            statusView.showState(new CustomStateOptions()
                    .message(getString(R.string.status_no_offline))
                    .image(R.drawable.base_icon_status_no_content)
                    .buttonText(getString(R.string.status_retry))
                    .buttonClickListener(retryListener));
        }
    }

}

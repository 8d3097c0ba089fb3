/*
 * Lists the authorizations of one type and keeps them current. Page one is loaded when the data is
 * first set up, and again after a deletion or after a save message for this type arrives on the
 * event bus. Each answer that is not the last page requests the next one, so the list ends up
 * holding every page. Each answer that reaches onData also refreshes the empty view and the static
 * counts read by other screens; the model reports back through onData and onError3.
 */
package app.approval4;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.my.AttorneyListAdapter;
import com.daltaza.fkb.saas.android.bean.AuthorizationBean;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.approval.AuthorizationModel;
import callback.DataCallback;
import app.util.ScreenUtils;
import navigation.ActivityJump;
import toast.ToastUtils2;
import ui.fragment.BaseFragment;

/**
 * The authorizations of one type (1 approval, 2 submitting on behalf). A row opens the edit
 * screen, its swipe menu deletes it, the add button the add screen; both screens send back the type when they save, which reloads
 * this list. The counts read by AddAttorneyActivity follow the last load: presentedCount is the
 * number of type-2 delegates, approvalCount the number of type-1 delegates, or -1 when a type-1
 * authorization is given to a post.
 */
public class AttorneyListFragment extends BaseFragment implements DataCallback {

    /**
     * Static, so shared by every instance: a type-2 fragment writes presentedCount and any other
     * type writes approvalCount, and the values outlive the fragment.
     */
    public static int presentedCount;
    public static int approvalCount;

    private int type;
    /**
     * The page most recently requested; onData compares it with totalPage to decide whether to
     * fetch another.
     */
    private int pageIndex = 1;
    private AttorneyListAdapter adapter;
    private AuthorizationModel model;
    private View emptyView;

    public static AttorneyListFragment newInstance(int type) {
        AttorneyListFragment fragment = new AttorneyListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attorney;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Without a type argument the fragment shows type 1.
        type = requireArguments().getInt("type", 1);
        SwipeRecyclerView recyclerView = rootView.findViewById(R.id.attorney_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        int menuWidth = ScreenUtils.dpToPx(requireActivity(), 70.0F);
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setImage(R.drawable.common_icon_list_card_delete);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setWidth(menuWidth);
            rightMenu.addMenuItem(deleteItem);
        });
        recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            // The row is not removed here; it goes away when the reload after code 7 replaces the
            // list.
            menuBridge.closeMenu();
            model.deleteAuthorization(adapter.getBeanId(position));
        });
        adapter = new AttorneyListAdapter(requireContext());
        adapter.setListener((view, position) -> ActivityJump.openEditAttorney(requireContext(), adapter.getItem(position)));
        recyclerView.setAdapter(adapter);
        emptyView = rootView.findViewById(R.id.attorney_empty_view);
    }

    @Override
    public void initData() {
        // Checked first because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        model = new AuthorizationModel(requireContext(), this);
        load(1);
    }

    @Override
    public void bindListeners() {
        rootView.findViewById(R.id.attorney_add).setOnClickListener(v -> ActivityJump.openAddAttorney(requireContext(), type));
    }

    private void load(int page) {
        pageIndex = page;
        model.loadAuthorizationList(page, type);
    }

    /** An add or edit screen saved an authorization of this type. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttorneySaved(Message msg) {
        // Messages for another type are ignored, so each tab reloads only its own list.
        if (msg.what == 1048627 && msg.arg1 == type) {
            load(1);
        }
    }

    @Override
    public void onData(Object data, int code) {
        // 7: a delegation was deleted; the list is read again
        if (code == 7) {
            ToastUtils2.show(R.string.delete_successful);
            load(1);
            return;
        }
        AuthorizationBean bean = (AuthorizationBean) data;
        List<AuthorizationBean.DataBean.ListBean> list = bean.getData() == null ? null : bean.getData().getList();
        if (list != null) {
            // Code 1 replaces the rows and any other code appends them; a missing list clears the
            // rows only on code 1.
            if (code == 1) {
                adapter.setData(list);
            } else {
                adapter.addData(list);
            }
            // With totalPage 3, the answer to page 1 requests page 2, the answer to page 2
            // requests page 3, and paging stops there.
            if (bean.getData().getTotalPage() > pageIndex) {
                load(pageIndex + 1);
            }
        } else if (code == 1) {
            adapter.clearData();
        }
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        updateCounts();
    }

    private void updateCounts() {
        int count = adapter.getItemCount();
        if (type == 2) {
            presentedCount = count;
            return;
        }
        // A single row of mode 2 makes approvalCount -1 whatever the other rows are; three rows
        // with none of mode 2 give 3.
        for (int i = 0; i < count; i++) {
            if (adapter.getItem(i).getMode() == 2) {
                approvalCount = -1;
                return;
            }
        }
        approvalCount = count;
    }

    @Override
    public void onError3(int code) {
        // Only a failed first-page load updates the empty view; other failures leave it as it is.
        if (code == 1) {
            emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

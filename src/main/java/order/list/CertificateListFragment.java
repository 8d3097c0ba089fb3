/*
 * Lists the user's or the family's ID documents in a RecyclerView backed by items.
 * CertificateModel reports back through the DataCallback methods, where id 1 is the list reply.
 * onResume reloads the list when the page is not hidden, so model must already exist from initData
 * by then. Rows and the add button open the add screen through ActivityJump: a row passes that
 * document as JSON, the add button passes null. onData replaces items and toggles the empty view.
 */
package order.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.MyCertificatesBean;

import java.util.ArrayList;
import java.util.List;

import app.approval.CertificateModel;
import app.authorization.ui.CertificateViewHolder;
import app.util2.JsonUtils;
import callback.DataCallback;
import navigation.ActivityJump;
import ui.fragment.BaseFragment;

/**
 * The ID documents of the user (type 1) or of the user's family (type 2). The list is loaded each
 * time the page shows, so a document added or edited on the add screen appears on return; a row
 * opens that document for editing.
 */
public class CertificateListFragment extends BaseFragment implements DataCallback {

    /**
     * The adapter's only data source. It is cleared and refilled in place, so the adapter keeps
     * one list reference throughout.
     */
    private final List<MyCertificatesBean.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Decides whose documents are loaded and is passed on to the add screen.
     */
    private boolean isMine;
    private CertificateModel model;
    private View emptyView;
    private RecyclerView.Adapter<CertificateViewHolder> adapter;

    static CertificateListFragment newInstance(int type) {
        CertificateListFragment fragment = new CertificateListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_certificate;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // A missing argument defaults to 1. Only 1 counts as the user's own; any other value, such
        // as 2, selects family documents.
        isMine = requireArguments().getInt("type", 1) == 1;
        emptyView = rootView.findViewById(R.id.certificate_empty_view);
        RecyclerView recyclerView = rootView.findViewById(R.id.certificate_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        adapter = new RecyclerView.Adapter<CertificateViewHolder>() {
            @NonNull
            @Override
            public CertificateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CertificateViewHolder holder = new CertificateViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.certificate_list_item, parent, false));
                // The holder reports a position, which openCertificate checks against the current
                // items.
                holder.setListener((view, position) -> openCertificate(position));
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull CertificateViewHolder holder, int position) {
                holder.bind(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        model = new CertificateModel(requireContext(), this);
    }

    @Override
    public void bindListeners() {
        // Passing null as the document opens the add screen without one, for a new entry; isMine
        // tells it whose document to add.
        rootView.findViewById(R.id.certificate_add).setOnClickListener(v -> ActivityJump.openAddCertificate(requireContext(), null, isMine));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden page sends no request. The load runs on every resume, so returning from the add
        // screen refreshes the list.
        if (!isHidden()) {
            model.loadCertificateList(isMine);
        }
    }

    private void openCertificate(int position) {
        // Guards positions such as -1 or one past the end, which can reach this method if the list
        // changed after the row was bound.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // The row's bean is serialised to JSON with JsonUtils.toJson3 and handed over as the
        // document to edit.
        ActivityJump.openAddCertificate(requireContext(), JsonUtils.toJson3(items.get(position)), isMine);
    }

    @Override
    public void onData(Object data, int id) {
        // Only the list reply, id 1, is handled here; any other id is ignored.
        if (id != 1) {
            return;
        }
        MyCertificatesBean bean = (MyCertificatesBean) data;
        items.clear();
        // A null data or list leaves items empty, so the empty view shows instead of the old rows.
        if (bean.getData() != null && bean.getData().getList() != null) {
            items.addAll(bean.getData().getList());
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError3(int id) {
        // On a failed load the previous rows stay. The empty view shows only if nothing was loaded
        // before.
        if (id == 1) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}

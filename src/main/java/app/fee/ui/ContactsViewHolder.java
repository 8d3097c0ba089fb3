/*
 * Shows a contacts row: a label, a count line, and a nested vertical list of contacts parsed from
 * the bean's JSON data. The constructor builds the inner RecyclerView and its adapter once per
 * holder. Each bind replaces the adapter's data, so a recycled holder never keeps rows from an
 * earlier item.
 */
package app.fee.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.training_center.TrainingCenterContactsContentAdapter;
import com.daltaza.fkb.saas.android.bean.DTListBean;
import com.daltaza.fkb.saas.android.bean.TrainingContactsBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.util2.JsonUtils;

public class ContactsViewHolder extends BaseFeeViewHolder {
    private final TextView label;
    private final TextView content;
    /**
     * Created once in the constructor and reused across binds; bind only swaps its data.
     */
    private final TrainingCenterContactsContentAdapter contactsAdapter;

    public ContactsViewHolder(View view, Activity activity) {
    super(view);
    Context context = view.getContext();

    label = view.findViewById(R.id.label_tv);
    content = view.findViewById(R.id.content_tv);

    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);

    contactsAdapter = new TrainingCenterContactsContentAdapter(activity);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getContext(),
        LinearLayoutManager.VERTICAL, R.drawable.divider_height_efefef_d5);
    // No divider is drawn after the last contact, so the list ends flush with the row.
    dividerItemDecoration.setShowLastDivider(false);
    recyclerView.addItemDecoration(dividerItemDecoration);
    recyclerView.setAdapter(contactsAdapter);
    // Nested scrolling is turned off so the inner list does not take scroll gestures itself and
    // the enclosing scrolling parent drives them.
    recyclerView.setNestedScrollingEnabled(false);
}


    @Override
    public void bind(Object obj) {
        DTListBean bean = (DTListBean) obj;
        label.setText(bean.getLabel());

        // Contacts are read from getData rather than getValue.
        String value = bean.getData();
        int count = 0;
        List<TrainingContactsBean> contactList;
        // The adapter is fed only when data is non-empty JSON that parses to a non-empty list;
        // otherwise the adapter is cleared and count stays 0.
        if (!TextUtils.isEmpty(value) &&
            ((contactList = JsonUtils.fromJsonList(value, TrainingContactsBean.class)) != null) &&
            (!contactList.isEmpty())) {
            count = contactList.size();
            contactsAdapter.setNewData(contactList);
        } else {
            // A fresh empty list clears the rows that an earlier bind of this recycled holder put
            // in place.
            contactsAdapter.setNewData(new ArrayList<TrainingContactsBean>());
        }
        // count is the parsed list size, so three contacts give 共3人, and empty or unparsable data
        // gives 共0人.
        content.setText(String.format("共%s人",count));

    }

}

/*
 * Shows a form item holding student registration rows in a vertical nested list. bindStudents
 * parses the component's data JSON into rows. It falls back to an empty list, so the adapter is
 * always given a list. The caller's apply string is handed to the adapter as its source before the
 * rows, so the rows are bound with the new source.
 */
package app.expense.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.StudentRegistrationBean;

import app.adapter.StudentRegistrationAdapter;

import app.trip.holder.ApplyComponentViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.JsonUtils;

public class StudentRegistrationViewHolder extends ApplyComponentViewHolder {
    private final RecyclerView recycler;
    private final StudentRegistrationAdapter studentAdapter;

    private final TextView nameView;

    public StudentRegistrationViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tvName);
        recycler = itemView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // The adapter inflates its rows with an inflater built from the item's own context.
        studentAdapter = new StudentRegistrationAdapter(LayoutInflater.from(itemView.getContext()));
        recycler.setAdapter(studentAdapter);
    }

    /**
     * Students come from the component's data JSON. If the data is empty or parses to no rows, the
     * adapter is cleared. apply is set as the adapter source before the rows.
     */
    public void bindStudents(ApplyDetailBean.DataBean.DtComponentListBean component, String apply) {
        String data = component.getData();
        // Concatenating with an empty string shows the text "null" rather than failing when the
        // label is null.
        nameView.setText("" + component.getLabel());
        List<StudentRegistrationBean> studentRegistrationBeans = null;
        if (!TextUtils.isEmpty(data)) {
            // Parsing runs only for non-empty data. An empty string falls straight through to the
            // empty-list fallback below.
            studentRegistrationBeans = JsonUtils.fromJsonList(data, StudentRegistrationBean.class);
        }
        if (studentRegistrationBeans == null || studentRegistrationBeans.size() == 0) {
            studentRegistrationBeans = new ArrayList<StudentRegistrationBean>();
        }
        studentAdapter.setSource(apply);
        studentAdapter.setNewData(studentRegistrationBeans);
    }


}

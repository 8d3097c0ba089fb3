/*
 * Lists ISC companies by short name and colors the search keyword inside each name. setCompanies
 * and setKeyword only store values, so the caller refreshes the list afterwards. onBindViewHolder
 * builds the colored text with highlightKeyword and reports a click to the ItemBinder together
 * with the row position.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.daltaza.fkb.saas.android.bean.ISCCompanyBean;

import java.util.List;

import app.invoice.ItemBinder;
import app.util.LogUtils2;

/**
 * ISC 公司选择列表，高亮搜索关键字
 */
public class IscCompanyAdapter extends RecyclerView.Adapter<IscCompanyAdapter.CompanyViewHolder> {

    /**
     * Starts empty, and setKeyword replaces it for later binds.
     */
    String keyword = "";
    private List<ISCCompanyBean.DataBean.ISCDataBean> companies;
    private ItemBinder listener;


    static class CompanyViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_isc_select_company_name);
        }
    }

    private SpannableString highlightKeyword(String text) {
        // Searches from the end, so only the last occurrence is colored: for "ABCAB" with keyword
        // "AB" the index is 3 and the span covers 3 to 5.
        int firstIndex = text.lastIndexOf(keyword);
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#16C9C5"));
        // When the keyword is absent the index is -1 and setSpan throws; onBindViewHolder catches
        // this.
        spannableString.setSpan(colorSpan, firstIndex, firstIndex + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (companies != null && companies.size() > 0){
            return companies.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyViewHolder holder, int position) {
        String companyName = companies.get(position).getShortName();
        SpannableString ss = null;
        // If highlighting fails, the plain name is shown below instead of a blank row.
        try {
            ss = highlightKeyword(companyName);
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
        if (ss != null) {
            holder.nameView.setText(ss);
        } else {
            holder.nameView.setText(companyName);
        }

        // The position is read at bind time and captured in the click handler, so it reflects the
        // row as it was last bound.
        final int index = holder.getBindingAdapterPosition();
        holder.itemView.setOnClickListener(view -> {
                    if (listener != null) {
                        // Passes the clicked view and the captured position. With no listener the
                        // callback is skipped, but the click is still tracked.
                        listener.bindView(view, index);
                    }
                    // Hands the click to the analytics SDK's auto-tracking.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        );
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_isc_select_company, parent, false);
        return new CompanyViewHolder(v);
    }

    public List<ISCCompanyBean.DataBean.ISCDataBean> getCompanies() {
        return companies;
    }

    public void setCompanies(List<ISCCompanyBean.DataBean.ISCDataBean> companies) {
        this.companies = companies;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}

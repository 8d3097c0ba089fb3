/*
 * Shows one picture category: a title row and a four-column grid of pictures fed through a
 * PicNewDetailAdapter created in the constructor. bind takes the category's picture list and reads
 * the id, name and required flag from the first picture only. setRequired decides whether the grid
 * adapter is clickable.
 */
package app.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.PicNewDetailAdapter;
import com.daltaza.fkb.saas.android.bean.PicBean;

import java.util.List;

public class PicNewSortHolder extends RecyclerView.ViewHolder {
    private final TextView sortTitleView;
    private final PicNewDetailAdapter adapter;
    private final View requiredView;
    private final View titleLayout;
    private boolean isRequired;

    public PicNewSortHolder(View itemView) {
        super(itemView);
        sortTitleView = itemView.findViewById(R.id.sortTitle);
        titleLayout = itemView.findViewById(R.id.titleLayout);
        requiredView = itemView.findViewById(R.id.isRequired);
        adapter = new PicNewDetailAdapter(itemView.getContext());
        // isRequired still holds its default false here, so the adapter starts non-clickable until
        // setRequired is called.
        adapter.setClickable(isRequired);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    public void bind(List<PicBean> pics) {
        // A null or empty list returns without touching any view, so a recycled holder keeps the
        // previous category's title and pictures.
        if (null != pics && pics.size() != 0) {
            sortTitleView.setText("");
            adapter.setPics(pics);
            // A category id of 0 or less hides the whole title row. For example, id 3 shows the
            // first picture's category name and, if it is required, the marker.
            if (pics.get(0).getClassificationId() > 0) {
                titleLayout.setVisibility(View.VISIBLE);
                sortTitleView.setText(pics.get(0).getClassificationName());
                boolean requiredTrue = pics.get(0).isRequired();
                requiredView.setVisibility(requiredTrue ? View.VISIBLE : View.GONE);
            } else {
                titleLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setRequired(boolean required) {
        isRequired = required;
        adapter.setClickable(required);
    }
}

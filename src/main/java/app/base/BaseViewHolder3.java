package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

/** A form row that shows one template component; rows of other content keep bind as it is. */
public class BaseViewHolder3 extends RecyclerView.ViewHolder {

    public BaseViewHolder3(View itemView) {
        super(itemView);
    }

    public void bind(ApplyDetailBean.DataBean.DtComponentListBean component) {
    }
}

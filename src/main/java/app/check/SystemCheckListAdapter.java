/*
 * Renders check result rows in a list. Each row shows a status text, an optional error message and
 * an icon chosen from the item's type, and every position uses one layout.
 */
package app.check;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.SystemCheckListBean;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

public class SystemCheckListAdapter extends BaseListAdapter<SystemCheckListBean> {
    public SystemCheckListAdapter(LayoutInflater inflater) {
        super(inflater);
    }
    @Override
    public int getLayoutId(int position) {
        return R.layout.rts_system_check_item_layout;
    }
    @Override
    public void bindItem(@NonNull ItemViewHolder holder, SystemCheckListBean item, int position) {
        ((TextView) holder.getView(R.id.apply_status)).setText(item.getStatusDesc());

        // TextUtils.isEmpty treats null like an empty string, so either case hides the error line
        // with GONE, which frees its space. Both branches set visibility, so a row whose views are
        // reused never keeps the previous item's state.
        if(TextUtils.isEmpty(item.getCheckErrorMsg())){
            ((TextView) holder.getView(R.id.apply_eroor_desc)).setVisibility(View.GONE);
        }else{
            ((TextView) holder.getView(R.id.apply_eroor_desc)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.apply_eroor_desc)).setText(item.getCheckErrorMsg());
        }

        // The wait icon is the fallback. Types 1, 2 and 3 replace it, while any other type, such
        // as 0 or 4, keeps it.
        int resId = R.drawable.rts_icon_approve_wait;
        switch (item.getType()) {
            case 1:
                resId = R.drawable.rts_icon_check_adopt;
                break;
            case 2:
                resId = R.drawable.rts_icon_check_refuse;
                break;
            case 3:
                resId = R.drawable.rts_icon_check_caution;
                break;

        }
        ((ImageView) holder.getView(R.id.iv_status)).setImageResource(resId);
    }


}

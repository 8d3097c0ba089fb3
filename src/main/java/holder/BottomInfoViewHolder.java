package holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.flightlib.bean.FileItemBean;
import com.android.sgcc.flightlib.bean.OrderDetailsBean;

import java.util.List;

/**
 * Last row of the order details: the contact person, the remark and the names of the attached
 * files, one line each, added to the row's own layout.
 */
public class BottomInfoViewHolder extends RecyclerView.ViewHolder {

    private final TextView contactView;
    private final TextView remarkView;
    private final TextView filesView;

    public BottomInfoViewHolder(@NonNull View itemView) {
        super(itemView);
        contactView = new TextView(itemView.getContext());
        remarkView = new TextView(itemView.getContext());
        filesView = new TextView(itemView.getContext());
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(contactView);
            ((ViewGroup) itemView).addView(remarkView);
            ((ViewGroup) itemView).addView(filesView);
        }
    }

    public void setRemark(String remark) {
        remarkView.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        remarkView.setText(remark);
    }

    /**
     * The contact of the order wins over the given name and phone when it has a name.
     */
    public void bindContact(String contactName, String contactPhone,
                            OrderDetailsBean.DataBean.ContactInfo contactInfo, List<FileItemBean> fileItems) {
        String name = contactName;
        String phone = contactPhone;
        if (contactInfo != null && !TextUtils.isEmpty(contactInfo.getName())) {
            name = contactInfo.getName();
            phone = contactInfo.getPhone();
        }
        contactView.setText((name == null ? "" : name) + (TextUtils.isEmpty(phone) ? "" : " " + phone));
        StringBuilder files = new StringBuilder();
        if (fileItems != null) {
            for (FileItemBean item : fileItems) {
                if (files.length() > 0) {
                    files.append('\n');
                }
                files.append(item.getFileName());
            }
        }
        filesView.setVisibility(files.length() == 0 ? View.GONE : View.VISIBLE);
        filesView.setText(files);
    }
}

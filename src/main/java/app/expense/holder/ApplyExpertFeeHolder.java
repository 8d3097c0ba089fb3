/*
 * Renders an expert labor-fee component by parsing the component's value as JSON into meeting info
 * and a list of paid persons. The meeting name and number fill the title and content texts. The
 * labor wage type picks one of three meeting icons and also becomes the person adapter's filter
 * flag. The persons go to a vertical nested list. Every bind first resets all views, so a reused
 * row keeps nothing from its previous component.
 */
package app.expense.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.BizMeetInfo;
import com.daltaza.fkb.saas.android.bean.ExpertFeeBean;
import com.daltaza.fkb.saas.android.bean.IndividLaborWagePersonInfo;

import app.expense.LaborWagePersonAdapter;
import app.trip.holder.ApplyComponentViewHolder;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家劳务
 */
public class ApplyExpertFeeHolder extends ApplyComponentViewHolder {

    private final RecyclerView personRecyclerView;
    private final LaborWagePersonAdapter personAdapter;
    private final TextView titleView;
    private final TextView contentView;
    private final ImageView meetingImageView;

    public ApplyExpertFeeHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvTitle);
        contentView = itemView.findViewById(R.id.tvContent);
        personRecyclerView = itemView.findViewById(R.id.recycler);
        meetingImageView = itemView.findViewById(R.id.ivMeetting);
        // The nested list's layout manager and adapter are created once here and reused across
        // binds; each bind only swaps the items.
        personRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        personAdapter = new LaborWagePersonAdapter(LayoutInflater.from(itemView.getContext()));
        personRecyclerView.setAdapter(personAdapter);
    }

    @Override
    public void bindComponent(DtComponentListBean component) {
        // The reset comes before parsing because the holder is recycled. Without it, a component
        // whose JSON lacks meeting info would keep the previous row's title, number and icon.
        titleView.setText("");
        contentView.setText("");
        meetingImageView.setImageDrawable(null);
        // Flag "0" is the default when there is no meeting info; otherwise the wage type below
        // replaces it.
        personAdapter.setFilterFlag("0");
        // The value holds the expert fee as JSON. If parsing gives null, the views stay cleared.
        ExpertFeeBean expertFeeBean = JsonUtils.fromJson3(component.getValue(), ExpertFeeBean.class);
        List<IndividLaborWagePersonInfo> individLaborWagePersonInfos = null;
        if (expertFeeBean != null) {
            BizMeetInfo bizMeetInfo = expertFeeBean.getBizMeetInfo();
            individLaborWagePersonInfos = expertFeeBean.getIndividLaborWagePersonInfos();
            if (bizMeetInfo != null) {
                String meetNo = bizMeetInfo.getMeetNo();
                String meetName = bizMeetInfo.getMeetName();
                int laborWageType = bizMeetInfo.getLaborWageType();
                // Types 0 and 1 each get their own icon and every other value shares the third.
                // For example, type 1 shows ic_dt_meetting1, while 2 or 7 both show
                // ic_dt_meetting2.
                if (laborWageType == 0) {
                    meetingImageView.setImageResource(R.drawable.ic_dt_meetting);
                } else if (laborWageType == 1) {
                    meetingImageView.setImageResource(R.drawable.ic_dt_meetting1);
                } else {
                    meetingImageView.setImageResource(R.drawable.ic_dt_meetting2);
                }
                // The flag is the wage type as text, so type 2 becomes "2". It is set before the
                // items are replaced below.
                personAdapter.setFilterFlag(laborWageType + "");
                titleView.setText(meetName + "");
                contentView.setText(meetNo);
            }
        }
        // A null or empty person list clears the adapter's persons.
        if (individLaborWagePersonInfos != null && individLaborWagePersonInfos.size() > 0) {
            personAdapter.replaceItems(individLaborWagePersonInfos);
        } else {
            personAdapter.replaceItems(new ArrayList<IndividLaborWagePersonInfo>());
        }
    }
}

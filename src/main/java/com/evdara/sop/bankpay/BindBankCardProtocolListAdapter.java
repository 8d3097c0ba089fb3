/*
 * Shows one row per agreement group. Each row has a checkbox and a text made of the group's
 * titles, and each title opens its PROTOCOL_PATH in WebViewActivity when clicked. The activity
 * fills the adapter through addItems and calls isPass before binding. Tick state is kept on each
 * ProtocolListEntity's chose flag, not on the recycled views: bindProtocolItem restores it and the
 * checkbox listener writes it back.
 */
package com.evdara.sop.bankpay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;
import com.evdara.sop.http.httpImp.Entity.ProtocolItemEntity;
import com.evdara.sop.http.httpImp.Entity.ProtocolListEntity;
import com.evdara.sop.utils.SpannableStringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class BindBankCardProtocolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProtocolListEntity> entityList;
    private Context mContext;
    /**
     * Records by object identity which entities have been bound once, so the IS_SEL pre-tick
     * applies only on the first bind. Forced rows never enter this set.
     */
    private final Set<ProtocolListEntity> boundEntities =
            Collections.newSetFromMap(new IdentityHashMap<ProtocolListEntity, Boolean>());

    public BindBankCardProtocolListAdapter(Context context){
        mContext = context;
    }

    private static class protocolItemHolder extends RecyclerView.ViewHolder{
        public CheckBox cbProtocol;
        public TextView txtProtocol;
        public protocolItemHolder(View itemView) {
            super(itemView);

            cbProtocol = itemView.findViewById(R.id.cb_protocol);
            txtProtocol = itemView.findViewById(R.id.txt_protocol);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new protocolItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_bind_bank_card_protocol_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindProtocolItem((protocolItemHolder)holder,position);
    }

    public void addItems(List<ProtocolListEntity> list){
        if(entityList == null){
            entityList = new ArrayList<>();
        }
        entityList.addAll(list);
    }

    @Override
    public int getItemCount() {
        return entityList == null ? 0 : entityList.size();
    }

    private void bindProtocolItem(protocolItemHolder holder,int position){
        ProtocolListEntity entity = entityList.get(position);
        // The row text starts with the first item's PROTOCOL_PREFIX, so each group must hold at
        // least one item.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(entity.getItemList().get(0).getPROTOCOL_PREFIX());
        for(ProtocolItemEntity.RECBean recBeanc : entity.getItemList() ){
            builder.append(recBeanc.getPROTOCOL_TITLE())
                    .setForegroundColor(Color.BLUE)
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View widget) {
                            // recBeanc is a fresh variable on each loop iteration, so each title's
                            // span opens its own path.
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url",recBeanc.getPROTOCOL_PATH());
                            mContext.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }
                    });
        }

        holder.txtProtocol.setText(builder.create());
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        holder.txtProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        // The old listener is cleared first so that setting the state of a recycled box below does
        // not write into an entity through a stale listener.
        holder.cbProtocol.setOnCheckedChangeListener(null);
        // AVAIL_CHECK "1" forces the box on and disabled. Otherwise IS_SEL "1" only pre-ticks it
        // on the first bind and the user may untick it.
        if(entity.getItemList().get(0).getAVAIL_CHECK().equals("1")){
            holder.cbProtocol.setChecked(true);
            holder.cbProtocol.setEnabled(false);
            entity.setChose(true);
        }else{
            holder.cbProtocol.setEnabled(true);
            // add runs before the IS_SEL test and returns true only the first time. A row the user
            // unticked therefore stays unticked when it scrolls back into view.
            if(boundEntities.add(entity) && entity.getItemList().get(0).getIS_SEL().equals("1")){
                entity.setChose(true);
            }
            holder.cbProtocol.setChecked(entity.isChose());
        }

        holder.cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                entity.setChose(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

    }

    /**
     * Returns false as soon as a group whose first item has IS_SEL "1" is not chosen. Groups with
     * any other IS_SEL never block. For example, groups with IS_SEL "1" and "0" where only the
     * second is ticked give false. An empty list passes.
     */
    public boolean isPass(){
        for(ProtocolListEntity entity : entityList){
            if(entity.getItemList().get(0).getIS_SEL().equals("1")){
                if(!entity.isChose()){
                    return false;
                }
            }
        }
        return true;
    }

}

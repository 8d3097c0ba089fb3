/*
 * Gives every position the same fixed view type, so one item layout renders each Template. Before
 * returning that type, it attaches a FromBody to any Template that lacks one. The FromBody carries
 * the position, component id and third-party code. A Template that already has a FromBody keeps it
 * unchanged.
 */
package com.jalbevia.trip.lnvoiceclip.adapter;

import android.content.Context;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.jalbevia.trip.lnvoiceclip.core.BaseAdapter;

import java.util.List;

/**
 * 展示发票详情
 */
public class ShowBillDetailsAdapter extends BaseAdapter<Template> {


    @Override
    protected int convertItemViewType(int position, List<Template> templates) {
        Template template = templates.get(position);
        if (template != null && template.getFromBody() == null){
            FromBody formBody = new FromBody();
            formBody.setPosition(position);
            formBody.setComponentId(template.getComponentId());
            formBody.setThirdPartyCod(template.getThirdPartyCode());
            template.setFromBody(formBody);
        }
        return 9000041;
    }


    public ShowBillDetailsAdapter(Context mContext) {
        super(mContext);
    }
}

/*
 * Contract for a per-key store of form templates. initData loads templates paired with form bodies
 * under a key, and the put, get and Modify methods change them. isCheckTemplate validates them,
 * while clear and clearTemplate empty the whole store or one key.
 */
package com.jalbevia.trip.reimbursement.adapter.core.datahelper;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

public interface IDataCache {

    Context getContext();

    void ModifyAllData(String key);

    void ModifyData(String key, int position);

    void ModifyAllDefData(String key, int dataType);

    void putTemplate(Template template, int position, String key);

    Template getTemplate(int position, String key);

    void initData(List<Template> templateList, List<FromBody> fromBodyList, String key);

    void initData(List<Template> templateList, List<FromBody> fromBodyList, String key, int mode);

    boolean isCheckTemplate(String key);

    void clear();

    List<Template> getTemplateList();

    void clearTemplate(String key);
}

/*
 * Forwards every IDataCache call to a cache set through initDataCache. getInstance returns one
 * shared helper, while create returns a separate helper with its own delegate. Every method except
 * clear needs initDataCache to have been called first; clear does nothing until then.
 */
package com.jalbevia.trip.reimbursement.adapter.core.datahelper;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

public class DataHelper implements IDataCache {

    /**
     * Null until initDataCache is called; this is the only state the class keeps.
     */
    private IDataCache iDataCache = null;

    private DataHelper() {
    }

    private static DataHelper helper = new DataHelper();

    public static DataHelper getInstance() {
        return helper;
    }

    /**
     * Not the shared instance: a helper made here has its own delegate, so initDataCache must be
     * called on it too.
     */
    public static DataHelper create() {
        return new DataHelper();
    }

    /**
     * Replaces any earlier cache. Later calls go to the new one, and nothing is copied over from
     * the old one.
     */
    public void initDataCache(IDataCache iDataCache) {
        this.iDataCache = iDataCache;
    }

    @Override
    public Context getContext() {
        return iDataCache.getContext();
    }

    @Override
    public void ModifyAllData(final String key) {
        iDataCache.ModifyAllData(key);
    }

    @Override
    public void ModifyData(final String key, int position) {
        iDataCache.ModifyData(key, position);
    }

    @Override
    public void ModifyAllDefData(String key, int dataType) {
        iDataCache.ModifyAllDefData(key, dataType);
    }



    @Override
    public void putTemplate(Template template, int position, String key) {
        iDataCache.putTemplate(template, position, key);
    }

    @Override
    public Template getTemplate(int position, String key) {
        return iDataCache.getTemplate(position, key);
    }

    @Override
    public void initData(List<Template> templateList, List<FromBody> fromBodyList, String key) {
        iDataCache.initData(templateList, fromBodyList, key);
    }

    @Override
    public void initData(List<Template> templateList, List<FromBody> fromBodyList, String key, int mode) {
        iDataCache.initData(templateList, fromBodyList, key, mode);
    }

    @Override
    public boolean isCheckTemplate(String key) {
        return iDataCache.isCheckTemplate(key);
    }

    /**
     * Nothing to clear before the first screen has set its cache.
     */
    @Override
    public void clear() {
        if (iDataCache != null) iDataCache.clear();
    }

    @Override
    public List<Template> getTemplateList() {
        return iDataCache.getTemplateList();
    }

    @Override
    public void clearTemplate(String key) {
        iDataCache.clearTemplate(key);
    }
}

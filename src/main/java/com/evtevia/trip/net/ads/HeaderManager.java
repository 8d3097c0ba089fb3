/*
 * Keeps a time-stamped store of string lists and hands them out one string at a time, dropping
 * whole entries once their age has passed. addDataBean stamps each incoming bean with the current
 * millisecond time and stores it under that time. getFirstString takes strings from the oldest
 * entry that is still live. When nothing is left, it asks HeaderSecurityKeyModel for a new list
 * through obtainHeadList. Every public method is synchronized on the single shared instance, so
 * adding, expiring and taking strings never interleave.
 */
package com.evtevia.trip.net.ads;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HeaderManager {

    private static final HeaderManager ourInstance = new HeaderManager();

    /**
     * Keys are System.currentTimeMillis() values written as decimal strings. TreeMap sorts them as
     * strings, which matches time order while all keys have the same number of digits, so
     * iteration runs oldest first. A second add in the same millisecond replaces the earlier bean.
     */
    private final TreeMap<String,HeaderBean.DataBean> stringDataBeanMap;

    private HeaderManager() {
        stringDataBeanMap = new TreeMap<>();
    }

    /**
     * 过期的清理
     */
    private void invalidTimeClear() {
        if (stringDataBeanMap.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, HeaderBean.DataBean>> iterator = stringDataBeanMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, HeaderBean.DataBean> mapEntry = iterator.next();
            String expTimeStr = mapEntry.getKey();
            HeaderBean.DataBean dataBean = mapEntry.getValue();
            Long genTime = Long.parseLong(expTimeStr);
            Long nowTime = System.currentTimeMillis();
            long age = Long.parseLong(dataBean.getAge());
            //过期的清除
            if (nowTime - genTime >= age ) {
                iterator.remove();
            }
        }
    }

    /**
     * 以当前时间为键保存数据
     */
    public synchronized void addDataBean(HeaderBean.DataBean dataBean) {
        if (dataBean == null) {//异常保护
            return;
        }
        Long nowTime = System.currentTimeMillis();
        invalidTimeClear();

        // The bean's exp is set to the same string as its map key.
        dataBean.setExp("" +nowTime);

        //注意long转string打印，不要混为空串
        stringDataBeanMap.put("" + nowTime, dataBean);
    }

    //全部清除后重新获取
    public synchronized void clearAndRetry() {
        stringDataBeanMap.clear();
        HeaderSecurityKeyModel.Companion.obtainHeadList();
    }


    //清除过期数据
    public synchronized void clearFail() {
        invalidTimeClear();
    }


    /**
     * 取出第一条未过期数据中的第一个字符串
     */
    public synchronized String getFirstString() {
        if (stringDataBeanMap.isEmpty()) {
            //仓库为空
            needPush();
            return "";
        } //非空情况走第一条
        Iterator<Map.Entry<String, HeaderBean.DataBean>> iterator = stringDataBeanMap.entrySet().iterator();
        String itStr = "";
        while (iterator.hasNext()) {
            Map.Entry<String, HeaderBean.DataBean> mapEntry = iterator.next();
            String expTimeStr = mapEntry.getKey();
            HeaderBean.DataBean dataBean = mapEntry.getValue();
            Long genTime = Long.parseLong(expTimeStr);
            Long nowTime = System.currentTimeMillis();
            long age = Long.parseLong(dataBean.getAge());
            // Expired entries found before the first live one are skipped here, not removed; only
            // invalidTimeClear removes them.
            if (nowTime - genTime < age ) {
                //未过期处理
                List<String> itList = dataBean.getList();
                if (itList != null && !itList.isEmpty()) {
                    itStr = itList.remove(0);
                    //注意remove之后如果空要做删除处理
                    if (itList.isEmpty()) {
                        iterator.remove();
                    } else {
                        dataBean.setList(itList);
                        // Calling put on a key that already exists only replaces the value and
                        // does not change the map's structure, so the open iterator stays usable.
                        stringDataBeanMap.put(expTimeStr,dataBean);
                    }
                }
                // If the first live entry has a null or empty list, the method returns "" and
                // leaves the entry in place without calling needPush.
                return itStr;
            }
        }
        //仓库为空
        needPush();
        return "";
    }


    /**
     * 置空时需要warm
     */
    public synchronized void needPush() {
        HeaderSecurityKeyModel.Companion.obtainHeadList();
    }

    public static HeaderManager getInstance() {
        return ourInstance;
    }


}

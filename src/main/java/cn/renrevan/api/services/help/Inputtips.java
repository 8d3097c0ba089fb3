/*
 * Provides input-tip searches by forwarding every call to a SearchHelper built from the Context
 * and the first InputtipsQuery. Callers may set an app id, a replacement query and either a
 * Tip-list listener or a raw-JSON listener on that helper, then start the search with
 * requestInputtipsAsyn. Both listener types get a return code alongside the result.
 */
package cn.renrevan.api.services.help;

import android.content.Context;

import cn.renrevan.api.services.poisearch.helper.SearchHelper;

import java.util.List;

/*
 * 输入提示功能类
 */
public class Inputtips {
    public Context context;

    /**
     * Created once in the constructor and not replaced in this class, so the null checks below
     * matter only if a caller assigns null to this public field.
     */
    public SearchHelper searchHelper;

    /**
     * 构造函数
     * @param context     上下文对象
     * @param inputQuery  搜索请求条件
     */
    public Inputtips(Context context,
                     InputtipsQuery inputQuery){
        this.context = context;
        searchHelper = new SearchHelper(context,
                                inputQuery);
    }

    public InputtipsListener onInputtipsSearchListener;

    /**
     * Alternative to InputtipsListener for callers that want the unparsed JSON instead of Tip
     * objects.
     */
    public interface InputtipsJsonListener {
        /**
         *
         * @param jsonString   输入查询的结果Json数据
         * @param id          查询结果返回码
         */
        void onGetInputtips(String jsonString, int id);
    }

    public interface InputtipsListener {
        /**
         *
         * @param list         输入查询的结果列表
         * @param id          查询结果返回码
         */
        void onGetInputtips(List<Tip> list, int id);
    }

    /**
     * 异步请求输入Id服务。
     */
    public void requestInputtipsAsyn() {
        if(searchHelper!=null) {
            // Only starts the search and returns nothing; any result has to come through a
            // listener set earlier on the helper.
            searchHelper.requestInputtipsAsyn();
        }
    }

    public void setAppId(String appId){
        if(searchHelper !=null) {
            searchHelper.setAppIdInputTips(appId);
        }
    }

    public void setInputtipsJsonListener(InputtipsJsonListener listener) {
        if(searchHelper !=null) {
            searchHelper.setInputtipsJsonListener(listener);
        }
    }
    public void setInputtipsListener(InputtipsListener listener) {
        if(searchHelper !=null) {
            searchHelper.setInputtipsListener(listener);
        }
    }

    /**
     * 设置输入Id查询条件
     *
     * @param query
     *            输入Id查询条件类
     */
    public void setQuery(InputtipsQuery query) {
        if(searchHelper !=null) {
            searchHelper.setInputtipsQuery(query);
        }
    }

    /**
     * 返回输入Id的查询条件
     *
     * @see #setQuery(InputtipsQuery)
     * @return {@link InputtipsQuery}
     */
    public InputtipsQuery getQuery() {
        // Stays null when there is no helper, so callers must handle a null query.
        InputtipsQuery inputtipsQuery = null;
        if(searchHelper !=null) {
            inputtipsQuery = searchHelper.getInputtipsQuery();
        }
        return inputtipsQuery;
    }

}

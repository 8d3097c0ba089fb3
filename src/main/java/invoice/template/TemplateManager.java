package invoice.template;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.List;

/**
 * 模板操作对外暴露接口
 */
public interface TemplateManager {

    /**
     * 编辑模板数据，比如控件是否显示，是否编辑，必填等
     *
     * @param pageKey
     * @param componentId
     */
    void ModifyData(String pageKey, int componentId);

    /**
     * 刷新模板数据，比如控件是否显示，是否编辑，必填等
     *
     * @param pageKey
     * @param style 布局样式
     */
    void applyStyle(String pageKey, int style);

    /**
     * 存入模板数据
     * @param templateList
     * @param fromBodyList
     * @param pageKey
     * @param style 布局样式
     */
    void initData(List<Template> templateList, List<FromBody> fromBodyList, String pageKey,int style);


    /**
     * @param templateList
     * @param fromBodyList
     * @param pageKey
     */
    void initData(List<Template> templateList, List<FromBody> fromBodyList, String pageKey);
    /**
     * 获取指定componentId的数据模型
     */
    public Template getTemplate(int componentId, String pageKey);

    /**
     * 清空缓存的数据
     */
    void clearTemplate(String pageKey);

    /**
     * 校验模板数据
     *
     * @return true/false
     */
    boolean isCheckTemplate(String pageKey);

}

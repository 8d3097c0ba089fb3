/*
 * Contract for building and querying template stores keyed by reason identifier. Both initData
 * forms pair templates with form bodies, the second also choosing a layout style; isCheckTemplate
 * returns true when validation found a template that must stop submission.
 */
package trip.template.form;

import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import java.util.List;

public interface TemplateProvider {
    /**
     * 通过FormBody和Template 构造模版存储器
     * @param reasonIdentifier 事由id的标识
     */
    void initData(List<Template> templates, List<FromBody> fromBodies, String reasonIdentifier);



    /**
     * 构造模版存储器
     * @param dynamicLayoutStyle 动态指定的样式
     */
    void initData(List<Template> templates, List<FromBody> fromBodies, String reasonIdentifier, int dynamicLayoutStyle);


    /**
     * 检查模版数据
     * @return true 找到需要取消的错误模版
     */
    boolean isCheckTemplate(String reasonIdentifier);

    /**
     * @param reasonIdentifier 事由id的标识
     */
    Template getTemplate(int componentId, String reasonIdentifier);
}

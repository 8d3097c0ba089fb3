/*
 * Builds the bank info list from a stored template: template 100013 is looked up under a key made
 * from the context's hash code, its form body value is parsed as a JSON list of summaries, and
 * each summary's summary id and bank id are copied into a new bank info object. A missing
 * template, body or summary list, or an empty list, gives an empty list rather than null.
 */
package app.navigation;

import android.content.Context;

import com.daltaza.fkb.saas.android.bean.DtClockInReimBankInfo;
import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.SummarySubmitListResult;
import com.daltaza.fkb.saas.android.bean.Template;

import java.util.ArrayList;
import java.util.List;

import app.template.TemplateManager;
import app.util2.JsonUtils;

public class BankInfoLoader {

    public List<DtClockInReimBankInfo> loadBankInfos(Context context) {
        // The key comes from this context's hashCode, so only a template stored under that same
        // context instance is found.
        Template template = TemplateManager.getInstance()
                .getTemplate(100013, String.valueOf(context.hashCode()));
        List<DtClockInReimBankInfo> bankInfos = new ArrayList<>();

        if (template != null) {
            FromBody body = template.getFromBody();
            if (body != null) {
                List<SummarySubmitListResult> summaries =
                        JsonUtils.fromJsonList(body.getValue(), SummarySubmitListResult.class);
                if (summaries != null && summaries.size() > 0) {
                    // Copies only the two ids; no other summary fields reach the result, and the
                    // order follows the parsed list.
                    for (int i = 0; i < summaries.size(); i++) {
                        SummarySubmitListResult summary = summaries.get(i);
                        DtClockInReimBankInfo info = new DtClockInReimBankInfo();
                        info.setSummaryId(summary.getSummaryId());
                        info.setBankId(summary.getBankId());
                        bankInfos.add(info);
                    }
                }
            }
        }
        return bankInfos;
    }

    /**
     * Plain factory; each call returns a new instance that holds no state.
     */
    public static BankInfoLoader create() {
        return new BankInfoLoader();
    }
}

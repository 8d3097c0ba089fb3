package registry;

import app.recycler.ItemFactory;
import app.reimb.product.ProductItemDelegate;
import app.summary.ui.SummarySubmitHolder;
import app.template.view.TemplateDataHolder;
import app.template.view.TemplateInputHolder;
import app.template.view.TemplateReadOnlyHolder;
import app.template.view.TemplateSelectHolder;
import app.template.view.TemplateTextHolder;
import app.trip.form.PicSortHolder;
import app.trip.form.PicWhiteHolder;
import app.trip.form.ApprovalFlowHolder;
import app.trip.form.SystemCheckItem;
import com.daltaza.fkb.saas.android.activity.patrol.dynamicform.giverviewholder.ReimbursePayeeViewHolder;

/**
 * Maps a list's view type to the item factory that builds its rows. Each call gives a new
 * factory, because a delegate keeps the state of the one row it builds. Unknown types give null.
 */
public class ItemFactoryRegistry {

    private static final ItemFactoryRegistry INSTANCE = new ItemFactoryRegistry();

    public static ItemFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public ItemFactory getFactory(int viewType) {
        switch (viewType) {
            case 50000:
                // 生产性报销单
                return new ProductItemDelegate();
            case 50001:
                // 核算汇总单
                return new SummarySubmitHolder();
            // the rows of the product reimbursement form, by the style of their template: 1 a choice, 2 the same
            // row with nothing to choose, 3 a text input, 4 a value shown, 5 the pictures to upload
            case 1:
                return new TemplateSelectHolder();
            case 2:
                return new TemplateTextHolder();
            case 3:
                return new TemplateInputHolder();
            case 4:
                return new TemplateReadOnlyHolder();
            case 5:
                return new PicWhiteHolder();
            // 8 the payees of the summaries reimbursed (报销信息)
            case 8:
                return new ReimbursePayeeViewHolder();
            // its detail screen's rows (the styles DefaultTemplateStore gives): label and value, pictures,
            // the approval flow, the period checks
            case 100:
                return new TemplateDataHolder();
            case 101:
                return new PicSortHolder();
            case 103:
                return new ApprovalFlowHolder();
            case 104:
                return new SystemCheckItem();
            default:
                return null;
        }
    }
}

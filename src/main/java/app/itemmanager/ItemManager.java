package app.itemmanager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.daltaza.fkb.saas.android.bean.Template;

import java.util.List;

import app.dialogaction.ContentShowAction;
import app.dialogaction.OptionListAction;
import app.form.DateSelectHandler;
import app.form.DateTimeSelectHandler;
import app.recycler.BasePresenter;
import app.recycler.Presenter;

/**
 * Builds the presenter that handles a form row's action, by code, and hands it the context,
 * handler, rows and arguments of the list it serves (set through init).
 */
public class ItemManager {

    private static final ItemManager INSTANCE = new ItemManager();

    private Context context;
    private Handler handler;
    private List list;
    private Bundle arguments;

    public static ItemManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Handler handler, List list, Bundle arguments) {
        this.context = context;
        this.handler = handler;
        this.list = list;
        this.arguments = arguments;
    }

    /** The presenter for this code, set up for the current list; null for an unknown code. */
    public Presenter getPresenter(int type) {
        return getStrategy(type);
    }

    public BasePresenter<Template> getStrategy(int type) {
        BasePresenter presenter;
        switch (type) {
            case 9996:
                // a row that lists the reimbursements an invoice went into
                presenter = new ContentShowAction();
                break;
            case 9998:
                // a row of options picked on the option screen (request 4100), such as the invoice's type
                presenter = new OptionListAction();
                break;
            case 2000000:
                presenter = new DateTimeSelectHandler();
                break;
            case 2000001:
                presenter = new DateSelectHandler();
                break;
            default:
                return null;
        }
        presenter.setActionId(type);
        presenter.setContext(context);
        presenter.setHandler(handler);
        presenter.setBindDateList(list);
        presenter.setArguments(arguments);
        presenter.setItemManager(this);
        return presenter;
    }
}

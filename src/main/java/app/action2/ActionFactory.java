/*
 * Builds dialog-style template actions from integer codes and gives each one the same shared
 * setup. A caller first passes a context, handler, date list and bundle to setup, then calls
 * createAction once per code. Every action built after that receives those four values, its own
 * code as its id, and a reference back to this factory.
 */
package app.action2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.List;

import app.dialogaction.AmountCnyAction;
import app.dialogaction.AmountCnyPageAction;
import app.dialogaction.ContentShowAction;
import app.dialogaction.DateMonthPickAction;
import app.dialogaction.DateTimePickAction;
import app.dialogaction.DateTimeRouter;
import app.dialogaction.DateTimeRouterAlt;
import app.dialogaction.OptionListAction;
import app.dialogaction.OptionPickAction;
import app.dialogaction.PicPreviewAction;

import tordatra.base.TemplateAction;

public class ActionFactory {
    /**
     * Shared by every action created after setup. They stay null until setup is called, and
     * replacing them affects only actions created later.
     */
    private Handler handler;
    private Context context;
    private List dateList;
    private Bundle arguments;

    /**
     * Returns null for any code not listed here, and then skips all wiring. Codes 110086 and
     * 110087 both build a DateTimeRouterAlt, but each instance keeps its own code through
     * setActionId.
     */
    public TemplateAction createAction(int actionCode) {
        TemplateAction<Template> action = switch (actionCode) {
            case 9996 ->
                    new ContentShowAction();
            case 9997 ->
                    new OptionPickAction();
            case 9998 ->
                    new OptionListAction();
            case 80001 ->
                    new DateMonthPickAction();
            case 80002 ->
                    new DateTimePickAction();
            case 110008 ->
                    new DateTimeRouter();
            case 110086 ->
                    new DateTimeRouterAlt();
            case 110087 ->
                    new DateTimeRouterAlt();
            case 110150 ->
                    new AmountCnyPageAction();
            case 300000 ->
                    new PicPreviewAction();
            case 400000 ->
                    new AmountCnyAction();
            default -> null;
        };
        if (null!=action){
            action.setActionId(actionCode);
            action.setHandler(handler);
            action.setContext(context);
            action.setBindDateList(dateList);
            action.setArguments(arguments);
            // Passing this factory lets the action reach the same code table and the same shared
            // setup.
            action.setFactory(this);
        }
        return action;
    }

    public void setup(Context context, Handler handler,List dateList,Bundle arguments) {
        this.handler = handler;
        this.context = context;
        this.dateList = dateList;
        this.arguments = arguments;
    }

    public static ActionFactory create() {
        return new ActionFactory();
    }
}

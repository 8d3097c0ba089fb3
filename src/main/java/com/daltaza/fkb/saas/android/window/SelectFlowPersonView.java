/*
 * Shows a single-choice popup of people whose approval flow should be used, and for some modes
 * asks ReimWbsModel to rank the candidates first. setMode picks the hint and title, and for modes
 * 1 and 2 it also creates a loader that reports back to this object through onData or onError3.
 * loadCandidates either starts that request behind a loading dialog or opens the popup at once.
 * Both callbacks dismiss the dialog and end in showPopup, except that a one-person result goes
 * straight to selectListener. Call setMode before loadCandidates, because it is the only place
 * mode, title and personLoader are set.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.text.TextUtils;

import app.approval.ReimWbsModel;
import app.callback3.ActTypeCallback;
import app.loading.LoadingDialogHelper;
import app.picker.SelectionMode;
import app.ui.listener.Personnel;
import app.user.UserManager;

import callback.DataCallback;

import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.PersonnelSelectionWindow;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.UserByDutiesLevelSortBean;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public class SelectFlowPersonView implements DataCallback {
    private final Context context;
    private final String tripApplyHint = "\u5efa\u8bae\uff1a\u8bf7\u9009\u62e9\u51fa\u5dee\u7533\u8bf7\u5355\u4e2d\u804c\u7ea7\u66f4\u9ad8\u7528\u6237\u7684\u5ba1\u6279\u6d41\u4f5c\u4e3a\u6b64\u6b21\u51fa\u5dee\u7533\u8bf7\u7684\u4e1a\u52a1\u5ba1\u6279\u6d41\u7a0b\u3002";
    private final String travelReimHint = "\u5efa\u8bae\uff1a\u8bf7\u9009\u62e9\u5dee\u65c5\u62a5\u9500\u5355\u4e2d\u804c\u7ea7\u66f4\u9ad8\u7528\u6237\u7684\u5ba1\u6279\u6d41\u4f5c\u4e3a\u6b64\u6b21\u5dee\u65c5\u62a5\u9500\u7684\u4e1a\u52a1\u5ba1\u6279\u6d41\u7a0b\u3002";
    private final String applyHint = "\u5efa\u8bae\uff1a\u8bf7\u9009\u62e9\u7533\u8bf7\u5355\u4e2d\u804c\u7ea7\u66f4\u9ad8\u7528\u6237\u7684\u5ba1\u6279\u6d41\u4f5c\u4e3a\u6b64\u6b21\u7533\u8bf7\u7684\u4e1a\u52a1\u5ba1\u6279\u6d41\u7a0b";
    private final String travelerTitle = "\u9009\u62e9\u6309\u4ee5\u4e0b\u51fa\u884c\u4eba\u7684\u5ba1\u6279\u6d41\u8fdb\u884c\u5ba1\u6279\uff08\u5355\u9009\uff09";
    private final String reporterTitle = "\u9009\u62e9\u6309\u4ee5\u4e0b\u62a5\u9500\u4eba\u7684\u5ba1\u6279\u6d41\u8fdb\u884c\u5ba1\u6279\uff08\u5355\u9009\uff09";
    private final String applicantTitle = "\u9009\u62e9\u6309\u4ee5\u4e0b\u7533\u8bf7\u4eba\u7684\u5ba1\u6279\u6d41\u8fdb\u884c\u5ba1\u6279\uff08\u5355\u9009\uff09";
    /**
     * Starts empty and is overwritten by setMode, by setHint with non-empty text, and by onData
     * when the server sends non-empty text, so the last of these calls wins.
     */
    private String hint = "";
    /**
     * Stays 0 until setMode. With 0, loadCandidates skips the request and opens the popup
     * directly.
     */
    private int mode;
    /**
     * Candidates shown in the popup and sent with the request. showPopup preselects the first
     * element.
     */
    private List<ActType> personList = new ArrayList<>();
    /**
     * Created only for modes 1 and 2, with this object as its DataCallback.
     */
    private ReimWbsModel personLoader;
    /**
     * Null until setMode runs.
     */
    private String title;
    private ActTypeCallback selectListener;

    public SelectFlowPersonView(Context context) {
        this.context = context;
    }

    /**
     * Item callback for the popup. A null item or a missing listener is ignored. It returns null
     * because the window's callback expects a Unit result.
     */
    private Unit onPersonClicked(Personnel item) {
        if (item != null && selectListener != null) {
            selectListener.onActTypeSelected(((ActType) item));
        }
        return null;
    }

    @Override
    public void onData(Object data, int act) {
        LoadingDialogHelper.dismiss();
        // The cast assumes the loader delivers a UserByDutiesLevelSortBean. A null or empty result
        // opens the popup with personList and hint unchanged.
        UserByDutiesLevelSortBean bean = (UserByDutiesLevelSortBean) data;
        if (bean == null
                || bean.getData() == null
                || bean.getData().getList() == null
                || bean.getData().getList().isEmpty()) {
            showPopup();
            return;
        }
        // With exactly one ranked user no popup opens. A new ActType carrying only that user's id
        // and name is sent, and personList and hint stay as they were.
        if (bean.getData().getList().size() == 1) {
            // 不用展示出来，直接显示点击
            ActType item = new ActType();
            item.setUserId(bean.getData().getList().get(0).getUserId());
            item.setUserName(bean.getData().getList().get(0).getUserName());
            selectListener.onActTypeSelected(item);
            return;
        }
        // Copies only id and name from each ranked user, in server order, so the top-ranked user
        // becomes the preselected entry.
        List<ActType> tempList = new ArrayList<>();
        for (UserByDutiesLevelSortBean.DataBean.UserBean item : bean.getData().getList()) {
            ActType p = new ActType();
            p.setUserId(item.getUserId());
            p.setUserName(item.getUserName());
            tempList.add(p);
        }
        // Clearing and refilling keeps the same list object. If it came from setPersonList, the
        // caller's own list is what gets replaced in place.
        personList.clear();
        personList.addAll(tempList);
        // The server text replaces the hint only when it is non-empty. Otherwise the mode's hint
        // or the setHint value stays.
        if (!TextUtils.isEmpty(bean.getData().getText())) {
            hint = bean.getData().getText();
        }
        showPopup();
    }

    /**
     * Null or empty input is ignored, so an earlier list stays. Otherwise the field holds the
     * caller's list itself, not a copy.
     */
    public void setPersonList(List<ActType> persons) {
        if (persons == null || persons.isEmpty()) {
            return;
        }
        this.personList = persons;
    }

    /**
     * Example: setMode(2) creates the loader and sets travelReimHint and reporterTitle. setMode(3)
     * sets applyHint and applicantTitle without a loader, so loadCandidates opens the popup
     * straight away. Any other value uses the mode 2 texts but creates no loader.
     */
    public void setMode(int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 1:
                personLoader = new ReimWbsModel(this);
                hint = tripApplyHint;
                title = travelerTitle;
                break;
            case 2:
                personLoader = new ReimWbsModel(this);
                hint = travelReimHint;
                title = reporterTitle;
                break;
            case 3:
                hint = applyHint;
                title = applicantTitle;
                break;
            default:
                hint = travelReimHint;
                title = reporterTitle;
                break;
        }
    }

    /**
     * Empty text is ignored. Call this after setMode, because setMode overwrites hint.
     */
    public void setHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            return;
        }
        this.hint = hint;
    }

    public void loadCandidates() {
        // 审批流
        if (mode == 1 || mode == 2) {
            if (personLoader == null) {
                showPopup();
                return;
            }
            LoadingDialogHelper.show(context);
            // Sends the current mode, personList and the org id from UserManager. The answer
            // arrives in onData, or in onError3 on failure.
            personLoader.findUsersByDuties(mode, personList, UserManager.getInstance(context).getOrgId2());
            return;
        }

        // Modes other than 1 and 2, including 3 and the unset 0, show the current personList
        // without a request.
        showPopup();
    }

    public void showPopup() {
        // A new window is built on every call, so each result opens a fresh popup.
        PersonnelSelectionWindow selectionWindow = new PersonnelSelectionWindow(context);
        selectionWindow.setTitle(title);
        selectionWindow.setSingleClickDismiss(false);
        selectionWindow.setShowConfirmView(true);
        selectionWindow.setMode(SelectionMode.SINGLE_CHOICE);
        // 审批流
        selectionWindow.setItemType(10008);
        selectionWindow.setMaximumNumberOfSelections(1);
        selectionWindow.setShowHint(true);
        selectionWindow.setHintContent(hint);

        // Preselects the first entry of personList. With an empty list nothing is preselected and
        // the window receives an empty list.
        if (!personList.isEmpty()) {
            List<ActType> selectedList = new ArrayList<>();
            selectedList.add(personList.get(0));
            selectionWindow.setSelectedList(selectedList);
        }
        selectionWindow.setList(personList);

        // Clicks go through onPersonClicked, which casts each Personnel back to ActType.
        selectionWindow.setOnSingleItemClickCallBack(this::onPersonClicked);
        new XPopup.Builder(context)
                .asCustom(selectionWindow)
                .show();
    }

    @Override
    public void onError3(int act) {
        // On failure the popup still opens, with whatever personList and hint were already set.
        LoadingDialogHelper.dismiss();
        showPopup();
    }

    /**
     * Set this before loadCandidates, because a single-user result in onData calls it directly.
     */
    public void setSelectListener(ActTypeCallback listener) {
        this.selectListener = listener;
    }
}

/*
 * Loads the borrower list from a remote model and shows it in a searchable, letter-indexed
 * personnel selection popup, then hands the chosen entries to a listener. Constructing it shows a
 * loading dialog and registers it as the model's data callback. Configuration setters should come
 * before loadList, which records the preselected entries, tags item types by mode and requests
 * list type 1001. The response dismisses the dialog, marks fetched entries matching preselected
 * user ids, sorts by spell head and opens the window. A confirm or single click maps the choice
 * back to list entries.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;

import app.approval.PayeeModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.picker.SelectionMode;
import app.ui.listener.Personnel;

import callback.DataCallback;

import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.PersonnelSelectionWindow;
import com.daltaza.fkb.saas.android.bean.BorrowerListBean;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import toast.ToastUtils2;

/**
 * @内容说明：选择联系人pop
 **/
public class PersonPopView implements DataCallback {

    private final PayeeModel listPopup;
    private final Context context;
    /**
     * Fetched entries in spell-head order. Each response appends to this list.
     */
    private final List<BorrowerListBean.DataBean.ListBean> loadedList = new ArrayList<>();

    /**
     * Holds the fetched instances, not the caller's objects, whose ids match sourceList. They
     * become the window's initial selection.
     */
    private final List<BorrowerListBean.DataBean.ListBean> selectedList = new ArrayList<>();

    private final List<BorrowerListBean.DataBean.ListBean> sourceList = new ArrayList<>();

    private boolean multipleChoice;

    private String title;

    /**
     * The cap on choices in multiple mode, also quoted in the limit toast.
     */
    private int maxSelections = 1;

    private OnPersonSelectedListener callback;

    public PersonPopView(Context context) {
        this.context = context;
        this.listPopup = new PayeeModel(context,this);
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        LoadingDialogHelper.show((BaseActivity) context);
    }

    /**
     * Compares each Personnel key with an entry's userId as a string. Results follow sourceList
     * order, not click order. callback is called without a null check, so it must be set first.
     */
    private Unit resolveSelected(List sourceList ,List personnels){
        if(personnels == null) {
            return null;
        }
        List<BorrowerListBean.DataBean.ListBean> selectedPersons = new ArrayList<>();
        for(Object e:sourceList) {
            for (Personnel person : (List<Personnel>) personnels) {
                if (String.valueOf(((BorrowerListBean.DataBean.ListBean)e).getUserId()).equals(person.getKey())) {
                    selectedPersons.add((BorrowerListBean.DataBean.ListBean)e);
                }
            }
        }
        callback.onSelected(selectedPersons);
        return null;
    }

    /**
     * Single mode hands back the clicked item itself, cast to the entry type the window was filled
     * with.
     */
    private Unit resolveSingle(Personnel personnel){
        if(personnel == null) {
            return null;
        }
        personnel.getKey();
        List<BorrowerListBean.DataBean.ListBean> selectedPersons = new ArrayList<>();
        selectedPersons.add((BorrowerListBean.DataBean.ListBean)personnel);
        callback.onSelected(selectedPersons);
        return null;
    }

    /**
     * Sorts in place and returns the same list. A null list yields a new empty one.
     */
    private List<BorrowerListBean.DataBean.ListBean> sortByPinyin(List<BorrowerListBean.DataBean.ListBean> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        Collections.sort(list, new SpellHeadComparator());
        return list;
    }

    @Override
    public void onData(Object data, int type) {

        LoadingDialogHelper.dismiss();

        switch (type) {
            case 1001:
                BorrowerListBean.DataBean borrowerData = ((BorrowerListBean) data).getData();
                if (borrowerData != null) {

                    // Example: preselected user ids {7, 9} and fetched ids {3, 7, 9, 12} put the
                    // fetched entries 7 and 9 into selectedList. Ids are compared with equals.
                    for (int i = 0; i < borrowerData.getList().size(); i++) {

                        for (int j = 0; j < sourceList.size(); j++) {
                            if (sourceList.get(j).getUserId().equals(borrowerData.getList().get(i).getUserId())) {
                                selectedList.add(borrowerData.getList().get(i));
                            }
                        }
                    }

                    loadedList.addAll(sortByPinyin(borrowerData.getList()));

                    showPersonnelWindow();
                }

                break;

        }

    }

    public void loadList(List<BorrowerListBean.DataBean.ListBean> selectlist){
        if(selectlist != null) {
            sourceList.clear();
            sourceList.addAll(selectlist);
        }
        // Codes 11002 (multiple) and 10004 (single) match those given to the window, so
        // setMultipleChoice must be called before loadList. A null argument keeps the previous
        // sourceList.
        for (BorrowerListBean.DataBean.ListBean one:sourceList){
            if (multipleChoice) {
                one.setItemType(11002);
            } else {
                one.setItemType(10004);
            }
        }
        // Request code 1001 matches the case in onData. The result arrives through onData or
        // onError3.
        listPopup.loadBorrowers(1001);
    }
    @Override
    public void onError3(int type) {

        LoadingDialogHelper.dismiss();

        ToastUtils2.showToast("获取人员列表失败");
    }

    public void showPersonnelWindow() {

        // The window gets its own copies, sorted again.
        List<BorrowerListBean.DataBean.ListBean> remoteList = new ArrayList<>(sortByPinyin(loadedList));

        List<BorrowerListBean.DataBean.ListBean> selectList = new ArrayList<>(selectedList);

        PersonnelSelectionWindow pop = new PersonnelSelectionWindow(context);

        pop.setShowConfirmView(multipleChoice);

        if (multipleChoice) {

            pop.setItemType(11002);

            pop.setMode(SelectionMode.MULTIPLE_CHOICE);

            pop.setMaximumNumberOfSelections(maxSelections);

            pop.setShowHeader(true);

            pop.setOnMaximumSelectionHintCallback(()->showMaxHint());

        } else {

            pop.setMode(SelectionMode.SINGLE_CHOICE);

            pop.setItemType(10004);
        }

        pop.setShowSearch(true);

        pop.setTitle("选择" + title);

        pop.setShowLetterSide(true);

        pop.setList(remoteList);

        if (selectList.size() > 0) {

            pop.setSelectedList(selectList);

        }

        // Choices are resolved against remoteList, the same list the window shows.
        pop.setOnConfirmClickCallBack(personnels ->resolveSelected(remoteList,personnels));

        pop.setOnSingleItemClickCallBack(personnel -> resolveSingle(personnel));

        new XPopup.Builder(this.context)
                .dismissOnBackPressed(true)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(pop)
                .show();
    }

    private Unit showMaxHint() {
        ToastUtils2.showToast("超过最大人数" + maxSelections + "人");
        return null;
    }


    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setMaxSelections(int maxSelections) {
        this.maxSelections = maxSelections;
    }

    public void setCallback(OnPersonSelectedListener callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public interface OnPersonSelectedListener {
        void onSelected(List<BorrowerListBean.DataBean.ListBean> selectList);
    }



    private static class SpellHeadComparator implements Comparator<BorrowerListBean.DataBean.ListBean> {

        @Override
        public int compare(BorrowerListBean.DataBean.ListBean lhs, BorrowerListBean.DataBean.ListBean rhs) {
            // Sorts ascending in natural String order of spell heads, which must be non-null.
            return lhs.getSpellHead().compareTo(rhs.getSpellHead());
        }
    }

}

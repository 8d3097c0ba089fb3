/*
 * Runs a form screen that creates or edits an authorization record: a type, a department, one or
 * more assignees or a single duty, and a start and end date, which are submitted through
 * AuthorizationModel. The department comes back from another screen as an EventBus Message handled
 * by selectItem. Tapping the assignee field loads people into onData under request code 6. For
 * type 1 the people are kept and dutyModel is asked for posts, and a code-100 result opens a
 * tabbed person/post window; for other types a single multi-choice window opens at once. Both date
 * fields share one selector whose callback is invoke, and pickingStartDate decides which field it
 * fills. personIds, personNames, selectionMode and selectedPersons together hold the current
 * choice and are reset whenever the type or department changes.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.approval.AuthorizationModel;
import app.approval.DutyModel;
import app.approval4.AttorneyListFragment;
import app.invoice.ItemBinder;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.navigation.TextContentComparer;
import app.picker.DateType;
import app.picker.SelectionMode;
import app.ui.listener.Personnel;
import app.user.UserManager;
import app.util.DateUtils;
import app.util2.JsonUtils;
import app.util2.PinyinHelper;
import app.util2.StatusBarHelper;
import callback.DataCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tracking.EventTracker;
import tracking.TrackEvent;
import toast.ToastUtils2;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.MultipleTabPersonnelSelectionWindow;
import com.evtevia.ui.window.PersonnelSelectionWindow;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.bean.AuthorizationBean;
import com.daltaza.fkb.saas.android.bean.DepCodeBean;
import com.daltaza.fkb.saas.android.bean.PostAttorneyBean;
import com.daltaza.fkb.saas.android.bean.SelectPersonNewBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for its own views, as the DataCallback for both models, as the
 * positive-button handler of cancelDialog, and as the date callback that Function2 gives
 * VerticalTimeSelectorView.
 */
public class AddAttorneyActivity extends BaseActivity implements View.OnClickListener, DataCallback, DialogInterface.OnClickListener, Function2<Date, Date, Unit> {

    //是否是新增，
    //add_info 新增，其他就是编辑
    private String intentType;
    /**
     * Sends the add, update and delegation-user requests, and its results come back into onData
     * with this activity as the callback.
     */
    private AuthorizationModel attorneyPresenter;
    //负责人姓名
    private String clienteleName;
    //部门名称
    private String departmentName;
    //负责人id
    private int assigneeId;
    //部门id
    private int departmentId;
    //委托类型
    private int attorneyType;
    /**
     * Type read from the record being edited. initView copies it into attorneyType, so edit mode
     * reports the stored type on success.
     */
    private int attorneyTypeValue;

    /**
     * Popup that lists typeOptions. Clicks on its items go to typeMenuListener.
     */
    private SelectListMenu typeMenu;
    private TextView typeSpinnerView;
    private TextView departmentView;
    private TextView clienteleView;
    private TextView startDateView;
    private TextView endDateView;

    /**
     * Shared by the two post checks in applyDutySelection. Each use sets its message just before
     * it is shown.
     */
    private IOSDialog validateDialog;
    /**
     * Shown when a duty has more than six users while approvalCount is 0.
     */
    private IOSDialog maxUsersDialog;
    private DutyModel dutyModel;
    private PinyinHelper pinyinHelper;

    /**
     * Index 0 holds the approval label and index 1 holds the other label. typeMenuListener relies
     * on this order when it maps a position to a type.
     */
    private final List<String> typeOptions = new ArrayList<>();
    /**
     * Filled only when attorneyType is 1, from the code-6 result. It supplies the persons tab of
     * the tabbed window in showPostSelectionWindow.
     */
    private final List<SelectPersonNewBean.DataBean.SectionBean.ListBean> availablePersons = new ArrayList<>();

    private IOSDialog cancelDialog;
    private VerticalTimeSelectorView timeSelector;

    /**
     * 0 means nothing chosen or a reset, 1 means people from the tabbed window and 2 means a duty.
     * It is sent to addAuthorization, and applyPersonSelection leaves it unchanged.
     */
    private int selectionMode = 0;
    /**
     * 受托人部门id
     */
    private int assigneeDeptId;
    /**
     * 受托人部门名称
     */
    private String assigneeDept;

    /**
     * Set by the two date clicks so that invoke knows whether the chosen date is a start or an
     * end.
     */
    private boolean pickingStartDate;

    /**
     * Either comma-joined person ids or a single duty id when selectionMode is 2. Both this field
     * and personNames are checked for emptiness before an add.
     */
    private String personIds;
    private String personNames;
    /**
     * Both dates are kept as strings in DateUtils.slashDateFormat. invoke and the date clicks
     * parse them back with that format.
     */
    private String startDate;
    private String endDate;
    /**
     * Id of the record being edited, taken from the "data" JSON. updateAuthorization uses it.
     */
    private int recordId;

    /**
     * The five form fields whose text TextContentComparer checks to decide whether leaving needs
     * confirmation.
     */
    private View[] watchedViews;

    /**
     * The people currently picked. They are passed back to either selection window so they appear
     * preselected when it reopens.
     */
    private final ArrayList<SelectPersonNewBean.DataBean.SectionBean.ListBean> selectedPersons = new ArrayList<>();

    /**
     * Builds a new selector on every open, so no title or last choice carries over from the other
     * date field. It covers 61 months, blocks days before today and reports the choice to invoke.
     */
    private void initTimeSelector() {
        timeSelector = null;
        timeSelector = new VerticalTimeSelectorView(this);
        timeSelector.setMode(DateType.DATE);
        timeSelector.setShowRestHoliday(true);
        timeSelector.setCalendarCountMonth(61);
        timeSelector.setCanChoiceBeforeToday(false);
        timeSelector.setBenchmarkDate(new Date());
        timeSelector.setOnDateSelectCallback(this);
    }

    /**
     * Item-click handler for typeMenu. It clears any chosen assignees because the people
     * available, and how they are picked, depend on the type.
     */
    private final ItemBinder typeMenuListener = new ItemBinder() {

        @Override
        public void bindView(View viewItem, int position) {
            typeMenu.dismiss();
            typeSpinnerView.setText(typeOptions.get(position));
            // Position 0, the approval label, gives type 1; any other position gives type 2.
            attorneyType = (position == 0) ? 1 : 2;
            personIds = "";
            personNames = "";
            clienteleView.setText(personNames);
            selectionMode = 0;
            selectedPersons.clear();
        }
    };

    /**
     * Uses the view fields that initView assigns, so it has to run after initView or these calls
     * would hit null views.
     */
    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.add_card).setOnClickListener(this);

        departmentView.setOnClickListener(this);
        clienteleView.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
    }



    /**
     * 接口回调
     */
    @Override
    public void onData(Object data, int requestCode) {
        LoadingDialogHelper.dismissAfter(0L);
        switch (requestCode) {
            case 4: //add
                ToastUtils2.showRes(R.string.toast_add_success);
                // Passes the saved type to EventSender before the screen closes, both here and
                // after an edit.
                EventSender.sendArg(attorneyType);
                finish();
                break;

            case 6: //select person
            {
                // A missing body, data or section list ends handling quietly, and the loading
                // dialog is already dismissed.
                if (data == null) {
                    return;
                }
                SelectPersonNewBean bean = (SelectPersonNewBean) data;
                if (bean.getData() == null) {
                    return;
                }
                if (bean.getData().getSection() == null) {
                    return;
                }

                List<SelectPersonNewBean.DataBean.SectionBean> sectionBeans = bean.getData().getSection();
                final ArrayList<SelectPersonNewBean.DataBean.SectionBean.ListBean> list = new ArrayList<>();
                String ch;
                String fl;
                // Flattens the sections into one list. Each person's upper-cased pinyin gives the
                // first letter used by the letter side bar; for example, a name whose pinyin is
                // "li" becomes "LI" and gets spell "L". People whose pinyin is empty are dropped.
                for (SelectPersonNewBean.DataBean.SectionBean sectionBean : sectionBeans) {
                    for (SelectPersonNewBean.DataBean.SectionBean.ListBean person : sectionBean.getList()) {
                        ch = pinyinHelper.toPinyin(person.getUserName()).toUpperCase(Locale.getDefault());
                        if (!TextUtils.isEmpty(ch)) {
                            fl = ch.substring(0, 1);
                            person.setSpell(fl);
                            list.add(person);
                        }
                    }
                }
                // Type 1 opens no window here. It stores the people and requests posts for the
                // same department, and the tabbed window opens when that answer arrives as code
                // 100.
                if (attorneyType == 1) {
                    availablePersons.clear();
                    availablePersons.addAll(list);
                    LoadingDialogHelper.show(this);
                    dutyModel.loadUsersByDept(departmentId);
                    break;
                }
                //选择人员
                PersonnelSelectionWindow mPersonnelSelectionWindow = new PersonnelSelectionWindow(this);
                mPersonnelSelectionWindow.setTitle("选择受托人");
                mPersonnelSelectionWindow.setMode(SelectionMode.MULTIPLE_CHOICE);
                mPersonnelSelectionWindow.setItemType(11004);
                mPersonnelSelectionWindow.setList(list);

                // selectedPersons is a final field that is always initialized, so this check
                // always passes.
                if (selectedPersons != null) {
                    mPersonnelSelectionWindow.setSelectedList(selectedPersons);
                }

                mPersonnelSelectionWindow.setShowConfirmView(true);
                mPersonnelSelectionWindow.setShowSearch(true);
                mPersonnelSelectionWindow.setShowHeader(true);
                mPersonnelSelectionWindow.setShowLetterSide(true);
                // The limit left is six minus AttorneyListFragment.presentedCount; with
                // presentedCount 2 the user may pick 4 more.
                mPersonnelSelectionWindow.setMaximumNumberOfSelections(6 - AttorneyListFragment.presentedCount);
                mPersonnelSelectionWindow.setOnMaximumSelectionHintCallback(AddAttorneyActivity::showMaxSelectionHint);

                // The window reports an untyped list, and the double cast through List<?> lets it
                // reach the typed handler.
                mPersonnelSelectionWindow.setOnConfirmClickCallBack(chosen -> applyPersonSelection((List<SelectPersonNewBean.DataBean.SectionBean.ListBean>) (List<?>) chosen));

                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .autoFocusEditText(false)
                        .asCustom(mPersonnelSelectionWindow)
                        .show();
            }

            break;
            case 5: //edit
                ToastUtils2.showRes(R.string.toast_edit_success);
                EventSender.sendArg(attorneyType);
                finish();
                break;
            // Result of the post request. It reaches the tabbed window only when a body is
            // present.
            case 100: {
                LoadingDialogHelper.dismissAfter(0L);
                if (data == null) {
                    return;
                }

                showPostSelectionWindow(data);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Failures only close the loading dialog, and nothing is shown to the user.
     */
    @Override
    public void onError3(int errorCode) {
        LoadingDialogHelper.dismissAfter(0L);
    }

    /**
     * Turns the single-window choice into personIds and personNames and remembers the picks. An
     * empty list clears selectedPersons but leaves the earlier ids, names and label in place.
     */
    private Unit applyPersonSelection(List<SelectPersonNewBean.DataBean.SectionBean.ListBean> selectedList) {
        if (selectedList == null) {
            return null;
        }
        if (selectedPersons != null) {
            selectedPersons.clear();
        }
        if (!selectedList.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            StringBuilder builder = new StringBuilder();
            for (SelectPersonNewBean.DataBean.SectionBean.ListBean person : selectedList) {
                ids.append(person.getId());
                ids.append(",");
                builder.append(person.getUserName());
                builder.append(",");
                if (selectedPersons != null) {
                    selectedPersons.add(person);
                }
            }
            // Drops the trailing comma, so ids 12 and 34 give "12,34".
            personIds = ids.substring(0, ids.length() - 1);
            personNames = builder.substring(0, builder.length() - 1);
            clienteleView.setText(personNames);
        }
        return null;
    }


    /**
     * Sets up the models, the three reusable dialogs and the change baseline. It reads
     * UserManager's hidden flag to lock the type picker and remove its arrow.
     */
    @Override
    public void initData() {
        UserManager mUserManager = UserManager.getInstance(this);
        pinyinHelper = PinyinHelper.getInstance();

        boolean hiddenDelegate2 = mUserManager.isHiddenDelegate2();

        if (hiddenDelegate2) {
            typeSpinnerView.setEnabled(false);
            typeSpinnerView.setCompoundDrawables(null, null, null, null);
        } else {
            typeSpinnerView.setEnabled(true);
        }

        attorneyPresenter = new AuthorizationModel(this, this);
        dutyModel = new DutyModel(this, this);

        cancelDialog = new IOSDialog(this);
        cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        // Its positive button goes to onClick(DialogInterface, int), which closes the screen
        // without saving.
        cancelDialog.setPositiveButtonResId(R.string.positive, this);
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);

        validateDialog = new IOSDialog(this);
        validateDialog.titleView.setVisibility(View.GONE);
        validateDialog.titleView.setText("");
        validateDialog.setCancelable(false);
        validateDialog.setPositiveButtonResId(R.string.i_see, this::dismissValidateDialog);

        maxUsersDialog = new IOSDialog(this);
        maxUsersDialog.titleView.setVisibility(View.GONE);
        maxUsersDialog.setMessageResId(R.string.attorney_post_morethan_six);
        maxUsersDialog.titleView.setText("");
        maxUsersDialog.setCancelable(false);
        maxUsersDialog.setPositiveButtonResId(R.string.i_see, this::dismissMaxUsersDialog);

        // This call passes null after initView has filled the fields. Back and the back button
        // later call it with a buffer and treat a false result as unsaved changes.
        watchedViews = new View[]{typeSpinnerView, departmentView, clienteleView, startDateView, endDateView};
        TextContentComparer.contentMatches(null, watchedViews);
    }


    /**
     * Reads the extras "type" ("add_info" means create; anything else means edit), "code" (the
     * initial type) and, in edit mode, "data" (the record as JSON).
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        EventSender.removeSticky(this);
        Intent intent = getIntent();
        intentType = intent.getStringExtra("type");
        // A missing "code" gives -1, which the add branch shows as the second option because only
        // 1 selects the approval label.
        attorneyType = intent.getIntExtra("code", -1);
        ((TextView) findViewById(com.jalbevia.trip.R.id.title_bar)).setText(R.string.label_attorney);
        departmentView = (TextView) findViewById(com.jalbevia.trip.R.id.department);
        clienteleView = (TextView) findViewById(com.jalbevia.trip.R.id.clientele);
        typeSpinnerView = (TextView) findViewById(com.jalbevia.trip.R.id.spinner);
        startDateView = (TextView) findViewById(com.jalbevia.trip.R.id.aa_start_date_view);
        TextView typeView = (TextView) findViewById(com.jalbevia.trip.R.id.type);
        endDateView = (TextView) findViewById(com.jalbevia.trip.R.id.aa_end_date_view);

        LinearLayout departmentLayout = (LinearLayout) findViewById(com.jalbevia.trip.R.id.lin_department);

        typeOptions.add(getResources().getString(R.string.examine_approve));
        typeOptions.add(getResources().getString(R.string.daiti));

        typeMenu = new SelectListMenu(this);
        typeMenu.setItemClickListener(typeMenuListener);
        typeMenu.addStrings(typeOptions);

        // Create mode shows the clickable type spinner and the department row. Edit mode swaps in
        // a fixed type label and disables the department and assignee fields, so only the dates
        // can change.
        if ("add_info".equals(intentType)) {
            departmentLayout.setVisibility(View.VISIBLE);
            typeSpinnerView.setVisibility(View.VISIBLE);
            typeView.setVisibility(View.GONE);

            typeSpinnerView.setOnClickListener(v -> {
                typeMenu.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            typeSpinnerView.setText(attorneyType == 1 ? getResources().getString(R.string.examine_approve) : getResources().getString(R.string.daiti));

        } else {
            clienteleView.setEnabled(false);
            clienteleView.setCompoundDrawables(null, null, null, null);
            typeSpinnerView.setVisibility(View.GONE);
            typeView.setVisibility(View.VISIBLE);

            departmentView.setEnabled(false);
            departmentView.setCompoundDrawables(null, null, null, null);

            // Without a "data" extra, edit mode leaves every field empty and recordId at 0.
            if (!TextUtils.isEmpty(intent.getStringExtra("data"))) {
                AuthorizationBean.DataBean.ListBean bean = JsonUtils.fromJson3(intent.getStringExtra("data"), AuthorizationBean.DataBean.ListBean.class);
                assigneeId = bean.getAssigneeId();
                clienteleName = bean.getAssigneeName();
                clienteleView.setText(clienteleName);

                assigneeDept = bean.getAssigneeDept();
                assigneeDeptId = bean.getAssigneeDeptId();

                startDate = bean.getStartDateStr();
                startDateView.setText(startDate);

                endDate = bean.getEndDateStr();
                endDateView.setText(endDate);

                recordId = bean.getId();

                departmentView.setText(assigneeDept);

                attorneyTypeValue = bean.getType();
                // Type 2 shows the second label and any other value shows the approval label.
                typeView.setText(attorneyTypeValue == 2 ? getResources().getString(R.string.daiti) : getResources().getString(R.string.examine_approve));
                attorneyType = attorneyTypeValue;
            }
        }


    }


    /**
     * Leaves at once when the watched texts are unchanged; otherwise it asks through cancelDialog
     * first.
     */
    @Override
    public void onBackPressed() {
        if (!TextContentComparer.contentMatches(new StringBuilder(50), watchedViews)) {
            cancelDialog.show();
        } else {
            finish();
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            if (!TextContentComparer.contentMatches(new StringBuilder(50), watchedViews)) {
                cancelDialog.show();
            } else {
                finish();
            }
        } else if (id == R.id.department) {
            ActivityJump.openSelectDepartment(this, 4, getResources().getString(R.string.please_select_a_department));
        } else if (id == R.id.clientele) {
            // departmentId + "" is never empty because an int always prints digits, so in practice
            // the check rests on departmentName, which only selectItem sets.
            if (TextUtils.isEmpty(departmentId + "") || TextUtils.isEmpty(departmentName)) {
                ToastUtils2.showRes(R.string.trustee_department_first);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            LoadingDialogHelper.show(this);
            // Loads the people who can receive a delegation in the chosen department, and the
            // answer is handled in onData.
            attorneyPresenter.loadDelegationUsers(departmentId);

        } else if (id == R.id.aa_start_date_view) {
            pickingStartDate = true;
            initTimeSelector();
            timeSelector.setTitle("选择开始时间");
            if (!TextUtils.isEmpty(startDate)) {
                // Reopening the picker marks the date chosen before, parsed with the same slash
                // format used to store it.
                Date date = DateUtils.parseDate(DateUtils.slashDateFormat, startDate);
                timeSelector.setLastChoiceDate(date);
            }
            new XPopup.Builder(this)
                    .asCustom(timeSelector)
                    .show();
        } else if (id == R.id.aa_end_date_view) {
            // An end date needs a start date, because invoke parses this.startDate when it checks
            // an end date.
            if (TextUtils.isEmpty(startDate)) {
                ToastUtils2.showText(getResources().getString(R.string.start_time));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            initTimeSelector();
            pickingStartDate = false;
            timeSelector.setTitle("选择结束时间");
            if (!TextUtils.isEmpty(endDate)) {
                Date date = DateUtils.parseDate(DateUtils.slashDateFormat, endDate);
                timeSelector.setLastChoiceDate(date);
            }
            new XPopup.Builder(this)
                    .asCustom(timeSelector)
                    .show();
        } else if (id == R.id.add_card) {
            if ("add_info".equals(intentType)) {
                if (TextUtils.isEmpty(personIds) || TextUtils.isEmpty(personNames)) {
                    ToastUtils2.showText(getResources().getString(R.string.trustee_first));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    ToastUtils2.showRes(R.string.time_cannot_be_empty);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                LoadingDialogHelper.show(this);
                // The submitted type comes from the spinner's text, not from attorneyType: the
                // approval label gives 1 and any other text gives 2.
                boolean isApproval = getString(R.string.examine_approve).equals(typeSpinnerView.getText().toString());

                /*自定义埋点*/
                TrackEvent trackEvent = new TrackEvent();
                if (isApproval) {
                    trackEvent.setEventId("s_my_saveApproval");
                    trackEvent.setEventName("保存审批授权");
                } else {
                    trackEvent.setEventId("s_my_savePresented");
                    trackEvent.setEventName("保存代提授权");
                }
                EventTracker.track(trackEvent);

                // Sends the assignees or duty id, the department, the dates, the type and
                // selectionMode, so the server can tell people from a duty. The result returns to
                // onData.
                attorneyPresenter.addAuthorization(this,
                        personIds,
                        personNames,
                        departmentName,
                        departmentId,
                        startDate,
                        endDate,
                        isApproval ? 1 : 2,
                        selectionMode);
            } else {
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    ToastUtils2.showRes(R.string.time_cannot_be_empty);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                LoadingDialogHelper.show(this);
                // An edit sends only the record id and the two dates.
                attorneyPresenter.updateAuthorization(recordId, startDate, endDate);
            }
        }
        // Click tracking for paths that did not return early; each early return records the click
        // itself.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_attorney;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the removeSticky call made at the start of initView.
        EventSender.postSticky(this);
    }

    /**
     * Delivered on the main thread. Only messages with what 65544 are handled, and their obj is
     * the department as JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectItem(Message message) {
        if (message.what == 65544) {
            String dept = (String) message.obj;
            DepCodeBean deptItem = new Gson().fromJson(dept, DepCodeBean.class);
            departmentId = deptItem.getId();
            departmentName = deptItem.getDeptName();
            departmentView.setText(departmentName);
            // A new department clears the chosen assignees because they belonged to the old
            // department. selectionMode is not reset here.
            personIds = "";
            personNames = "";
            clienteleView.setText(personNames);
            selectedPersons.clear();
        }

    }

    /**
     * Used only by cancelDialog's positive button, and it closes the screen while discarding any
     * edits.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dia, int which) {
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dia, which);
    }

    @SensorsDataInstrumented
    private void dismissValidateDialog(DialogInterface dialog, int which) {
        validateDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void dismissMaxUsersDialog(DialogInterface dialog, int which) {
        maxUsersDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public Unit invoke(Date startDate, Date endDate) {
        if (startDate == null) {
            return null;
        }
        // Cut to the start of the day so that choosing today passes the check against the start of
        // today.
        startDate = DateUtils.getStartOfDay(startDate);
        Date today = DateUtils.getTodayStart();

        final SimpleDateFormat f = DateUtils.slashDateFormat;
        try {
            if (pickingStartDate) {
                // Compares whole seconds. A start date before today is rejected and the field
                // keeps its value.
                if (startDate.getTime() / 1000 < today.getTime() / 1000) {
                    ToastUtils2.showRes(R.string.start_time_needs_after_today);
                } else if (!TextUtils.isEmpty(this.endDate) && startDate.getTime() / 1000 > f.parse(this.endDate).getTime() / 1000) {
                    this.endDateView.setText("");
                    this.endDate = "";
                    ToastUtils2.showRes(R.string.reselect_the_end_time);
                } else {
                    startDateView.setText(f.format(startDate));
                    this.startDate = f.format(startDate);
                }
            } else {
                // The end date may equal the start date; choosing the same day is accepted.
                if (startDate.getTime() / 1000 >= f.parse(this.startDate).getTime() / 1000) {
                    this.endDateView.setText(f.format(startDate));
                    this.endDate = f.format(startDate);
                } else {
                    ToastUtils2.showRes(R.string.end_time_later_than_starttime);
                }
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * Builds the two-tab window from availablePersons and the posts in data. A missing data or
     * list object means no window opens.
     */
    private void showPostSelectionWindow(Object data) {
        PostAttorneyBean bean = (PostAttorneyBean) data;
        if (bean.getData() == null) {
            return;
        }
        if (bean.getData().getList() == null) {
            return;
        }
        List<PostAttorneyBean.DataBean.ListBean> postList = bean.getData().getList();
        //选择人员
        MultipleTabPersonnelSelectionWindow mPersonnelSelectionWindow = new MultipleTabPersonnelSelectionWindow(this);
        mPersonnelSelectionWindow.setAllPersons(availablePersons, true);

        if (selectedPersons != null) {
            mPersonnelSelectionWindow.setSelectedPersons(selectedPersons);
        }

        mPersonnelSelectionWindow.setAllPosts(postList, true);

        // Marks a post as chosen when personIds holds exactly its dutyId, which is what
        // applyDutySelection stores.
        if (!TextUtils.isEmpty(personIds)) {
            for (PostAttorneyBean.DataBean.ListBean postBean : postList) {
                if (personIds.equals(postBean.getDutyId() + "")) {
                    mPersonnelSelectionWindow.setSelectedPost(postBean);
                    break;
                }
            }
        }

        mPersonnelSelectionWindow.setOnPersonItemClickCallBack(this::checkPersonLimit);

        mPersonnelSelectionWindow.setOnConfirmClickCallBack(chosen -> applyTabPersonSelection((List<SelectPersonNewBean.DataBean.SectionBean.ListBean>) (List<?>) chosen));

        mPersonnelSelectionWindow.setOnPostItemClickCallBack(this::applyDutySelection);

        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .asCustom(mPersonnelSelectionWindow)
                .show();

    }

    /**
     * Called as the user adds people in the tabbed window. With approvalCount 2 and 4 selected, 6
     * exceeds 5 and the pick is refused. A count of -1 shows the post notice and refuses, and
     * other negative values pass.
     */
    private Boolean checkPersonLimit(Integer selectedCount) {
        int currentCount = AttorneyListFragment.approvalCount;
        if (currentCount >= 0) {
            if (currentCount + selectedCount > 5) {
                ToastUtils2.showText("超过最多人数6人");
                return false;
            }
        } else if (currentCount == -1) {
            IOSDialog mVerification = new IOSDialog(AddAttorneyActivity.this);
            mVerification.titleView.setVisibility(View.GONE);
            mVerification.titleView.setText("");
            mVerification.setMessageResId(R.string.attorney_post_validate);
            mVerification.setCancelable(false);
            mVerification.setPositiveButtonResId(
                    R.string.i_see,
                    (dialog, which) -> {
                        mVerification.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    });
            mVerification.show();
            return false;
        }
        return true;
    }

    /**
     * Like applyPersonSelection but for the tabbed window: a non-empty list sets selectionMode 1,
     * and an empty list clears ids, names, the label and the picks and returns selectionMode to 0.
     */
    private Unit applyTabPersonSelection(List<SelectPersonNewBean.DataBean.SectionBean.ListBean> selectedList) {
        if (selectedList == null) {
            return null;
        }
        if (selectedPersons != null) {
            selectedPersons.clear();
        }
        if (selectedList.size() != 0) {
            StringBuilder ids = new StringBuilder();
            StringBuilder builder = new StringBuilder();
            for (SelectPersonNewBean.DataBean.SectionBean.ListBean person : selectedList) {
                ids.append(person.getId());
                ids.append(",");
                builder.append(person.getUserName());
                builder.append(",");
                if (selectedPersons != null) {
                    selectedPersons.add(person);
                }
            }
            personIds = ids.substring(0, ids.length() - 1);
            personNames = builder.substring(0, builder.length() - 1);
            clienteleView.setText(personNames);
            selectionMode = 1;
        } else {
            personNames = "";
            clienteleView.setText(personNames);
            selectionMode = 0;
            personIds = "";
            if (selectedPersons != null) {
                selectedPersons.clear();
            }
        }
        return null;
    }

    /**
     * Picks a whole duty as the assignee. A count of -1 or a positive count (people already chosen
     * on the list screen) shows a notice and stops. A duty with more than six users is refused
     * when the count is 0.
     */
    private Unit applyDutySelection(Personnel dataBean) {
        if (dataBean == null) {
            return null;
        }

        int currentCount = AttorneyListFragment.approvalCount;
        if (currentCount == -1) {
            validateDialog.setMessageResId(R.string.attorney_post_validate);
            validateDialog.show();
            return null;
        }

        if (currentCount > 0) {
            validateDialog.setMessageResId(R.string.attorney_person_validate);
            validateDialog.show();
            return null;
        }

        // The post window hands back the PostAttorneyBean items it was given, so the cast matches
        // setAllPosts.
        PostAttorneyBean.DataBean.ListBean postBean = (PostAttorneyBean.DataBean.ListBean) dataBean;
        if (currentCount == 0 && postBean.getUsers() > 6) {
            maxUsersDialog.show();
            return null;
        }

        // A duty replaces any chosen people, so selectedPersons is emptied and selectionMode
        // becomes 2.
        personIds = String.valueOf(postBean.getDutyId());
        personNames = postBean.getDutyName();
        clienteleView.setText(personNames);
        selectionMode = 2;
        if (selectedPersons != null) {
            selectedPersons.clear();
        }
        return null;
    }


    /**
     * Static because it needs no activity state. The single-choice window calls it when its
     * selection limit is reached.
     */
    private static Unit showMaxSelectionHint() {
        ToastUtils2.showText("超过最多人数6人");
        return null;
    }
}

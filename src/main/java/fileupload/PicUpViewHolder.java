/*
 * Shows one attachment group as a list row with a title, a required mark and a nested list of its
 * files, and handles what the user does in that list: preview, delete, re-upload, rename and add.
 * Adding checks the attachment limit and then opens a camera, gallery or file picker. When the
 * group's rename rule is set and is not "0", rename and add first fetch the rule's template
 * fields, may let the user pick sequence options, and pass the built name on through
 * FileNameGenerator's cache, keyed by context and group name. bindGroup fills the group, its name
 * and its file list, which the handlers read, so it must run before any tap.
 */
package fileupload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.enclose_up.RTSFileSelectAdapter;
import com.jalbevia.trip.reimbursement.bean.EditBean;
import com.jalbevia.trip.reimbursement.bean.EditData;
import com.jalbevia.trip.reimbursement.bean.EnclosureRenameTemplateField;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.bean.SequenceOption;
import com.jalbevia.trip.reimbursement.bean.SequenceOptionByGroup;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.PhotoSelectDialog;
import com.jalbevia.trip.reimbursement.dialog.PicSearchDialog;
import com.jalbevia.trip.reimbursement.dialog.SelectRenameTypeDialog;
import com.jalbevia.trip.reimbursement.remote.FileRenameMode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.luck.picture.lib.entity.LocalMedia;

import app.attachment.AttachmentPermissionHelper;
import app.attachment.FileNameGenerator;
import app.invoice.ItemBinder;
import app.loading.LoadingDialogHelper;
import app.reimburse.ReimburseSession;
import app.reimbursement.navigation.PicUpManagerProxy;
import app.reimbursement.navigation.ReimbursementNavigator;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import listener.FileSelectListener;
import listener.ResultListener;
import listener.PicUpListener;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PicUpViewHolder extends RecyclerView.ViewHolder {
    private RecyclerView picRecycler;
    /**
     * Receives re-uploaded and renamed files and refresh requests from the handlers below.
     */
    PicUpListener uploadListener;
    /**
     * Outer list adapter. It is notified after a delete so the group row redraws.
     */
    OtherPropFileAdapter itemListener;
    /**
     * Nested list adapter. It is package-visible so AutoRenameCallback can redraw it.
     */
    RTSFileSelectAdapter fileAdapter;
    /**
     * Group shown by this row, set in bindGroup. Its rename rule decides how rename and add
     * behave.
     */
    OtherPropFileGroups fileGroups;
    private String groupKey;
    private int sourceType;

    /**
     * The same list object the proxy holds for the group, so removals here change the shared list.
     */
    private List<PicUpBean> picBeans;
    private TextView titleView;
    private final TextView mustView;
    private final LinearLayout typeLayout;
    private final LinearLayout lineLayout;
    /**
     * The nested adapter's handlers are set here once and reach the current group only through the
     * fields that bindGroup fills.
     */
    public PicUpViewHolder(@NonNull View view, OtherPropFileAdapter itemCallback, PicUpListener uploadListener, String groupKey) {
        super(view);
        this.groupKey = groupKey;
        this.uploadListener = uploadListener;
        this.itemListener = itemCallback;

        // Whether titles show is read only here, so later changes to the proxy do not affect an
        // existing holder.
        showTitle = PicUpManagerProxy.getInstance().isEnabled();
        titleView = itemView.findViewById(R.id.tvItemTitle);
        mustView = itemView.findViewById(R.id.tvIsMust);
        typeLayout = itemView.findViewById(R.id.llTypeLayout);
        lineLayout = itemView.findViewById(R.id.ll_line);
        if (showTitle) {
            titleView.setVisibility(View.VISIBLE);
            typeLayout.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            typeLayout.setVisibility(View.GONE);
        }
        picRecycler = itemView.findViewById(R.id.pic_recycler);
        picRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        fileAdapter = new RTSFileSelectAdapter(itemView.getContext());
        // Dispatches taps in the nested list by the tapped view's id. The position is the file's
        // index in the group list.
        fileAdapter.setItemBinder(new ItemBinder() {
            @Override
            public void bindView(View v, int position) {
                if (v.getId() == R.id.ivFileImage) {
                    // Files uploaded from the intranet cannot be previewed on mobile, so the tap
                    // ends with a notice.
                    PicUpBean picUpBean = picBeans.get(position);
                    if (picUpBean.isInnerPcFlag()) {
                        ToastUtils2.showToast("内网上传的附件不支持在移动端预览");
                        return;
                    }
                    PicSearchDialog dialog = new PicSearchDialog(v.getContext());
                    List<PicUpBean> picBeans2 = new ArrayList<>();
                    List<PicUpBean> picUpBeans = picBeans;
                    // Collects the group's previewable images. These are files not from the
                    // intranet whose image URL (or path, when there is no URL) ends in jpg, png,
                    // jpeg or heic, in any letter case.
                    if (picUpBeans != null && picBeans.size() > 0) {
                        for (int i=0;i<picBeans.size();i++) {
                            PicUpBean picUpBean1 = picBeans.get(i);
                            String url = picUpBean1.getImageUrl()==null?picUpBean1.getPath():picUpBean1.getImageUrl();
                            if(!picUpBean1.isInnerPcFlag()){
                                if (!TextUtils.isEmpty(url) && (url.toLowerCase().endsWith(".jpg")
                                        || url.toLowerCase().endsWith(".png") || url.toLowerCase().endsWith(".jpeg")
                                        || url.toLowerCase().endsWith(".heic"))){
                                    picBeans2.add(picUpBean1);
                                }
                            }

                        }
                    }
                    // The start index is the last image whose file name equals the tapped one, or
                    // 0 if none does. E.g. for a.pdf, b.jpg and c.PNG, a tap on c.PNG gives
                    // [b.jpg, c.PNG] and index 1.
                    int current = 0;
                    for(int i=0;i<picBeans2.size();i++){
                        PicUpBean picUpBean1 = picBeans2.get(i);
                        if(picUpBean.getFileName().equals(picUpBean1.getFileName())){
                            current = i;
                        }
                    }
                    dialog.showPhotos(picBeans2, current);
                } else if (v.getId() == R.id.btDelete) {
                    // A position outside the list, such as -1 for a row no longer bound, is
                    // ignored.
                    if (position < 0 || position >= picBeans.size()) {
                        return;
                    }
                    // The file is dropped from the shared group list and from the nested adapter's
                    // items. Then the outer list redraws and the listener is asked to refresh.
                    picBeans.remove(position);
                    fileAdapter.removeItem(position);
                    LogUtils2.logError("picBeans===" + picBeans.size());
                    itemCallback.notifyDataSetChanged();
                    if (uploadListener != null) {
                        uploadListener.requestRefresh();
                    }
                }
                /**
                 * 重传
                 */
                else if (v.getId() == R.id.ivImageReUp) {
                    if (position < 0 || position >= picBeans.size()) {
                        return;
                    }

                    PicUpBean bean = picBeans.get(position);
                    // Stamps the group name on the file before handing it, with its position, to
                    // the listener.
                    bean.setGroupName(groupName);
                    uploadListener.onPicUpChanged(bean, position);
                }
                /**
                 * 编辑附件名称
                 */
                else if (v.getId() == R.id.ivImageEdit) {
                    if (position < 0 || position >= picBeans.size()) {
                        return;
                    }
                    // An empty rule or rule "0" opens the edit-name screen with the file's current
                    // name, its position and request code 4116. Any other rule fetches its
                    // template fields first.
                    String renameRule = fileGroups.getRenameRule();
                    if (!TextUtils.isEmpty(renameRule)) {
                        if (renameRule.equals("0")) {
                            PicUpBean picUpBean = picBeans.get(position);
                            ReimbursementNavigator.startEditFileName(((Activity) v.getContext()), groupName, picUpBean.getFileName(), position, 4116, sourceType);
                        } else {
                            FileRenameMode mode = new FileRenameMode(v.getContext());
                            mode.setCallback(new ResultListener() {
                                private EnclosureRenameTemplateField renameField = null;

                                @Override
                                public void onSuccess(Object o, int tag) {
                                    // Type "5" fields become option groups for the chooser. The
                                    // last type "11" field found is kept as the rename field.
                                    LoadingDialogHelper.dismiss();
                                    String fileName;
                                    if (o instanceof EditBean) {
                                        EditBean editBean = (EditBean) o;
                                        EditData editData = editBean.getData();
                                        if (editData != null) {
                                            List<EnclosureRenameTemplateField> enclosureRenameTemplateFieldList = editData.getEnclosureRenameTemplateFieldList();
                                            if (enclosureRenameTemplateFieldList != null && enclosureRenameTemplateFieldList.size() > 0) {
                                                List<SequenceOptionByGroup> sequenceOptionGroups = new ArrayList<SequenceOptionByGroup>();
                                                for (int i = 0; i < enclosureRenameTemplateFieldList.size(); i++) {
                                                    EnclosureRenameTemplateField templateField = enclosureRenameTemplateFieldList.get(i);
                                                    collectSequenceGroup(sequenceOptionGroups, templateField);
                                                    if (templateField.getType().equals("11")) {
                                                        renameField = templateField;
                                                    }
                                                }

                                                // Without option groups there is nothing to choose,
                                                // so the edit is refused with a notice.
                                                if (sequenceOptionGroups.size() == 0) {
                                                    ToastUtils2.showToast("不可编辑，请先在该附件的命名规则中配置可编辑项");
                                                    return;
                                                }

                                                // The new name is the template's name plus the
                                                // file's current extension.
                                                PicUpBean bean = fileAdapter.getData().get(position);
                                                fileName = FileNameGenerator.buildFileName(enclosureRenameTemplateFieldList);
                                                fileName = buildBeanName(bean, fileName);
                                                // This path keys the cache by the context's
                                                // toString, while the add path uses its hashCode, so
                                                // the two paths keep separate entries.
                                                FileNameGenerator.getInstance().putCachedValue(v.getContext() + "", groupName, fileName);
                                                // With a rename field, the chooser writes the picked
                                                // options into the cached name and applies it to the
                                                // file when the user picks.
                                                if (sequenceOptionGroups.size() != 0 && renameField != null) {
                                                    showRenameTypeDialog(sequenceOptionGroups, v, bean, renameField);
                                                } else if (sequenceOptionGroups.size() != 0 && renameField == null) {
                                                    showRenameTypeDialog(sequenceOptionGroups, v, bean, renameField);
                                                    fileName = FileNameGenerator.getInstance().getCachedValue(v.getContext() + "", groupName);
                                                    bean.setFileName(fileName);
                                                    fileAdapter.notifyDataSetChanged();
                                                } else if (sequenceOptionGroups.size() == 0 && renameField != null) {
                                                    fileName = FileNameGenerator.getInstance().getCachedValue(v.getContext() + "", groupName);
                                                    applyFileName(bean, fileName, v);
                                                } else {
                                                    bean.setFileName(fileName);
                                                    fileAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int tag, Object o) {
                                    LoadingDialogHelper.dismiss();
                                }
                            });
                            // The loading dialog stays up until the rule request reports success
                            // or failure.
                            LoadingDialogHelper.show(v.getContext());
                            mode.requestRule(fileGroups.getRenameRuleId(), FileRenameMode.defaultType);
                        }
                    } else {
                        PicUpBean picUpBean = picBeans.get(position);
                        ReimbursementNavigator.startEditFileName(((Activity) v.getContext()), groupName, picUpBean.getFileName(), position, 4116, sourceType);
                    }
                }
            }
        });
        // Runs when the user asks to add files to this group.
        fileAdapter.setSelectListener(new FileSelectListener() {
            private EnclosureRenameTemplateField renameField = null;

            @Override
            public void onSelected(List<LocalMedia> medias) {
                // Adding is refused once the proxy's count of finished files reaches the limit
                // from ReimburseSession.getStatus(). E.g. with a limit of 9 and 9 done, only the
                // notice shows.
                int doneCount = PicUpManagerProxy.getInstance().countDone();
                int maxSize = ReimburseSession.getInstance().getStatus();
                if (doneCount >= maxSize) {
                    ToastUtils2.showToast("最多上传" + maxSize + "个附件");
                    return;
                }
                // No rule, or rule "0", goes straight to the source choice with flag "0", so no
                // name is prepared.
                String renameRule = fileGroups.getRenameRule();
                if (TextUtils.isEmpty(renameRule)) {
                    showPicSourceDialog(doneCount, maxSize, view, "0");
                    return;
                }
                if (renameRule.equals("0")) {
                    showPicSourceDialog(doneCount, maxSize, view, "0");
                } else {
                    FileRenameMode mode = new FileRenameMode(view.getContext());
                    mode.setCallback(new ResultListener() {
                        @Override
                        public void onSuccess(Object o, int tag) {
                            LoadingDialogHelper.dismiss();
                            if (o instanceof EditBean) {
                                EditBean editBean = (EditBean) o;
                                EditData editData = editBean.getData();
                                if (editData != null) {
                                    List<EnclosureRenameTemplateField> enclosureRenameTemplateFieldList = editData.getEnclosureRenameTemplateFieldList();
                                    if (enclosureRenameTemplateFieldList != null && enclosureRenameTemplateFieldList.size() > 0) {
                                        List<SequenceOptionByGroup> sequenceOptionGroups = new ArrayList<SequenceOptionByGroup>();
                                        // Reset for each response, because this field belongs to
                                        // the selection listener, which lives as long as the
                                        // holder and would otherwise keep the field of an earlier
                                        // rule.
                                        renameField = null;
                                        for (int i = 0; i < enclosureRenameTemplateFieldList.size(); i++) {
                                            EnclosureRenameTemplateField templateField = enclosureRenameTemplateFieldList.get(i);
                                            collectSequenceGroup(sequenceOptionGroups, templateField);
                                            if (templateField.getType().equals("11")) {
                                                renameField = templateField;
                                            }
                                        }

                                        if (sequenceOptionGroups.size() > 0) {
                                            SelectRenameTypeDialog.OnSelectListener listener = new SelectRenameTypeDialog.OnSelectListener() {
                                                @Override
                                                public void onSelect(Map<String, SequenceOption> filter) {
                                                    // Each chosen option replaces every occurrence of
                                                    // its key in the template name. E.g. a name
                                                    // "Trip-KEY" with KEY picked as "Taxi" becomes
                                                    // "Trip-Taxi".
                                                    String fileName = FileNameGenerator.buildFileName(enclosureRenameTemplateFieldList);
                                                    for (Map.Entry<String, SequenceOption> entry : filter.entrySet()) {
                                                        LogUtils2.logError("entry.getKey()==" + entry.getKey() + "---" + entry.getValue().getValue());
                                                        fileName = fileName.replace(entry.getKey(), entry.getValue().getValue());
                                                    }
                                                    String sequenceOptionString = "0";
                                                    //0表示没有
                                                    if (renameField != null) {
                                                        //1表示有
                                                        sequenceOptionString = "1";
                                                    }
                                                    LogUtils2.logError("sequenceOptionString=" + fileName);
                                                    // The flag and the name are stored under the
                                                    // context's hashCode and the group name, the key
                                                    // that showPicSourceDialog reads back.
                                                    FileNameGenerator.getInstance().putTempValue(view.getContext().hashCode() + "", groupName, sequenceOptionString);
                                                    FileNameGenerator.getInstance().putCachedValue(view.getContext().hashCode() + "", groupName, fileName);
                                                    // Flag "1" lets cacheSequenceOption fill the source
                                                    // type into the cached name.
                                                    showPicSourceDialog(doneCount, maxSize, view, "1");

                                                }
                                            };
                                            // The chooser is at most 70% of the app's height, e.g.
                                            // 1400 px of 2000.
                                            new XPopup.Builder(view.getContext())
                                                    .maxHeight((int) (XPopupUtils.getAppHeight(view.getContext()) * 0.7)).asCustom(new SelectRenameTypeDialog(view.getContext(),sequenceOptionGroups,listener))
                                                    .show();
                                        } else {
                                            // With no options to choose, the template name is
                                            // cached as it is.
                                            String fileName = FileNameGenerator.buildFileName(enclosureRenameTemplateFieldList);
                                            FileNameGenerator.getInstance().putCachedValue(view.getContext().hashCode() + "", groupName, fileName);
                                            String sequenceOptionString = "0";
                                            //0表示没有
                                            if (renameField != null) {
                                                //1表示有
                                                sequenceOptionString = "1";
                                            }
                                            FileNameGenerator.getInstance().putTempValue(view.getContext().hashCode() + "", groupName, sequenceOptionString);
                                            // Flag "1" is passed even without options, so the
                                            // source step can still fill in the placeholder.
                                            showPicSourceDialog(doneCount, maxSize, view, "1");
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(int tag, Object o) {
                            LoadingDialogHelper.dismiss();
                        }
                    });
                    LoadingDialogHelper.show(view.getContext());
                    mode.requestRule(fileGroups.getRenameRuleId(), FileRenameMode.defaultType);
                }

            }
        });
    }

    /**
     * Set by bindGroup. Every handler reads it, and it is part of each cache key.
     */
    String groupName = null;
    private boolean showTitle;

    /**
     * Binds one attachment group: its name as title, the required mark, and the files of the group
     * held by PicUpManagerProxy (the list the uploads add to) in the nested list.
     */
    public void bindGroup(int sourceType, OtherPropFileGroups fileGroups2, int lastNode) {
        fileGroups = fileGroups2;
        groupName = fileGroups2.getGroupName();
        titleView.setText(groupName);
        mustView.setVisibility(fileGroups2.isGroupRequired() ? View.VISIBLE : View.GONE);
        // Everything added to or removed from this group goes through this shared list.
        picBeans = PicUpManagerProxy.getInstance().getOrCreateList(groupName);
        fileAdapter.setGroups(fileGroups2);
        fileAdapter.replaceItems(picBeans, ReimburseSession.getInstance().getStatus());
        // The adapter is attached only once, so rebinding a recycled holder swaps the data without
        // replacing the adapter.
        if (picRecycler.getAdapter() != fileAdapter) {
            picRecycler.setAdapter(fileAdapter);
        }
    }

    /**
     * size is the finished count and maxSize is the limit. renameRule here is the "0"/"1" flag
     * from the add path, not the group's rule.
     */
    final void showPicSourceDialog(int size, int maxSize, View view, String renameRule) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", 3);
        PhotoSelectDialog dialog = PhotoSelectDialog.newInstance();
        dialog.setBillFileEnabled(true);
        dialog.setResultListener(new BaseDialogFragment.ResultListener() {
            @Override
            public void onResult(int tag, int btnId, Bundle bundle) {
                // Despite its name, this holds the group's cached file name, or whatever the cache
                // returns when nothing was stored.
                String sequenceOptionString = FileNameGenerator.getInstance().getCachedValue(view.getContext().hashCode() + "", groupName);
                // Camera and gallery mark the name as an image (YX), and the file pick marks it as
                // an electronic file (DZ).
                if (btnId == R.id.tvCamera) {
                    //影像
                    cacheSequenceOption(sequenceOptionString, renameRule, "YX", view);
                    Intent intent = new Intent();
                    intent.putExtra("groupName", groupName);
                    AttachmentPermissionHelper.openCameraWithIntent((FragmentActivity) view.getContext(), intent);

                } else if (btnId == R.id.tvPhoto) {
                    //影像
                    cacheSequenceOption(sequenceOptionString, renameRule, "YX", view);
                    // Gallery picks are capped at the remaining room or 5, whichever is smaller.
                    // E.g. limit 9 with 6 done allows 3, and with 2 done allows 5.
                    if (maxSize - size <= 5) {
                        AttachmentPermissionHelper.requestGalleryWithName((FragmentActivity) view.getContext(), maxSize - size, groupName);
                    } else {
                        AttachmentPermissionHelper.requestGalleryWithName((FragmentActivity) view.getContext(), 5, groupName);
                    }

                } else if (btnId == R.id.tvFile) {
                    //电子档
                    cacheSequenceOption(sequenceOptionString, renameRule, "DZ", view);
                    // The file picker takes one file per pick.
                    AttachmentPermissionHelper.requestPickFilesWithGroup((FragmentActivity) view.getContext(), 1, groupName);
                }
            }
        });
        dialog.showDialog((FragmentActivity) view.getContext(), bundle, "EditBillDetailsAction");
    }

    /**
     * Only under flag "1", and only when the cached name contains the placeholder 影像或电子档, is every
     * occurrence replaced by the source code, e.g. "Trip-影像或电子档" becomes "Trip-YX" for the camera.
     * Otherwise the cache is left as it is.
     */
    private void cacheSequenceOption(String sequenceOptionString, String renameRule, String type, View view) {
        if (renameRule.equals("1") && sequenceOptionString != null && sequenceOptionString.contains("影像或电子档")) {
            sequenceOptionString = sequenceOptionString.replace("影像或电子档", type);
            LogUtils2.logError("sequenceOptionString==" + sequenceOptionString);
            FileNameGenerator.getInstance().putCachedValue(view.getContext().hashCode() + "", groupName, sequenceOptionString);

        }
    }

    /**
     * Reads the name cached under the context's string form, applies the user's picks to it and
     * stores the result back. The file itself is renamed only when a rename field was found.
     */
    private void showRenameTypeDialog(List<SequenceOptionByGroup> sequenceOptionGroups, View view, PicUpBean bean, EnclosureRenameTemplateField renameField) {

        SelectRenameTypeDialog.OnSelectListener listener = new SelectRenameTypeDialog.OnSelectListener() {
            @Override
            public void onSelect(Map<String, SequenceOption> filter) {

                String fileName = FileNameGenerator.getInstance().getCachedValue(view.getContext() + "", groupName);
                for (Map.Entry<String, SequenceOption> entry : filter.entrySet()) {
                    fileName = fileName.replace(entry.getKey(), entry.getValue().getValue());
                }
                if (renameField != null) {
                    applyFileName(bean, fileName, view);
                }
                // The edited name is cached back even when no rename field applied it, so the next
                // read sees the picks.
                FileNameGenerator.getInstance().putCachedValue(view.getContext() + "", groupName, fileName);
            }
        };
        new XPopup.Builder(view.getContext())
                .maxHeight((int) (XPopupUtils.getAppHeight(view.getContext()) * 0.7)).asCustom(new SelectRenameTypeDialog(view.getContext(),sequenceOptionGroups,listener))
                .show();
    }

    /**
     * Only type "5" fields add a group, with options parsed from the field's JSON. Other fields
     * leave the list unchanged.
     */
    final void collectSequenceGroup(List<SequenceOptionByGroup> sequenceOptionGroups, EnclosureRenameTemplateField templateField) {
        if (templateField.getType().equals("5")) {
            SequenceOptionByGroup example = new SequenceOptionByGroup();
            example.setSequenceName(templateField.getSequenceName());
            example.setSequenceOptionList(JsonUtils.fromJsonList(templateField.getSequenceOptions(), SequenceOption.class));
            sequenceOptionGroups.add(example);
        }
    }

    /**
     * Gives the file its new name on screen and reports the change, so the name is saved with it.
     */
    private void applyFileName(PicUpBean bean, String fileName, View view) {
        // indexOf gives -1 when the file is no longer in the group list.
        bean.setFileName(fileName);
        fileAdapter.notifyDataSetChanged();
        if (uploadListener != null) {
            uploadListener.onPicUpChanged(bean, picBeans.indexOf(bean));
        }
    }

    /**
     * The template's name with the file's own extension (".pdf", ".jpg", ...) kept.
     */
    private String buildBeanName(PicUpBean bean, String fileName) {
        // The extension starts at the last dot. E.g. current "scan.v2.pdf" and template "Trip-01"
        // give "Trip-01.pdf", while a null name or one without a dot gives "Trip-01".
        String current = bean.getFileName();
        int dot = current == null ? -1 : current.lastIndexOf('.');
        return dot < 0 ? fileName : fileName + current.substring(dot);
    }


}

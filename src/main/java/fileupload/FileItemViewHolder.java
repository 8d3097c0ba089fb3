/*
 * Renders one uploaded or uploading file in a list row and turns taps on it into callbacks. The
 * constructor finds the child views, wires the clickable ones to this holder and sets how the name
 * wraps from the group's rename rule. bindFile then stores the PicUpBean, picks a type icon and
 * shows or hides the status controls. Taps on delete, re-upload, edit and image icons go with the
 * row position to the ItemBinder set through setItemListener, while document icons open a preview
 * and the name opens a rename dialog.
 */
package fileupload;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.enclose_up.RTSFileSelectAdapter;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.dialog.NameDetailsDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.invoice.ItemBinder;
import toast.ToastUtils2;
import app.util2.AppUtils;

public class FileItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final LinearLayout contentLayout;
    private final ImageView iconView;
    private final TextView fileNameText;
    private final Button deleteButton;
    private final ImageView reUploadView;
    private final ImageView editView;
    /**
     * Package-visible so that ProgressRunnable, in the same package, can set its value.
     */
    final ProgressBar progressBar;
    private final ImageView insideIconView;

    /**
     * Set by bindFile and read by openFile, showRenameDialog and bindData, so none of these may
     * run before the first bind.
     */
    private PicUpBean picBean;
    private final ShapeableImageView thumbView;
    private final TextView fileNameView;
    private final TextView progressView;
    private final View maskView;
    private final View deleteLayout;

    boolean multiSelect;
    private OtherPropFileGroups group;
    private ItemBinder itemListener;
    private RTSFileSelectAdapter adapter;
    private Context context;


    public FileItemViewHolder(View view, OtherPropFileGroups group) {
        super(view);

        this.group = group;
        this.context = view.getContext();

        thumbView = view.findViewById(R.id.pic);
        thumbView.setOnClickListener(this);

        fileNameView = view.findViewById(R.id.fileNameTV);

        deleteLayout = view.findViewById(R.id.deleteLayout);
        deleteLayout.setOnClickListener(this);

        progressView = view.findViewById(R.id.rts_progress);
        progressView.setOnClickListener(this);
        maskView = view.findViewById(R.id.mask_bg);

        contentLayout = view.findViewById(R.id.ll_Layout);
        iconView = view.findViewById(R.id.ivFileImage);
        fileNameText = view.findViewById(R.id.tvFileName);

        deleteButton = view.findViewById(R.id.btDelete);
        reUploadView = view.findViewById(R.id.ivImageReUp);
        editView = view.findViewById(R.id.ivImageEdit);
        progressBar = view.findViewById(R.id.progress_bar);
        insideIconView = view.findViewById(R.id.ivInsideUpFile);

        deleteButton.setOnClickListener(this);
        reUploadView.setOnClickListener(this);
        editView.setOnClickListener(this);


        String renameRule = group.getRenameRule();

        // TextUtils.isEmpty is true for null, so a missing rule takes this branch and equals is
        // never called on null. Rule "1" lets the name wrap to two lines with no width cap, while
        // an empty or any other rule keeps it to one line of at most 50 ems.
        if (TextUtils.isEmpty(renameRule)) {
            fileNameText.setMaxEms(50);
            fileNameText.setMaxLines(1);
            fileNameText.setEllipsize(TextUtils.TruncateAt.END); // 设置文件名过长时的截取位置
        } else if (renameRule.equals("1")){
            fileNameText.setMaxLines(2);
            fileNameText.setEllipsize(TextUtils.TruncateAt.END); // 设置文件名过长时的截取位置
        } else {
            fileNameText.setMaxEms(50);
            fileNameText.setMaxLines(1);
            fileNameText.setEllipsize(TextUtils.TruncateAt.END); // 设置文件名过长时的截取位置
        }

    }

    public void setAdapter(RTSFileSelectAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    private void openFile(String headUrl, String ext) {

        // Files flagged as uploaded from the internal network are not previewed, and a toast is
        // shown instead.
        if (picBean.isInnerPcFlag()) {
                ToastUtils2.show("内网上传的附件不支持在移动端预览");
        }else {
            AppUtils.previewFile(itemView.getContext(),  headUrl, ext);
        }

    }

    @SensorsDataInstrumented
    private void showRenameDialog(View view) {

        NameDetailsDialog dialog = NameDetailsDialog.newInstance();
        Bundle bundle = new Bundle();
        // Prefixing "" makes the argument a string even when the name is null, in which case the
        // dialog receives "null".
        bundle.putString("message", "" + picBean.getFileName());
        dialog.setArguments(bundle);
        // The cast requires the row's context to be a FragmentActivity, and any other context
        // throws ClassCastException here.
        dialog.show2((FragmentActivity) itemView.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }


    private void bindData() {
        fileNameView.setVisibility(View.GONE);

        // The icon is chosen from the compressed local path when there is one, or else from the
        // URL, while the visible text is the bean's file name. The icon therefore follows the
        // stored path's extension, not the displayed name.
        String fileName = TextUtils.isEmpty(picBean.getCompressPath()) ? picBean.getUrl() : picBean.getCompressPath();
        // a file still uploading has neither yet
        if (TextUtils.isEmpty(fileName)) {
            fileName = "";
        }
        // The name is shown even when fileName above has been set to empty.
        fileNameText.setText(picBean.getFileName());

        String headUrl = picBean.getUrl();
        group.getRenameRule();

        // The name tap is wired on every bind, whatever the status, so renaming is reachable here
        // as well as through editView.
        fileNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameDialog(v);
            }
        });

        // Extensions are matched case-insensitively on the end of that path, so "A.PDF" gets the
        // PDF icon. Both .xls and .xlsx get the spreadsheet icon and are previewed with "xlsx".
        if (fileName.toLowerCase().endsWith(".xlsx") || fileName.toLowerCase().endsWith(".xls")) {
            iconView.setImageResource(R.drawable.rts_icon_file_xlsx);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openFile(headUrl, "xlsx");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (fileName.toLowerCase().endsWith(".pdf")) {
            iconView.setImageResource(R.drawable.rts_icon_file_pdf);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openFile(headUrl, "pdf");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (fileName.toLowerCase().endsWith(".zip")) {
            iconView.setImageResource(R.drawable.rts_icon_file_zip);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openFile(headUrl, "zip");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (fileName.toLowerCase().endsWith(".7z")) {
            iconView.setImageResource(R.drawable.rts_file_icon_7z);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openFile(headUrl, "7z");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (fileName.toLowerCase().endsWith(".rar")) {
            iconView.setImageResource(R.drawable.rts_file_icon_rar);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openFile(headUrl, "rar");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (fileName.toLowerCase().endsWith(".ofd")) {
            iconView.setImageResource(R.drawable.rts_icon_file_odf);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openFile(headUrl, "ofd");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        } else if (fileName.toLowerCase().endsWith(".docx")) {
            iconView.setImageResource(R.drawable.rts_icon_file_docx);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openFile(headUrl, "docx");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (fileName.toLowerCase().endsWith(".doc")) {
            iconView.setImageResource(R.drawable.rts_icon_file_doc);
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    openFile(headUrl, "doc");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".jpeg") || fileName.toLowerCase().endsWith(".heic")) {
            // Images are not previewed here. The icon click goes to onClick, which reports it
            // through the ItemBinder as an ivFileImage tap.
            iconView.setImageResource(R.drawable.rts_icon_file_png);
            iconView.setOnClickListener(this);
        } else {
            // An unknown or empty name clears both the icon and its click listener, so a reused
            // row keeps nothing from its previous file.
            iconView.setImageDrawable(null);
            iconView.setOnClickListener(null);
        }

    }

    /**
     * Shows one file: its name and type icon, the bar while it uploads (status 0), re-upload after
     * a failed upload (status 2), renaming once uploaded (status 1), delete while it may be deleted.
     */
    public void bindFile(PicUpBean bean) {
        picBean = bean;
        bindData();
        // bindData runs first because it reads picBean. The visibilities below are then set on
        // every bind, so a reused row does not keep the previous file's state.
        int status = bean.getStatus();
        progressBar.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        reUploadView.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        editView.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        // Delete and the internal-network marker depend on the bean's flags, not on its status.
        deleteButton.setVisibility(bean.isCanDelete() ? View.VISIBLE : View.GONE);
        insideIconView.setVisibility(bean.isInnerPcFlag() ? View.VISIBLE : View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Only these four ids reach the ItemBinder. The thumbnail, delete area and progress text
        // also route here, but they are only tracked.
        if (v.getId() == R.id.btDelete) {
            notifyItemClick(v);
        } else if (v.getId() == R.id.ivImageReUp) {
            notifyItemClick(v);
        } else if (v.getId() == R.id.ivImageEdit) {
            notifyItemClick(v);
        } else if (v.getId() == R.id.ivFileImage) {
            notifyItemClick(v);
        }




        // Tracking runs for every click, whether or not it was forwarded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void notifyItemClick(View v) {
        if (itemListener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is detached
            // or waiting for a layout update, and that value is passed on unchanged.
            itemListener.bindView(v, getAdapterPosition());
        }
    }

    public void setItemListener(ItemBinder itemListener) {
        this.itemListener = itemListener;
    }



}

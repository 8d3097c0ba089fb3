/*
 * Lists files and folders for a picker. Folders get their own view type and layout, and taps on
 * files toggle a checkmark, limited by a size check and a maximum count. Whether a file is checked
 * is read from the FileSelectionViewModel on each bind; a tap flips only the visible checkmark,
 * then calls the OnItemClickListener with the position. Both the selection manager and the click
 * listener are dereferenced directly, so they must be set before rows are bound and clicked.
 */
package filepicker;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.leon.lfilepickerlibrary.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileFilter;
import java.util.Date;
import java.util.List;

import app.select.state.FileSelectionViewModel;
import app.util.DateUtils;
import file.FileUtils;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
    private final String TAG = "FilePickerLeon";
    private List<File> files;
    private Context context;
    private FileFilter filter;
    private boolean showCheckbox;
    private boolean showHidden;
    private long minTimestamp;
    private FileSelectionViewModel selectionManager;
    private int fileType;
    private int maxSelectCount;

    public FileListAdapter(List<File> files, Activity context, FileFilter filter, boolean showCheckbox, boolean showHidden, long minTimestamp) {
        this.files = files;
        this.context = context;
        this.filter = filter;
        this.showCheckbox = showCheckbox;
        this.showHidden = showHidden;
        this.minTimestamp = minTimestamp;

    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        Context context = parent.getContext();
        /**
         * 使用自定义的布局文件作为Item的布局
         */
        View view = LayoutInflater.from(context).inflate(R.layout.lfile_list_item, parent, false);
        if (itemType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.ifile_folder_layout, parent, false);
        }
        return new FileViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Directories are type 1. Anything else, including a path that does not exist, is type 2.
        if (files.get(position).isDirectory()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, final int position) {
        final File file = files.get(position);
        // The checked state is re-read from selectionManager on every bind, because holders are
        // reused across rows.
        if (file.isFile()) {
            setIconByExtension(holder.icon, file.getName());
            holder.nameText.setText(file.getName());
            String sizeStr = FileUtils.formatSize(file.length());
            // The detail line is the last-modified time in slashMinuteDateTimeFormat, a space,
            // then FileUtils.formatSize of the length.
            String detail = DateUtils.slashMinuteDateTimeFormat.format(new Date(file.lastModified()))
                    + " " + sizeStr;
            holder.detailText.setText(detail);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(selectionManager.isSelected(file));
        } else {
            setFolderIcon(holder.icon);
            holder.nameText.setText(file.getName());
            holder.checkBox.setVisibility(View.GONE);
        }
        // With checkboxes turned off, the checkmark is hidden for files too, but taps still toggle
        // its checked state.
        if (!showCheckbox) {
            holder.checkBox.setVisibility(View.GONE);
        }
        /**
         * 设置监听回调
         */
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The size check runs first, for folders as well as files. An entry that fails it
                // shows a toast and never reaches the listener.
                if (!FileUtils.isSmallSize(FileUtils.fileLength(file))) {
                    Toast.makeText(context, "上传文件大小不得大于500k", Toast.LENGTH_LONG).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (file.isFile()) {
                    // The limit applies only when checking; unchecking always goes through. With
                    // maxSelectCount 3 and three paths selected, tapping an unchecked file shows
                    // the toast instead. Left at its default of 0 with nothing selected, 0 equals
                    // 0, so no file can be checked. getValue() must be non-null here.
                    if (!holder.checkBox.isChecked() && selectionManager.getSelectedPaths().getValue().size() == maxSelectCount) {
                        Toast.makeText(context, String.format("您本次最多选择%s个文件", maxSelectCount), Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                }
                // Folders skip the toggle and come straight here, using the position captured at
                // bind time.
                listener.onItemClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * 通过文件名后缀给对应的文件显示对应的图标
     */
    private void setIconByExtension(ImageView imageView, String fileName) {
        // Matching is case-sensitive on the name's ending, so "A.PDF" gets no icon. Unknown types
        // clear the image, so an icon from a recycled row does not linger.
        if (fileName.endsWith(".pdf")) {
            imageView.setImageResource(R.mipmap.file_icon_pdf);
        } else if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            imageView.setImageResource(R.mipmap.file_icon_word);
        } else if (fileName.endsWith(".zip")) {
            imageView.setImageResource(R.mipmap.file_icon_zip);
        } else if (fileName.endsWith(".rar")) {
            imageView.setImageResource(R.mipmap.file_icon_rar);
        } else if (fileName.endsWith(".7z")) {
            imageView.setImageResource(R.mipmap.file_icon_7z);
        } else if (fileName.endsWith(".ofd")) {
            imageView.setImageResource(R.mipmap.file_icon_ofd);
        } else if (fileName.endsWith(".xml")) {
            imageView.setImageResource(R.mipmap.file_icon_xml);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    private void setFolderIcon(ImageView imageView) {
        // All three known types get the same folder icon. Any other value leaves the ImageView as
        // it was.
        switch (fileType) {
            case 0:
                imageView.setImageResource(R.mipmap.file_icon_folder);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.file_icon_folder);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.file_icon_folder);
                break;
        }
    }

    /**
     * Replaces the list by reference and rebinds every row.
     */
    public void setFiles(List<File> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    /**
     * 重新加载Items
     */
    public void refresh(boolean isRotation) {
        // Rebinds every row from the current list.
        notifyDataSetChanged();
    }

    /**
     * 自定义ViewHolder内部类
     */
    class FileViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemRoot;
        private ImageView icon;
        private TextView nameText;
        private TextView detailText;
        private CheckedTextView checkBox;

        public FileViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_type);
            itemRoot = (RelativeLayout) itemView.findViewById(R.id.layout_item_root);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            detailText = (TextView) itemView.findViewById(R.id.tv_detail);
            checkBox = (CheckedTextView) itemView.findViewById(R.id.cb_choose);
        }
    }

    /**
     * 自定义点击事件监听器接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener listener;

    /**
     * Must be called before the first bind of a file row.
     */
    public void setSelectionManager(FileSelectionViewModel selectionManager) {
        this.selectionManager = selectionManager;
    }

    /**
     * Until this is called the limit is 0.
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}

/*
 * Binds one attachment component: a title, a hint line and a vertical list of classifications
 * shown by FileSortInnerAdapter. On bind, media the user picked are de-duplicated by path against
 * every classification, turned into PicBeans and appended to the classification whose id matches
 * the component's belongToType. The inner adapter reports a chosen row back through bindView,
 * which stores that row's classification id as belongToType, so the next batch of picked media
 * lands there. The hint comes from the travel-type rules and falls back to the component
 * placeholder.
 */
package app.approval2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.apply.FileSortInnerAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.FileSortBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.config.ServerConfig;
import app.invoice.ItemBinder;
import navigation.ActivityJump;
import app.trip.holder.OrderBaseViewHolder;

import java.util.Iterator;
import java.util.List;

/**
 * 分类
 */
public class FileSortViewHolder extends OrderBaseViewHolder implements ItemBinder {
    /**
     * Shared by every instance, so tags stay distinct across holders; it starts at 1000 and rises
     * by one for each bean created.
     */
    private static int nextPicTag = 1000;
    private final TextView exceedingHint;
    private final TextView picTitle;
    private final FileSortInnerAdapter innerAdapter;
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public FileSortViewHolder(View itemView) {
        super(itemView);

        exceedingHint = itemView.findViewById(R.id.exceedingHint);
        picTitle = itemView.findViewById(R.id.pic_title);
        RecyclerView recyclerView = itemView.findViewById(R.id.pic_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        innerAdapter = new FileSortInnerAdapter(itemView.getContext());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_height_8);
        itemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(itemDecoration);
        // This holder is the inner adapter's ItemBinder, so the row choices it reports come back
        // to bindView.
        innerAdapter.setCallback(this);
        recyclerView.setAdapter(innerAdapter);
    }

    /**
     * Copies the classification's id, name, prompt and required flag onto the new bean. Type 10
     * files take their name from the compressed path (or the path when there is none) after the
     * last slash, so a/b/c.pdf gives c.pdf. The caller advances the tag counter.
     */
    private PicBean createPicBean(FileSortBean data, LocalMedia media) {
        PicBean bean = new PicBean();
        bean.setPath(media.getPath());
        bean.setCompressPath(media.getCompressPath());
        // The served picker reports a MIME string: images keep type 1, anything else is a file (10).
        int fileType = PictureMimeType.isHasImage(media.getMimeType()) ? 1 : 10;
        bean.setFileType(fileType);
        bean.setClassificationId(data.getTripFileClassifications().getId());
        bean.setClassificationName(data.getTripFileClassifications().getClassificationName());
        bean.setPromptContent(data.getTripFileClassifications().getPromptContent());
        bean.isRequire(data.getTripFileClassifications().isRequired());
        if (fileType == 10) {
            String filePath = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            String name = filePath.substring(filePath.lastIndexOf("/") + 1);
            bean.setFileName(name);
        }
        // Reads the counter without advancing it; mergeSelectedMedia increments after each call,
        // so two beans from one merge get, for example, 1000 and 1001.
        bean.setTag(nextPicTag);
        return bean;
    }

    /**
     * Changes both the caller's list and the component. It first drops from selectedMedia any item
     * whose path already appears in any classification, then appends the rest to each
     * classification whose id equals belongToType. If no classification matches, the remaining
     * media are not added anywhere.
     */
    private void mergeSelectedMedia(List<LocalMedia> selectedMedia) {
        List<FileSortBean> fileSorts = component.getFileSortBeans().getFileSortBeans();
        for (Iterator<LocalMedia> iterator = selectedMedia.iterator(); iterator.hasNext(); ) {
            LocalMedia media = iterator.next();
            String newImagePath = media.getPath();
            outer:
            for (FileSortBean fileSortBean : fileSorts) {
                for (PicBean pic : fileSortBean.getList()) {
                    String oldImagePath = pic.getPath();
                    // Exact path string match; the labelled break ends the search at the first
                    // hit, since that media item is already removed.
                    if (newImagePath.equals(oldImagePath)) {
                        iterator.remove();//排除重复的
                        break outer;
                    }
                }
            }
        }
        for (FileSortBean bean : fileSorts) {
            if (bean.getTripFileClassifications().getId() == component.getBelongToType()) {
                List<PicBean> pics = bean.getList();
                for (LocalMedia media : selectedMedia) {
                    pics.add(createPicBean(bean, media));
                    nextPicTag++;
                }
            }

        }
    }

    @Override
    public void bindData(Object data) {
    }

    /**
     * bindView dereferences component, so it needs a prior call here. When selectedMedia is null
     * or empty, no merge happens and only the existing files are shown.
     */
    public void bind(Object componentBean, List<LocalMedia> selectedMedia) {
        this.component = (ApplyDetailBean.DataBean.DtComponentListBean) componentBean;
        // Upload components get a yellow mark on the title that opens the help page.
        if (component.isFileUpload()) {
            Drawable baoxiaoHintDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.rts_icon_yellow_mark);
            picTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, baoxiaoHintDrawable, null);
            picTitle.setOnClickListener(this::onHelpClick);
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> jsonObjectBeans = component.getOtherpropJsonObject();
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherpropJsonObjectBean;
        // Only the first entry is read; a null or empty list falls back to an empty bean, which
        // has no rules.
        if (jsonObjectBeans != null && !jsonObjectBeans.isEmpty()) {
            otherpropJsonObjectBean = component.getOtherpropJsonObject().get(0);
        } else {
            otherpropJsonObjectBean = new ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean();
        }
        String promptContent = "";
        if (otherpropJsonObjectBean.getTravelTypeRules() != null) {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean.TravelTypeRules travelTypeRules : otherpropJsonObjectBean.getTravelTypeRules()) {
                // The first rule that matches the selected travel type and has its
                // attachment-classification switch off supplies the prompt. For example, with
                // rules for types A and B, B selected and B's switch off, B's prompt is used.
                if (travelTypeRules.getValue().equals(component.getSelectTravelType())
                        && !travelTypeRules.isHasAttachmentClassification()) {//附件分类开关设置
                    promptContent = travelTypeRules.getPromptContent();
                    break;
                }
            }
        }

        exceedingHint.setText(TextUtils.isEmpty(promptContent) ? component.getPlaceholder() : promptContent);

        // Tests the text actually shown, after trimming, so a placeholder made only of spaces also
        // hides the hint.
        exceedingHint.setVisibility(TextUtils.isEmpty(exceedingHint.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        picTitle.setText(component.getLabel());
        if (selectedMedia != null && !selectedMedia.isEmpty()) {
            mergeSelectedMedia(selectedMedia);
        }
        // The selection comes from fileUpType and the rows from the current sort list, read after
        // any merge above so newly picked media appear.
        innerAdapter.setSelectedIndex(component.getFileSortBeans().getFileUpType());

        innerAdapter.setFiles(component.getFileSortBeans().getFileSortBeans());

    }

    @SensorsDataInstrumented
    private void onHelpClick(View v) {
        // Opens the help page under the configured H5 base URL; the click is reported to Sensors
        // analytics after the page is launched.
        ActivityJump.openWebPage(itemView.getContext(), "操作帮助", ServerConfig.h5BaseUrl + "upLoadHelpBook/upLoadHelpBookAndriod");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindView(View view, int data) {
        // data is an index into the component's sort list; for example, index 2 sets belongToType
        // to the id of the third classification. An out-of-range index throws.
        component.setBelongToType(component.getFileSortBeans().getFileSortBeans().get(data).getTripFileClassifications().getId());
    }
}

/*
 * Shows one file-upload form component: a title, a hint line, and a vertical list of file
 * classification groups drawn by FileSortInnerAdapter. bindData stores the component, picks the
 * hint from the travel type rules or the placeholder, merges newly picked media into the selected
 * group, then hands all groups to the adapter. Tapping a group row calls onFileSortSelected, which
 * stores that group's id as the component's belongToType. Later bindData calls with media then
 * append to that group. bindData must run before any row click, since both read the shared
 * component field.
 */
package apply.components;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.apply.FileSortInnerAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.FileSortBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.Iterator;
import java.util.List;

import navigation.ActivityJump;
import app.recycler.BaseViewHolder2;
import listener.OnItemClickListener;
import app.config.ServerConfig;

public class PicUploadViewHolder extends BaseViewHolder2 implements OnItemClickListener {
    /**
     * Static, so it is shared by every holder; each new PicBean takes the current value, and the
     * counter then rises by one, giving tags 1000, 1001, and so on across all instances.
     */
    private static int nextTag = 1000;

    private final TextView exceedingHintView;
    private final TextView titleView;
    private final FileSortInnerAdapter fileSortAdapter;

    /**
     * Set only by bindData and read by the merge and click paths, so it is null until the first
     * bind.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public PicUploadViewHolder(View itemView) {
        super(itemView);
        exceedingHintView = itemView.findViewById(R.id.exceedingHint);
        titleView = itemView.findViewById(R.id.pic_title);

        RecyclerView rv = itemView.findViewById(R.id.pic_recycler);
        rv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        fileSortAdapter = new FileSortInnerAdapter(itemView.getContext());
        final DividerItemDecoration divider = new DividerItemDecoration(itemView.getContext(), 1, R.drawable.divider_height_8);
        // Draws gaps between groups but not after the last one.
        divider.setShowLastDivider(false);
        rv.addItemDecoration(divider);

        // Row clicks from the adapter come back to onFileSortSelected on this holder.
        fileSortAdapter.setOnItemClickListener(this);
        rv.setAdapter(fileSortAdapter);
    }

    @Override
    public void onNoData(Object cause) {

    }

    /**
     * Works in two passes. First it removes from the caller's own list every media whose path
     * already appears in any group. Then it appends the rest to each group whose classification id
     * equals belongToType. Example: group A (id 1) holds x.jpg, group B has id 2, belongToType is
     * 2, and medias is [x.jpg, y.jpg]; x.jpg is dropped from medias and y.jpg is added to B.
     */
    private void addMediaToGroups(List<LocalMedia> medias) {
        List<FileSortBean> groups = component.getFileSortBeans().getFileSortBeans();
        // An explicit iterator lets entries be removed while walking the list.
        Iterator<LocalMedia> mIter = medias.iterator();
        // 首先从已添加的图片移除
        outer:
        while (mIter.hasNext()) {
            LocalMedia m = mIter.next();
            String mPath = m.getPath();
            for (FileSortBean g : groups) {
                for (PicBean b : g.getList()) {
                    if (mPath.equals(b.getPath())) {
                        mIter.remove();
                        continue outer;
                    }
                }
            }
        }

        for (FileSortBean group : groups) {
            if (group.getTripFileClassifications().getId() != component.getBelongToType()) continue;
            List<PicBean> groupList = group.getList();
            for (LocalMedia m : medias) {
                PicBean picBean = createPicBean(group, m);
                groupList.add(picBean);
                // Incremented after createPicBean has read the value, so consecutive beans get
                // consecutive tags.
                nextTag++;
            }
        }
    }

    /**
     * The bean carries its group's classification id, name, prompt and required flag, plus the
     * media's paths and type.
     */
    private PicBean createPicBean(FileSortBean group, final LocalMedia media) {
        PicBean picBean = new PicBean();
        picBean.setPath(media.getPath());
        picBean.setCompressPath(media.getCompressPath());
        picBean.setFileType(media.getMimeType());
        picBean.setClassificationId(group.getTripFileClassifications().getId());
        picBean.setClassificationName(group.getTripFileClassifications().getClassificationName());
        picBean.setPromptContent(group.getTripFileClassifications().getPromptContent());
        picBean.isRequire(group.getTripFileClassifications().isRequired());
        // Only for this type is a file name set: the compress path's text after the last "/", so
        // "dir/report" gives "report"; a path with no slash is kept whole because lastIndexOf
        // returns -1.
        if (media.getMimeType() == 10) {
            picBean.setFileName(media.getCompressPath().substring(media.getCompressPath().lastIndexOf("/") + 1));
        }
        picBean.setTag(nextTag);
        return picBean;
    }

    /**
     * o must be a DtComponentListBean or the cast throws; a null or empty medias skips the merge
     * but still refreshes the texts and the list.
     */
    public void bindData(Object o, List<LocalMedia> medias) {
        component = (ApplyDetailBean.DataBean.DtComponentListBean) o;
        if (component.isFileUpload()) {
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.rts_icon_yellow_mark);
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            titleView.setOnClickListener(PicUploadViewHolder.this::onHelpClick);
        } else {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            titleView.setOnClickListener(null);
        }

        // Only the first otherprop entry is consulted; with no list or an empty one, an empty
        // bean is used instead.
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean = component.getOtherpropJsonObject() != null
                && !component.getOtherpropJsonObject().isEmpty()
                ? component.getOtherpropJsonObject().get(0)
                : new ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean();
        String promptContent = "";
        if (bean.getTravelTypeRules() != null) {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean.TravelTypeRules travelTypeRules : bean.getTravelTypeRules()) {
                // The first rule whose value matches the selected travel type and that has no
                // attachment classification supplies the hint.
                if (travelTypeRules.getValue().equals(component.getSelectTravelType()) && !travelTypeRules.isHasAttachmentClassification()) {
                    promptContent = travelTypeRules.getPromptContent();
                    break;
                }
            }
        }

        exceedingHintView.setText(TextUtils.isEmpty(promptContent) ? component.getPlaceholder() : promptContent);
        // Hidden when the chosen text is empty or only whitespace.
        exceedingHintView.setVisibility(TextUtils.isEmpty(exceedingHintView.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        titleView.setText(component.getLabel());

        // The merge runs before setData so the adapter receives the new beans.
        if (medias != null && !medias.isEmpty()) {
            addMediaToGroups(medias);
        }

        fileSortAdapter.setFileUpType(component.getFileSortBeans().getFileUpType());
        fileSortAdapter.setData(component.getFileSortBeans().getFileSortBeans());
    }

    @SensorsDataInstrumented
    private void onHelpClick(View v) {
        // Opens the help page in a web view, then reports the click to the analytics helper.
        ActivityJump.openWebPage(this.itemView.getContext(),
                "操作帮助",
                ServerConfig.BASE_URL
                        + "upLoadHelpBook/upLoadHelpBookAndriod");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFileSortSelected(View v, int position) {
        // position indexes the same group list the adapter was given, so the tapped group's id
        // becomes the target for media added later.
        component.setBelongToType(component.getFileSortBeans()
                .getFileSortBeans()
                .get(position)
                .getTripFileClassifications()
                .getId());
    }
}

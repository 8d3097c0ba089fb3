/*
 * Binds one row of the alphabetical city list: name, optional path, a letter header and a
 * selection marker. Both bind methods look up selection in the CityStaticData singleton's select
 * map by city code. They use its isUnCanSelect result to drop the row's click listener and grey
 * the marker. bindCity shows a tick for single selection and a checkbox for multi selection, while
 * bindCityWithColor puts radio or checkbox drawables on the same icon and also tints the name.
 * setSelectionMode must be called before either bind, and taps on a clickable row send action 100
 * with the adapter position.
 */
package app.city2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common_components.R;
import com.jalbevia.trip.common.bean.city.CityStaticData;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Map;

import app.util.LogUtils2;
import citylistener.CityActionListener;

/**
 * @description:城市列表 item
 */
public class CityItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ImageView singleCheckIcon;
    private final ImageView multiCheckIcon;
    private final TextView nameView;
    private final TextView pathView;
    private final TextView letterView;
    private CityActionListener actionListener;
    /**
     * 1 means single selection; values above 1 show the multi-selection checkbox in bindCity.
     */
    private int selectionMode;

    public CityItemViewHolder(View itemView) {
        super(itemView);
        this.nameView = itemView.findViewById(R.id.listItemTv);
        this.letterView = itemView.findViewById(R.id.catalog);
        this.multiCheckIcon = itemView.findViewById(R.id.iv_muilty);
        this.singleCheckIcon = itemView.findViewById(R.id.iv_single);
        this.pathView = itemView.findViewById(R.id.tvPath);
    }

    public void bindCity(CommonCityBean cityBean, ArrayList<CommonCityBean> list) {
        Map<String, CommonCityBean> selectMap = CityStaticData.getInstance().getSelectMap();
        // A null select map counts as nothing selected.
        boolean isSelected = selectMap != null && CityStaticData.getInstance().getSelectMap().containsKey(cityBean.getCityCode());

        // Holds the isUnCanSelect result as it stands: true removes the row's click listener and
        // picks the grey checked icon.
        boolean isCanSelect = CityStaticData.getInstance().isUnCanSelect(cityBean.getCityCode());

        nameView.setText(cityBean.getShowName());

        if (TextUtils.isEmpty(cityBean.getCityPath())) {
            pathView.setVisibility(View.GONE);
        } else {
            pathView.setVisibility(View.VISIBLE);
            // Wraps the path in full-width brackets, so a path P shows as （P）.
            pathView.setText(MessageFormat.format("{0}{1}{2}", "（", cityBean.getCityPath(), "）"));
        }

        // The letter header shows only on the first row or where the spell head differs from the
        // previous row's, ignoring case: heads b, B, c give header B, none, then C.
        int currentPosition = list.indexOf(cityBean);
        boolean shouldHideLetter = false;
        if (currentPosition != 0) {
            String currentInitial = list.get(currentPosition).getSpellHead();
            String previousInitial = list.get(currentPosition - 1).getSpellHead();
            shouldHideLetter = previousInitial.equalsIgnoreCase(currentInitial);
        }

        if (shouldHideLetter) {
            letterView.setVisibility(View.GONE);
        } else {
            letterView.setText(cityBean.getSpellHead().toUpperCase());
            letterView.setVisibility(View.VISIBLE);
        }

        multiCheckIcon.setVisibility(selectionMode > 1 ? View.VISIBLE : View.GONE);
        if (isCanSelect) {
            // The listener is set or cleared on every bind because a recycled holder keeps the
            // state of its last row.
            itemView.findViewById(R.id.ll_content).setOnClickListener(null);
        } else {
            itemView.findViewById(R.id.ll_content).setOnClickListener(this);
        }

        if (isSelected) {
            if (isCanSelect) {
                multiCheckIcon.setImageResource(R.drawable.ui_icon_checkbox_grey_check);
            } else {
                multiCheckIcon.setImageResource(R.drawable.ui_icon_checkbox_green_true);
            }
            // The tick shows only in mode 1, where the checkbox above is hidden.
            singleCheckIcon.setVisibility(selectionMode == 1 ? View.VISIBLE : View.GONE);
            singleCheckIcon.setImageResource(R.drawable.city_duigou);
        } else {
            singleCheckIcon.setVisibility(View.GONE);
            multiCheckIcon.setImageResource(R.drawable.ui_icon_checkbox_green_false);
        }
    }

    public void bindCityWithColor(CommonCityBean cityBean, ArrayList<CommonCityBean> list) {
        Map<String, CommonCityBean> selectMap = CityStaticData.getInstance().getSelectMap();
        boolean isSelected = selectMap != null && CityStaticData.getInstance().getSelectMap().containsKey(cityBean.getCityCode());

        boolean isCanSelect = CityStaticData.getInstance().isUnCanSelect(cityBean.getCityCode());

        nameView.setText(cityBean.getShowName());
        // Unlike bindCity, the path is set raw and its visibility is left as it was.
        pathView.setText(cityBean.getCityPath());

        int currentPosition = list.indexOf(cityBean);
        boolean shouldHideLetter = false;
        LogUtils2.logError(cityBean.getMergerName());
        if (currentPosition != 0) {
            String currentInitial = list.get(currentPosition).getSpellHead();
            String previousInitial = list.get(currentPosition - 1).getSpellHead();
            shouldHideLetter = previousInitial.equalsIgnoreCase(currentInitial);
        }

        if (shouldHideLetter) {
            letterView.setVisibility(View.GONE);
        } else {
            letterView.setText(cityBean.getSpellHead().toUpperCase());
            letterView.setVisibility(View.VISIBLE);
        }

        if (isCanSelect) {
            itemView.findViewById(R.id.ll_content).setOnClickListener(null);
        } else {
            itemView.findViewById(R.id.ll_content).setOnClickListener(this);
        }

        // The name turns green (16c9c5) only for a selected city whose isUnCanSelect result is
        // false; every other case keeps 313333.
        int textColor = R.color.color_313333;

        // This method never changes multiCheckIcon's visibility. In single mode the radio state is
        // carried both by the drawable and by setSelected on the icon.
        if (selectionMode == 1) {
            if (isSelected) {
                if (isCanSelect) {
                    multiCheckIcon.setImageResource(R.drawable.ui_icon_radio_green_uncheck);
                    multiCheckIcon.setSelected(false);
                    textColor = R.color.color_313333;
                } else {
                    multiCheckIcon.setImageResource(R.drawable.ui_icon_radio_green_check);
                    multiCheckIcon.setSelected(true);
                    textColor = R.color.color_16c9c5;
                }
            } else {
                multiCheckIcon.setImageResource(R.drawable.ui_icon_radio_green_uncheck);
                multiCheckIcon.setSelected(false);
                textColor = R.color.color_313333;
            }

        } else {
            if (isSelected) {
                if (isCanSelect) {
                    multiCheckIcon.setImageResource(R.drawable.ui_icon_checkbox_grey_check);
                    textColor = R.color.color_313333;
                } else {
                    multiCheckIcon.setImageResource(R.drawable.ui_icon_checkbox_green_true);
                    textColor = R.color.color_16c9c5;
                }

                singleCheckIcon.setVisibility(selectionMode == 1 ? View.VISIBLE : View.GONE);
                singleCheckIcon.setImageResource(R.drawable.city_duigou);
            } else {
                singleCheckIcon.setVisibility(View.GONE);
                multiCheckIcon.setImageResource(R.drawable.ui_icon_checkbox_green_false);
                textColor = R.color.color_313333;
            }
        }

        // Context.getColor turns the resource id picked above into a color value.
        nameView.setTextColor(itemView.getContext().getColor(textColor));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (actionListener != null) {
            actionListener.onAction(100, getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setActionListener(CityActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }
}

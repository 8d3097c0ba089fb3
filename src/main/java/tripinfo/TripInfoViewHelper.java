/*
 * A single shared instance builds plain TextViews at runtime and appends them to the row's
 * container after clearing it. It keeps no state between calls, so one helper can serve every row.
 */
package tripinfo;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TripInfo;

import java.util.List;

/**
 * Fills a row's transfer area (llTransferLayout) with one line per flight segment:
 * "departure city → arrival city  flight no.  departure time". A null or empty list leaves the
 * area empty.
 */
public class TripInfoViewHelper {

    private static final TripInfoViewHelper INSTANCE = new TripInfoViewHelper();

    public static TripInfoViewHelper getInstance() {
        return INSTANCE;
    }

    public void bindTripInfo(View itemView, List<TripInfo> tripInfoList) {
        LinearLayout container = itemView.findViewById(R.id.llTransferLayout);
        // A row layout without llTransferLayout is left untouched, and nothing is cleared.
        if (container == null) {
            return;
        }
        // Clearing comes before the null check, so a recycled row never keeps the previous row's
        // lines, even when the new list is null.
        container.removeAllViews();
        if (tripInfoList == null) {
            return;
        }
        for (TripInfo trip : tripInfoList) {
            TextView line = new TextView(itemView.getContext());
            StringBuilder text = new StringBuilder();
            // Missing city names become empty strings, so a segment with neither city still shows
            // " → ".
            text.append(nonNull(trip.getDepartCityName())).append(" → ").append(nonNull(trip.getArriveCityName()));
            // Flight number and time are appended only when non-empty, each after two spaces;
            // cities A and B with no flight number and time 08:00 give "A → B  08:00".
            if (!TextUtils.isEmpty(trip.getFlightNo())) {
                text.append("  ").append(trip.getFlightNo());
            }
            if (!TextUtils.isEmpty(trip.getDepartTimeStr())) {
                text.append("  ").append(trip.getDepartTimeStr());
            }
            line.setText(text);
            line.setTextColor(Color.parseColor("#313333"));
            // The size is in scaled pixels, so it follows the user's font-size setting.
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            container.addView(line);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}

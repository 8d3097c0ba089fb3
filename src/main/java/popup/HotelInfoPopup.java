/*
 * Builds a white, padded TextView holding the given text and hands it to HotelPopupWindow as the
 * popup's content.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A popup showing a hotel's information text (policies, facilities).
 */
public class HotelInfoPopup extends HotelPopupWindow {

    public HotelInfoPopup(Context context, CharSequence info) {
        super(context, createContent(context, info));
    }

    private static TextView createContent(Context context, CharSequence info) {
        TextView textView = new TextView(context);
        textView.setBackgroundColor(Color.WHITE);
        // Converts 16 dp to pixels, e.g. density 2.0 gives 32 px on every side; the int cast drops
        // any fraction, so 2.625 gives 42 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(info);
        return textView;
    }
}

/*
 * Builds an HTML-styled label: the tag text in light grey, then the title text in dark grey.
 */
package app.reimbursement.navigation;

import android.text.Html;
import android.text.Spanned;

public class HtmlTextHelper {
    public static Spanned buildLabel(String tag, String title) {
        return Html.fromHtml("<font color='#999999'  size='14'>" + tag + "</font>" + "<font color='#333333'  size='14'>" + title + "</font>");
    }
}

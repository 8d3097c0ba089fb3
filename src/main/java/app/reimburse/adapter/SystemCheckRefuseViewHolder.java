package app.reimburse.adapter;

import android.view.View;

/**
 * Refused system-check result: the same collapsible row as a passed one, on the refuse layout.
 */
public class SystemCheckRefuseViewHolder extends SystemCheckPassViewHolder {

    public SystemCheckRefuseViewHolder(View itemView) {
        super(itemView);
    }
}

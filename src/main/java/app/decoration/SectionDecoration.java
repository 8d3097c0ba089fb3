/*
 * The ordinary dividers come from DividerItemDecoration. onDrawOver then draws the same divider
 * drawable once more at the list's leading edge, inside its padding, after the rows, so it sits
 * over them.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between list rows in the given orientation (0 horizontal, 1 vertical). When sticky, the
 * line also stays pinned to the list's top edge over the scrolled rows.
 */
public class SectionDecoration extends DividerItemDecoration {
    private final int orientation;
    private boolean sticky = true;

    public SectionDecoration(Context context, int orientation) {
        super(context, orientation);
        this.orientation = orientation;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        Drawable divider = getDrawable();
        // Nothing extra is drawn when sticky is off, when the theme gives no divider drawable, or
        // when the list shows no rows.
        if (!sticky || divider == null || parent.getChildCount() == 0) {
            return;
        }
        if (orientation == VERTICAL) {
            // Vertical lists get a line across the padded width at the top; e.g. top padding 8 and
            // a 2-pixel drawable span y 8 to 10.
            divider.setBounds(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(),
                    parent.getPaddingTop() + divider.getIntrinsicHeight());
        } else {
            divider.setBounds(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getPaddingLeft() + divider.getIntrinsicWidth(),
                    parent.getHeight() - parent.getPaddingBottom());
        }
        divider.draw(c);
    }
}

/*
 * Draws a count badge on a host view's canvas: a filled circle for counts below 10, a rounded
 * rectangle for larger ones, and the number centred inside, capped at "99+". The constructor reads
 * count, paddings, color and the show-when-zero flag from XML attributes. It then builds the
 * paints, sizes the badge from the count and screen density, and invalidates the host view. The
 * host must call layoutBadge or setPosition before draw, because draw reads centerX and, for
 * counts of 10 or more, badgeRect, which only layoutBadge creates.
 */
package app.badge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.raldezo.badgeview.R;

public class BadgeViewHelper {

    private Context context;
    private View targetView;
    private Paint bgPaint;
    private Paint textPaint;
    private String text = "";
    /**
     * Base size in dp from which the empty, single-digit and multi-digit sizes are all derived.
     */
    private int baseDp = 8;
    private int radius = 0;
    private int bgColor = Color.parseColor("#FE6270");
    private int textColor = 0xFFFFFFFF;
    private int textSize = 11;
    boolean showWhenZero = true;
    /**
     * Reference edge set by layoutBadge; draw centres the circle and the text at centerX -
     * badgeWidth / 2 - paddingRight.
     */
    private int centerX, centerY;
    private RectF badgeRect;
    private int badgeHeight, badgeWidth;
    private int paddingTop;
    private int paddingRight;
    private int count;

    public BadgeViewHelper(View view, Context ctx, AttributeSet attrs) {
        targetView = view;
        context = ctx;
        TypedArray arr = ctx.obtainStyledAttributes(attrs, R.styleable.BadgeViewUtil);
        paddingTop = arr.getDimensionPixelOffset(R.styleable.BadgeViewUtil_badge_padding_top, 0);
        paddingRight = arr.getDimensionPixelOffset(R.styleable.BadgeViewUtil_badge_padding_right, 0);
        count = arr.getInteger(R.styleable.BadgeViewUtil_badge_count, 0);
        // When false, draw renders nothing while the count is zero.
        showWhenZero = arr.getBoolean(R.styleable.BadgeViewUtil_badge_none_show, true);
        bgColor = arr.getColor(R.styleable.BadgeViewUtil_badge_color, bgColor);
        // Runs after the count is read because it ends in updateSize, which picks the sizes from
        // count.
        initPaints();
        arr.recycle();
    }

    private void initPaints() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        updateAndInvalidate();
    }

    private void updateAndInvalidate() {
        updateSize();
        targetView.invalidate();
    }

    public void draw(Canvas canvas) {
        if (!showWhenZero && count == 0) return;
        // Counts below 10, zero and negatives included, draw a circle of radius badgeWidth / 2.
        // Larger counts draw badgeRect with corner radius 0.6 × width, so a 50 px wide badge gets
        // 30 px corners.
        if (count < 10) {
            canvas.drawCircle(centerX - badgeWidth / 2 - paddingRight,
                    badgeHeight / 2 + paddingTop, radius, bgPaint);
        } else {
            canvas.drawRoundRect(badgeRect, (int) (badgeWidth * 0.6), (int) (badgeWidth * 0.6), bgPaint);
        }
        // At zero or below, only the shape is drawn, with no text.
        if (count > 0) {
            text = count + "";
            if (count > 99) {
                text = "99+";
            }
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Font top is negative and bottom positive, so this baseline centres the glyph box
            // vertically. For example, height 32, top -12 and bottom 3 give (32 - 3 + 12) / 2 =
            // 20.
            int yPos = (badgeHeight + 0 - fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(text, centerX - badgeWidth / 2 - paddingRight,
                    yPos + paddingTop, textPaint);
        }
    }

    public int getSingleDigitSize() {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        int result;
        // 240 dpi matches density 1.5. At that density this gives dpToPx(8) + 2 = 14 px; above it,
        // at density 2, it gives dpToPx(16) = 32 px.
        if (dpi <= 240) {
            result = dpToPx(baseDp) + 2;
        } else {
            result = dpToPx(baseDp * 2);
        }
        return result;
    }

    public int getEmptySize() {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        int result;
        if (dpi <= 240) {
            result = dpToPx(baseDp);
        } else {
            result = dpToPx(baseDp + 1);
        }
        return result;
    }

    public int getMultiDigitSize() {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        int result;
        if (dpi <= 240) {
            result = dpToPx(baseDp * 2);
        } else {
            result = dpToPx(baseDp * 2 + 9);
        }
        return result;
    }

    public void layoutBadge(int cx, int cy, boolean recalc) {
        if (recalc) {
            updateSize();
        }
        // With recalc, cx and cy are ignored and the reference edge becomes the badge width. The
        // rect then runs from -paddingRight to badgeWidth - paddingRight, starting paddingTop
        // down.
        centerX = recalc ? badgeWidth : cx;
        centerY = recalc ? badgeHeight : cy;
        badgeRect = new RectF(centerX - badgeWidth - paddingRight, paddingTop,
                centerX - paddingRight, paddingTop + badgeHeight);
    }

    public void updateSize() {
        // At density 2, counts of 10 or more get 50 × 32 px, 1 to 9 get 32 × 32, and zero or
        // negative counts get an 18 px square.
        if (count >= 10) {
            badgeWidth = getMultiDigitSize();
            badgeHeight = getSingleDigitSize();
        } else if (count > 0) {
            badgeWidth = getSingleDigitSize();
            badgeHeight = getSingleDigitSize();
        } else {
            badgeWidth = getEmptySize();
            badgeHeight = badgeWidth;
        }
        radius = badgeWidth / 2;
        // Text size follows the height, so a 32 px badge uses 25.6 px text.
        textPaint.setTextSize(badgeHeight * 0.8f);
    }

    public int dpToPx(float dp) {
        float densityValue = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds positive values to the nearest pixel: 8 dp at density 1.5 is 12.5,
        // which truncates to 12.
        return (int) (dp * densityValue + 0.5f);
    }

    public int getHeight() {
        return badgeHeight;
    }

    public int getWidth() {
        return badgeWidth;
    }

    public void setPosition(int x, int y) {
        // Keeps the current size and uses x as the reference edge, unlike layoutBadge with recalc.
        layoutBadge(x, y, false);
    }
}

package lockcell;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ihsg.patternlocker.CellBean;
import com.github.ihsg.patternlocker.DefaultStyleDecorator;
import com.github.ihsg.patternlocker.IHitCellView;

/**
 * Hit cell drawn like an untouched one, so that with the path hidden the pattern drawn stays
 * invisible; only a wrong pattern shows its cells in the error colour.
 */
public class PatternHitCellView implements IHitCellView {

    private final Context context;
    private final DefaultStyleDecorator styleDecorator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternHitCellView(Context context, DefaultStyleDecorator styleDecorator) {
        this.context = context;
        this.styleDecorator = styleDecorator;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, CellBean cellBean, boolean isError) {
        int saveCount = canvas.save();
        paint.setColor(isError ? styleDecorator.getErrorColor() : styleDecorator.getNormalColor());
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius, paint);
        paint.setColor(styleDecorator.getFillColor());
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius - styleDecorator.getLineWidth(), paint);
        canvas.restoreToCount(saveCount);
    }
}

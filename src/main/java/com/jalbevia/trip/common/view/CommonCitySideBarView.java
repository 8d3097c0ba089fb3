/*
 * A vertical index bar that splits its height into equal slots, one per entry of indexList, draws
 * each entry centred in its slot and maps touches back to an entry. Entries come from setB, which
 * takes short labels from city groups and appends extraLetters, or from setbArray, which sets both
 * lists to the given letters. A touch move reports a newly entered entry to the listener and
 * stores it in chooseIndex. onDraw then circles that entry, and the popup text view shows it, but
 * only when it is one of extraLetters. Lifting or cancelling the touch hides the popup but leaves
 * the highlight in place.
 */
package com.jalbevia.trip.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.common.bean.city.TopCityBean;

import java.util.ArrayList;
import java.util.List;

public class CommonCitySideBarView extends View {
    /**
     * Drives both drawing and touch lookup, since slot i of the height belongs to entry i; each
     * method here that changes it also calls invalidate.
     */
    public final List<String> indexList = new ArrayList<>(); // 数据全集（包含字母+额外的符号，即使没有值也展示）

    /**
     * Only entries that also appear here get the highlight circle and the popup; setB appends
     * these after the group labels.
     */
    public List<String> extraLetters = new ArrayList<>(); // 额外的数据源（必须展示的字母）

    private OnTouchingLetterChangedListener touchListener; // 触摸事件
    /**
     * -1 highlights nothing; it is also what setCurrentIndex stores when the letter is not in
     * indexList.
     */
    private int chooseIndex = -1; //选中
    private final Paint paint = new Paint();
    private TextView popupView;
    private int textColor = Color.parseColor("#636666");

    public CommonCitySideBarView(Context context) {
        this(context, null);
    }

    public CommonCitySideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCitySideBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    // 是否为额外的字母
    public boolean isExtraLetter(String letter) {
        if (TextUtils.isEmpty(letter)) {
            return false;
        }

        // Exact, case-sensitive match by equals over the whole list.
        for (String character : extraLetters) {
            if (character.equals(letter)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 获取事件类型：按下或抬起
        final int action = event.getAction();
        // 获取当前y坐标
        final float y = event.getY();
        // 获取上次的选择
        final int oldChoose = chooseIndex;
        // 监听器
        final OnTouchingLetterChangedListener listener = touchListener;

        // 根据y坐标获取当前选择
        final int c = (int) (y / getHeight() * indexList.size());

        // c is the slot under the finger: with a 580 px height and 29 entries, y = 100 gives 100 /
        // 580 * 29 = 5. The int cast truncates toward zero, so a y just above the view still
        // yields 0, and only values further out fail the bounds check below.
        switch (action) {
            // Clears the background and hides the popup but keeps chooseIndex, so the last touched
            // entry stays highlighted after release.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起时，更新背景色，隐藏显示字母文本
                setBackgroundDrawable(new ColorDrawable(0x00000000));

                invalidate();

                if (popupView != null) {
                    popupView.setVisibility(INVISIBLE);
                }
                break;

            default:
                // 1. 上一次选中的位置不现在选中的位置，2. 有效位置必须在0到size之间
                if (oldChoose != c && c >= 0 && c < indexList.size()) {

                    // Reached only when the finger enters a different slot, so moving within one
                    // entry reports it once.
                    if (listener != null) {
                        listener.onLetterChanged(indexList.get(c));
                    }


                    if (popupView != null) {
                        if (isExtraLetter(indexList.get(c))) {
                            // Places the popup about one slot above the finger; height / size is
                            // integer division, so 580 px, 29 entries and y = 100 give 100 - 20 +
                            // 5 = 85. For group labels the popup is left as it was.
                            float y2 = y - this.getHeight() / indexList.size() + 5;
                            popupView.setY(y2);
                            popupView.setText(indexList.get(c));
                            popupView.setVisibility(View.VISIBLE);
                        }

                    }
                    // 当前选中的字母索引
                    chooseIndex = c;
                    // 请求方法后会在下一次重绘时，调用 onDraw() 方法
                    invalidate();
                }
                break;
        }

        // Always consumes the event so the view keeps receiving the move, up and cancel events of
        // the gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each entry gets a slot of height / list size. Text size is half a
        // slot, capped at 30. For example, 580 px with 29 entries gives 20 px slots and 10 px text.
        super.onDraw(canvas);
        // 获取控件高
        final int h = getHeight();
        // 获取控件宽
        final int w = getWidth();
        // 每个字母的高度
        final float singleHeight = h / (float) indexList.size();

        // 字母文本大小
        float textSize = singleHeight / 2;
        // 循环绘制字母
        for (int i = 0; i < indexList.size(); i++) {
            // x centres the measured text in the width; y is the baseline, the slot bottom minus
            // two thirds of the uncapped text size, so with 20 px slots and 10 px text entry 0
            // sits at 20 - 6.67 = 13.33.
            paint.setColor(textColor);
            // 开启抗锯齿
            paint.setAntiAlias(true);
            // 设置字母大小
            paint.setTextSize(textSize > 30 ? 30 : textSize);
            // 计算字母的x 坐标
            final float x = w / 2 - paint.measureText(indexList.get(i)) / 2;
            // 计算字母的y 坐标
            final float y = singleHeight * i + singleHeight - (textSize * 2 / 3);
            paint.setFakeBoldText(true);
            // 选中且为额外字母时绘制圆形背景
            if (i == chooseIndex && isExtraLetter(indexList.get(i))) {
                paint.setColor(Color.parseColor("#16C9C5"));
                // The circle is raised from the baseline by half the text width and uses the
                // uncapped text size as its radius.
                float centerY = y - paint.measureText(indexList.get(i)) / 2;
                canvas.drawCircle(w / 2, centerY, textSize, paint);
                // 设置文本颜色
                paint.setColor(Color.parseColor("#FFFFFF"));
            } else {
                paint.setColor(Color.parseColor("#00FFFFFF"));
                canvas.drawCircle(x, y, w / 2, paint);
                paint.setColor(textColor);
            }

            canvas.drawText(indexList.get(i), x, y, paint);
            // Clears every paint setting, which is why colour, anti-aliasing, size and bold are
            // set again for each entry.
            paint.reset();
        }
    }

    public void setB(List<TopCityBean> list) {
        // Rebuilds the whole list without touching chooseIndex, so an old selection now points at
        // whatever entry took its position.
        indexList.clear();
        if (list == null || list.size() == 0) {
            for (String letter : extraLetters) {
                indexList.add(letter);
            }
        } else {
            for (TopCityBean letterVo : list) {

                // Groups with no cities or an empty title are skipped; a longer title is cut to
                // its first two characters, so ABC becomes AB, and duplicate labels are kept.
                if (letterVo.getCityBeans() != null && letterVo.getCityBeans().size() > 0) {
                    String title = letterVo.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        String substring;
                        if (title.length() >= 2) {
                            substring = letterVo.getTitle().substring(0, 2);
                            indexList.add(substring);
                        } else {
                            substring = letterVo.getTitle();
                            indexList.add(substring);
                        }
                    }
                }

            }

            // Extra letters always follow the group labels, so setbArray has to run before setB
            // for them to appear here.
            for (String letter : extraLetters) {
                indexList.add(letter);
            }
        }
        invalidate();
    }

    public void setChoose(int index) {
        chooseIndex = index;
        invalidate();

    }

    public void setCurrentIndex(String currentIndex) {
        if (TextUtils.isEmpty(currentIndex)) {
            return;
        }
        if (indexList != null) {
            // indexOf gives the first match or -1, and -1 leaves no entry highlighted.
            chooseIndex = indexList.indexOf(currentIndex);
            invalidate();
        }

    }

    /**
     * 设置字体颜色
     *
     * @param color
     */
    public void setTextColor(int color) {
        textColor = color;
        paint.setColor(color);
        // postInvalidate allows calls off the UI thread; onDraw takes the colour from textColor on
        // every entry.
        postInvalidate();
    }

    /**
     * 设置右侧显示的字母（除去首字母）
     *
     * @param bArray 字母数组
     */
    public void setbArray(List<String> bArray) {
        if (bArray == null) {
            return;
        }
        // Replaces both lists with bArray, dropping any group labels added by setB; a null
        // argument leaves everything unchanged.
        extraLetters.clear();
        extraLetters.addAll(bArray);

        if (indexList != null) {
            indexList.clear();
            indexList.addAll(bArray);
        }
        Log.d("Letter", "bArray = " + bArray);
        Log.d("Letter", "bList = " + indexList);
        invalidate();
    }

    // 定义一个接口
    public interface OnTouchingLetterChangedListener {
        /**
         * Receives the entry text as stored in indexList, at most two characters for group labels.
         */
        void onLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * The popup is moved and shown only for extra letters, and hidden on touch up or cancel.
     */
    public void setTextView(TextView popupView) {
        this.popupView = popupView;
    }
}

/*
 * A signature pad view. Finger strokes are built into a Path as smoothed quadratic curves, and
 * when the finger lifts each stroke is stamped onto an off-screen bitmap the size of the view.
 * onDraw shows that bitmap with the stroke still in progress on top. The bitmap and its canvas are
 * created in onSizeChanged, so drawing, clearing, loading an image and exporting all depend on the
 * view having been sized first. The board can be replaced by a scaled image, written to a PNG
 * file, copied from the drawing cache, or cropped to the inked area, which is found by comparing
 * pixels with backColor. A listener hears when a real stroke begins and when the pad is cleared.
 */
package com.daltaza.fkb.saas.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.util.LogUtils2;
import app.util.ScreenUtils;

/**
 * 画笔view（生成签名行为的view）
 */

public class LinePathView extends View {

    // 画笔
    private final Paint paint = new Paint();
    // 画板
    private Bitmap bitmap;

    // 画布
    private Canvas bitmapCanvas;

    // 路径
    private final Path path = new Path();

    // 最后贝塞尔曲线的值
    private float lastX, lastY;

    /**
     * Told true once a move passes 10 px on either axis, and false on clear.
     */
    private TouchStateListener touchListener;

    /**
     * Read through getTouched. It stays false when no listener is registered, because moveStroke
     * and clear only change it inside their listener checks.
     */
    private boolean touched = false;

    public LinePathView(Context context) {
        super(context);
        // Each constructor applies the default width and colour to the shared paint.
        initPaint();
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public boolean getTouched() {
        return touched;
    }



    /** 画笔的粗细 */
    private int paintWidth = 10;
    /** 画笔颜色 */
    private int penColor = Color.BLACK;
    /** 背景颜色 */
    private int backColor = Color.WHITE;

    /**
     * Does the same as setBackColor. backColor fills a new board in onSizeChanged, fills the board
     * in clear, and is the "empty" pixel value in cropBitmap. Changing it does not repaint a board
     * that already exists.
     */
    public void set(int backColor){
        this.backColor = backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public interface TouchStateListener{

        void onTouchStateChanged(boolean isTouched);
    }

    public void setTouch(TouchStateListener listener){
        this.touchListener = listener;
    }

    /**
     * 加载、展示图片的方法
     * @param bitmap 要展示的图片数据
     * @param width 期望图片宽度
     * @param height 期望图片高度
     */
    public void postBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return;
        }
        // Deferred through post so the swap runs later on the view's message queue.
        // setScaledBitmap needs bitmapCanvas, which only exists after onSizeChanged.
        post(()->{setScaledBitmap(bitmap, width, height);});

    }

    /**
     * The canvas is pointed at the scaled copy, so later strokes are stamped onto the loaded image
     * rather than onto the old board.
     */
    private void setScaledBitmap(Bitmap bitmap, int width, int height){
        this.bitmap = scaleBitmap(bitmap, width, height);
        bitmapCanvas.setBitmap(this.bitmap);
        invalidate();
    }

    /** 设置画笔 */
    public void initPaint() {
        // 打开抗锯齿
        paint.setAntiAlias(true);
        // 仅描边
        paint.setStyle(Paint.Style.STROKE);
        // 笔触宽度
        paint.setStrokeWidth(paintWidth);
        // 画笔颜色
        paint.setColor(penColor);
    }

    /**
     * 扩展操作，导出签名
     *
     * @param filePath 系统文件路径
     */
    public void saveAsPng(String filePath,boolean crop,int expendPadding,int quality) {
        File f = new File(filePath);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                LogUtils2.logDebug("文件新建失败");
            }
        }
        OutputStream foutput = null;
        // Without crop the whole board is written, background included.
        Bitmap finalBitmap =  bitmap;
        if(crop) {
            finalBitmap = cropBitmap(bitmap,expendPadding);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The PNG is encoded fully into memory before the old file is deleted. Android ignores the
        // quality hint for PNG.
        finalBitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        byte[] b = baos.toByteArray();
        // 如果文件已经存在，就先删除
        File file = new File(filePath);
        if (file.exists()) {
            if (!file.delete()) {
                LogUtils2.logDebug("文件删除失败");
            }
        }
        try {
            // If the stream cannot be opened, foutput stays null and the write and close steps are
            // skipped. Failures are only logged, so the caller gets no error signal.
            foutput = new FileOutputStream(file);
        } catch (FileNotFoundException e) {

            LogUtils2.logStackTrace(e);

        }
        try {
            if (foutput != null) {
                foutput.write(b);
            }
        } catch (IOException e) {

            LogUtils2.logStackTrace(e);

        } finally {
            try {
                if (foutput != null) {
                    foutput.close();
                }
            } catch (IOException e) {

                LogUtils2.logStackTrace(e);

            }
        }
    }

    /** 获取签名bitmap */
    public Bitmap getBitMap() {
        // Renders the view itself, so the result includes any unfinished path and has the
        // on-screen size. The copy keeps the result valid after the drawing cache is turned off.
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        Bitmap bitmap = this.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        this.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Without crop this returns the live board bitmap itself, so strokes made later also appear in
     * it.
     */
    public Bitmap getBitmapCropped(boolean crop,int expendPadding){
        if(crop) {
            return cropBitmap(bitmap,expendPadding);
        }
        return bitmap;
    }

    /**
     * Finds the box around every pixel that differs from backColor, scanning rows from top and
     * bottom and columns from left and right, each scan stopping at its first hit. On a blank
     * board all ink bounds stay 0, so only the padded top-left corner is returned.
     */
    private Bitmap cropBitmap(Bitmap bitmap,int expendPadding){
        int firstBlackX = 0;
        int firstBlackY = 0;
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        // 解析所有像素
        int[] pixels = new int[w];
        for (int y = 0;y < h;y++) {
            // Reads one full row into the reused buffer of width w.
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            boolean isStop = false;
            for (int x = 0;x < pixels.length;x++) {
                if (pixels[x] != backColor) {
                    firstBlackY = y;
                    //是否存在黑点
                    isStop = true;
                    break;
                }
            }
            if(isStop){
                break;
            }
        }
        int lastBlackX = 0;
        int lastBlackY = 0;
        for (int y = h - 1; y >=0;y--) {
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            boolean isStop = false;
            for (int x = 0;x < pixels.length;x++) {
                if (pixels[x] != backColor) {
                    isStop = true;
                    lastBlackY = y;
                    break;
                }
            }
            if(isStop){
                break;
            }
        }
        // Column scans need a buffer of length h. A stride of 1 packs a single column into it.
        pixels = new int[h];
        for (int x = 0;x < w;x++) {
            bitmap.getPixels(pixels, 0, 1, x, 0, 1, h);
            boolean isStop = false;
            for (int y = 0;y < pixels.length;y++) {
                if (pixels[y] != backColor) {
                    isStop = true;
                    firstBlackX = x;
                    break;
                }
            }
            if(isStop){
                break;
            }
        }
        for (int x = w - 1; x > 0;x--) {
            bitmap.getPixels(pixels, 0, 1, x, 0, 1, h);
            boolean isStop = false;
            for (int y = 0;y < pixels.length;y++) {
                if (pixels[y] != backColor) {
                    isStop = true;
                    lastBlackX = x;
                    break;
                }
            }
            if(isStop){
                break;
            }
        }
        // A negative padding is treated as no padding.
        if(expendPadding<0){
            expendPadding = 0;
        }
        // Example: ink spans x 40..120 on a 300 px wide board with padding 10. The box becomes x
        // 30..130, width 101. Each side is clamped to the bitmap edges.
        firstBlackX = Math.max(firstBlackX - expendPadding,0);
        firstBlackY = Math.max(firstBlackY - expendPadding,0);
        lastBlackX = Math.min(lastBlackX + expendPadding,w-1);
        lastBlackY = Math.min(lastBlackY + expendPadding,h-1);
        return Bitmap.createBitmap(bitmap,firstBlackX,firstBlackY,lastBlackX - firstBlackX + 1,lastBlackY - firstBlackY + 1);
    }

    /** 缩放bitmap */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();

        int realWidth =0;
        // A zero width means the screen width minus the status bar height. A zero height means the
        // full screen height.
        if(newWidth == 0){
            realWidth = ScreenUtils.getRealScreenWidth(getContext()) - ScreenUtils.getStatusBarHeight(getContext());
        }else{
            realWidth = newWidth;
        }

        int realHeight = 0;
        if(newHeight == 0){
            realHeight = ScreenUtils.getRealScreenHeight(getContext());
        }else{
            realHeight = newHeight;
        }

        // The axes are scaled independently, so the aspect ratio can change. A 500x250 source
        // asked for 1000x1000 gets factors 2 and 4.
        float wGap = (float) realWidth /width;
        float hGap = (float) realHeight /height;
        Matrix matrix = new Matrix();
        matrix.postScale(wGap, hGap);// 使用后乘
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 将前面已经画过得显示出来
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 创建跟控件大小一样的bitmap
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // 利用bitmap生成画布
        bitmapCanvas = new Canvas(bitmap);
        //设置底色
        bitmapCanvas.drawColor(backColor);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down, move and up are handled. Any other action just triggers a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveStroke(event);
                break;
            case MotionEvent.ACTION_UP:
                // 手指抬起后吧图片画出来，因为图片是保存在bitmap动态变化的
                // 抬起后我们默认点击过就需要保存成图片 存在bitmap 避免中间变化而又加了一笔，我们又需要跟之前一样在变化
                bitmapCanvas.drawPath(path, paint);
                path.reset();
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the move and up events keep arriving.
        return true;
    }

    /** 开始点 */
    private void startStroke(MotionEvent event) {
        // Any stroke not yet stamped is discarded.
        path.reset();
        float x = event.getX();
        float y = event.getY();
        lastX = x;
        lastY = y;
        path.moveTo(x, y);
    }

    /** 移动的路径 */
    private void moveStroke(MotionEvent event) {
        float curX = event.getX();
        float curY = event.getY();

        // There are two thresholds. A 10 px move on either axis marks the pad as touched. A 3 px
        // move is the smallest step added to the path, so smaller jitter is dropped.
        float dx = Math.abs( curX - lastX );
        float dy = Math.abs( curY - lastY );
        if ( dx >= 10 || dy >= 10 ) {
            if(touchListener!=null) {
                touched = true;
                touchListener.onTouchStateChanged(true);
            }
        }
        // 最小移动距离
        if (dx >= 3 || dy >= 3) {
            // 贝塞尔画曲线
            float cX = (curX + lastX) / 2;
            float cY = (curY + lastY) / 2;
            path.quadTo(lastX, lastY, cX, cY);
            lastX = curX;
            lastY = curY;
        }
    }

    /** 清除画板 */
    public void clear() {
        // 画布可能尚未创建
        if(bitmapCanvas != null){
            if(touchListener!=null) {
                touched = false;
                touchListener.onTouchStateChanged(false);
            }
            paint.setColor(penColor);
            // 清空位图
            bitmapCanvas.drawColor(backColor);
            paint.setColor(penColor);
            invalidate();
        }
    }


    /** 设置画笔的粗细 */
    public void setPaintWidth(int paintWidth) {
        // Widths of zero or less fall back to the default of 10.
        if(paintWidth<=0){
            paintWidth=10;
        }
        this.paintWidth = paintWidth;
        paint.setStrokeWidth(paintWidth);
    }

    /** 设置画笔的颜色 */
    public void setPenColor(int penColor) {
        this.penColor = penColor;
        paint.setColor(penColor);
    }


}

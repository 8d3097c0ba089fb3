/*
 * Shares images, web pages and generated badge pictures to WeChat through one IWXAPI held by a
 * lazily created singleton. register must run first: it keeps a weak reference to the context,
 * creates and registers the API and registers again whenever WeChat broadcasts its refresh action.
 * Image paths are loaded asynchronously by BitmapLoader, and the result goes on through
 * onImageLoaded or sendWithThumbnail, while in-memory bitmaps go straight to sendImage. Every send
 * builds a WXMediaMessage, adds an optional PNG thumbnail and sets the scene from ShareContent.
 */
package app.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import image.BitmapLoader;

/**
 * @description:微信分享帮助类
 */
public class WxShareHelper {
    private static WxShareHelper instance;
    public static String appId="YOUR_WECHAT_APP_ID";
    private IWXAPI api;
    /**
     * Being weak, it does not keep the registering context alive; share and shareWebpage skip
     * loading once it has been cleared.
     */
    private WeakReference<Context> contextRef;

    public static WxShareHelper getInstance(){
        if(instance==null){
            instance=new WxShareHelper();
        }
        return instance;
    }
    private WxShareHelper(){}

    // 设置缩略图后发起分享
    private void sendWithThumbnail(WXMediaMessage message, SendMessageToWX.Req req, Bitmap bmp) {
        // With a null bitmap the request is not sent.
        if (bmp != null) {
            byte[] thumb = BitmapUtils2.compressToPng(flattenOnWhite(bmp));
            message.thumbData = thumb;
            api.sendReq(req);
        }
    }
    // 对bitmap进行处理
    public Bitmap flattenOnWhite(Bitmap src) {
        // Drawing onto an opaque white copy of the same size turns transparent pixels white.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(contextRef.get().getResources().getColor(android.R.color.white));
        canvas.drawBitmap(src, 0, 0, new Paint());
        return out;
    }

    // callback after the image is loaded
    private void onImageLoaded(ShareContent content, Bitmap bmp) {
        sendImage(bmp, content);
    }

    //注册到微信
    public void register(Context context){
        contextRef = new WeakReference<>(context);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);

        // 微信刷新时重新注册
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // 将该app注册到微信
                api.registerApp(appId);
            }
        },new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    // 调用api发起图片分享
    private void sendImage(Bitmap bmp, ShareContent content) {
        WXMediaMessage msg = new WXMediaMessage();
        // Without a bitmap no media object is attached, and the message carries only the optional
        // thumbnail.
        if (bmp != null) {
            msg.mediaObject = new WXImageObject(bmp);
        }

        if (content.getThumbnail() != null) {
            byte[] thumb = BitmapUtils2.compressToPng(content.getThumbnail());
            msg.thumbData = thumb;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = content.getScene();

        // If register was never called, api is null and nothing is sent.
        if(api!=null) {
            api.sendReq(req);
        }
    }

    public void share(ShareContent shareContent){
        // load bitmap from image path and then call api
        if(!TextUtils.isEmpty(shareContent.getImagePath())) {
            // The loader calls back with the bitmap, and onImageLoaded sends it as the image.
            BitmapLoader bitmapLoader = new BitmapLoader(bmp -> onImageLoaded(shareContent, bmp));
            Context context = contextRef.get();
            if(context!=null) {
                bitmapLoader.load(shareContent.getImagePath(), context);
            }
        }
        //bitmap
        else if(shareContent.getBitmap() != null){
            sendImage(shareContent.getBitmap(),shareContent);
        }
        //文本
        else{
            Log.e("ShareUtils","暂无实现");
        }
    }

    public void shareWebpage(ShareContent shareContent) {
        if (shareContent == null) return ;
        //创建分享的对象
        WXWebpageObject webPage = new WXWebpageObject();
        //设置要分享内容的地址
        webPage.webpageUrl = shareContent.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getDescription();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = shareContent.getScene();

        // A ready thumbnail sends at once; otherwise imagePath is loaded and sent through
        // sendWithThumbnail, which flattens the image on white first.
        if (shareContent.getThumbnail() != null) {
            byte[] thumb = BitmapUtils2.compressToPng(shareContent.getThumbnail());
            msg.thumbData = thumb;
            api.sendReq(req);
        } else if (shareContent.getImagePath() != null) {
            BitmapLoader bitmapLoader = new BitmapLoader((bmp)-> {
                sendWithThumbnail(msg, req, bmp);
            });
            if(contextRef.get()!=null){
                bitmapLoader.load(shareContent.getImagePath(),contextRef.get());
            }
        } else {
            Log.e("ShareUtils","暂无实现");
        }
    }

    /**
     * 分享徽章：把徽章名称、编号、获得次数和时间画成一张图片后按图片分享。
     */
    public void shareBadge(ShareContent content) {
        if (content == null) return;
        // Fixed 720 by 480 canvas; the text is centred horizontally at x 360.
        int width = 720;
        int height = 480;
        Bitmap badge = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(badge);
        canvas.drawColor(android.graphics.Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(android.graphics.Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(48);
        float y = 140;
        String[] lines = {content.getTitle(), content.getNumber(), content.getRepeatTimes(), content.getNetworkTime()};
        // Each non-empty line moves the baseline down by 80, and only the first drawn line uses
        // size 48: with all four values the baselines are 140, 220, 300 and 380, and with an empty
        // title the number becomes the large line.
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                canvas.drawText(line, width / 2f, y, paint);
                y += 80;
                paint.setTextSize(36);
            }
        }
        // Storing the badge back means a later share call on the same content sends it when
        // imagePath is empty.
        content.setBitmap(badge);
        sendImage(badge, content);
    }
}

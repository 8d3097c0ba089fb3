// Stand-in for the Meizu push SDK's base push notification: builds a notification and lets subclasses set its views.
package com.meizu.cloud.pushsdk.notification;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.meizu.cloud.pushsdk.handler.MessageV3;

import java.io.InputStream;
import java.net.URL;

public abstract class a_2 {
    protected Context a;
    protected PushNotificationBuilder b;

    public a_2(Context context, PushNotificationBuilder builder) {
        this.a = context;
        this.b = builder;
    }

    /** Builds the notification for a message; e sets the expanded view, f the collapsed one. */
    public Notification a(MessageV3 messageV3) {
        Notification.Builder builder = new Notification.Builder(a)
                .setContentTitle(messageV3.getTitle())
                .setContentText(messageV3.getContent())
                .setWhen(System.currentTimeMillis());
        if (b != null && b.getStatusBarIcon() != 0) builder.setSmallIcon(b.getStatusBarIcon());
        Notification notification = builder.build();
        f(notification, messageV3);
        e(notification, messageV3);
        return notification;
    }

    protected void e(Notification notification, MessageV3 messageV3) {
    }

    protected void f(Notification notification, MessageV3 messageV3) {
    }

    /** The icon of the given package (or of this app) as a bitmap. */
    protected Bitmap m(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            Drawable d = pm.getApplicationIcon(packageName != null ? packageName : context.getPackageName());
            if (d instanceof BitmapDrawable) return ((BitmapDrawable) d).getBitmap();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /** Loads a bitmap from a URL; null on failure. */
    protected Bitmap n(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the system draws its own notification views (then custom views are skipped). */
    protected boolean o() {
        return false;
    }
}

package cn.renrevan.ext;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IntentController {
    private static IntentController instance;

    private IntentController() {

    }

    public static synchronized IntentController getInstance() {
        if (instance == null) {
            instance = new IntentController();
        }
        return instance;
    }

    public boolean startPoiIntent(RenreVanPoiExtQuery query) {
        boolean isSucceed = false;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("renrevan://poi?src=");
        stringBuffer.append("sgmapsdk");
        stringBuffer.append("&lat=");
        stringBuffer.append(query.getLatitude());
        stringBuffer.append("&lon=");
        stringBuffer.append(query.getLongitude());
        stringBuffer.append("&dev=");
        stringBuffer.append(0);
        stringBuffer.append("&poiid=");
        stringBuffer.append(query.getPoiid());
        // Name and address are added only when non-null and are URI-encoded; coordinates and poiid
        // are appended as they are.
        if (query.getName() != null) {
            stringBuffer.append("&name=");
            stringBuffer.append(Uri.encode(query.getName()));
        }
        if (query.getAddress() != null) {
            stringBuffer.append("&address=");
            stringBuffer.append(Uri.encode(query.getAddress()));
        }

        Log.i("IntentController", stringBuffer.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.obrinor.renrevan");
        // Required because the activity is started from an Application, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // ActivityThread.currentApplication is a hidden static method reached by reflection; a
            // null result leaves isSucceed false.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentApplication");
            Application app = (Application) method.invoke(null, (Object[]) null);
            if (app != null) {
                app.startActivity(intent);
                isSucceed = true;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

        return isSucceed;
    }
}

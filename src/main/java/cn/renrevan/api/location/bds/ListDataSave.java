/*
 * Saves and reads lists as Gson JSON strings in a private SharedPreferences file named by the
 * caller, using one editor taken at construction for all writes.
 */
package cn.renrevan.api.location.bds;

import android.content.Context;
import android.content.SharedPreferences;

import cn.renrevan.api.location.device.BluetoothDeviceInfo;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ListDataSave {

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public ListDataSave(Context mContext, String preferenceName) {
        sp = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * Returns an empty list when the tag is absent; otherwise parses with a type built as
     * ArrayList<BluetoothDeviceInfo>, so the elements are BluetoothDeviceInfo whatever T the
     * caller names.
     */
    public <T> ArrayList<T> getDataList(String tag) {


        ArrayList<T> objectList = new ArrayList<T>();
        String strJson = sp.getString(tag, null);
        if (null == strJson) {
            return objectList;
        }

        Gson gson = new Gson();

        //泛型在编译期类型被擦除导致报错
        Type type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, BluetoothDeviceInfo.class);
        objectList = gson.fromJson(strJson, type);
        return objectList;
    }

    public <T> void setDataList(String tag, ArrayList<T> datalist) {

        // A null or empty list is not written, so any stored value stays in place.
        if (null == datalist || datalist.size() <= 0) return;

        Gson gson = new Gson();
        String strJson = gson.toJson(datalist);
        // clear removes every key in this preference file before the new one is put, and commit
        // writes synchronously.
        editor.clear();
        editor.putString(tag, strJson);
        editor.commit();

    }
}

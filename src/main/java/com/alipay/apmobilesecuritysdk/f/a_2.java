/*
 * Stores and reads string values encrypted with CipherUtils.getKey(), either in a PreferenceStore
 * file keyed by config and key, or as members of a JSON object held under a name in
 * SystemProperties. The Context overloads pair a reader with a writer over the preference file.
 * The String overloads read or rebuild the JSON object, and both are static synchronized, so they
 * share the class lock and never run at the same time. Every method catches Throwable, so a
 * failure anywhere gives null from a reader and no exception from a writer.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import crypto.CipherUtils;
import storage.PreferenceStore;
import storage.StorageState;
import storage.SystemProperties;
import text.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2 {
  /**
   * Returns the decrypted value stored under key in the preference file config, or null when
   * context is null, config or key is empty, nothing is stored, or decryption throws.
   */
  public static String a(Context context, String config, String key) {
    String decryptStr = null;

    try {

      if (context == null) {
        return null;
      }

      if (StringUtils.isEmpty(config) || StringUtils.isEmpty(key)) {
        return null;
      }

      // An absent key gives the "" default, which the empty check below turns into a null result
      // before any decryption is tried.
      String encryptString = PreferenceStore.getString(context, config, key, "");

      if (StringUtils.isEmpty(encryptString)) {
        return null;
      }

      // If decrypt throws, decryptStr is still null when the catch falls through to the return.
      decryptStr = CipherUtils.decrypt(CipherUtils.getKey(), encryptString);

    } catch (Throwable e) {
    }

    return decryptStr;
  }

  /**
   * Encrypts value and writes it under key in the preference file config; a null context or an
   * empty config or key returns before anything is encrypted.
   */
  public static void a(Context context, String config, String key, String value) {
    try {
      if (context == null || StringUtils.isEmpty(config) || StringUtils.isEmpty(key)) {
        return;
      }

      String encryptString = CipherUtils.encrypt(CipherUtils.getKey(), value);

      // A one-entry map, because PreferenceStore writes through putAll; only this key is touched.
      Map<String, String> contact = new HashMap<String, String>();

      contact.put(key, encryptString);

      PreferenceStore.putAll(context, config, contact);

    } catch (Throwable e) {
    }
  }

  /**
   * Looks up the JSON text stored under name, then decrypts its member second; an empty name,
   * second, property or member gives null.
   */
  public static synchronized String a(String name, String second) {

    try {
      if (StringUtils.isEmpty(name) || StringUtils.isEmpty(second)) {
        return null;
      }

      String settings = SystemProperties.getProperty(name);
      if (StringUtils.isEmpty(settings)) {
        return null;
      }

      JSONObject jo = new JSONObject(settings);

      // getString throws JSONException when the member is absent, and the catch turns that into
      // null, so a missing member and an empty one give the same result.
      String sett = jo.getString(second);

      if (StringUtils.isEmpty(sett)) {
        return null;
      }

      String decryptString = CipherUtils.decrypt(CipherUtils.getKey(), sett);

      return decryptString;
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * Takes the class lock shared with the reader above, starts from the JSON stored under name or
   * an empty object, and puts the encrypted value under key.
   */
  public static synchronized void a(String name, String key, String value) {

    try {

      if (StringUtils.isEmpty(name) || StringUtils.isEmpty(key)) {
        return;
      }

      String settings = SystemProperties.getProperty(name);
      JSONObject jo = new JSONObject();

      // Text that fails to parse is replaced by an empty object rather than ending the method, so
      // earlier members are dropped in that case.
      if (StringUtils.isNotEmpty(settings)) {
        try {
          jo = new JSONObject(settings);

        } catch (Exception e) {
          jo = new JSONObject();
        }
      }

      String encryptString = CipherUtils.encrypt(CipherUtils.getKey(), value);

      jo.put(key, encryptString);

      String result = jo.toString();

      try {
        // Wrapped on its own so a SecurityException from clearProperty does not stop the
        // external-storage step below.
        System.clearProperty(name);
      } catch (Throwable e) {
      }

      // Delete the config file under .SystemConfig on external storage
      if (StorageState.isExternalAvailable()) {
        // The path is relative to the external storage root: a name of cfg gives .SystemConfig/cfg
        // there.
        String filePath = ".SystemConfig" + File.separator + name;
        try {
          if (StorageState.isExternalAvailable()) {
            File destFile = new File(Environment.getExternalStorageDirectory(), filePath);
            if (destFile.exists()) {
              // Only a regular file is deleted; a directory with that name is left in place.
              if (destFile.isFile()) destFile.delete();
            }
          }
        } catch (Exception e) {
        }
      }

    } catch (Throwable e) {
    }
  }
}

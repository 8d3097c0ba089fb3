/*
 * Bootstraps a native risk SDK and provides its Java-side helpers, all sharing static state and
 * reading every string from encodedStrings by offset. initialize must run first: it loads the
 * native libraries through loadNativeLibrary, stores the application context, obtains sessionId
 * from NativeBridge.sn, then installs an EGL proxy and display and telephony listeners on a
 * best-effort basis. reportEvent later sends events under that sessionId, applyUpdateConfig stores
 * update versions through PrefStore and may schedule a situation refresh, and
 * scanInstalledPackages records the app list. matchesKnownFile checks an archive against
 * knownFiles, and filterProxyException rethrows errors from proxied calls with proxy frames
 * trimmed.
 */
package com.dx.mobile.risk.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.display.DisplayManager;
import android.location.LocationListener;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.dx.mobile.risk.DXRiskErrorException;
import com.dx.mobile.risk.ProxyExceptionFilter;
import com.dx.mobile.risk.RiskSituation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.microedition.khronos.egl.EGL;
import javax.microedition.khronos.egl.EGLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class acts as process-wide state. The flags make initialize and
 * loadNativeLibrary run at most once per process.
 */
public class RiskBootstrap {

    /**
     * Volatile so that a thread which did not take the loadNativeLibrary lock still sees the flag
     * once it is set. The flag is set before the libraries load, so it is true even if loading
     * then fails.
     */
    public static volatile boolean initialized = false;
    /**
     * Stays 0 until initialize succeeds. reportEvent passes it to native code unchecked, so events
     * sent before initialize carry 0.
     */
    public static long sessionId; // 初始化返回的sessionId
    /**
     * Pairs the CRC-32 of an archive entry with the hex text of a digest of that entry.
     * matchesKnownFile uses the CRC as a cheap pre-filter and the digest as the real test.
     */
    public static List<KnownFile> knownFiles = new ArrayList<>();

    // 异常过滤器设置
    public static ProxyExceptionFilter exceptionFilter = null;

    /**
     * Holds a copy of the last non-empty list passed to scanInstalledPackages. It stays null until
     * then.
     */
    public static List<PackageInfo> installedPackages = null;

    /**
     * Not volatile, and set before the null-context check in initialize. A call with a null
     * context therefore still blocks every later initialize call.
     */
    public static boolean configured = false;

    private static final String encodedStrings = "~QTQzNEY1QjU2NzIyN0VCQjZGMzk3MEI1MzNFQTc4RkU=~U0RLIHZlcnNpb24gbXVzdCBiaWdnZXIgdGhlIDE0~aW52b2tl~N0I2MzZCODg4MENFRTg2MkVDNjhEQjg5MTczNkNGRjE=~RFhSaXNr~dGhpcyBpcyA=~YWN0aW9u~QzIxREY1M0ZEMjM1MEQxOURFQTAzOUIxRUZFMjZEQUE=~amF2YS5sYW5nLnJlZmxlY3QuTWV0aG9k~c2V0dXAgZXJyb3Iu~Y29tLnRzbmcuaGlkZW15YXBwbGlzdCBpbnN0YWxsZWQ=~IA==~dXBkYXRlUmlza0xpc3Q=~cmlza0FwcExpc3Q=~YXBwSWQgaXMgbnVsbC4=~RTRENTRBQ0YwQzFGNjRDNUExMUI2NjE3NTlERjExOTQ=~LA==~OTRDODcxMTJGNkM1MUIzOEVEMzg2MzA5MEE0RDJFODY=~cGhvbmU=~cmlza0FwcFJlc3VsdFZlcg==~QzQ4MjcyOTVBN0QzOTY5ODYwNjk0MERBMDgyNDcyNDU=~RFhSaXNrLWN1c3RvbWVyX2d1b3dhbmdfYmFzZV83LjMuMS41MzdiNWQyZg==~UGFyYW1ldGVycyBjb250ZXh0IGNhbiBub3QgYmUgbnVsbCBmcm9tIHNldHVwIG1ldGhvZC4=~ZmFpbCB0byBsb2FkIERYUmlza0NvbW0tY3VzdG9tZXJfZ3Vvd2FuZ19iYXNlXzcuMy4xLjUzN2I1ZDJm~amF2YS5sYW5nLnJlZmxlY3QuUHJveHk=~NzA1MjYwMDY2QTM5NTlGMzMyMUYxRjg4Qzc4OTEyMzE=~Umlzaw==~RkYzMzhEOUY5OTkxNTgxMTBGNDU3MTg4QTBDRDA1N0I=~ZmFpbCB0byBsb2FkIG5hdGl2ZSBsaWJyYXJ5~RFhSaXNrQ29tbS1jdXN0b21lcl9ndW93YW5nX2Jhc2VfNy4zLjEuNTM3YjVkMmY=~NjcyRkU4QTY5MEE2NzI2Mjc0RjZENkFGM0IzRTg0Nzc=~Y29tLnRzbmcuaGlkZW15YXBwbGlzdA==~NkM1RTMyNUVBNjdFNTkyODRCNUQwOTE5OUQ4Q0NGRjg=~M0I3MzNGMEJBOTc1NzE4NEE2MTZFNkYxNTY4RDI1MjM=~OUM5MUIyNUIxMzcwM0M0REI1NzRFMTlBQTA4Rjg4NTc=~Y29tLnRvcGpvaG53dS5tYWdpc2sgaW5zdGFsbGVk~QzczMEU3RTlENjA2MzJGOTUxQjUzMTQyOTBBRkZFRUE=~TmF0aXZlIEV4Y2VwdGlvbg==~ZmFpbCB0byBsb2FkIERYUmlzay1jdXN0b21lcl9ndW93YW5nX2Jhc2VfNy4zLjEuNTM3YjVkMmYsIHRoZSBzZGsgbm90IHByb3RlY3RlZCA/~NkZDQzBGMDg1RDA3RDlGNjM2REFDMkNBMzgwNDRDNjE=~Y2xpZW50Umlza0FwcExpc3Q=~ZGlzcGxheQ==~S0VZX0RFTEFZX01TX1RJTUU=~dXBkYXRlUmlza0xpc3QgbXVzdCBoYXZlIGFyZ3M=~VmFsdWUgb2YgS0VZX0RFTEFZX01TX1RJTUUgbXVzdCBiZSBpbnQgdmFsdWU=~MzhBQTJBREEwQkNBNDgxNTQwNkI2QThGQTc3NDI3Q0I=~YXJncw==~Y29tLnRvcGpvaG53dS5tYWdpc2s=~NkYzOTU1MDIxQTU3QTIyOEEzQkJGNUZGNTE2RTVCMEU=~RUdMX0lOU1RBTkNF~Y2xhc3Nlcy5kZXg=~Y3VzdG9tZXJfZ3Vvd2FuZ19iYXNlXzcuMy4xLjUzN2I1ZDJm~";

    static {
        // Each entry is added in order, and a repeated CRC only means one more digest comparison
        // for that CRC.
        knownFiles.add(new KnownFile(290229716, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1253).toString()));
        knownFiles.add(new KnownFile(736473481, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 426).toString()));
        knownFiles.add(new KnownFile(-2015207750, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1).toString()));
        knownFiles.add(new KnownFile(1228936444, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 172).toString()));
        knownFiles.add(new KnownFile(1541537644, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1122).toString()));
        knownFiles.add(new KnownFile(-696269924, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 96).toString()));
        knownFiles.add(new KnownFile(205737735, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1432).toString()));
        knownFiles.add(new KnownFile(-2142773449, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 798).toString()));
        knownFiles.add(new KnownFile(-137042922, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1167).toString()));
        knownFiles.add(new KnownFile(1089514251, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1725).toString()));
        knownFiles.add(new KnownFile(-1894885758, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 376).toString()));
        knownFiles.add(new KnownFile(1341704396, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1077).toString()));
        knownFiles.add(new KnownFile(-720384037, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1642).toString()));
        knownFiles.add(new KnownFile(-2095266636, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 852).toString()));
        knownFiles.add(new KnownFile(-1986761981, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 999).toString()));
        knownFiles.add(new KnownFile(736473481, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 426).toString()));
        knownFiles.add(new KnownFile(993117216, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 505).toString()));
    }

    /**
     * Returns true only when the archive is within the size window, has the named entry, and that
     * entry matches both the CRC and the digest of one knownFiles row.
     */
    public static boolean matchesKnownFile(File file) throws IOException {

        long size = file.length();
        // The window is 10,240 to 102,400 bytes, so a 50,000-byte file goes on and a 200,000-byte
        // file returns false without being opened.
        if (size < 1024 * 10 || file.length() > 1024 * 100) {
            return false;
        }

        try (ZipFile zipFile = new ZipFile(file)) {

            ZipEntry entry = zipFile.getEntry(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1787).toString());
            // Entries larger than 5,242,880 bytes are skipped before any reading. A missing entry
            // also returns false.
            if (entry == null || entry.getSize() > 1024 * 1024 * 5) {
                return false;
            }
            // Truncating the long CRC to int matches the int form stored in KnownFile.
            int crc = (int) entry.getCrc();

            for (KnownFile knownFile : knownFiles) {
                if (knownFile.crc == crc) {
                    // The entry is hashed only inside a CRC match. It is read again for each row
                    // that shares the CRC.
                    try (InputStream is = zipFile.getInputStream(entry)) {
                        DigestAccumulator accumulator = new DigestAccumulator();
                        int readLen;
                        byte[] buf = new byte[1024];
                        while ((readLen = is.read(buf, 0, buf.length)) > -1) {
                            // Only readLen bytes are wrapped, so the short final chunk adds no
                            // stale buffer bytes.
                            accumulator.update(ByteBuffer.wrap(buf, 0, readLen));
                        }
                        byte[] digest = accumulator.digest();
                        int len = knownFile.digestHex.length();
                        byte[] data = new byte[len / 2];
                        // Turns each two hex digits into one byte. For example "A1" gives
                        // (10<<4)+1 = 161, which is stored as byte -95.
                        for (int i = 0; i < len; i += 2) {
                            data[i / 2] = (byte) ((Character.digit(knownFile.digestHex.charAt(i), 16) << 4) +
                                    Character.digit(knownFile.digestHex.charAt(i + 1), 16));
                        }
                        // Arrays.equals also fails on a length mismatch, so a hex string of a
                        // different size never matches.
                        if (Arrays.equals(data, digest)) {
                            return true;
                        }
                    }
                }
            }
        }

        // Reached when no row matched. ZipFile errors propagate as IOException instead.
        return false;
    }

    /**
     * Unwraps the target exception of a reflective call, removes the four proxy frames from its
     * stack when the stack shape allows, and applies exceptionFilter. It then either throws the
     * result or returns null.
     */
    public static Object filterProxyException(InvocationTargetException e, Object proxy, Object thisObject,
            Method method, Object[] args) throws Throwable {
        Throwable cause = e.getTargetException();

        // 进行线程栈修复
        try {
            // Index 0 is this method and index 1 its caller, so realStacks starts at the caller's
            // caller. These frames should reappear at the bottom of the cause's stack.
            StackTraceElement[] curStacks = new Throwable().getStackTrace();
            StackTraceElement[] realStacks = Arrays.copyOfRange(curStacks, 2, curStacks.length);
            StackTraceElement[] causeStacks = cause.getStackTrace();

            boolean matches = false;
            // Matching needs the cause stack to be deeper than the current one and needs more than
            // three shared frames. Otherwise no frames are trimmed.
            if (causeStacks.length > realStacks.length && realStacks.length > 3) {
                try {
                    // Compares the two stacks from the outermost frame inward, with their ends
                    // aligned. The first mismatch stops the loop with matches false.
                    for (int i = realStacks.length - 1; i >= 0; --i) {
                        StackTraceElement real = realStacks[i + (realStacks.length - realStacks.length)];
                        StackTraceElement cause1 = causeStacks[i + (causeStacks.length - realStacks.length)];

                        if (i == 0) {
                            // The innermost shared frame is compared by class, file and method but
                            // not line number, since the two stacks can be at different lines of
                            // that method.
                            matches = real.getClassName().equals(cause1.getClassName())
                                    && real.getFileName().equals(cause1.getFileName())
                                    && real.getMethodName().equals(cause1.getMethodName());
                        } else {
                            matches = real.equals(cause1);
                        }
                        if (!matches) {
                            break;
                        }
                    }
                } catch (NullPointerException | ArrayIndexOutOfBoundsException ignore) {
                    // A null file name or a bad index counts as a match, and the frame checks
                    // before trimming still guard the result.
                    matches = true;
                }
            }

            if (matches) {
                // For example, cause length 20 and real length 12 give replaceIndex 8, so frames 7
                // to 10 are checked against the table names.
                int replaceIndex = causeStacks.length - realStacks.length;
                if (replaceIndex + 2 < causeStacks.length && replaceIndex >= 1
                        && com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 87).toString().equals(causeStacks[replaceIndex - 1].getMethodName())
                        && com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 217).toString().equals(causeStacks[replaceIndex - 1].getClassName())
                        && com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 87).toString().equals(causeStacks[replaceIndex].getMethodName())
                        && com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 87).toString().equals(causeStacks[replaceIndex + 1].getMethodName())
                        && com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 765).toString().equals(causeStacks[replaceIndex + 1].getClassName())) {
                    // Drops those four frames. In the example, frames 0 to 6 are kept, then the 9
                    // frames from 11 to 19 fill slots 7 to 15 of the 16-slot array.
                    StackTraceElement[] fixedCauseStacks = new StackTraceElement[causeStacks.length - 4];
                    System.arraycopy(causeStacks, 0, fixedCauseStacks, 0, replaceIndex - 1);
                    System.arraycopy(causeStacks, replaceIndex + 3, fixedCauseStacks,
                            replaceIndex - 1,
                            causeStacks.length - 4 - replaceIndex + 1);
                    cause.setStackTrace(fixedCauseStacks);
                }
            }
        } catch (Throwable t) {
            // nop
        }

        // LocationListener 方法抛出的 AbstractMethodError 一律忽略
        boolean ignoreAbstractError = false;
        // Matches on the declaring class of the interface method, so any LocationListener method
        // failing this way returns null instead of throwing.
        if (cause instanceof AbstractMethodError && LocationListener.class.equals(method.getDeclaringClass())) {
            ignoreAbstractError = true;
        }

        // Read once so that a concurrent change to exceptionFilter cannot affect the null check
        // and the call differently.
        ProxyExceptionFilter filter = exceptionFilter;
        Throwable proxiedCause = cause;
        if (filter != null) {
            try {
                // The filter may replace the cause or return null to swallow it. If the filter
                // itself throws, the original cause is kept.
                proxiedCause = filter.filter(cause, proxy, thisObject, method, args);
            } catch (Throwable ignored) {
                // 异常过滤会有异常，不抛出
            }
        }

        if (!ignoreAbstractError) {
            if (proxiedCause != null) {
                throw proxiedCause;
            }
        }

        // Reached when the error was ignored or filtered to null. The proxied call then yields
        // null.
        return null;
    }

    /**
     * Rejects both null and "" with the table message.
     */
    public static void checkNotEmpty(String arg) {
        if(TextUtils.isEmpty(arg)) {
            throw new DXRiskErrorException(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 355).toString());
        }
    }

    /**
     * Validation errors are thrown directly, outside the try. Only failures inside the native call
     * are wrapped with the table message.
     */
    public static void reportEvent(final String event, Map<String, String> params, long delayMS)
            throws DXRiskErrorException {
        checkNotEmpty(event);
        validateDelayParam(params);
        try {
            // flattenMap turns the map into a key/value array, and a null map reaches native code
            // as null.
            NativeBridge.us(sessionId, event, flattenMap(params), delayMS);
        } catch (Throwable t) {
            throw new DXRiskErrorException(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1298).toString(), t);
        }
    }

    /**
     * Synchronized, so concurrent callers wait and then see initialized set. Only a failure of the
     * second library reaches the caller.
     */
    public static synchronized void loadNativeLibrary(Context context) throws LinkageError {
        if (initialized) {
            return;
        }

        // Set before loading, so a call after a failed load returns at once instead of retrying.
        initialized = true;

        String log = com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 150).toString() + com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 141).toString() + com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 312).toString()
                + com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1804).toString();
        Log.i(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 843).toString(), log);

        try {
            // A failure here is only logged and the method goes on to the second library.
            LibraryLoader2.loadNativeLibrary(context, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 550).toString());
        } catch (LinkageError e) {
            Log.w(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 843).toString(), com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1323).toString());
        } catch (Exception e) {
            Log.w(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 843).toString(), com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1323).toString());
        }
        try {
            LibraryLoader2.loadNativeLibrary(context, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 934).toString());
        } catch (LinkageError e) {
            // The second library is required, so its LinkageError is rethrown wrapped.
            throw new DXRiskErrorException(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 684).toString(), e);
        }
    }

    /**
     * Handles an update command object. A null object is ignored, and missing args entries cause
     * getString to throw JSONException.
     */
    public static void applyUpdateConfig(RiskSituation situation, JSONObject updateListParams)
            throws JSONException {

        if(updateListParams == null) {
            return;
        }

        // A missing method key gets a table default instead of "", so the equals check below is
        // done on a real string.
        String method = updateListParams.optString(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 163).toString(), com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 0).toString());
        JSONArray args = updateListParams.optJSONArray(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1687).toString());
        if(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 317).toString().equals(method)) {
            if(args == null) {
                throw new DXRiskErrorException(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1540).toString());
            }
            // args[0] is the new config value and args[1] the result version. Both must be
            // present.
            String updateConfig = args.getString(0);
            String checkResultVer = args.getString(1);
            // The old value is read before the writes below, so the comparison uses the previously
            // stored config.
            String cachedCheckResultVer = PrefStore.sm(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 338).toString(), com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 480).toString(), 0);
            PrefStore.sl(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 338).toString(), com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 338).toString(), checkResultVer, 0);
            PrefStore.sl(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 338).toString(), com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 480).toString(), updateConfig, 0);
            // For example, a stored "3" and a new "4" trigger a refresh, but only when
            // SituationState has pending updates.
            if(!updateConfig.equals(cachedCheckResultVer)) {
                if(!SituationState.pendingUpdates().isEmpty()) {
                    // The cast assumes the caller passes RiskSituationImpl. Any other
                    // implementation throws ClassCastException here.
                    RiskSituationImpl impl = (RiskSituationImpl) situation;
                    // The refresh is delayed 10 * 1000 = 10,000 ms.
                    impl.scheduleUpdateSituation(10 * 1000);
                }
            }
        }
    }

    /**
     * Null or empty input changes nothing, and installedPackages keeps its last value.
     */
    public static void scanInstalledPackages(Collection<PackageInfo> packageInfos) {
        // 环境信息，安装应用列表
        if (packageInfos != null && !packageInfos.isEmpty()) {
            // The TreeSet sorts names and drops duplicates, so input names b, a, b are joined as
            // "a", then "b", with the table separator.
            Set<String> pkgNameList = new TreeSet<>();

            installedPackages = new ArrayList<>(packageInfos);

            for (PackageInfo packageInfo : packageInfos) {
                pkgNameList.add(packageInfo.packageName);
            }

            String pkgList = Joiner.join(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 421).toString(), pkgNameList);
            List<PackageInfo> packageInfosRef = installedPackages;

            // Reports with codes (8,32) or (8,33) for the first of two table package names found.
            // When either name is present, the background scan is skipped.
            if (pkgNameList.contains(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1696).toString())) {
                NativeBridge.se(8, 32, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1212).toString());
            } else if (pkgNameList.contains(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1044).toString())) {
                NativeBridge.se(8, 33, com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 267).toString());
            } else {
                // The scan runs on a new thread per call, so this method never blocks on it.
                new Thread(new PackageScanTask(packageInfosRef)).start();
            }
            // The list is stored whichever branch ran.
            PrefStore.sl(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 338).toString(), com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1477).toString(), pkgList, 0);
        }
    }

    /**
     * Only checks that the delay key's value parses as an int. For example "1500" passes, while
     * "1.5" or a null value throws.
     */
    public static void validateDelayParam(Map<String ,String > params) {
        if (params != null) {
            if (params.containsKey(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1515).toString())) {
                try {
                    Integer.parseInt(params.get(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1515).toString()));
                } catch (Exception e) {
                    throw new DXRiskErrorException(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1581).toString(), e);
                }
            }
        }
    }

    /**
     * Runs its steps in a fixed order: native libraries, then the context, then the session. Each
     * later hook sits in its own try, so one failing hook does not skip the others.
     */
    public static void initialize(Context context) {
        if (configured) {
            return;
        }

        configured = true;

        if (context == null) {
            // Thrown after configured is set, so a retry with a valid context returns without
            // doing anything.
            throw new DXRiskErrorException(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 611).toString());
        }
        try {
            // Must come before NativeBridge.sn, which needs the native code.
            loadNativeLibrary(context);
        } catch (LinkageError e) {
            throw new DXRiskErrorException(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 897).toString(), e);
        }
        context = context.getApplicationContext();
        // The application context is stored before native setup so that code reading
        // AppContextProvider sees it.
        AppContextProvider.appContext = context;


        sessionId = NativeBridge.sn(context);
        // A zero session id is treated as a failed native setup.
        if (sessionId == 0) {
            throw new DXRiskErrorException(com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 250).toString());
        }

        try {
            Warmup.warmUp();
        } catch (Throwable t) {
            // nop
        }
        // wrap gl instance
        try {
            EGL egl = EGLContext.getEGL();
            String fieldName = com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1770).toString();

            // The proxy implements every interface of the real EGL object and sends calls to
            // EglInvocationHandler, which wraps that object.
            Object proxy = Proxy.newProxyInstance(egl.getClass().getClassLoader(),
                    egl.getClass().getInterfaces(),
                    new EglInvocationHandler(egl));

            Field field = ReflectUtil.findField(EGLContext.class, fieldName);
            field.setAccessible(true);
            // Overwrites a static field of EGLContext, so later getEGL callers receive the proxy.
            field.set(null, proxy);
        } catch (Throwable t) {
            // nop
        }

        // 触发 SituationState 的类初始化
        boolean stateFlag = SituationState.flag;

        // register display listener
        try {
            Context appContext = context.getApplicationContext();
            if (appContext == null) {
                // Used only when the stored context has no application context of its own.
                appContext = AppContextProvider.getAppContext();
            }
            DisplayManager displayManager = (DisplayManager) appContext.getSystemService(
                    com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 1502).toString());
            displayManager.registerDisplayListener(new DisplayListenerImpl(displayManager), null);
            SituationState.registerDisplay(displayManager);
        } catch (Throwable t) {
            // nop
        }


        // register listener
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    com.dx.mobile.risk.support.strings.decode.StringTable.get(encodedStrings, 471).toString());
            // From API 31 the registration goes through TelephonyCompat. Older versions listen
            // only for call-state changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                TelephonyCompat.listenWith(tm);
            } else {
                PhoneStateListener listener = new PhoneStateListenerImpl(SituationState.phoneState);
                tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Throwable t) {
            // nop
        }
    }

    /**
     * Puts keys at even slots and values at odd slots in map iteration order, so {a=1, b=2}
     * becomes [a, 1, b, 2] for a map that iterates that way. A null map gives null and an empty
     * map an empty array.
     */
    public static String[] flattenMap(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        String[] ret = new String[map.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            ret[i++] = entry.getKey();
            ret[i++] = entry.getValue();
        }
        return ret;
    }
}

/*
 * Static helpers for Android screens: keyboard show and hide, text formatting and checks,
 * clickable text spans, app-store and email intents, process and task checks, and file preview.
 * The preview path starts in previewFile or previewFileWithTitle, which screen the URL and file
 * name, and goes on to openFile. openFile checks the all-files storage permission and opens the
 * PDF or the generic file activity. Without the permission it shows a consent dialog, whose
 * confirm button requests the permission through OpenFilePermissionCallback. The class has no
 * fields; all work goes through the Context or Activity passed in.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.jalbevia.trip.activity.FileLoadingActivity;
import com.jalbevia.trip.activity.OpenAboutPdfActivity;
import com.jalbevia.trip.common_utils.R;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import app.ext.ContextExtensions;
import app.ext.ThrowableExtKt;
import permission.PermissionRequester;
import app.util.DateUtils;

public class AppUtils {

    /**
     * Toggles the keyboard with SHOW_FORCED instead of plainly showing it, so a call while the
     * keyboard is up can hide it. Any exception is only logged through printStackIfDebug.
     */
    public static void showSoftInput(@NotNull Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            );
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            ThrowableExtKt.printStackIfDebug(e);
        }
    }

    /**
     * Strips spaces, then adds a space after every four characters. For sixteen digits, index
     * starts at 4 and drops to 3 because a full last group needs no trailing space, so spaces go
     * in at 12, 8 and 4. Seventeen digits keep index 4 and leave one lone digit at the end.
     */
    public static String formatCardNumber(String cardNumber) {
        StringBuilder cardNumbersb = new StringBuilder(cardNumber.replace(" ", ""));
        int index = cardNumbersb.length() / 4;
        if (cardNumbersb.length() % 4 == 0) {
            index--;
        }
        // Inserting from the highest position down keeps the lower positions valid, since each
        // space shifts only the characters after it.
        for (int i = index; i > 0; i--) {
            cardNumbersb = cardNumbersb.insert(i * 4, " ");
        }
        return cardNumbersb.toString();
    }

    /**
     * Returns false at the first character that isChineseChar rejects. An empty string has nothing
     * to reject and returns true.
     */
    public static boolean isAllChinese(String str) {
        boolean result = false;
        char[] c_temp = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            result = isChineseChar(c_temp[i]);
            if (!result) {
                return result;
            }
        }
        return true;
    }

    /**
     * Makes the range from start to end clickable, drawn in the given color with no underline;
     * setSpan throws if start or end lies outside the text. A click goes to the listener when one
     * is given, and is then always reported to the analytics click tracker.
     */
    public static SpannableString createClickableText(
        CharSequence text, View.OnClickListener click, int color, int start, int end
    ) {
        SpannableString ss = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (click != null) {
                    click.onClick(widget);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps characters inserted at either edge out of the clickable range.
        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Returns null when the service is missing, the process list is null or empty, or no process
     * has this pid.
     */
    private static String getProcessNameByPid(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null || processes.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    /**
     * A title containing pdf or a url ending in .pdf opens OpenAboutPdfActivity, and original is
     * passed only when it is non-empty. Any other file opens FileLoadingActivity with url and
     * title extras. Without the permission nothing opens yet, and the dialog's confirm button
     * hands the same routing to OpenFilePermissionCallback.
     */
    private static void openFile(@NotNull Context context, String url, String title, String original) {
        if (PermissionRequester.isGranted(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            if (title.contains("pdf") || url.endsWith(".pdf")) {
                if (TextUtils.isEmpty(original)) {
                    OpenAboutPdfActivity.launch(context, url);
                } else {
                    OpenAboutPdfActivity.launchWithOriginal(context, url, original);
                }
            } else {
                Intent intent = new Intent(context, FileLoadingActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        } else {
            DialogInterface.OnClickListener callback = (dialog, which) -> {
                PermissionRequester.with(context)
                    .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    .request(new OpenFilePermissionCallback(title, url, original, context));
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            };
            // Cancel only dismisses the dialog; both buttons also report the click to the
            // analytics tracker.
            new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意")
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).setPositiveButton("确定", callback).show();
        }
    }

    /**
     * Uses the vendor store when Build.BOARD matches the checked board string, ignoring case, and
     * the generic market URI otherwise.
     */
    public static void openAppMarket(@NotNull Context context, String appPackageName) {
        if ("samsung".equalsIgnoreCase(Build.BOARD)) {
            openSamsungStore(context, appPackageName);
        } else {
            openMarket(context, appPackageName);
        }
    }

    /**
     * If no app handles the market URI, startActivity throws ActivityNotFoundException, which is
     * logged and dropped.
     */
    private static void openMarket(@NotNull Context context, String appPackageName) {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ThrowableExtKt.printStackIfDebug(e);
        }
    }

    /**
     * Pins the intent to the store app's package and adds NEW_TASK so a non-Activity context can
     * start it; any failure, such as the store app being absent, is logged and dropped.
     */
    private static void openSamsungStore(@NotNull Context context, String appPackageName) {
        try {
            Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.sec.android.app.samsungapps");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ThrowableExtKt.printStackIfDebug(e);
        }
    }

    /**
     * Hiding needs the focused view's window token, so with no focused view, or no input service,
     * it returns without doing anything.
     */
    public static void hideSoftInput(@NotNull Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2); // 2 即 HIDE_NOT_ALWAYS
    }

    /**
     * Punctuation blocks and half-width and full-width forms also pass, so full-width Latin
     * letters and digits count as Chinese here.
     */
    public static boolean isChineseChar(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS //这是检查中文的关键部分
            || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
            || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
            || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
            || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
            || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Needs a local part, an @, a domain, a dot and two to four final letters. matches() requires
     * the whole string to fit, so a final part of five or more letters fails.
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        String regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(email)
            .matches();
    }

    /**
     * True only when the process with this pid has exactly the package name, which is the app's
     * default process. A pid that is not found gives a null name and so returns false.
     */
    public static boolean isProcessForeground(Context context, int pid) {
        String processName = getProcessNameByPid(context, pid);
        return context.getPackageName()
            .equals(processName);
    }

    /**
     * Empty or null input returns false. Character.isDigit also accepts non-ASCII digits, such as
     * full-width ones.
     */
    public static boolean isDigitsOnly(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断这个Activity是否在前台
     */
    @SuppressWarnings("RedundantIfStatement")
    public static boolean isTopActivity(@NotNull Context context, @NotNull Intent intent) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares only the most recent task's top activity with the intent's component. An intent
        // with no component has a null component, which matches only a null top activity.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!(tasks.size() > 0)) {
            return false;
        } else if (!Objects.equals(tasks.get(0).topActivity, intent.getComponent())) {
            return false;
        }
        return true;
    }

    /**
     * Rejects empty URLs and those not starting with http; https still passes. fileName must be
     * non-null. Names ending in ofd, zip, 7z or rar get an unsupported-format toast, and other
     * files go to openFile with no original value.
     */
    public static void previewFile(
        @NotNull Context context, String downLoadUrl, String fileName
    ) {
        if (TextUtils.isEmpty(downLoadUrl)) {
            return;
        }
        if (!downLoadUrl.startsWith("http")) {
            return;
        }
        if (fileName.endsWith("ofd") || fileName.endsWith("zip") || fileName.endsWith("7z")
            || fileName.endsWith("rar")) {
            ToastUtils.show(context.getResources()
                .getString(R.string.common_util_format_not_support));
        } else {
            openFile(context, downLoadUrl, fileName, null);
        }
    }

    /**
     * Only ofd endings are rejected here. title is passed to openFile as its original value, so
     * for a PDF it reaches launchWithOriginal when it is non-empty.
     */
    public static void previewFileWithTitle(
        @NotNull Context context, String downLoadUrl, String fileName, String title
    ) {
        if (TextUtils.isEmpty(downLoadUrl)) {
            return;
        }
        if (!downLoadUrl.startsWith("http")) {
            return;
        }
        if (fileName.endsWith("ofd")) {
            ToastUtils.show(context.getResources()
                .getString(R.string.common_util_format_not_support));
        } else {
            openFile(context, downLoadUrl, fileName, title);
        }
    }

    /**
     * Opens a chooser for ACTION_SEND with this address as the only recipient and fixed subject
     * and body strings.
     */
    public static void sendEmail(@NotNull Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});// 接收者邮箱
        intent.putExtra(Intent.EXTRA_SUBJECT, "标题");// 标题
        intent.putExtra(Intent.EXTRA_TEXT, "文本");// 内容
        context.startActivity(Intent.createChooser(intent, "文本"));
    }

    /**
     * Formats prefix with text and makes the first occurrence of text clickable. With prefix Agree
     * to %s and text Terms, the input is Agree to Terms, offset is 9, and the span runs from 9 to
     * 14. Empty text or prefix, or a null view, leaves the view unchanged.
     */
    public static void setClickableText(
        TextView textView, String prefix, String text, int highlightedColor, View.OnClickListener listener
    ) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(prefix) || textView == null) {
            return;
        }

        String input = String.format(prefix, text);
        int start = text.length();
        int offset = input.indexOf(text);
        textView.setText(createClickableText(
            input, listener, highlightedColor, offset + start - start, offset + start
        ));
        // LinkMovementMethod lets the ClickableSpan receive touches, and the transparent highlight
        // removes the colored background shown while the span is pressed.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Reads the string as epoch milliseconds. Empty or null input returns a single space, and
     * non-numeric text throws NumberFormatException.
     */
    public static String formatDateTime(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            return " ";
        }
        Date date = new Date(Long.parseLong(timeStamp));
        return DateUtils.slashDateTimeSecondsFormat.format(date);
    }

    /**
     * Unlike formatDateTime, there is no empty check, so empty or null input throws.
     */
    public static String formatDate(String timeStamp) {
        Date date = new Date(Long.parseLong(timeStamp));
        return DateUtils.dateTimeFormat.format(date);
    }

    public static String getUniqueId(Context context) {
        return ContextExtensions.getAppVersionName(context);
    }


    /** The app's version name from its package info; "" when the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

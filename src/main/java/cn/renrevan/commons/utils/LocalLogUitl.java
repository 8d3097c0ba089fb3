/*
 * Records an Android app's logs to timestamped text files under the app's external sglogs folder,
 * limits how many files are kept, and uploads them. createSGFile must run first: it removes the
 * oldest files and sets collectFile, from which the two collectors derive path and path2. Each
 * collector runs a background logcat process that writes into its file. saveSGGps appends lines
 * straight to collectFile. upLoadLogs stops both logcat processes, posts every file in the folder
 * as a multipart form, and restarts both collectors on the same paths whether the upload succeeds,
 * fails or finds no files.
 */
package cn.renrevan.commons.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;

public class LocalLogUitl {


    /**
     * Reports the upload outcome: the success flag and the response body or exception message. It
     * is called on OkHttp's callback thread, not the thread that started the upload.
     */
    public interface UpLoadLogsCallback{
        public void upLoadLogsResult(boolean result,String msg);
    }

    /**
     * Target of the unfiltered full logcat collector, i.e. collectFile with "_logcat" inserted
     * before ".txt"; it is reused when collectors restart after an upload.
     */
    public static String path;
    /**
     * Target of the tag-filtered collector, i.e. collectFile with "_common" inserted before
     * ".txt".
     */
    public static String path2;
    public static SimpleDateFormat sdf_detail = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Handle of the filtered logcat run (isTagFilter true), while process2 holds the unfiltered
     * one; stopProcess destroys both.
     */
    public static Process process;
    public static Process process2;
    /**
     * Base log file, empty until createSGFile sets it; saveSGGps writes nothing while it is empty.
     */
    public static String collectFile = "";
    /**
     * When false, the next saveSGGps truncates the file and then sets this back to true.
     */
    public static boolean isAppend = true;
    public static final String TAG = "LocalLogUitl";
    public static boolean isLocalLogEnable = true;
    public static boolean isUpdateLogEnable = false;

    /**
     * A cleanup pass deletes a file only when the folder holds more files than this.
     */
    public static int sLogfileCount = 9;
    /**
     * Scratch state for the oldest-file search in deleteFile; deleteTime 0 means no candidate yet.
     */
    public static File deleteFile;
    public static long deleteTime;

    /**
     * Set when upload starts and cleared in every branch that finishes it, so new upLoadLogs calls
     * return early meanwhile.
     */
    public static boolean isUpLoading = false;

    /**
     * 创建自定义的log，tag=SGCommon 或者标签为另外的日志写入到path2中
     */
    public static void createCommonLogCollector() {

        if (!LocalLogUitl.isLocalLogEnable) {
            return;
        }

        // Depends on createSGFile having set collectFile; otherwise the replace yields an empty
        // path.
        path2 = collectFile.replace(".txt", "_common" + ".txt");
        Log.d(TAG, "createLogCollector() path=" + path2);

        if (path2 == null) {
            Log.d("LogUtils", "未设置path");
            return;
        }

        startUploadThread(path2, true);

    }

    /**
     * 创建log，捕获Android中的所有log
     */
    public static void createLogCollector() {

        if (!LocalLogUitl.isLocalLogEnable) {
            return;
        }

        path = collectFile.replace(".txt", "_logcat" + ".txt");
        Log.d(TAG, "createLogCollector() path=" + path);

        if (path == null) {
            Log.d("LogUtils", "未设置path");
            return;
        }

        startUploadThread(path, false);

    }

    /**
     * 创建新的日常日志文件位置
     */
    public static void createSGFile(Context context) {

        if (!LocalLogUitl.isLocalLogEnable) {
            return;
        }

        // Each deleteFile call removes at most one file, the oldest. Three calls can drop one
        // base, _logcat and _common set that share a timestamp.
        deleteFile(context);
        deleteFile(context);
        deleteFile(context);

        long timeStamp = System.currentTimeMillis();
        String str_time = sdf_detail.format(timeStamp);
        Log.d(TAG, "createSGFile() str_time=" + str_time);
        Log.i("88888", context.getPackageName() + "");

        String filePath = "/sdcard/Android/data/" + context.getPackageName() + "/files/sglogs/";
        // The file name is the current time in sdf_detail format, which setDeleteFile later parses
        // back to order files by age.
        collectFile = filePath + str_time + ".txt";
        Log.d(TAG, "createSGFile() collectFile=" + collectFile);

        if (LocalLogUitl.isUpdateLogEnable) {
            upLoadLogs(context, null);
        }

    }

    /**
     * 日期格式字符串转换为时间戳
     * date_str 字符串日期
     * format 如：yyyy-MM-dd HH:mm:ss
     */
    public static long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Log.i("3333", sdf.parse(date_str).getTime() + "");
            // The result is in seconds. parse reads only the leading text that matches the
            // pattern, so a trailing ".txt" is ignored. Any failure returns 0.
            return sdf.parse(date_str).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void deleteFile(Context context) {

        // The list is read again on every call, so a file deleted by an earlier call is no longer
        // counted.
        List<File> files = FileUtils.traverseFile("/sdcard/Android/data/" + context.getPackageName() + "/files/sglogs/");
        if (files != null && files.size() > 0) {

            for (int i = files.size() - 1; i >= 0; i--) {
                Log.i(TAG, "i:" + i + " name:" + files.get(i).getName());

                // The size is the same for the whole loop, so either every file is offered as a
                // candidate or none is. With sLogfileCount 9, a folder of 10 files loses its
                // oldest and a folder of 9 loses nothing.
                if (files.size() > LocalLogUitl.sLogfileCount) {
                    setDeleteFile(files.get(i));
                }

            }

            if (deleteFile != null) {
                Log.i(TAG, "delete file Name:" + deleteFile.getName());
                // The candidate is cleared afterwards so the next pass starts a fresh search.
                deleteFile.delete();
                deleteFile = null;
                deleteTime = 0;
            }

        }

    }

    public static void saveSGGps(String str) {

        if (!LocalLogUitl.isLocalLogEnable) {
            return;
        }

        if (TextUtils.isEmpty(collectFile)) {
            return;
        }
        File logFile = new File(collectFile);
        try {
            String nowStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // Each record is one line: the current time, " , ", then the given text.
            String src = nowStr + " , " + str;

            if (!logFile.exists()) {
                File parnetFile = logFile.getParentFile();
                if (!parnetFile.exists()) {
                    logFile.getParentFile().mkdirs();
                }
                logFile.createNewFile();// 创建文件
            }
            // isAppend decides whether this write adds to the file or replaces its contents.
            BufferedWriter mBufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, isAppend)));
            try {
                mBufferedWriter.write(src.toString());

                mBufferedWriter.newLine();//换行

                mBufferedWriter.flush();//刷新
            } finally {
                mBufferedWriter.close();
            }

            if (!isAppend) {
                isAppend = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setDeleteFile(File file) {

        String name = file.getName();
        // Stripping the suffixes makes all three files of one session parse to the same time.
        name = name.replaceAll("_logcat", "");
        name = name.replaceAll("_common", "");
        long time = date2TimeStamp(name, "yyyy-MM-dd HH:mm:ss");

        // The first candidate is always taken. A name that fails to parse gives time 0, which
        // leaves deleteTime at 0, so the next file replaces it.
        if (deleteTime == 0) {
            deleteTime = time;
            deleteFile = file;
        }

        // A strict less-than keeps the first file seen among those with the oldest time.
        if (time < deleteTime) {
            deleteTime = time;
            deleteFile = file;
        }


    }

    public static void startUploadThread(final String path2, final boolean isTagFilter) {

        new Thread() {

            @Override
            public void run() {
                super.run();

                try {


                    File file = new File(path2);
                    // The parent folder is created if missing, so logcat can write to the file.
                    if (!file.exists()) {
                        File parnetFile = file.getParentFile();
                        if (!parnetFile.exists()) {
                            file.getParentFile().mkdirs();
                        }
                        try {
                            file.createNewFile();// 创建文件
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    try {

                        List<String> commandLine = new ArrayList<String>();
                        commandLine.add("logcat");//  基本命令

                        commandLine.add("-f");//  写日志文件
                        commandLine.add(path2); // 写入日志文件的路径
                        commandLine.add("-v");//  输出格式
                        commandLine.add("time");//  时间格式显示

                        if (isTagFilter) {
                            // Each "tag:level" entry lets that tag through at that level or
                            // higher.
                            commandLine.add("SGCommon:E");//  设置输出的内容 tag 默认 V(详细的)； level:objective( V < D < I < W < E < F < S < O )
                            commandLine.add("HttpLog:V");//  设置输出的内容 tag 默认 V(详细的)； level:objective( V < D < I < W < E < F < S < O )
                            commandLine.add("RenreVanLocationClient:V");//  设置输出的内容 tag 默认 V(详细的)； level:objective( V < D < I < W < E < F < S < O )
                            commandLine.add("RenreVanLocationExtProvider:V");//  设置输出的内容 tag 默认 V(详细的)； level:objective( V < D < I < W < E < F < S < O )
                            commandLine.add("Engine:V");//  设置输出的内容 tag 默认 V(详细的)； level:objective( V < D < I < W < E < F < S < O )
                            commandLine.add("Packet:V");//  设置输出的内容 tag 默认 V(详细的)； level:objective( V < D < I < W < E < F < S < O )
                            // Silences every tag not listed, so the _common file holds only the
                            // chosen tags.
                            commandLine.add("*:S");                                //  过滤掉其余所有的日志

                            try {
                                process = Runtime.getRuntime().exec(
                                        commandLine.toArray(new String[commandLine.size()]));

                                // A short pause after starting logcat before the thread logs that
                                // collection has started.
                                Thread.sleep(1000);
                            } catch (Exception e) {
                                Log.e(TAG, "CollectorThread == >" + e.getMessage(), e);
                            }

                        } else {
                            try {
                                process2 = Runtime.getRuntime().exec(
                                        commandLine.toArray(new String[commandLine.size()]));

                                Thread.sleep(1000);
                            } catch (Exception e) {
                                Log.e(TAG, "CollectorThread == >" + e.getMessage(), e);
                            }
                        }


                    } catch (Exception e) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, e.getMessage());
                }

                Log.d(TAG, "收集日志循环已完全启动!!!");

            }

        }.start();

    }


    /**
     * 关闭进程
     */
    public static void stopProcess() {

        if (process != null) {
            process.destroy();
        }

        if (process2 != null) {
            process2.destroy();
        }


        // Runs after both processes are destroyed, so collection stays stopped until
        // startUploadThread runs again.
        stopWriteLog();

    }

    /**
     * 停止写入日志
     */
    public static void stopWriteLog() {
        try {
            Runtime.getRuntime().exec("adb shell logcat -f /dev/null");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void upLoadLogs(final Context context, final UpLoadLogsCallback upLoadLogsCallback) {

        if (isUpLoading) {
            return;
        }

        // Both logcat writers are stopped before their files are read for upload.
        stopProcess();

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. upload runs there 3 seconds later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                upload(context, upLoadLogsCallback);
            }
        }, 3000);


    }

    public static void upLoadLogs(final Context context, final String appId, final UpLoadLogsCallback upLoadLogsCallback) {

        if (isUpLoading) {
            return;
        }

        stopProcess();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                upload(context, appId, upLoadLogsCallback);
            }
        }, 3000);


    }

    public static void upload(final Context context, final UpLoadLogsCallback upLoadLogsCallback) {
        // An empty appId makes the form's "path" field just the package name.
        upload(context, "", upLoadLogsCallback);
    }

    public static void upload(final Context context, String appId, final UpLoadLogsCallback upLoadLogsCallback) {
        isUpLoading = true;

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Every file in the folder is attached, including all older sessions kept by the cleanup
        // limit, each as a part named "file".
        List<File> files = FileUtils.traverseFile("/sdcard/Android/data/" + context.getPackageName() + "/files/sglogs/");
        if (files != null && files.size() > 0) {

            Log.d(TAG, "upLoadLogs size:" + files.size());
            for (File file : files) {
                if (file.exists()) {
                    Log.i(TAG, "update file name:" + file.getName());
                    builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("*/*"), file));
                }
            }

            if (appId != null && appId.length() > 0) {
                // With an appId the server receives "<package>/<appId>", otherwise just the
                // package name.
                builder.addFormDataPart("path", context.getPackageName() + "/" + appId);
            } else {
                builder.addFormDataPart("path", context.getPackageName());
            }

            MultipartBody body = builder.build();

            Log.d(TAG, "upLoadLogs ");

            Request request = new Request.Builder()
                    .url("http://203.0.113.10:9999/gin/v1/file/upload")
                    .post(body)
                    .build();

            OkHttpClient handler = new OkHttpClient();
            // enqueue returns at once, and the HTTP call and its callbacks run on OkHttp threads.
            handler.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    try {
                        isUpLoading = false;
                        if (upLoadLogsCallback != null) {
                            upLoadLogsCallback.upLoadLogsResult(false, e.getMessage());
                        }
                        Log.i(TAG, "上传失败 " + e.getMessage());

                        // Collection resumes on the same paths, path and path2, after a failure
                        // too.
                        startUploadThread(path, false);
                        startUploadThread(path2, true);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    isUpLoading = false;
                    try {
                        boolean ok = response.isSuccessful();
                        // The body is read once here and closed in the finally block below.
                        String msg = response.body() != null ? response.body().string() : "";
                        if (upLoadLogsCallback != null) {
                            upLoadLogsCallback.upLoadLogsResult(ok, msg);
                        }
                        Log.i(TAG, (ok ? "upload success 上传成功 " : "上传失败 ") + response.code());

                        startUploadThread(path, false);
                        startUploadThread(path2, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        response.close();
                    }
                }
            });

        } else {
            // With no files to send, the flag is cleared and collection restarts without any
            // request.
            isUpLoading = false;
            startUploadThread(path, false);
            startUploadThread(path2, true);
        }

    }


}

/*
 * Writes debug traces to text files on external storage, and every file method does nothing unless
 * DEBUG is true. Each log kind (sg, ext, lzf, mix, mix select) has its own static File. The File
 * is created lazily on the first save, named after the current minute, and opened, written with
 * one line and closed on every save. isAppend is shared by all writers; the mix writers switch it
 * back to true after one write. onDestroy clears most File references, so the next save starts a
 * new file. saveBluetoothLog starts a background thread that launches logcat with tag filters to
 * dump matching system log lines into a separate file.
 */
package cn.renrevan.api.location.util;

import android.util.Log;

import cn.renrevan.api.location.RenreVanLocation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogUitl {
    public static final String TAG = LogUitl.class.getSimpleName();
    /**
     * When true each save adds to the end of the file; when false the next FileOutputStream
     * truncates it first.
     */
    public static boolean isAppend = true;
    public static SimpleDateFormat sdf_detail = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * File names use minute resolution, so every create call within the same minute gets the same
     * name and reuses the existing file instead of making a new one.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static boolean DEBUG = false;
    /**
     * Fixed absolute path; all log files land in this one directory, whose parents are created on
     * demand.
     */
    public static String SG_PATH_LOG = "/sdcard/renrevan/location/log/";
    public static File sgFile = null;
    public static File extFile = null;
    public static File mixFile = null;
    public static File mixSelectFile = null;
    public static File lzfFile = null;

    public static void createExtFile() {
        if (DEBUG) {
            long ct = System.currentTimeMillis();
            String str_time = sdf.format(ct);
            Log.d(TAG, "createExtFile() str_time=" + str_time);
            // Gives a name like "<yyyy-MM-dd HH:mm>_ext.txt" under SG_PATH_LOG; the space and
            // colon from the pattern become part of the file name.
            extFile = new File(SG_PATH_LOG + str_time + "_ext.txt");
            if (!extFile.exists()) {
                // The mkdirs result is not checked; if the directory cannot be made, createNewFile
                // throws, the error is logged, and extFile still points at the missing file, so
                // the next save calls this method again.
                extFile.getParentFile().mkdirs();
                try {
                    extFile.createNewFile();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "createExtFile() path=" + extFile.getAbsolutePath());
        }
    }

    public static void createLZFFile() {
        if (DEBUG) {
            long ct = System.currentTimeMillis();
            String str_time = sdf.format(ct);
            Log.d(TAG, "createLZFFile() str_time=" + str_time);
            lzfFile = new File(SG_PATH_LOG + str_time + "_lzf.txt");
            if (!lzfFile.exists()) {
                lzfFile.getParentFile().mkdirs();
                try {
                    lzfFile.createNewFile();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "createLZFFile() path=" + lzfFile.getAbsolutePath());
        }
    }

    /**
     * Same steps as createExtFile with a "_mix.txt" suffix, but a creation failure is only
     * printed, not sent to Log.e.
     */
    public static void createMixFile() {
        if (DEBUG) {
            long ct = System.currentTimeMillis();
            String str_time = sdf.format(ct);
            Log.d(TAG, "createMixFile() str_time=" + str_time);
            mixFile = new File(SG_PATH_LOG + str_time + "_mix.txt");
            if (!mixFile.exists()) {
                mixFile.getParentFile().mkdirs();
                try {
                    mixFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "createMixFile() path=" + mixFile.getAbsolutePath());
        }
    }

    public static void createMixSelectFile() {
        if (DEBUG) {
            long ct = System.currentTimeMillis();
            String str_time = sdf.format(ct);
            Log.d(TAG, "createMixSelectFile() str_time=" + str_time);
            mixSelectFile = new File(SG_PATH_LOG + str_time + "_mix_select.txt");
            if (!mixSelectFile.exists()) {
                mixSelectFile.getParentFile().mkdirs();
                try {
                    mixSelectFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "createMixSelectFile() path=" + mixSelectFile.getAbsolutePath());
        }
    }

    public static void createSGFile() {
        if (DEBUG) {
            long ct = System.currentTimeMillis();
            String str_time = sdf.format(ct);
            Log.d(TAG, "createExtFile() str_time=" + str_time);
            sgFile = new File(SG_PATH_LOG + str_time + "_sg.txt");
            if (!sgFile.exists()) {
                sgFile.getParentFile().mkdirs();
                try {
                    sgFile.createNewFile();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                    e.printStackTrace();
                }
            }
            Log.d(TAG, "createSGFile() path=" + sgFile.getAbsolutePath());
        }
    }

    /**
     * Clears the sg, ext, mix and mix-select references so the next save of each kind creates a
     * new file for the current minute; lzfFile keeps its value.
     */
    public static void onDestroy() {
        sgFile = null;
        extFile = null;
        mixFile = null;
        mixSelectFile = null;
    }

    /**
     * The first log line is written even when DEBUG is false; only the file capture depends on the
     * flag.
     */
    public static void saveBluetoothLog() {
        Log.d(TAG, "saveBluetoothLog()");
        if (DEBUG) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        long ct = System.currentTimeMillis();
                        // Builds a new formatter from sdf's pattern instead of using sdf itself,
                        // so this background thread does not share the static SimpleDateFormat
                        // with other callers.
                        String str_time = new SimpleDateFormat(sdf.toPattern()).format(ct);
                        String path = SG_PATH_LOG + str_time + "_logcat.txt";
                        Log.d(TAG, "saveBluetoothLog()  path = " + path);
                        File tmpFile = new File(path);
                        if (!tmpFile.exists()) {
                            tmpFile.getParentFile().mkdirs();
                            try {
                                tmpFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            // The arguments become "logcat -f <path> -v time" followed by filters:
                            // the listed tags at error level, miio-bluetooth at verbose, and "*:S"
                            // to silence every other tag.
                            List<String> commandLine = new ArrayList<String>();
                            commandLine.add("logcat");
                            commandLine.add("-f");
                            commandLine.add(path);
                            commandLine.add("-v");
                            commandLine.add("time");

                            commandLine.add("BluetoothServer:E");
                            commandLine.add("LocationProvider:E");
                            commandLine.add("PlatformServer:E");
                            commandLine.add("miio-bluetooth:V");
                            commandLine.add("Packet:E");
                            commandLine.add("*:S");
                            try {
                                // exec starts logcat as its own process and returns at once;
                                // nothing waits for it or stops it, so it keeps writing to the
                                // file after this thread ends.
                                Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));
                                Thread.sleep(1000);
                            } catch (Exception e) {
                                Log.e(TAG, "CollectorThread == >" + e.getMessage(), e);
                            }
                        } catch (Exception e) {
                            try {
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                            } catch (Exception e1) {
                                Log.d(TAG, e1.getMessage());
                            }
                        }

                    } catch (Exception e) {
                        Log.d(TAG, e.getMessage());
                    }
                    Log.d(TAG, "收集日志循环已完全启动!!!");
                }

            }.start();
        }
    }

    /**
     * Creates the file first if it was never made or has been removed, then writes data plus a
     * newline.
     */
    public static void saveExtData(String data) {
        if (DEBUG) {
            if (extFile == null || !extFile.exists()) {
                createExtFile();
            }
            BufferedWriter bw = null;
            try {
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(extFile, isAppend)));
                bw.write(data);
                bw.newLine();
                bw.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally means the stream is released even when write or flush throws.
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void saveLZFData(String data) {
        if (DEBUG) {
            if (lzfFile == null || !lzfFile.exists()) {
                createLZFFile();
            }
            try {
                // No finally here: if write or flush throws, close is skipped and the exception is
                // only printed.
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(lzfFile, isAppend)));
                bw.write(data);
                bw.newLine();
                bw.flush();
                bw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveMixData(RenreVanLocation loc) {
        if (DEBUG) {
            // The file is created even when loc is null, though nothing is written in that case.
            if (mixFile == null || !mixFile.exists()) {
                createMixFile();
            }
            if (loc != null) {
                StringBuffer sb = new StringBuffer(256);
                double latitude = loc.getLatitude();
                double longitude = loc.getLongitude();
                long time = loc.getTime();
                float accuracy = loc.getAccuracy();
                float speed = loc.getSpeed();
                float bearing = loc.getBearing();
                String proInfo = loc.getProvider();
                int floor = loc.getFlag();
                int loc_type = loc.getLocationType();

                // One line per fix, fields joined by "|": time (yyyy-MM-dd HH:mm:ss), latitude,
                // longitude, accuracy, speed, bearing, provider, getFlag value, location type;
                // e.g. latitude 30.5 and longitude 114.3 appear as "|30.5|114.3|".
                sb.append(sdf_detail.format(time)).append("|").append(latitude).append("|").append(longitude).append("|")
                        .append(accuracy).append("|").append(speed).append("|").append(bearing).append("|")
                        .append(proInfo).append("|").append(floor).append("|").append(loc_type);
                try {
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(mixFile, isAppend)));
                    bw.write(sb.toString());
                    bw.newLine();
                    bw.flush();
                    bw.close();
                    // Resetting here means a false isAppend truncates only one write; later saves
                    // of any kind append again.
                    if (!isAppend) {
                        isAppend = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same line format and append handling as saveMixData, written to the mix-select file instead.
     */
    public static void saveMixSelectLoc(RenreVanLocation loc) {
        if (DEBUG) {
            if (mixSelectFile == null || !mixSelectFile.exists()) {
                createMixSelectFile();
            }
            if (loc != null) {
                StringBuffer sb = new StringBuffer(256);
                double latitude = loc.getLatitude();
                double longitude = loc.getLongitude();
                long time = loc.getTime();
                float accuracy = loc.getAccuracy();
                float speed = loc.getSpeed();
                float bearing = loc.getBearing();
                String proInfo = loc.getProvider();
                int floor = loc.getFlag();
                int loc_type = loc.getLocationType();

                sb.append(sdf_detail.format(time)).append("|").append(latitude).append("|").append(longitude).append("|")
                        .append(accuracy).append("|").append(speed).append("|").append(bearing).append("|")
                        .append(proInfo).append("|").append(floor).append("|").append(loc_type);
                try {
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(mixSelectFile, isAppend)));
                    bw.write(sb.toString());
                    bw.newLine();
                    bw.flush();
                    bw.close();
                    if (!isAppend) {
                        isAppend = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void saveSGData(String data) {
        if (DEBUG) {
            // Like the other writers, it creates the file lazily; if creation failed, opening the
            // stream throws and the error is only printed.
            if (sgFile == null || !sgFile.exists()) {
                createSGFile();
            }

            try {
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(sgFile, isAppend)));
                bw.write(data);
                bw.newLine();
                bw.flush();
                bw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses second resolution, unlike the minute pattern used for file names.
     */
    public static String getCurTime() {
        return sdf_detail.format(new Date());
    }

    public static String getTime(long time) {
        return sdf_detail.format(time);
    }

}

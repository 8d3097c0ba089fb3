/*
 * Exposes track gathering and terminal and track services to Java by forwarding each public call,
 * with the same arguments in the same order, to a private native method. The class has no fields,
 * so anything set here, such as the terminal and track IDs, the pack interval, the listeners and
 * the token callback, can only be kept on the native side between calls. Every public method
 * returns void, so results and errors reach the caller only through the TrackManagerListener or
 * TrackTokenCallBack objects passed in. No argument is checked or converted in Java; nulls and
 * out-of-range numbers reach native code as they are.
 */
package cn.renrevan.commons.sgtrackmanager.trackmanager;

/**
 * The private native declarations bind to the native library by method name, so renaming one,
 * including the nativeStopGaterAndPack spelling, breaks that binding; rename the public wrappers
 * instead.
 */
public final class TrackManager {

    /******************************************** 初始化 ***********************************/
    /**
     * 设置当观察者入口
     *
     * @param trackMgrListener 回调函数
     */
    private native void nativeSetErrorCallback(TrackManagerListener trackMgrListener);

    /**
     * 获取Token回调
     *
     * @param onGetTokenCallback 回调函数
     */
    private native void nativeSetGetTokenFun(TrackTokenCallBack onGetTokenCallback);

    /**
     * 获取mAppKey、mAppSecet
     *
     * @param appKey    开发者应用的AppKey
     * @param appSecret 开发者应用的AppSecret
     */
    private native void nativeInit(String appKey, String appSecret, TrackTokenCallBack onGetTokenCallback);

    /******************************************** 采集和打包 ***********************************/
    /**
     * 启动采集和打包线程
     */
    private native void nativeStartGatherAndPack();

    /**
     * 停止采集和打包线程
     */
    private native void nativeStopGaterAndPack();

    /**
     * 设置定位点信息
     */
    private native void nativeSetPointInfor(double lat, double lng, String timestamp, float speed, float course, float higth, float accurate, String locatetype);

    /**
     * 设置打包间隔时间
     */
    private native void nativeSetPackTimeInterval(final int timeSpan);

    /**
     * 设置TId
     */
    private native void nativeSetTerminalID(String sTerminalID);

    /**
     * 设置TrackId
     */
    private native void nativeSetTrackID(String trackId);

    /**
     * 创建新终端
     */
    private native void nativeCreateTerminal(String name, String desc, int encrypt, TrackManagerListener trackMgrListener);

    /**
     * 删除轨迹
     */
    private native void nativeDeleteTrack(String trackId, TrackManagerListener trackMgrListener);

    /**
     * 创建新轨迹
     */
    private native void nativeCreateTrack(String tId, String name, String desc, TrackManagerListener trackMgrListener);

    /**
     * 查询终端列表
     */
    private native void nativeQueryTerminal(String name, String sTId, TrackManagerListener trackMgrListener);

    /**
     * 查询轨迹
     */
    private native void nativeSearchTrack(String name, String sTId, String sTrackId, String start, String end, String format,
                                          int nPage, int nPageSize, int sort, int rethead, TrackManagerListener trackMgrListener);

    /**
     * 获取终端最后一个上传位置点
     */
    private native void nativeTrackQueryLastPoint(String sTId, String sTIdList, TrackManagerListener trackMgrListener);

    /**
     * 轨迹点数查询
     */
    private native void nativeQueryTrajectoryTerminal(String sTId, String sTIdList, String start, String end, String founcType, int ndesirePoint,
                                                      int min_pack_distance, TrackManagerListener trackMgrListener);

    /******************************************** 使用 ***********************************/
    /**
     * 设当采集和打包线程中的异常观察者
     */
    public void setErrorCallback(TrackManagerListener trackMgrListener) {
        // The listener given here is separate from the per-request listeners passed to
        // createTerminal, deleteTrack and the query methods.
        nativeSetErrorCallback(trackMgrListener);
    }

    /**
     * 获取Token回调
     */
    public void setGetTokenFun(TrackTokenCallBack onGetTokenCallback) {
        // init also accepts a callback of this type, so the token callback can be supplied either
        // here or at init.
        nativeSetGetTokenFun(onGetTokenCallback);
    }

    /**
     * 获取mAppKey、mAppSecet
     *
     * @param appKey    开发者应用的AppKey
     * @param appSecret 开发者应用的AppSecret
     */
    public void init(String appKey, String appSecret, TrackTokenCallBack onGetTokenCallback) {
        nativeInit(appKey, appSecret, onGetTokenCallback);
    }

    /**
     * 启动采集和打包线程
     */
    public void startGatherAndPack() {
        // Start and stop take no arguments; whatever they start or stop is held natively.
        nativeStartGatherAndPack();
    }

    /**
     * 停止采集和打包线程
     */
    public void stopGatherAndPack() {
        nativeStopGaterAndPack();
    }

    /**
     * 设置定位点信息
     */
    public void SetPointInfor(double lat, double lng, String timestamp, float speed, float course, float higth, float accurate, String locatetype) {
        // Position values arrive unchecked; timestamp and locatetype are strings, while speed,
        // course, higth and accurate are floats.
        nativeSetPointInfor(lat, lng, timestamp, speed, course, higth, accurate, locatetype);
    }

    /**
     * 设置打包间隔时间
     */
    public void setPackTimeInterval(final int timeSpan) {
        // timeSpan is forwarded as is, including zero or negative values; Java sets no unit for
        // it.
        nativeSetPackTimeInterval(timeSpan);
    }

    /**
     * 设置TerminalId
     */
    public void setTerminalID(String sTerminalID) {
        // Kept natively for later calls; a null ID is not guarded here.
        nativeSetTerminalID(sTerminalID);
    }

    /**
     * 设置TrackId
     */
    public void setTrackID(String trackId) {
        nativeSetTrackID(trackId);
    }

    /**
     * 创建新终端
     */
    public void createTerminal(String name, String desc, int encrypt, TrackManagerListener trackMgrListener) {
        // encrypt is an int flag forwarded unchanged; the outcome arrives through
        // trackMgrListener.
        nativeCreateTerminal(name, desc, encrypt, trackMgrListener);
    }

    /**
     * 删除轨迹
     */
    public void deleteTrack(String trackId, TrackManagerListener trackMgrListener) {
        nativeDeleteTrack(trackId, trackMgrListener);
    }

    /**
     * 创建新轨迹
     */
    public void createTrack(String tId, String name, String desc, TrackManagerListener trackMgrListener) {
        nativeCreateTrack(tId, name, desc, trackMgrListener);
    }

    /**
     * 查询终端列表
     */
    public void queryTerminal(String name, String sTId, TrackManagerListener trackMgrListener) {
        nativeQueryTerminal(name, sTId, trackMgrListener);
    }

    /**
     * 查询轨迹
     */
    public void searchTrack(String name, String sTId, String sTrackId, String start, String end, String format,
                            int nPage, int nPageSize, int sort, int rethead, TrackManagerListener trackMgrListener) {
        // The paging and sorting values nPage, nPageSize, sort and rethead pass through without
        // bounds checks.
        nativeSearchTrack(name, sTId, sTrackId, start, end, format, nPage, nPageSize, sort, rethead, trackMgrListener);
    }

    /**
     * 获取终端最后一个上传位置点
     */
    public void trackQueryLastPoint(String sTId, String sTIdList, TrackManagerListener trackMgrListener) {
        // Takes both a single sTId and an sTIdList string; Java does no joining or splitting of
        // the list.
        nativeTrackQueryLastPoint(sTId, sTIdList, trackMgrListener);
    }

    /**
     * 轨迹点数查询
     */
    public void queryTrajectoryTerminal(String sTId, String sTIdList, String start, String end, String founcType, int ndesirePoint,
                                        int min_pack_distance, TrackManagerListener trackMgrListener) {
        // ndesirePoint and min_pack_distance are forwarded as raw ints, and start and end stay
        // strings, so their format is left to the caller and native code.
        nativeQueryTrajectoryTerminal(sTId, sTIdList, start, end, founcType, ndesirePoint, min_pack_distance, trackMgrListener);
    }


}

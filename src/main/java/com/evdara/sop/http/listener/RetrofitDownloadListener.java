package com.evdara.sop.http.listener;

/**
 * describe:下载回调接口
 */
public interface RetrofitDownloadListener {

    /**
     * 开始下载
     */
    public void onStartDownload();

    /**
     * 进度
     *
     * @param progress
     */
    public void onProgress(int progress);

    /**
     * 完成下载
     */
    public void onFinishDownload();

    /**
     * 下载失败
     */
    public void onFail(String errorInfo);
}

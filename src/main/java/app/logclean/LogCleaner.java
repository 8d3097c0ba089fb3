/*
 * Uploads the newest finished log in one directory as a JSON message and deletes the older logs.
 * start spawns a thread that runs LogCleanTask, which calls the synchronized cleanOldLogs, so two
 * runs on one instance never overlap. Files are ordered by name, so their names must sort in date
 * order. When the last name is today's yyyyMMdd.log, that file is skipped and kept.
 */
package app.logclean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import logfile.LogFileUtil;
import logupload.LogUploader;

public final class LogCleaner
{
	private File logDir = null;
	private LogUploader uploader = null;
	
	public LogCleaner(String logDirPath, LogUploader uploader)
	{
		this.logDir = new File(logDirPath);
		this.uploader = uploader;
	}
	
	public final void start()
	{
		new Thread(new LogCleanTask(this)).start();
	}
	
	// 上传最近一份完整的日志，并删除旧日志
	final synchronized void cleanOldLogs()
		throws JSONException
	{
		if( this.logDir == null || !this.logDir.exists() || !this.logDir.isDirectory() )
		{
			return;
		}
		
		String[] logs = this.logDir.list();
		if( logs.length == 0 )
		{
			return;
		}
		
		List<String> nameList = new ArrayList<String>();
		for( String e: logs )
		{
			nameList.add(e);
		}
		
		// Plain string order; with yyyyMMdd names this is date order, so the last entry is the
		// newest log.
		Collections.sort(nameList);
		
		String logFileName = nameList.get(nameList.size() - 1);
		int logNum = nameList.size();
	
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date now = Calendar.getInstance().getTime();
		String today = sdf.format(now);
		// 如果最后一个日志是今天的，改用倒数第二个
		if( logFileName.equals(today + ".log") )
		{ 
			// 如果今天的日志是唯一一个日志，那么直接返回
			if( nameList.size() < 2 ) 
			{ 
				return; 
			} 
			logFileName = nameList.get(nameList.size()-2); 
			logNum = logNum - 1; 
		}
		String fullLogPath = LogFileUtil.load(this.logDir.getAbsolutePath(), logFileName);
		String json = buildErrorJson(fullLogPath);
		
		boolean result = this.uploader.upload(json);
		// The uploaded file sits at index logNum-1, so lowering logNum again keeps it for the next
		// run.
		if( !result )
		{
			// 上传失败的话，保留刚才上传的日志
			logNum = logNum - 1; 
		}
		
		// Deletes the first logNum names in sorted order. After a successful upload this includes
		// the uploaded file.
		for( int i = 0; i < logNum; ++i )
		{
			String logName = nameList.get(i);
			File del = new File(this.logDir, logName);
			del.delete();
		}
	}
	
	/**
	 * Builds {"type":"id","error":path}. It returns an empty string if a put throws.
	 */
	private static String buildErrorJson(String logFilePath)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("type", "id");
			json.put("error", logFilePath);
		}
		catch( Exception e )
		{
			return "";
		}

		return json.toString();
	}
}

/*
 * Runs the cleaner's old-log cleanup as a Runnable and passes any exception to ErrorLogger instead
 * of letting it escape.
 */
package app.logclean;

final class LogCleanTask implements Runnable
{
	final LogCleaner cleaner;
	
	LogCleanTask(LogCleaner cleaner)
	{
		this.cleaner = cleaner;
	}
	
	@Override
	public final void run()
	{
		try
		{
			cleaner.cleanOldLogs();
		}
		catch( Exception e )
		{
			ErrorLogger.report(e);
		}
	}

}

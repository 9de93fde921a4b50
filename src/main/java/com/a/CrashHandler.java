/*
 * Catches uncaught exceptions for the whole process and records each one's text and stack trace
 * through UsageRecorder. It then hands the exception to the default handler that was installed
 * before it. init must be called first so that a context is stored.
 */
package com.a;

import android.content.Context;

public final class CrashHandler implements Thread.UncaughtExceptionHandler
{
	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;
	
	static
	{
		instance = new CrashHandler();
	}
	
	private CrashHandler()
	{
		
	}
	
	public static CrashHandler getInstance()
	{
		return instance;
	}
	
	public final void init(Context context)
	{
		// Skipping a repeat install keeps defaultHandler from pointing at this object, which would
		// make uncaughtException call itself without end.
		if (Thread.getDefaultUncaughtExceptionHandler() != this)
		{
			this.context = context;
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	        Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}
	
	public final void uncaughtException(Thread thread, Throwable ex)
	{
		StackTraceElement[] stackTrace = ex.getStackTrace();
		String s = "";
		for (int i = 0; i < stackTrace.length; i++)
		{
			s += stackTrace[i].toString() + "\n";
		}
		
		String crashInfo = ex.toString() + "\n" + s;
		
		UsageRecorder.recordCrash(context, crashInfo);
		
		if (defaultHandler != null)
		{
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}

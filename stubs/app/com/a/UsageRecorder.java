// Stand-in for the usage recording service (no server can be had): appends one line a record to usage.log in the app's files.
package com.a;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class UsageRecorder
{
	public static void init(Context ctx, String appId, String channel)
	{
		CrashHandler.getInstance().init(ctx);
		new UsageTask(ctx).start();
	}
	
	public static void recordMessage(Context ctx, String message)
	{
		new UsageTask(ctx, 12, message).start();
	}
	
	public static void recordCrash(Context ctx, String crashInfo)
	{
		append(ctx, "crash " + crashInfo);
	}
	
	static void recordEvent(Context ctx, String eventId)
	{
		append(ctx, "event " + eventId);
	}
	
	static void recordEventValue(Context ctx, String eventId, String value)
	{
		append(ctx, "event " + eventId + " " + value);
	}
	
	static void recordEventEnd(Context ctx, String eventId)
	{
		append(ctx, "eventEnd " + eventId);
	}
	
	static void recordStatus(Context ctx, String status)
	{
		append(ctx, "status " + status);
	}
	
	static void recordSession(Context ctx)
	{
		append(ctx, "session");
	}
	
	// Each record is written at once, so there is nothing to flush.
	static void flushRecords(Context ctx)
	{
	}
	
	static void recordValue(Context ctx, String value)
	{
		append(ctx, "value " + value);
	}
	
	static void recordValueWithExtra(Context ctx, String value, String extra)
	{
		append(ctx, "value " + value + " " + extra);
	}
	
	static void recordText(Context ctx, String text)
	{
		append(ctx, "text " + text);
	}
	
	private static synchronized void append(Context ctx, String record)
	{
		try (FileWriter writer = new FileWriter(new File(ctx.getFilesDir(), "usage.log"), true))
		{
			writer.write(record.replace('\n', ' ') + "\n");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}

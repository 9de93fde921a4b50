/*
 * Runs one UsageRecorder call on its own thread. The call is chosen by an action code given at
 * construction; the caller starts the thread and run switches on the code. An Exception thrown
 * while recording is logged and swallowed, so it does not reach the thread's uncaught handler.
 */
package com.a;

import android.content.Context;
import android.util.Log;

public final class UsageTask extends Thread
{
	private int action;
	private Context context;
	private String eventId = "";
	private String value = "";
	private String extra = "";
	
	UsageTask(Context ctx)
	{
		context = ctx;
		// The context-only constructor always selects action 6, which calls recordSession.
		action = 6;
	}
	
	UsageTask(Context ctx, int actionCode, String v)
	{
		context = ctx;
		action = actionCode;
		// Both eventId and value take the same string, so each action code can read whichever of
		// the two fields it uses.
		eventId = v;
		value = v;
	}
	
	UsageTask(Context ctx, int actionCode, String v, String e)
	{
		context = ctx;
		action = actionCode;
		eventId = v;
		value = v;
		extra = e;
	}
	
	public final void run()
	{
		try
		{
			// A code with no case here, such as 5 or 7, makes run return without recording
			// anything.
			switch(action)
			{
				case 1:
				{
					UsageRecorder.recordEvent(context, eventId);
					break;
				}
				case 2:
				{
					UsageRecorder.recordEventValue(context, eventId, extra);
					break;
				}
				case 3:
				{
					UsageRecorder.recordEventEnd(context, eventId);
					break;
				}
				case 4:
				{
					UsageRecorder.recordStatus(context, null);
					break;
				}
				case 6:
				{
					UsageRecorder.recordSession(context);
					break;
				}
				case 8:
				{
					UsageRecorder.flushRecords(context);
					break;
				}
				case 9:
				{
					UsageRecorder.recordValue(context, value);
					break;
				}
				case 10:
				{
					UsageRecorder.recordValue(context, null);
					break;
				}
				case 11:
				{
					UsageRecorder.recordValueWithExtra(context, value, extra);
					break;
				}
				case 12:
				{
					UsageRecorder.recordText(context, value);
					break;
				}
			}
		}
		catch(Exception e)
		{
			Log.e("MobileAgent", "Exception occurred when recording usage.");
			e.printStackTrace();
		}
	}
}

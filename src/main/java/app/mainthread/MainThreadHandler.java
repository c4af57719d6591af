/*
 * Creates a Handler on the main looper whose callback consumes messages with what 0, checking
 * their Payload while holding lock, and leaves other messages unhandled. barrier locks the same
 * object, so it waits for any such check in progress.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadHandler
{
	public static MainThreadHandler instance;
	
	public final Object lock;

	public static MainThreadHandler getInstance() {
		if(instance == null) {
			instance = new MainThreadHandler();
		}
		return instance;
	}

	public MainThreadHandler()
	{
		lock = new Object();
		new Handler(Looper.getMainLooper(), new Handler.Callback()
		{
			@Override
			public boolean handleMessage(Message message)
			{
				if(message.what == 0)
				{
					Payload payload = (Payload) message.obj;

					synchronized(lock)
					{
						if(payload == null)
						{
							throw new NullPointerException();
						}
					}

					return true;
				}

				return false;
			}
		});
	}

	// Waits until no message is being handled under the lock.
	public final void barrier()
	{
		synchronized(lock)
		{
		}
	}

	public static final class Payload
	{
	}
}

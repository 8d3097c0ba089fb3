package app.model.placeholder;

import android.content.Context;

import java.util.ArrayList;

import queue.TaskQueue;

final class PendingFlushTask extends TaskQueue.Task {
	final Context context;

	PendingFlushTask(Context c) {
		this.context = c;
	}

	@Override
	public void run() {
		ArrayList e_tmp;
		// take the pending items under the lock, flush them outside of it
		synchronized (EventBuffer.lock) {
			e_tmp = new ArrayList<>(EventBuffer.pending);
			EventBuffer.pending.clear();
		}
		// Items added after the clear are not in this batch; they wait for the next flush.
		EventBuffer.flush(context, e_tmp);
	}
}

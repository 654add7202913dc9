// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.a.m, the bullet view):
// a plain View that draws nothing. a(parser) takes the parser's bullets and then tells the callback (on the main
// thread, also when setCallback comes after a(parser)); d() starts, e() stops, f() resumes, g() pauses, h() releases
// the bullets (a later a(parser) prepares again), i() clears the screen (nothing is drawn, so it changes nothing).
// Usable from layouts as <master.flame.danmaku.a.m>.
package master.flame.danmaku.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.b.b.k;

public class m extends View {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private j callback;
	private k danmakus;
	private boolean prepared;
	private boolean notified;
	private boolean started;
	private boolean paused;

	private final Runnable notifyPrepared = new Runnable() {
		@Override
		public void run() {
			j target;
			synchronized (m.this) {
				if (!prepared || notified || callback == null)
					return;
				notified = true;
				target = callback;
			}
			target.a();
		}
	};

	public m(Context context) {
		super(context);
	}

	public m(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public m(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public synchronized void setCallback(j callback) {
		this.callback = callback;
		if (prepared && !notified)
			handler.post(notifyPrepared);
	}

	/** Prepares: keeps the parser's bullets. */
	public void a(master.flame.danmaku.b.c.a_2 parser) {
		k items = parser.getDanmakus();
		synchronized (this) {
			danmakus = items;
			prepared = true;
			notified = false;
			started = false;
			paused = false;
		}
		handler.post(notifyPrepared);
	}

	/** Starts playing. */
	public synchronized void d() {
		if (prepared) {
			started = true;
			paused = false;
		}
	}

	/** Stops playing. */
	public synchronized void e() {
		started = false;
		paused = false;
	}

	/** Resumes after g(). */
	public synchronized void f() {
		paused = false;
	}

	/** Pauses. */
	public synchronized void g() {
		paused = true;
	}

	/** Releases the bullets. */
	public synchronized void h() {
		handler.removeCallbacks(notifyPrepared);
		danmakus = null;
		prepared = false;
		started = false;
		paused = false;
	}

	/** Clears the screen. */
	public void i() {
	}

	/** Stand-in only: started by d() and not stopped or released since. */
	public synchronized boolean isStarted() {
		return started;
	}

	/** Stand-in only: the bullets kept from the last a(parser), or null. */
	public synchronized k getDanmakus() {
		return danmakus;
	}
}

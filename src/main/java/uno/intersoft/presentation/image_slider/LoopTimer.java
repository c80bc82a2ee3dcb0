package uno.intersoft.presentation.image_slider;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoopTimer {

    private final long delay;
    private final long period;
    private final kotlin.jvm.functions.Function0<Unit> onLoop;
    private Timer timer;
    private TimerTask task;

    public LoopTimer(long delay, long period, kotlin.jvm.functions.Function0<Unit> onLoop) {
        Intrinsics.checkNotNullParameter(onLoop, "onLoop");

        this.delay = delay;
        this.period = period;
        this.onLoop = onLoop;
    }

    /**
     * Cancels any previous run and schedules the loop callback after the
     * initial delay, repeating at the fixed period.
     */
    public void start() {
        // A cancelled Timer cannot schedule again, so each start cancels the old timer and task
        // and builds new ones; the old loop stops ticking.
        if (timer != null) timer.cancel();
        if (task != null) task.cancel();

        timer = new Timer();
        task = new LoopTask();

        // Fixed rate: late ticks are run in quick succession to catch up. A negative delay, or a
        // period of zero or less, throws IllegalArgumentException.
        if (timer != null) timer.scheduleAtFixedRate(task, delay, period);
    }

    /**
     * Terminates this timer, discarding any currently scheduled tasks.
     * Does not interfere with a currently executing task (if it exists).
     * <p>
     * If this method is called twice or more, after the first call has no effect.
     */
    public void stop() {
        // Ticks already posted to the main thread are not removed, so onLoop can still run once
        // after stop.
        if (timer != null) timer.cancel();
        if (task != null) task.cancel();
    }

    /**
     * Posts the loop callback to the main thread on every tick.
     */
    private final class LoopTask extends TimerTask {

        @Override
        public void run() {
            // Timer runs tasks on its own background thread, so onLoop is posted to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    onLoop.invoke();
                }
            });
        }
    }
}

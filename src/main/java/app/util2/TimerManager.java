/*
 * Provides one shared holder for a CountdownTimer and defines TickListener, the interface through
 * which that timer reports the hours, minutes and seconds left and the finish.
 */
package app.util2;

/**
 * 倒计时
 * 
 */
public final class TimerManager {
    public static TimerManager instance = null;
    public CountdownTimer timer;


    public interface TickListener
    {
        public abstract void onTick(long hour, long minute, long second);
        public abstract void onFinish();
    }


    public static TimerManager getInstance()
    {
        if (instance == null)
        {
            synchronized (TimerManager.class)
            {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null)
                    instance = new TimerManager();
            }
        }
        return instance;
    }
}

/*
 * When the countdown ends, asks MainActivity for another page unless currentPage has reached 4;
 * ticks do nothing.
 */
package app.timers;

import android.os.CountDownTimer;

import com.dalvevio.activities.MainActivity;

public class MainRetryTimer extends CountDownTimer {

    public final MainActivity activity;
    public MainRetryTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Loaded with a known lastVisiblePosition moves on, so page 3 becomes 4 and loads, while
        // page 4 stops; not yet loaded retries the same page.
        if (activity.postsLoaded && activity.lastVisiblePosition != -1 && activity.currentPage < 4) {
            activity.currentPage++;
            activity.loadNextPage();
        }else if ((!activity.postsLoaded && activity.currentPage < 4 ) ){
            activity.loadNextPage();
        }
    }
}

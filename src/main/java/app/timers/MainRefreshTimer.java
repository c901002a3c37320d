/*
 * Countdown that acts only at its end: if the activity's refreshLayout has f set,
 * setRefreshing(false) is called on it. Ticks do nothing.
 */
package app.timers;

import android.os.CountDownTimer;

import com.dalvevio.activities.MainActivity;

public class MainRefreshTimer extends CountDownTimer {

    public final MainActivity activity;
    public MainRefreshTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (activity.refreshLayout.f){
            activity.refreshLayout.setRefreshing(false);
        }
    }
}

/*
 * Countdown that acts only at its end: if the category's swipeRefresh has f set,
 * setRefreshing(false) is called on it. Ticks do nothing.
 */
package app.timers;

import android.os.CountDownTimer;

import com.dalvevio.activities.Category;

public class CategoryRefreshTimer extends CountDownTimer {

    public final Category category;
    public CategoryRefreshTimer(Category category, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.category = category;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        if (category.swipeRefresh.f){
            category.swipeRefresh.setRefreshing(false);
        }
    }
}

/*
 * When the countdown ends, asks the category screen for another page while page is below 4; ticks
 * do nothing.
 */
package app.timers;

import android.os.CountDownTimer;

import com.dalvevio.activities.Category;

public class CategoryRetryTimer extends CountDownTimer {

    public final Category category;
    public CategoryRetryTimer(Category category, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.category = category;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // lastVisiblePosition is static and shared by every Category. When loaded, page 2 becomes
        // 3 and is fetched; when not loaded, the same page is fetched again.
        if (category.loaded && Category.lastVisiblePosition != -1 && category.page < 4) {
            category.page++;
            category.fetchNextPage();
        }else if ((!category.loaded && category.page < 4 ) ){
            category.fetchNextPage();
        }
    }
}

/*
 * A ViewPager whose touch paging is gated by one flag. When the flag is off it neither intercepts
 * nor handles touches, so swipes go to the children; changing pages from code is unaffected.
 */
package dorvovex.com.instagram.Inner_VP_Package;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

// A ViewPager whose swiping can be turned off and on.
public class Custom_Viewpager extends ViewPager {

    /**
     * Starts true, so the pager behaves like a plain ViewPager until setPagingEnabled(false) is
     * called.
     */
    private boolean pagingEnabled = true;

    public Custom_Viewpager(Context context) {
        super(context);
    }

    public Custom_Viewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}

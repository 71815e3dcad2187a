// Stand-in for haibin CalendarView 3.7.x (com.haibin:calendarview, not served by Maven Central):
// holds a CalendarView above its content and folds the calendar between the whole month
// (expanded) and the week of the selected day (shrunk).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public interface OnPercentCallback {
        /** 0 when the month is shown, 1 when only the week is. */
        void onPercent(float percent);
    }

    private boolean expand = true;
    private OnPercentCallback percentCallback;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnPercentCallback(OnPercentCallback callback) {
        percentCallback = callback;
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean expand() {
        return setExpand(true);
    }

    public boolean shrink() {
        return setExpand(false);
    }

    /** Folds to the week at once; the stand-in does not animate, whatever the duration. */
    public boolean shrink(int duration) {
        return setExpand(false);
    }

    public void showCalendarView() {
        CalendarView view = calendarView();
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    private boolean setExpand(boolean expand) {
        this.expand = expand;
        CalendarView view = calendarView();
        if (view != null) {
            view.setWeekMode(!expand);
        }
        if (percentCallback != null) {
            percentCallback.onPercent(expand ? 0f : 1f);
        }
        return true;
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }
}

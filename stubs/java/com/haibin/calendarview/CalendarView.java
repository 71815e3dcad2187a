// Stand-in for haibin CalendarView 3.7.x (com.haibin:calendarview, not served by Maven Central):
// a month grid (Sunday first) that is paged month by month, selects a day, or a range of days
// once a range listener is set, within the allowed range, and marks the scheme dates.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar today;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, Calendar> schemeDates = new HashMap<>();
    private int year;
    private int month;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private Calendar minDate;
    private Calendar maxDate;
    private boolean weekMode;
    private int curMonthTextColor = 0xFF333333;
    private int otherMonthTextColor = 0xFFBBBBBB;
    private int selectedThemeColor = 0xFF2196F3;
    private int schemeColor = 0x402196F3;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        today = CalendarUtil.of(java.util.Calendar.getInstance());
        year = today.getYear();
        month = today.getMonth();
        selected = today;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null && selected != null && inRange(selected)) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setThemeColor(int selectedThemeColor, int schemeColor) {
        this.selectedThemeColor = selectedThemeColor;
        this.schemeColor = schemeColor;
        invalidate();
    }

    public void setCurMonthTextColor(int color) {
        curMonthTextColor = color;
        invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        schemeDates.clear();
        schemeDates.putAll(schemes);
        invalidate();
    }

    public void clearSchemeDate() {
        schemeDates.clear();
        invalidate();
    }

    /** Drops the selected day without reporting it. */
    public void clearSingleSelect() {
        selected = null;
        invalidate();
    }

    /** Limits the days that can be selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = CalendarUtil.of(minYear, minMonth, minDay);
        maxDate = CalendarUtil.of(maxYear, maxMonth, maxDay);
        invalidate();
    }

    /** Selects the range and reports its start and end. */
    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        Calendar start = CalendarUtil.of(startYear, startMonth, startDay);
        Calendar end = CalendarUtil.of(endYear, endMonth, endDay);
        if (end.compareTo(start) < 0) {
            return;
        }
        rangeStart = start;
        rangeEnd = end;
        invalidate();
        if (rangeListener != null) {
            rangeListener.onCalendarRangeSelect(start, false);
            rangeListener.onCalendarRangeSelect(end, true);
        }
    }

    public void scrollToCurrent() {
        showMonth(today.getYear(), today.getMonth());
        select(today, false);
    }

    /**
     * smoothScroll is ignored in this stub, so the previous month appears at once; the library's
     * pager slides to it with an animation when the flag is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    /**
     * smoothScroll is ignored in this stub, so the next month appears at once; the library's pager
     * slides to it with an animation when the flag is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        requestLayout();
        invalidate();
    }

    private void showMonth(int newYear, int newMonth) {
        boolean yearChanged = newYear != year;
        year = newYear;
        month = newMonth;
        invalidate();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private boolean inRange(Calendar day) {
        return (minDate == null || day.compareTo(minDate) >= 0) && (maxDate == null || day.compareTo(maxDate) <= 0);
    }

    private void select(Calendar day, boolean isClick) {
        if (!inRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            if (rangeListener != null) {
                rangeListener.onCalendarSelectOutOfRange(day);
            }
            return;
        }
        if (rangeListener != null) {
            if (rangeStart == null || rangeEnd != null || day.compareTo(rangeStart) < 0) {
                rangeStart = day;
                rangeEnd = null;
                rangeListener.onCalendarRangeSelect(day, false);
            } else {
                rangeEnd = day;
                rangeListener.onCalendarRangeSelect(day, true);
            }
        } else {
            selected = day;
            if (selectListener != null) {
                selectListener.onCalendarSelect(day, isClick);
            }
        }
        invalidate();
    }

    /** The days drawn: the month grid, or the selected day's week in week mode. */
    private List<Calendar> days() {
        if (weekMode && selected != null) {
            return CalendarUtil.getWeekCalendars(selected);
        }
        return CalendarUtil.getMonthCalendars(year, month);
    }

    private float rowHeight() {
        return 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = weekMode ? 1 : 6;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rows * rowHeight()), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / rowHeight());
            int index = row * 7 + Math.min(6, Math.max(0, column));
            List<Calendar> days = days();
            if (index >= 0 && index < days.size()) {
                Calendar day = days.get(index);
                if (!weekMode && (day.getYear() != year || day.getMonth() != month)) {
                    showMonth(day.getYear(), day.getMonth());
                }
                select(day, true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Calendar> days = days();
        float cell = getWidth() / 7f;
        float row = rowHeight();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            float cx = cell * (i % 7 + 0.5f);
            float cy = row * (i / 7 + 0.5f);
            boolean picked = day.equals(selected) && rangeListener == null
                    || day.equals(rangeStart) || day.equals(rangeEnd)
                    || rangeStart != null && rangeEnd != null && day.compareTo(rangeStart) > 0 && day.compareTo(rangeEnd) < 0;
            if (schemeDates.containsKey(day.toString())) {
                markPaint.setColor(schemeColor);
                canvas.drawRect(cx - cell / 2, cy - row / 2, cx + cell / 2, cy + row / 2, markPaint);
            }
            if (picked) {
                markPaint.setColor(selectedThemeColor);
                canvas.drawCircle(cx, cy, Math.min(cell, row) * 0.4f, markPaint);
            }
            boolean current = day.getYear() == year && day.getMonth() == month || weekMode;
            textPaint.setColor(current && inRange(day) ? curMonthTextColor : otherMonthTextColor);
            canvas.drawText(String.valueOf(day.getDay()), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}

/*
 * Draws a month grid built entirely in code: a header with two arrows and a title, a weekday row,
 * and 42 reused cells that render() refills for the month held in current. The shared state is
 * current, the selected set and the min/max range in state, and every change to them ends in
 * render(). Range changes go through state().edit(), which copies the bounds into a StateBuilder;
 * only commit() writes them back, moving current into range if needed.
 */
package com.evladex.ruixiang.widget.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * 月历：标题栏（上一月/年月/下一月）、星期行和6×7的日期格。Dates marked with setDateSelected are
 * drawn as filled circles; marks are kept across months. The arrows page between the minimum and
 * maximum month set through state().edit(), and each page change is reported to the
 * OnMonthChangedListener with the first day of the new month.
 */
public class MaterialCalendarView extends LinearLayout {

    /** selection modes: none, single, multiple */
    private static final int MODE_NONE = 0;
    private static final int MODE_SINGLE = 1;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = Color.parseColor("#508CFD");

    private final ImageView leftArrow;
    private final ImageView rightArrow;
    private final TextView title;
    /**
     * 6 weeks of 7 days always suffice: a 31-day month starting on Saturday has offset 6 and needs
     * 37 cells.
     */
    private final TextView[] cells = new TextView[42];
    /**
     * Relies on CalendarDay's key-based equals and hashCode; render only looks dates up here, so
     * marks outside the shown month survive paging.
     */
    private final Set<CalendarDay> selected = new HashSet<>();
    private final State state = new State();
    /**
     * Any value other than 0 or 1, such as 2, takes the multiple path, since only those two are
     * checked anywhere.
     */
    private int selectionMode = MODE_SINGLE;
    /** first day of the month shown */
    private CalendarDay current;
    private OnMonthChangedListener onMonthChangedListener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        // Always day 1, the form goToMonth and render expect for the shown month.
        current = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        leftArrow = new ImageView(context);
        leftArrow.setContentDescription("上一月");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rightArrow = new ImageView(context);
        rightArrow.setContentDescription("下一月");
        header.addView(leftArrow, new LayoutParams(dp(40), dp(40)));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(rightArrow, new LayoutParams(dp(40), dp(40)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // From month 0 this passes month -1, which CalendarDay rolls into month 11 of the
                // previous year; month 12 on the right arrow rolls forward the same way.
                goToMonth(new CalendarDay(current.getYear(), current.getMonth() - 1, 1));
            }
        });
        rightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMonth(new CalendarDay(current.getYear(), current.getMonth() + 1, 1));
            }
        });

        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor("#999999"));
            week.addView(tv, new LayoutParams(0, dp(32), 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                LayoutParams lp = new LayoutParams(0, dp(34), 1);
                lp.setMargins(dp(2), dp(2), dp(2), dp(2));
                line.addView(cell, lp);
                cells[row * 7 + col] = cell;
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    /**
     * @param selectionMode 0 none, 1 single, 2 multiple
     */
    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        // Switching to none drops every mark; switching to single drops marks only when there are
        // two or more, so a lone mark stays.
        if (selectionMode == MODE_NONE) {
            selected.clear();
        } else if (selectionMode == MODE_SINGLE && selected.size() > 1) {
            selected.clear();
        }
        render();
    }

    public State state() {
        return state;
    }

    public void setLeftArrowMask(Drawable drawable) {
        leftArrow.setImageDrawable(drawable);
    }

    public void setRightArrowMask(Drawable drawable) {
        rightArrow.setImageDrawable(drawable);
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.onMonthChangedListener = listener;
    }

    public void setDateSelected(Calendar calendar, boolean selected) {
        setDateSelected(CalendarDay.from(calendar), selected);
    }

    public void setDateSelected(CalendarDay day, boolean select) {
        // In mode none every selection call is ignored, so no marks can be added or removed.
        if (day == null || selectionMode == MODE_NONE) {
            return;
        }
        if (select) {
            // Single mode replaces the previous mark; other modes keep adding to the set.
            if (selectionMode == MODE_SINGLE) {
                selected.clear();
            }
            selected.add(day);
        } else {
            selected.remove(day);
        }
        render();
    }

    private void goToMonth(CalendarDay month) {
        // Blocked months and the month already shown are ignored, so the listener hears only real
        // page changes.
        if (!state.allows(month) || month.equals(current)) {
            return;
        }
        current = month;
        render();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(this, current);
        }
    }

    private void render() {
        // The stored month is 0-based, hence the +1 for display.
        title.setText(current.getYear() + "年" + (current.getMonth() + 1) + "月");
        // An arrow is enabled only if its neighbouring month overlaps the allowed range; a
        // disabled arrow gets no clicks, and goToMonth checks the range again anyway.
        leftArrow.setEnabled(state.allows(new CalendarDay(current.getYear(), current.getMonth() - 1, 1)));
        rightArrow.setEnabled(state.allows(new CalendarDay(current.getYear(), current.getMonth() + 1, 1)));
        leftArrow.setAlpha(leftArrow.isEnabled() ? 1f : 0.3f);
        rightArrow.setAlpha(rightArrow.isEnabled() ? 1f : 0.3f);

        Calendar calendar = current.getCalendar();
        // Counts the weekday of day 1 from Sunday: a Wednesday gives 3, so cells 0 to 2 stay blank
        // and cell 3 shows day 1.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        CalendarDay today = CalendarDay.from(Calendar.getInstance());
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                cell.setText("");
                // Blank cells lose any background so a reused cell keeps no circle from the month
                // shown before.
                cell.setBackground(null);
                continue;
            }
            CalendarDay date = new CalendarDay(current.getYear(), current.getMonth(), day);
            cell.setText(String.valueOf(day));
            if (selected.contains(date)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(ACCENT);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(null);
                // Today gets accent-colored text only while it is unmarked; a marked today shows
                // the white-on-circle style.
                cell.setTextColor(date.equals(today) ? ACCENT : Color.parseColor("#333333"));
            }
        }
    }

    /**
     * Converts dp to pixels, rounding to nearest: dp 34 at density 1.5 gives exactly 51.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 日历的设置（可翻到的最早/最晚月份）
     */
    public class State {
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        public StateBuilder edit() {
            // The builder starts from the current bounds, so setting only one bound keeps the
            // other.
            return new StateBuilder(minimumDate, maximumDate);
        }

        /**
         * Whether the month starting at this day overlaps the allowed range.
         */
        boolean allows(CalendarDay monthStart) {
            // Day 0 of the next month resolves to the last day of this month. A month counts as
            // allowed if it ends on or after the minimum and starts on or before the maximum, so a
            // minimum in mid-month still admits that month.
            CalendarDay monthEnd = new CalendarDay(monthStart.getYear(), monthStart.getMonth() + 1, 0);
            return (minimumDate == null || monthEnd.key() >= minimumDate.key())
                    && (maximumDate == null || monthStart.key() <= maximumDate.key());
        }
    }

    public class StateBuilder {
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        StateBuilder(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder setMinimumDate(CalendarDay date) {
            minimumDate = date;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay date) {
            maximumDate = date;
            return this;
        }

        /**
         * 应用设置；当前月份不在范围内时翻到最近的可用月份
         */
        public void commit() {
            state.minimumDate = minimumDate;
            state.maximumDate = maximumDate;
            // If current starts before the minimum, it moves to the minimum's month; otherwise the
            // failure can only come from the maximum, which is then non-null, and current moves to
            // that month.
            if (!state.allows(current)) {
                CalendarDay bound = minimumDate != null && current.key() < minimumDate.key() ? minimumDate : maximumDate;
                current = new CalendarDay(bound.getYear(), bound.getMonth(), 1);
                render();
                if (onMonthChangedListener != null) {
                    // Runs after render, so the listener sees the view already showing the new
                    // month.
                    onMonthChangedListener.onMonthChanged(MaterialCalendarView.this, current);
                }
                return;
            }
            // Renders even when current is unchanged, since the new bounds can change which arrows
            // are enabled.
            render();
        }
    }
}

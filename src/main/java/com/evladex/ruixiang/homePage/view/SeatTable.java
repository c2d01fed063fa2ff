package com.evladex.ruixiang.homePage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 选座控件：the seat map of one hall. Rows and columns are 0-based. The SeatChecker tells which
 * places are aisles (not valid), sold, or the left/right half of a couple seat, and hears of every
 * seat checked or unchecked. A couple seat is checked and unchecked with its other half. No more
 * than maxSelected seats can be checked. The map fits the width where it can and is dragged to see
 * the rest.
 */
public class SeatTable extends View {

    private static final int COLOR_SEAT = Color.WHITE;
    private static final int COLOR_SEAT_BORDER = Color.parseColor("#B5B5B5");
    private static final int COLOR_SOLD = Color.parseColor("#D4D4D4");
    private static final int COLOR_CHECKED = Color.parseColor("#508CFD");
    private static final int COLOR_COUPLE_BORDER = Color.parseColor("#FF7A9A");
    private static final int COLOR_SCREEN = Color.parseColor("#E6E6E6");
    private static final int COLOR_TEXT = Color.parseColor("#666666");

    private SeatChecker seatChecker;
    private String screenName = "";
    private int maxSelected = Integer.MAX_VALUE;
    private int rowCount;
    private int columnCount;
    private List<Point> leftList = new ArrayList<>();
    private List<Point> rightList = new ArrayList<>();
    /**
     * Checked seats in the order they were checked, as Point(row, column).
     */
    private Set<Point> selects = new LinkedHashSet<>();

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final GestureDetector gestureDetector;

    public SeatTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTo(clamp(getScrollX() + (int) distanceX, 0, Math.max(0, (int) contentWidth() - getWidth())),
                        clamp(getScrollY() + (int) distanceY, 0, Math.max(0, (int) contentHeight() - getHeight())));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float x = e.getX() + getScrollX() - originX();
                float y = e.getY() + getScrollY() - originY();
                float cell = cellSize();
                if (x >= 0 && y >= 0) {
                    int row = (int) (y / cell);
                    int column = (int) (x / cell);
                    if (row < rowCount && column < columnCount) {
                        clickSeat(row, column);
                    }
                }
                return true;
            }
        });
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName == null ? "" : screenName;
        invalidate();
    }

    public void setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
    }

    /**
     * The couple seats: left halves and right halves as Point(row, column). A left half at column
     * c pairs with the right half at c + 1.
     */
    public void setList(List<Point> left, List<Point> right) {
        leftList = left == null ? new ArrayList<Point>() : left;
        rightList = right == null ? new ArrayList<Point>() : right;
    }

    public void setSeatChecker(SeatChecker seatChecker) {
        this.seatChecker = seatChecker;
        invalidate();
    }

    /**
     * Sets the grid size; any earlier selection is dropped.
     */
    public void setData(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        selects.clear();
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    /**
     * Unchecks a seat from outside (its chip was deleted): the seat and its couple half are
     * unchecked and the checker hears of each, as with a tap.
     */
    public void removeSeat(int row, int column) {
        if (selects.contains(new Point(row, column))) {
            uncheck(seatGroup(row, column));
            invalidate();
        }
    }

    private void clickSeat(int row, int column) {
        if (seatChecker == null || !seatChecker.isValidSeat(row, column) || seatChecker.isSold(row, column)) {
            return;
        }
        List<Point> group = seatGroup(row, column);
        if (selects.contains(new Point(row, column))) {
            uncheck(group);
        } else {
            for (Point point : group) {
                if (!seatChecker.isValidSeat(point.x, point.y) || seatChecker.isSold(point.x, point.y)) {
                    return;
                }
            }
            if (selects.size() + group.size() > maxSelected) {
                ToastUtils.showShort("最多只能选择" + maxSelected + "个座位");
                return;
            }
            for (Point point : group) {
                selects.add(point);
                seatChecker.checked(point.x, point.y);
            }
        }
        invalidate();
    }

    private void uncheck(List<Point> group) {
        for (Point point : group) {
            if (selects.remove(point) && seatChecker != null) {
                seatChecker.unCheck(point.x, point.y);
            }
        }
    }

    /**
     * The seat itself, and its other half when it is half of a couple seat.
     */
    private List<Point> seatGroup(int row, int column) {
        List<Point> group = new ArrayList<>();
        group.add(new Point(row, column));
        Point right = new Point(row, column + 1);
        Point left = new Point(row, column - 1);
        if (leftList.contains(group.get(0)) && rightList.contains(right)) {
            group.add(right);
        } else if (rightList.contains(group.get(0)) && leftList.contains(left)) {
            group.add(0, left);
        }
        return group;
    }

    private float dp(float value) {
        return value * density;
    }

    /**
     * The side of one seat's square: the grid fills the width, between 24dp and 36dp a seat.
     */
    private float cellSize() {
        if (columnCount <= 0) {
            return dp(36);
        }
        float fit = (getWidth() - dp(40)) / columnCount;
        return Math.max(dp(24), Math.min(dp(36), fit));
    }

    private float originX() {
        return Math.max(dp(32), (getWidth() - cellSize() * columnCount) / 2);
    }

    private float originY() {
        return dp(48);
    }

    private float contentWidth() {
        return originX() + cellSize() * columnCount + dp(8);
    }

    private float contentHeight() {
        return originY() + cellSize() * rowCount + dp(8);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : resolveSize((int) (dp(56) + dp(36) * rowCount), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the map is larger than the view it takes the drags for itself.
        if (contentWidth() > getWidth() || contentHeight() > getHeight()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        float ox = originX();
        float oy = originY();

        // 银幕
        float screenWidth = Math.max(dp(120), Math.min(cell * columnCount, getWidth() * 0.6F));
        float centerX = ox + cell * columnCount / 2;
        rect.set(centerX - screenWidth / 2, dp(6), centerX + screenWidth / 2, dp(30));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(COLOR_SCREEN);
        canvas.drawRoundRect(rect, dp(4), dp(4), paint);
        paint.setColor(COLOR_TEXT);
        paint.setTextSize(dp(12));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(screenName + "银幕", centerX, rect.centerY() + dp(4), paint);

        if (seatChecker == null) {
            return;
        }
        float gap = dp(3);
        for (int row = 0; row < rowCount; row++) {
            // 排号, kept at the left edge while the map is dragged
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_TEXT);
            paint.setTextSize(dp(11));
            canvas.drawText(String.valueOf(row + 1), getScrollX() + dp(14), oy + cell * row + cell / 2 + dp(4), paint);
            for (int column = 0; column < columnCount; column++) {
                if (!seatChecker.isValidSeat(row, column)) {
                    continue;
                }
                boolean isLeft = seatChecker.isLeft(row, column);
                boolean isRight = seatChecker.isRight(row, column);
                float left = ox + cell * column + (isRight ? 0 : gap);
                float top = oy + cell * row + gap;
                rect.set(left, top, ox + cell * (column + 1) - (isLeft ? 0 : gap), oy + cell * (row + 1) - gap);
                boolean checked = selects.contains(new Point(row, column));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(checked ? COLOR_CHECKED : seatChecker.isSold(row, column) ? COLOR_SOLD : COLOR_SEAT);
                canvas.drawRoundRect(rect, dp(3), dp(3), paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(isLeft || isRight ? COLOR_COUPLE_BORDER : COLOR_SEAT_BORDER);
                canvas.drawRoundRect(rect, dp(3), dp(3), paint);
                String[] texts = checked ? seatChecker.checkedSeatTxt(row, column) : null;
                if (texts != null && texts.length > 0) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(Math.min(dp(10), rect.height() / (texts.length + 1)));
                    for (int i = 0; i < texts.length; i++) {
                        float y = rect.top + rect.height() * (i + 1) / (texts.length + 1) + paint.getTextSize() / 3;
                        canvas.drawText(texts[i], rect.centerX(), y, paint);
                    }
                }
            }
        }
    }

    public interface SeatChecker {

        /**
         * @return false for an aisle or any other place without a seat
         */
        boolean isValidSeat(int row, int column);

        boolean isSold(int row, int column);

        void checked(int row, int column);

        void unCheck(int row, int column);

        boolean isLeft(int row, int column);

        boolean isRight(int row, int column);

        /**
         * @return lines drawn on a checked seat, or null for none
         */
        String[] checkedSeatTxt(int row, int column);
    }
}

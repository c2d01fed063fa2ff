package com.evladex.ruixiang.homePage.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The seat rules of H21/H22 (choosing cinema seats): aisles and sold seats can't be taken, no more
 * than the limit, a couple seat goes with its other half, and a chip deleted outside unchecks.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatTableTest {

    private SeatTable table;
    /** What the checker heard, as "+row,column" for checked and "-row,column" for unchecked. */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        table = new SeatTable(RuntimeEnvironment.getApplication(), null);
        // Two rows of four. Row 0: an aisle at 0, a sold seat at 1 and a couple seat at 2 (left)
        // and 3 (right); row 1: four plain seats.
        table.setMaxSelected(2);
        table.setList(Arrays.asList(new Point(0, 2)), Arrays.asList(new Point(0, 3)));
        table.setSeatChecker(new SeatTable.SeatChecker() {
            public boolean isValidSeat(int row, int column) { return row != 0 || column != 0; }
            public boolean isSold(int row, int column) { return row == 0 && column == 1; }
            public void checked(int row, int column) { heard.add("+" + row + "," + column); }
            public void unCheck(int row, int column) { heard.add("-" + row + "," + column); }
            public boolean isLeft(int row, int column) { return row == 0 && column == 2; }
            public boolean isRight(int row, int column) { return row == 0 && column == 3; }
            public String[] checkedSeatTxt(int row, int column) { return null; }
        });
        table.setData(2, 4);
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 1080, 600);
    }

    /** Taps the middle of a seat: at 1080px four columns get the largest seat, 36dp. */
    private void tap(int row, int column) {
        float cell = 36 * table.getResources().getDisplayMetrics().density;
        float x = (1080 - cell * 4) / 2 + cell * column + cell / 2;
        float y = 48 * table.getResources().getDisplayMetrics().density + cell * row + cell / 2;
        long now = SystemClock.uptimeMillis();
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aislesAndSoldSeatsCannotBeTaken() {
        tap(0, 0);
        tap(0, 1);
        assertEquals(Arrays.asList(), heard);
    }

    @Test
    public void aCoupleSeatGoesWithItsOtherHalf() {
        tap(0, 3);
        assertEquals(Arrays.asList("+0,2", "+0,3"), heard);
        tap(0, 2);
        assertEquals(Arrays.asList("+0,2", "+0,3", "-0,2", "-0,3"), heard);
    }

    @Test
    public void noMoreSeatsThanTheLimit() {
        tap(1, 0);
        tap(1, 1);
        tap(1, 2);
        assertEquals(Arrays.asList("+1,0", "+1,1"), heard);
        tap(1, 0);
        tap(0, 2);
        assertEquals(Arrays.asList("+1,0", "+1,1", "-1,0"), heard);
        tap(1, 2);
        assertEquals(Arrays.asList("+1,0", "+1,1", "-1,0", "+1,2"), heard);
    }

    @Test
    public void aSeatRemovedOutsideIsUncheckedOnce() {
        tap(1, 1);
        table.removeSeat(1, 1);
        table.removeSeat(1, 1);
        assertEquals(Arrays.asList("+1,1", "-1,1"), heard);
        tap(0, 2);
        table.removeSeat(0, 3);
        assertEquals(Arrays.asList("+1,1", "-1,1", "+0,2", "+0,3", "-0,2", "-0,3"), heard);
    }
}

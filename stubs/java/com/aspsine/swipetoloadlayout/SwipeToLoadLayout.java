// Stand-in written for this project for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), not
// the library's code. Holds the content child (id swipe_target, else the first child). Pulling
// the content down from its top shows the refresh header and, released far enough, calls
// OnRefreshListener; pulling it up from its bottom does the same with the load-more footer and
// OnLoadMoreListener. setRefreshing(false) / setLoadingMore(false) hide the indicators. Children
// with ids swipe_refresh_header / swipe_load_more_footer serve as indicators; else plain texts.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public class SwipeToLoadLayout extends ViewGroup {
    private static final int IDLE = 0, REFRESHING = 1, LOADING_MORE = 2;

    private View target;
    private View header;
    private View footer;
    /** The indicators this layout made itself (null where the layout gave its own). */
    private TextView ownHeader;
    private TextView ownFooter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private final int triggerOffset;
    private int state = IDLE;
    /** Content offset: positive while pulled down, negative while pulled up. */
    private int offset;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerOffset = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = childByIdName("swipe_refresh_header");
        footer = childByIdName("swipe_load_more_footer");
        target = childByIdName("swipe_target");
        for (int i = 0; target == null && i < getChildCount(); i++) {
            if (getChildAt(i) != header && getChildAt(i) != footer) target = getChildAt(i);
        }
        if (header == null) addView(header = ownHeader = indicator());
        if (footer == null) addView(footer = ownFooter = indicator());
        showIndicators();
    }

    private View childByIdName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        for (int i = 0; id != 0 && i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) return getChildAt(i);
        }
        return null;
    }

    private TextView indicator() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff666666);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, triggerOffset));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            startState(REFRESHING);
        } else if (state == REFRESHING) {
            reset();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            startState(LOADING_MORE);
        } else if (state == LOADING_MORE) {
            reset();
        }
    }

    private void startState(int newState) {
        state = newState;
        setOffset(newState == REFRESHING ? triggerOffset : -triggerOffset);
        if (newState == REFRESHING && refreshListener != null) refreshListener.onRefresh();
        if (newState == LOADING_MORE && loadMoreListener != null) loadMoreListener.onLoadMore();
    }

    private void reset() {
        state = IDLE;
        setOffset(0);
    }

    /**
     * The content and indicators jump straight to the new offset on the next layout, with no
     * scrolling in between, unlike the library, which animates each return and each move to the
     * refreshing or loading position over set durations.
     */
    private void setOffset(int newOffset) {
        offset = newOffset;
        showIndicators();
        requestLayout();
    }

    private void showIndicators() {
        if (header != null) header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        if (footer != null) footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        if (ownHeader != null) {
            ownHeader.setText(state == REFRESHING ? "正在刷新..." : offset >= triggerOffset ? "释放立即刷新" : "下拉刷新");
        }
        if (ownFooter != null) {
            ownFooter.setText(state == LOADING_MORE ? "正在加载..." : -offset >= triggerOffset ? "释放加载更多" : "上拉加载更多");
        }
    }

    // ---- gestures ----

    private boolean canPullDown() {
        return refreshListener != null && target != null && !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreListener != null && target != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != IDLE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != IDLE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) ((ev.getY() - downY) / 2);
                if (pulled > 0 && !canPullDown() || pulled < 0 && !canPullUp()) pulled = 0;
                setOffset(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= triggerOffset) {
                    startState(REFRESHING);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && -offset >= triggerOffset) {
                    startState(LOADING_MORE);
                } else {
                    reset();
                }
                return true;
        }
        return false;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (View indicator : new View[]{header, footer}) {
            if (indicator != null) measureChild(indicator, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (target != null) target.layout(left, top + offset, right, bottom + offset);
        if (header != null) {
            header.layout(left, top + offset - header.getMeasuredHeight(), right, top + offset);
        }
        if (footer != null) {
            footer.layout(left, bottom + offset, right, bottom + offset + footer.getMeasuredHeight());
        }
    }
}

/*
 * A chip for one chosen seat, created in code from a zero-based row and column and showing a
 * one-based label. Taps on its delete icon go to an OnDeleteListener, and getRow and getColumn
 * return the zero-based indices.
 */
package com.evladex.ruixiang.homePage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evladex.ruixiang.R;

public class SeatSelectedView extends RelativeLayout {

    private ImageView deleteIv;
    private TextView seatTv;
    private Context mContext;
    private OnDeleteListener deleteListener;
    private int row;
    private int column;

    public SeatSelectedView(Context context, int row, int column) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_seat_selected, this);

        deleteIv = findViewById(R.id.iv_delete);
        seatTv = findViewById(R.id.tv_seat);
        mContext = context;
        // The addition runs before the concatenation, so row 0, column 4 shows "1排5座".
        seatTv.setText(row + 1 + "排" + (column + 1) + "座");
        deleteIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setOnDeleteListener must be called before the
                // delete icon can be tapped.
                deleteListener.deleteClick();
            }
        });
        this.row = row;
        this.column = column;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public interface OnDeleteListener {
        void deleteClick();
    }

}

package com.peltetor.collectionlibrary.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Covers a list while it has nothing to show. State 0: the content shows (this view is gone),
 * 1: loading, 2: empty.
 */
public class StateView extends TextView {

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void showViewByState(int state) {
        setVisibility(state == 0 ? GONE : VISIBLE);
        setText(state == 1 ? "加载中…" : "暂无数据");
    }
}

/*
 * Callback that receives a view's new and previous scroll offsets on each scroll change.
 */
package com.app.wz.listener;

import android.view.View;

/**
 * 描述：监听ScrollView滑动接口
 */
public interface OnScrollChangedCallback {
    void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}

/*
 * Routes network errors to a BaseView: onError uses the message given at construction when there
 * is one, otherwise the throwable's message. onComplete does nothing.
 */
package com.peltetor.collectionlibrary.network.rx;

import android.text.TextUtils;

import com.peltetor.collectionlibrary.mvp.BaseView;
import com.peltetor.collectionlibrary.network.NetWorkCodeException;

public abstract class RxObservableListener<T> implements ObservableListener<T> {

    private BaseView mView;
    private String mErrorMsg;

    protected RxObservableListener(BaseView view){
        mView = view;
    }
    protected RxObservableListener(BaseView view,String errorMsg){
        mView = view;
        mErrorMsg = errorMsg;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(NetWorkCodeException.ResponseThrowable e) {
        // If the view is null, the error is dropped.
        if(mView!=null) {
            // A null or empty custom message falls back to e.message. For example, a listener
            // built with (view, "") reports the network error text.
            if(mErrorMsg!=null&&!TextUtils.isEmpty(mErrorMsg))
                mView.onError(mErrorMsg);
            else
                mView.onError(e.message);
        }
    }
}

/*
 * Base for fragments that build their view from a layout id, bind its fields with ButterKnife, and
 * then set up and request data. Replies posted to mUiHandler are handed to handleUiMessage on the
 * main thread.
 */
package com.app.wz.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views, then calls init() and requestData(). Messages sent to
 * mUiHandler reach handleUiMessage on the main thread.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleUiMessage(msg);
        }
    };

    public abstract void handleUiMessage(Message msg);

    public abstract int getLayoutId();

    public abstract void init();

    public abstract void requestData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes first so that init and requestData can use the bound views.
        unbinder = ButterKnife.bind(this, view);
        init();
        requestData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }
}

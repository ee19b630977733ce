/*
 * Starts by asking WelcomePresenter for the app config, which comes back through refreshUI or
 * onError. An apkUrl in the config starts a DownLoadApkUtil download, whose progress and outcome
 * arrive as messages on handler. A finished file is handed to the package installer. A config
 * without an apkUrl, an error, or a failed download goes straight on to MainActivity.
 */
package com.app.wz.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.app.wz.R;
import com.app.wz.contract.WelcomeContract;
import com.app.wz.domain.YiFa;
import com.app.wz.execute.DownLoadApkUtil;
import com.app.wz.presenter.WelcomePresenter;
import com.peltetor.collectionlibrary.utils.ToastUtils;

import java.io.File;

/**
 * The launcher: asks for the app config, downloads and installs an update when the config names
 * one, else goes on to MainActivity.
 */
public class WelcomeActivity extends Activity implements WelcomeContract.WelcomeView {

    private WelcomePresenter presenter = new WelcomePresenter();
    private ProgressBar progressBar;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DownLoadApkUtil.DOWN_UPDATE:
                    // For DOWN_UPDATE, msg.obj carries the progress as an Integer.
                    progressBar.setProgress((Integer) msg.obj);
                    break;
                case DownLoadApkUtil.DOWN_OVER:
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // For DOWN_OVER, msg.obj is the path of the downloaded file; the APK MIME type
                    // lets the system installer take the intent.
                    intent.setDataAndType(Uri.fromFile(new File((String) msg.obj)), "application/vnd.android.package-archive");
                    startActivity(intent);
                    break;
                case DownLoadApkUtil.DOWN_NOSDCARD:
                    onError(getString(R.string.no_sdcard));
                    break;
                case DownLoadApkUtil.DOWN_FAILD:
                    onError(getString(R.string.download_failed));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        progressBar = findViewById(R.id.progressBar);
        // The view must be set before the request, since the presenter reports back through it.
        presenter.setV(this);
        presenter.requestYiFaData();
    }

    @Override
    public void refreshUI(YiFa yiFa) {
        // TextUtils.isEmpty treats a null apkUrl and an empty one alike.
        if (TextUtils.isEmpty(yiFa.getApkUrl())) {
            goMain();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            new DownLoadApkUtil(this, yiFa.getApkUrl(), handler).execute();
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(this, msg);
        goMain();
    }

    private void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the welcome screen, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}

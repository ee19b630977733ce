/*
 * Requests the app's remote configuration as a YiFa object and passes it to the view. The
 * listener's onNext calls mView.refreshUI, the builder sets a GET without cache, and the resulting
 * subscription is registered with rxManager.
 */
package com.app.wz.presenter;

import com.app.wz.contract.WelcomeContract;
import com.app.wz.domain.YiFa;
import com.peltetor.collectionlibrary.db.DataManager;
import com.peltetor.collectionlibrary.network.RequestBuilder;
import com.peltetor.collectionlibrary.network.rx.RxObservableListener;

/**
 * 描述：启动页上部分业务逻辑处理层
 */
public class WelcomePresenter extends WelcomeContract.Presenter{

    @Override
    public void requestYiFaData() {
        RequestBuilder<YiFa> requestBuilder = new RequestBuilder<>(new RxObservableListener<YiFa>(mView) {
            @Override
            public void onNext(YiFa result) {
                mView.refreshUI(result);
            }
        });

        //请求动态配置文件
        requestBuilder.setUrl("http://config.example:8080/biz/getAppConfig?appid=YOUR_APP_ID")
                .setTransformClass(YiFa.class)
                .setHttpTypeAndReqType(RequestBuilder.HttpType.DEFAULT_GET, RequestBuilder.ReqType.NO_CACHE_MODEL);
        // The request runs through the DataManager instance of RETROFIT type, and what that call
        // returns is handed to rxManager.
        rxManager.addObserver(DataManager.getInstance(DataManager.DataType.RETROFIT).httpRequest(requestBuilder));
    }
}

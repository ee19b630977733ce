/*
 * Defines the welcome screen's MVP contract. The presenter requests YiFa data and hands the result
 * to the view's refreshUI.
 */
package com.app.wz.contract;

import com.app.wz.domain.YiFa;
import com.peltetor.collectionlibrary.mvp.BasePresenter;
import com.peltetor.collectionlibrary.mvp.BaseView;

public interface WelcomeContract {

    abstract class Presenter extends BasePresenter<WelcomeView>{
        public abstract void requestYiFaData();
    }

    interface WelcomeView extends BaseView{
        void refreshUI(YiFa yiFa);
    }
}

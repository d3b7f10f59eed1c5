package com.lm.component_base.base.mvp.inner;

import android.content.Context;

/**
 * The two halves every screen contract extends.
 */
public interface BaseContract {

    interface BaseView {
        Context getContext();

        void showToast(String msg);

        /** Tells the user an operation finished (a short toast). */
        void showSuccess(String msg);
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}

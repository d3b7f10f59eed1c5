/*
 * Base for MVP screens: onCreate runs a fixed sequence of layout, view binding, route injection
 * and presenter attachment, then hands over to the subclass's initWidget and processLogic.
 * onDestroy undoes the attachment and the binding. The screen also acts as its own BaseView by
 * showing toasts, and it gives subclasses navigation helpers and an Rx lifecycle binder.
 */
package com.lm.component_base.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets the layout, binds views and route extras, then creates and attaches the
 * presenter before initWidget and processLogic run. Screens without a presenter return null from
 * createPresenter / createView.
 */
public abstract class BaseMvpAcitivity<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends RxAppCompatActivity implements BaseContract.BaseView {

    protected P mPresenter;
    protected V mView;
    protected Activity mActivity;
    protected Context mContext;
    protected RxPermissions rxPermissions;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the layout that was just set.
        unbinder = ButterKnife.bind(this);
        // Injection fills the @Autowired fields from the launching Intent's extras, so subclass
        // code can read them from initWidget on.
        ARouter.getInstance().inject(this);
        mActivity = this;
        mContext = this;
        rxPermissions = new RxPermissions(this);
        mPresenter = createPresenter();
        mView = createView();
        // When either one is null, nothing is attached, so a presenter created here may still have
        // no view.
        if (mPresenter != null && mView != null) {
            mPresenter.attachView(mView);
        }
        // Runs after attachment, so widget setup and the first logic can already call the
        // presenter.
        initWidget();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching clears the presenter's view reference (see BasePresenter), so the
            // presenter no longer holds this destroyed screen.
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getContentId();

    public abstract P createPresenter();

    public abstract V createView();

    protected abstract void initWidget();

    protected abstract void processLogic();

    public void gotoActivity(Class<?> clazz) {
        gotoActivity(clazz, false, null);
    }

    /** Opens clazz with the given extras, and closes this screen when finish is true. */
    public void gotoActivity(Class<?> clazz, boolean finish, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // finish() runs after startActivity, so the new screen opens before this one closes; with
        // finish false, Back returns here.
        if (finish) {
            finish();
        }
    }

    /** Ends an Rx chain when this screen is destroyed. */
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showSuccess(String msg) {
        ToastUtils.showShort(msg);
    }
}

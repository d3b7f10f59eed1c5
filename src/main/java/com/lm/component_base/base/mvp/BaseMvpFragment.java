/*
 * Base for MVP fragments, with setup tied to the view lifecycle: onCreateView inflates and binds
 * the layout, and onViewCreated attaches the presenter and runs initEventAndData, initWidget and
 * processLogic in that order. onDestroyView detaches the presenter and unbinds the views. Because
 * the presenter is created again each time the view is, a fragment coming back from the back stack
 * gets a fresh presenter.
 */
package com.lm.component_base.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates and binds its layout, then attaches the presenter and runs
 * initEventAndData, initWidget and processLogic. The presenter lives as long as the view.
 */
public abstract class BaseMvpFragment<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends RxFragment implements BaseContract.BaseView {

    protected P mPresenter;
    protected V mView;
    protected Activity mActivity;
    protected Context mContext;
    protected RxPermissions rxPermissions;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(getContentId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These are read here rather than at construction, since getActivity and getContext return
        // null until the fragment is attached.
        mActivity = getActivity();
        mContext = getContext();
        rxPermissions = new RxPermissions(this);
        mPresenter = createPresenter();
        mView = createView();
        if (mPresenter != null && mView != null) {
            mPresenter.attachView(mView);
        }
        initEventAndData();
        initWidget();
        processLogic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Runs when the view goes away, not when the fragment is destroyed, matching the
            // presenter's creation in onViewCreated.
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getContentId();

    public abstract P createPresenter();

    public abstract V createView();

    protected abstract void initEventAndData();

    protected abstract void initWidget();

    protected abstract void processLogic();

    public void gotoActivity(Class<?> clazz) {
        // Starts the screen without extras and without finishing the host; unlike the activity's
        // helper, there is no Bundle variant.
        startActivity(new Intent(getContext(), clazz));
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

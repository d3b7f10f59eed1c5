/*
 * Shows an invitation poster image. processLogic() asks the presenter for data, and the
 * presenter's callback setHaiBaoMess loads the poster image address into iv_share through the
 * shared image loader. The fragment serves as its own view in the contract.
 */
package com.lm.suda.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.suda.R;
import com.lm.suda.home.entity.YaoQingHBMessBean;
import com.lm.suda.home.mvp.contract.YaoQingContract;
import com.lm.suda.home.mvp.presenter.SharePresenter;

public class ShareFragment extends BaseMvpFragment<YaoQingContract.MainView, YaoQingContract.MainPresenter> implements YaoQingContract.MainView  {
    @BindView(R.id.iv_share)
    ImageView iv_share;

    public int getContentId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void processLogic() {
        // Starts the data request, whose result comes back through setHaiBaoMess.
        mPresenter.getData();
    }


    @Override
    public void setHaiBaoMess(YaoQingHBMessBean bean) {
        // Hands the poster address from the bean to the loader, together with the fragment's
        // context and the target view.
        ImageLoaderHelper.getInstance().load(getContext(), bean.getPoster_img(),iv_share);
    }

    @Override
    public YaoQingContract.MainPresenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public YaoQingContract.MainView createView() {
        return this;
    }
}

/*
 * Shows one listing's details. initWidget reads the "hire_id" extra and sets up a three-column
 * image grid, and processLogic asks the presenter for the details of that id. The presenter
 * answers through zhiPinDetails, which fills the text views, loads the licence and avatar images
 * and swaps the grid's image URLs. Tapping a grid image or the licence image opens a full-screen
 * preview of that single URL. The other View callbacks have empty bodies.
 */
package com.lm.suda.new1;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.widget.CircleImageView.CircleImageView;
import com.lm.suda.R;
import com.lm.suda.home.adapter.ZhiPinDetailsImgAdapter;
import com.lm.suda.new1.bean.FaBuZhiPinBean;
import com.lm.suda.new1.bean.SXAddressListBean;
import com.lm.suda.new1.bean.ZhiPinDetailsBean;
import com.lm.suda.new1.bean.ZhiPinListBean;
import com.lm.suda.new1.contract.ZhiPinContract;
import com.lm.suda.new1.presenter.ZhiPinPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ZhiPinDetailsActivity extends BaseMvpAcitivity<ZhiPinContract.View, ZhiPinContract.presenter> implements ZhiPinContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    CommonTitleBar title_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_img)
    CircleImageView iv_img;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_fanwei)
    TextView tv_fanwei;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    /**
     * Stays null if the starting intent carried no "hire_id" extra, and that null is then passed
     * to the presenter.
     */
    String hire_id;
    /**
     * The same list instance is handed to the adapter, so new data must be written into it rather
     * than assigned to the field.
     */
    List<String> list = new ArrayList<>();
    ZhiPinDetailsImgAdapter adapter;
    @Override
    public void uploadImg(String path) {

    }

    @Override
    public void gongZiListSuccess(List<SXAddressListBean> list) {

    }

    @Override
    public void addressListSuccess(List<SXAddressListBean> list) {

    }

    @Override
    public void sendZhiPinSuccess(FaBuZhiPinBean bean) {

    }

    @Override
    public void zhiPinList(List<ZhiPinListBean> list) {

    }

    @Override
    public int getContentId() {
        return R.layout.activity_zhipin_details;
    }

    @Override
    public ZhiPinContract.presenter createPresenter() {
        return new ZhiPinPresenter();
    }

    @Override
    public ZhiPinContract.View createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        title_bar.setListener((v, action, extra) -> {
            // Only the title bar's back button finishes the activity. Every other action is ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
         // Must be read here, before processLogic sends it to the presenter.
         hire_id = getIntent().getStringExtra("hire_id");
        initAdapter();
    }

    public void initAdapter() {
        // Three columns, scrolling vertically, no reversed layout.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new ZhiPinDetailsImgAdapter(list);
        recyclerView.setAdapter(adapter);
        // Only the tapped URL is passed, so the preview always opens at index 0 and holds one
        // image. An exception while starting the preview is caught and dropped, so the tap then
        // does nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(list.get(position))
                        .start();
            } catch (Exception e) {

            }
        });
    }

    /**
     * Holds the licence URL from the latest details. It stays "" until zhiPinDetails runs.
     */
    private String yyzzImg = "";

    //营业执照
    @OnClick(R.id.iv_yyzz)
    public void toYYZZ() {
        try {
            ImagePreview.getInstance()
                    .setContext(this)
                    .setIndex(0)
                    .setImage(yyzzImg)
                    .start();
        } catch (Exception e) {
        }
    }


    @Override
    protected void processLogic() {
        // The result comes back asynchronously through zhiPinDetails.
        mPresenter.zhiPinDetails(hire_id);
    }

    /**
     * Runs once per details response and overwrites every shown field. Each label is a Chinese
     * prefix followed by the bean value.
     */
    @Override
    public void zhiPinDetails(ZhiPinDetailsBean bean) {
        tv_title.setText(bean.getTitle());
        tv_content.setText(bean.getContent());
        tv_nickname.setText(bean.getNick_name());
        tv_money.setText(bean.getWage());
        tv_address.setText("项目地址：" + bean.getArea());
        tv_phone.setText("联系方式：" + bean.getTel());
        // The range line shows getAddress, while the project-address line above shows getArea.
        tv_fanwei.setText("配送范围：" + bean.getAddress());
        tv_time.setText("配送时间：" + bean.getTime());
        // Stored so toYYZZ can preview the same image that is loaded into iv_yyzz.
        yyzzImg = bean.getLicense();
        ImageLoaderHelper.getInstance().load(this, bean.getLicense(), iv_yyzz);
        ImageLoaderHelper.getInstance().load(this, bean.getAvatar(), iv_img);
        // Clearing and refilling in place keeps the adapter pointed at this list. If bean.getImg()
        // returns null, addAll throws.
        list.clear();
        list.addAll(bean.getImg());
        // Redraws the whole grid, because the old contents were replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void zhiPinPaySuccess(String str) {

    }
}

/*
 * Collects a job-posting form (title, company, address, area, phone, wage range, work hours,
 * details, one license image and three to five scene images), checks it and sends it through the
 * presenter. Images upload as soon as they are picked, and uploadImg files each returned URL under
 * the license or the scene list according to imgType, which the tapped control sets just before
 * the picker opens. The wage picker is built only once gongZiListSuccess supplies options, while
 * the time picker is built locally in initWidget. sendZhiPinSuccess either leaves the page or
 * opens a payment popup, and it keeps order_sn and money so that a resubmit with unchanged title
 * and content pays that order instead of sending a new one.
 */
package com.lm.suda.new1;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.suda.R;
import com.lm.suda.home.entity.VouchersChooseEntity;
import com.lm.suda.new1.bean.FaBuZhiPinBean;
import com.lm.suda.new1.bean.SXAddressListBean;
import com.lm.suda.new1.bean.ZhiPinDetailsBean;
import com.lm.suda.new1.bean.ZhiPinListBean;
import com.lm.suda.new1.contract.ZhiPinContract;
import com.lm.suda.new1.presenter.ZhiPinPresenter;
import com.lm.suda.titlebar.widget.CommonTitleBar;
import com.lm.suda.utils.moreimg.GridImageAdapter;
import com.lm.suda.utils.moreimg.SpacesItemDecoration;
import com.lm.suda.wiget.PaymentPopup;
import com.lm.suda.wiget.PictureSelectorConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the screen and also as the View half of ZhiPinContract, so the presenter's results
 * arrive in the callback methods below.
 */
public class FaBuZhiPinActivity extends BaseMvpAcitivity<ZhiPinContract.View, ZhiPinContract.presenter> implements ZhiPinContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.rv_publish)
    RecyclerView mRvPublish;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_yingyezhizhao)
    ImageView iv_yingyezhizhao;
    @BindView(R.id.tv_gongzi)
    TextView tv_gongzi;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_fanwei)
    EditText et_fanwei;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Trimmed title and content from the last tap that got past validation; toFaBu compares
     * against them to decide whether to reuse order_sn.
     */
    private String oldTitle;
    private String oldContent;


    private GridImageAdapter mImageAdapter;
    /**
     * Server URLs of uploaded scene images, filled by uploadImg and emptied on each new scene
     * selection; toFaBu needs at least three of them.
     */
    List<String> listImg = new ArrayList<>();
    /**
     * Compressed local paths of the current scene selection, handed to sendImgList for upload.
     */
    private List<String> mPicPath = new ArrayList<>();
    /**
     * Passed to the picker as the prior selection; replaced by each picker result and emptied once
     * that result is handled.
     */
    List<LocalMedia> mLocalMedia = new ArrayList<>();
    int maxImg = 5;
    /**
     * "1" means the license image and "2" means the scene grid. It is set before the picker opens
     * and read later by onActivityResult and uploadImg.
     */
    String imgType = "1";
    /**
     * Uploaded license URL; while it is empty, toFaBu refuses to submit.
     */
    private String yyzzPath = "";
    private VouchersChooseEntity chooseEntity;

    /**
     * Stays -1 until setWXPayResult is called; onResume closes the page when it is 1.
     */
    private int wxPayResult = -1;
    List<SXAddressListBean> listXinZi = new ArrayList<>();
    /**
     * Titles of listXinZi in the same order, so an index chosen in the wage picker is also an
     * index into listXinZi.
     */
    List<String> listXinZiS = new ArrayList<>();
    private OptionsPickerView pvXinZiOptions;

    @Override
    protected void initWidget() {

        titleBar.setListener((view, action, extra) -> {
            // the back button closes the page
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        initEditListener();
        initAdapter();
        // The time picker needs no server data, so it is built here, whereas the wage picker waits
        // for gongZiListSuccess.
        iniTimePicker();

    }

    private void initAdapter() {
        // Three images per row, so five scene images fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRvPublish.setLayoutManager(manager);
        mRvPublish.addItemDecoration(new SpacesItemDecoration(5, 10));
        mImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onAddPicClick() {
                // Tags the coming picker result and its uploads as scene images.
                imgType = "2";
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                PictureSelectorConfig.getInstance()
                                        .create(FaBuZhiPinActivity.this, mLocalMedia, maxImg, false);
                            } else {
                                ToastUtils.showShort("授权失败");
                            }
                        });

            }
        });

        mImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PictureSelector.create(FaBuZhiPinActivity.this)
                        .themeStyle(R.style.picture_theme_style)
                        .isGif(false)
                        .openExternalPreview(position, mImageAdapter.getList());
            }
        });
        // Caps the grid at maxImg (5) to match the limit passed to the picker.
        mImageAdapter.setSelectMax(maxImg);
        mRvPublish.setAdapter(mImageAdapter);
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
    public int getContentId() {
        return R.layout.activity_fabu_zhipin;
    }

    @Override
    public void zhiPinList(List<ZhiPinListBean> list) {
    }

    @Override
    public void zhiPinDetails(ZhiPinDetailsBean zhiPinDetails) {
    }

    /**
     * Order number and amount from the last send, kept so that toFaBu can reopen payment without
     * sending the posting again.
     */
    private String order_sn;
    private String money;

    @Override
    public void sendZhiPinSuccess(FaBuZhiPinBean bean) {
        order_sn = bean.getOrder_sn();
        money = bean.getMoney();

        // Status "2" ends the flow at once; any other status opens the payment popup for the
        // returned amount, and picking a pay type calls zhiPinPay with the order number.
        if ("2".equals(bean.getStatus())) {
            ToastUtils.showShort("发布成功");
            gotoActivity(MyFaBuActivity.class);
            finish();
        } else {
            new PaymentPopup()
                    .setCanBalance(true)
                    .setBalance("0.0")
                    .init(getContext(), tv_fabu, bean.getMoney(), payType -> mPresenter.zhiPinPay(bean.getOrder_sn(), payType + ""));


        }

    }

    @Override
    public void zhiPinPaySuccess(String success) {
        gotoActivity(MyFaBuActivity.class);
        finish();
    }

    /**
     * Routes each response by the current imgType: "1" overwrites yyzzPath and any other value
     * appends to listImg.
     */
    @Override
    public void uploadImg(String response) {
        if ("1".equals(imgType)) {
            yyzzPath = response;
        } else {
            listImg.add(response);
        }
    }

    @OnClick(R.id.tv_fabu)
    public void toFaBu() {
        // Checks run in a fixed order, and the first empty field shows its toast and returns
        // before oldTitle and oldContent are touched.
        if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
            ToastUtils.showShort("请输入标题");
            return;
        } else if (TextUtils.isEmpty(et_company.getText().toString().trim())) {
            ToastUtils.showShort("请输入公司名称");
            return;
        } else if (TextUtils.isEmpty(tv_address.getText().toString().trim())) {
            ToastUtils.showShort("请选择地址");
            return;
        } else if (TextUtils.isEmpty(et_fanwei.getText().toString().trim())) {
            ToastUtils.showShort("请输入配送范围");
            return;
        } else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtils.showShort("请输入联系方式");
            return;
        } else if (TextUtils.isEmpty(tv_gongzi.getText().toString().trim())) {
            ToastUtils.showShort("请选择工资范围");
            return;
        } else if (TextUtils.isEmpty(tv_time.getText().toString().trim())) {
            ToastUtils.showShort("请选择配送时间");
            return;
        } else if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtils.showShort("请输入职位详情");
            return;
        } else if (TextUtils.isEmpty(yyzzPath)) {
            ToastUtils.showShort("请上传营业执照图片");
            return;
        } else if (listImg.size() < 3) {
            ToastUtils.showShort("请上传3到5张工作场景");
            return;
        } else if (et_title.getText().toString().trim().equals(oldTitle) && et_content.getText().toString().trim().equals(oldContent)
                && !TextUtils.isEmpty(order_sn)) {
            new PaymentPopup()
                    .setCanBalance(true)
                    .setBalance("0.0")
                    .init(getContext(), tv_fabu, money, payType -> mPresenter.zhiPinPay(order_sn, payType + ""));

        } else {
            // Joins the scene URLs with commas, so ["a", "b", "c"] becomes "a,b,c".
            String imgArr = "";
            for (int i = 0; i < listImg.size(); i++) {
                if (TextUtils.isEmpty(imgArr)) {
                    imgArr = listImg.get(i);
                } else {
                    imgArr = imgArr + "," + listImg.get(i);
                }
            }
            // Address parts, wage_id and the start and end times come from the pickers, not from
            // the text views that the validation checked.
            mPresenter.sendZhiPin(et_title.getText().toString(), et_company.getText().toString(), provinceName, cityName, districtName,
                    et_fanwei.getText().toString(), et_phone.getText().toString(), wage_id, start_time, end_time, yyzzPath, et_content.getText().toString().trim(), imgArr);


        }

        // Saved after either branch, so the next tap is compared against this attempt.
        oldTitle = et_title.getText().toString().trim();
        oldContent = et_content.getText().toString().trim();
    }

    @OnClick(R.id.ll_gongzi)
    public void toPrice() {
        // The picker stays null until the wage list arrives, so taps before that do nothing.
        if (pvXinZiOptions != null) {
            pvXinZiOptions.show();
        }
    }


    @SuppressLint("CheckResult")
    @OnClick(R.id.iv_yingyezhizhao)
    public void toYYZZ() {
        // Tags the coming picker result and its upload as the license image.
        imgType = "1";

        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Limits the picker to one image, since the license slot holds a single
                        // URL.
                        PictureSelectorConfig.getInstance()
                                .create(FaBuZhiPinActivity.this, mLocalMedia, 1, false);
                    } else {
                        ToastUtils.showShort("授权失败");
                    }
                });


    }

    @Override
    protected void processLogic() {
        // Requests the list with argument "2"; the wage picker stays null until gongZiListSuccess
        // supplies options.
        mPresenter.sxMoneyList("2");

    }

    /**
     * Stays empty until a wage is picked; validation checks tv_gongzi's text rather than this id.
     */
    private String wage_id = "";

    @Override
    public void setWXPayResult(int result) {
        wxPayResult = result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A result of 1 closes the page on return, and any other value leaves it open.
        if (wxPayResult == 1) {
            finish();
        }
    }

    public void initEditListener() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String data = et_content.getText().toString();
                // Shows the length only and does not cut the text; for example, 12 characters
                // displays "12/300".
                tv_size.setText(data.length() + "/300");

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, so earlier images and URLs stay as they
        // were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片、视频、音频选择结果回调
                mLocalMedia = PictureSelector.obtainMultipleResult(data);
                // "2" means the scene grid opened the picker, so compressed paths feed both the
                // grid and the upload; a new scene selection drops the earlier scene URLs.
                if ("2".equals(imgType)) {
                    listImg.clear();
                    mPicPath.clear();
                    for (LocalMedia localMedia : mLocalMedia) {
                        mPicPath.add(localMedia.getCompressPath());
                    }
                    mImageAdapter.setList(mLocalMedia);
                    mImageAdapter.notifyDataSetChanged();
                    // Uploads the whole selection again, and uploadImg appends each returned URL
                    // to the freshly cleared listImg.
                    mPresenter.sendImgList(mPicPath);

                    mLocalMedia.clear();
                } else {
                    // License branch: the picker was limited to one image, so list.get(0) is that
                    // image.
                    List<String> list = new ArrayList<>();
                    for (LocalMedia localMedia : mLocalMedia) {
                        list.add(localMedia.getCompressPath());
                    }

                    mPresenter.sendImgList(list);
                    // Shows the local compressed file right away, without waiting for its upload
                    // to finish.
                    Glide.with(this).load(list.get(0)).into(iv_yingyezhizhao);
                    mLocalMedia.clear();
                }

                PictureSelectorConfig.getInstance().deleteCache(this);
            }
        }
    }

    @Override
    public void addressListSuccess(List<SXAddressListBean> list) {
    }

    @Override
    public void gongZiListSuccess(List<SXAddressListBean> list) {
        // Replaces the options and rebuilds the picker on each delivery.
        listXinZi.clear();
        listXinZi.addAll(list);
        initXinZiPicker();
    }

    /**
     * Rebuilds the title list from listXinZi and creates a one-column picker whose confirm button
     * stores the chosen id and title.
     */
    private void initXinZiPicker() {
        listXinZiS.clear();
        for (int i = 0; i < listXinZi.size(); i++) {
            listXinZiS.add(listXinZi.get(i).getTitle());
        }

        //条件选择器
        pvXinZiOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                wage_id = listXinZi.get(options1).getId();
                tv_gongzi.setText(listXinZi.get(options1).getTitle());
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                String str = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
            }
        })
                .setContentTextSize(18)
                .setSubmitColor(getResources().getColor(R.color.huang0))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .build();

        // A single column, since the second and third lists are null.
        pvXinZiOptions.setNPicker(listXinZiS, null, null);
        pvXinZiOptions.setSelectOptions(0, 1, 1);


    }

    /**
     * Stay empty until an address is picked; sendZhiPin receives them as separate values.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";

    @OnClick(R.id.ll_select_address)
    public void toAddress() {

        JDCityPicker cityPicker = new JDCityPicker();


        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // For these four municipalities, a city entry named "省直辖县级行政单位" is replaced by the
                // province name and the district is kept.
                if (province.getName().contains("北京") || province.getName().contains("上海")
                        || province.getName().contains("天津") || province.getName().contains("重庆")) {

                    cityName = city.getName().equals("省直辖县级行政单位") ? province.getName() : city.getName();
                    districtName = district.getName();
                } else {
                    // Outside the municipalities, that same city entry makes the district name the
                    // city and leaves the district empty.
                    cityName = city.getName().equals("省直辖县级行政单位") ? district.getName() : city.getName();
                    if (!city.getName().equals("省直辖县级行政单位")) {
                        districtName = district.getName();
                    } else {
                        districtName = "";
                    }
                }

                provinceName = province.getName();


                // Joined without separators: province "A", city "B" and district "C" display as
                // "ABC".
                String address = provinceName + cityName + districtName;

                tv_address.setText(address);

                LogUtils.d(address);

            }

            @Override
            public void onCancel() {
            }
        });

        //显示
        cityPicker.showCityPicker();
    }

    /**
     * Each list holds 48 half-hour slots, from "00:00" to "23:30".
     */
    List<String> listTimeLeft = new ArrayList<>();
    List<String> listTimeRight = new ArrayList<>();
    private String start_time = "";
    private String end_time = "";
    private OptionsPickerView pvTimeOptions;

    @OnClick(R.id.ll_time)
    public void toTime() {
        if (pvTimeOptions != null) {
            pvTimeOptions.show();
        }
    }

    private void iniTimePicker() {
        listTimeLeft.clear();
        listTimeRight.clear();

        for (int i = 0; i < 24; i++) {
            // Pads hours below 10 with a zero, so i = 9 gives "09:00" and "09:30", while i = 13
            // gives "13:00" and "13:30".
            if (i < 10) {
                listTimeLeft.add("0" + i + ":00");
                listTimeRight.add("0" + i + ":00");
                listTimeLeft.add("0" + i + ":30");
                listTimeRight.add("0" + i + ":30");
            } else {
                listTimeLeft.add(i + ":00");
                listTimeRight.add(i + ":00");
                listTimeLeft.add(i + ":30");
                listTimeRight.add(i + ":30");
            }

        }

        pvTimeOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                start_time = listTimeLeft.get(options1);
                // The end is chosen from its own column independently of the start; index k in
                // either column is hour k/2 plus (k%2)*30 minutes, so index 19 is "09:30".
                end_time = listTimeRight.get(option2);
                tv_time.setText(start_time + " - " + end_time);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                String str = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
            }
        })
                .setContentTextSize(18)
                .setSubmitColor(getResources().getColor(R.color.huang0))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .build();

        // Two columns, one for the start time and one for the end time.
        pvTimeOptions.setNPicker(listTimeLeft, listTimeRight, null);
        pvTimeOptions.setSelectOptions(0, 0, 1);


    }
}

/*
 * Shows a centered popup with a radio group for sex. On submit it closes and sends the chosen
 * value to the given presenter's uploadSex. Callers share one lazily created instance, and each
 * init inflates a new layout and replaces popWindow.
 */
package com.lm.suda.wiget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.lm.component_base.util.utilcode.util.ConvertUtils;
import com.lm.component_base.widget.CustomPopWindow;
import com.lm.suda.R;
import com.lm.suda.mine.mvp.contract.MineContract;

public class SelectSexPopup {


   private CustomPopWindow popWindow;
   private String sex;
   /**
    * One instance for all callers; sex and popWindow keep the values from the last init.
    */
   public static SelectSexPopup popup;


   public static SelectSexPopup getInstance() {
      if (popup == null) {
         popup = new SelectSexPopup();
      }
      return popup;
   }

   public void init(Context mContext, View showAsView, MineContract.presenter presenter) {

      View contentView = LayoutInflater.from(mContext)
              .inflate(R.layout.select_sex_popup, null);

      RadioGroup rg_sex = contentView.findViewById(R.id.rg_sex);
      // Reads the layout's initial check, so sex is set even if the user submits without tapping.
      getSex(rg_sex.getCheckedRadioButtonId());
      rg_sex.setOnCheckedChangeListener((group, checkedId) ->
              getSex(rg_sex.getCheckedRadioButtonId())
      );

      contentView.findViewById(R.id.tv_submit).setOnClickListener(v -> {
         popWindow.dissmiss();
         presenter.uploadSex(sex);
      });

      //創建並顯示popWindow
      popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
              .setView(contentView)
              .enableBackgroundDark(true)
              .setBgDarkAlpha(0.3f)
              .setAnimationStyle(R.style.pop_center_anim)
              .size(ConvertUtils.dp2px(320), ConvertUtils.dp2px(200))
              .create()
              .showAtLocation(showAsView, Gravity.CENTER, 0, 0);

   }

   /**
    * An id other than the two buttons leaves sex unchanged, so it stays null if neither button was
    * ever checked.
    */
   private void getSex(int id) {
      switch (id) {
         case R.id.rb_man:
            sex = "男";
            break;
         case R.id.rb_woman:
            sex = "女";
            break;
      }
   }
}

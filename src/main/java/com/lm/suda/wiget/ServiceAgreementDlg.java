/*
 * Shows a service agreement dialog with a title, content text, two buttons and two agreement
 * links, using the layout from getContentId. init looks up the views and wires the buttons to an
 * optional OnBtnClickListener. The right button also dismisses the dialog, while the left one
 * leaves closing to the listener. The setters return this for chaining and use views found in
 * init, so init must have run before they are called.
 */
package com.lm.suda.wiget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.suda.R;
import com.lm.suda.base.BaseDialog;

public class ServiceAgreementDlg extends BaseDialog {


   // 内容
   protected LinearLayout rootLayout;
   protected RelativeLayout contentLayout;
   private TextView titleTV, contentTV;
   public TextView seragrTV;
   public TextView tv_dialog_privacy_agr;
   private Button leftBtn, rightBtn;
   private OnBtnClickListener listener;


   public ServiceAgreementDlg(Context context) {
      super(context);
   }

   @Override
   protected int getContentId() {
      return R.layout.dialog_service_agreement;
   }

   @Override
   protected void init() {

      titleTV = findViewById(R.id.tv_dialog_title);
      leftBtn = findViewById(R.id.btn_dialog_left);
      rightBtn = findViewById(R.id.btn_dialog_right);
      contentTV = findViewById(R.id.tv_dialog_content);
      seragrTV = findViewById(R.id.tv_dialog_agr);
      tv_dialog_privacy_agr = findViewById(R.id.tv_dialog_privacy_agr);
      // A left click only notifies; the dialog stays open unless the listener closes it.
      this.leftBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (listener != null) {
               listener.onLeftClick(v);
            }
         }
      });
      this.rightBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The listener runs first, then the dialog is dismissed whether or not a listener is
            // set.
            if (listener != null) {
               listener.onRightClick(v);
            }
            dismiss();
         }
      });

      seragrTV.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
         }
      });

      tv_dialog_privacy_agr.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
         }
      });
   }


   /**
    * Both overloads also make the title VISIBLE; without a call, the title keeps the layout's
    * visibility.
    */
   public ServiceAgreementDlg setTitleInfo(CharSequence title) {

      titleTV.setVisibility(View.VISIBLE);
      titleTV.setText(title);

      return this;
   }

   public ServiceAgreementDlg setTitleInfo(int resId) {

      titleTV.setVisibility(View.VISIBLE);
      titleTV.setText(resId);

      return this;
   }



   public TextView getTitleTV() {
      return titleTV;
   }

   /**
    * The buttons are returned as TextView, their superclass, so callers can change their labels or
    * styling.
    */
   public TextView getLeftTv() {
      return leftBtn;
   }

   public TextView getRightTv() {
      return rightBtn;
   }

   public ServiceAgreementDlg setCanceledOutside(boolean canceledOutside) {

      // Returns this so it chains with the other setters.
      this.setCanceledOnTouchOutside(canceledOutside);
      return this;
   }

   public ServiceAgreementDlg setOnBtnClickListener(OnBtnClickListener listener) {

      this.listener = listener;
      return this;
   }

   public interface OnBtnClickListener {
      void onLeftClick(View view);

      void onRightClick(View view);
   }

   public ServiceAgreementDlg setContentText(CharSequence content) {
      contentTV.setText(content);

      return this;
   }

   // 2 shows the dialog, any other value dismisses it
   public void setOnShowListener(int visibility) {
      // No listener is registered here; the dialog is shown or dismissed at once.
      if (visibility == 2) {
         show();
      } else {
         dismiss();
      }

   }


}

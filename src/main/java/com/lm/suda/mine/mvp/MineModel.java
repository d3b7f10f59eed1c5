/*
 * Sends the mine section's server requests: the verification code, profile reads and edits, avatar
 * upload, withdrawal data and submission, bank cards, and paged invitation, commission and
 * subordinate lists. Nearly every method builds a JSONObject with the access token from App's
 * model plus its own arguments. It turns that object into a string with MyApi.generateMessage
 * under a module name and a code, and posts the string as the JSON body through EasyHttp. The two
 * file uploads post a multipart image instead. No method returns anything: each result reaches the
 * caller only through the SimpleCallBack it passed, whose type parameter sets what the response is
 * parsed into.
 */
package com.lm.suda.mine.mvp;

import com.lm.component_base.api.MyApi;
import com.lm.suda.base.App;
import com.lm.suda.mine.entity.MineEntity;
import com.lm.suda.mine.entity.UploadImageEntity;
import com.lm.suda.mine.entity.UploadImageEntity2;
import com.lm.suda.new1.bean.BankCardListEntity;
import com.lm.suda.new1.bean.PutForwardEntity;
import com.lm.suda.new1.bean.PutForwardRecordListEntity;
import com.lm.suda.new1.bean.XiaJiListBean;
import com.lm.suda.new1.bean.YaoQingJLListBean;
import com.lm.suda.new1.bean.YaoQingMoneyBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class MineModel {
    /**
     * Created lazily by getInstance and then shared by every caller; the class holds no other
     * state, so the instance carries nothing between calls.
     */
    private static MineModel mineModel;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static MineModel getInstance() {
        if (mineModel == null) {
            mineModel = new MineModel();
        }
        return mineModel;
    }

    /**
     * Unlike the other JSON requests, this one does not read App's model: it sends only the phone
     * number under mobile and a fixed type of 4.
     */
    public void getCode(String phone, SimpleCallBack<Object> simpleCallBack) {
        String jsonStr = "";
        // The catch only prints the stack trace, so a failure while building the parameters does
        // not stop the call. The post below still goes out with jsonStr at its initial value, and
        // the callback gets whatever the server answers. Every JSON method below follows the same
        // pattern.
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("mobile", phone);
            reqParams.put("type", 4);
            jsonStr = MyApi.getInstance().generateMessage("Utils", "1001", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // execute attaches the callback; nothing after it waits for the response.
        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * Reads the profile for the current access token; the response is parsed into MineEntity.
     */
    public void getUserInfo(SimpleCallBack<MineEntity> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            jsonStr = MyApi.getInstance().generateMessage("Member", "1005", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * Posts the file as a multipart part named image, using the file's own name. A null image
     * throws on getName before any request is made. MinePresenter passes the returned string on to
     * the String overload below.
     */
    public void uploadHead(File image, SimpleCallBack<UploadImageEntity> simpleCallBack) {
        EasyHttp.post("https://www.app-host.example/upload/")
                .params("image", image, image.getName(), null)
                .execute(simpleCallBack);
    }

    /**
     * Second step of an avatar change: sends the string returned by the file upload under avatar,
     * with the access token; the response is parsed into UploadImageEntity2.
     */
    public void uploadHead(String icon, SimpleCallBack<UploadImageEntity2> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            reqParams.put("avatar", icon);
            jsonStr = MyApi.getInstance().generateMessage("Member", "1006", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * Sends the new name under nick_name; MineNickNamePresenter ignores the response body.
     */
    public void changeNickName(String nickName, SimpleCallBack<Object> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            reqParams.put("nick_name", nickName);
            jsonStr = MyApi.getInstance().generateMessage("Member", "1007", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * Sends sex as the string given, without checking its value here.
     */
    public void changeSex(String sex, SimpleCallBack<Object> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            reqParams.put("sex", sex);
            jsonStr = MyApi.getInstance().generateMessage("Member", "1008", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * Sends the new number together with the code under captcha; getCode is the shown way to
     * request that code, but nothing here checks that it was called first.
     */
    public void changeMobile(String mobile, String code, SimpleCallBack<Object> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            reqParams.put("mobile", mobile);
            reqParams.put("captcha", code);
            jsonStr = MyApi.getInstance().generateMessage("Member", "1009", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    public void changeID(String name, String id, SimpleCallBack<Object> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            reqParams.put("real_name", name);
            reqParams.put("id_num", id);
            jsonStr = MyApi.getInstance().generateMessage("Member", "1010", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * page and pageSize go in as ints here, while the other paged lists below take Strings. For
     * example, page 2 and pageSize 10 are sent as the numbers 2 and 10 here but as "2" and "10"
     * there.
     */
    public void putforwardRecord(int page,int pageSize,SimpleCallBack<List<PutForwardRecordListEntity>> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            reqParams.put("page", page);
            reqParams.put("page_size",pageSize);
            jsonStr = MyApi.getInstance().generateMessage("Member", "1029", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * Fetches withdrawal data for the current token, parsed into PutForwardEntity.
     */
    public void putForward(SimpleCallBack<PutForwardEntity> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.model.getAccess_token());
            jsonStr = MyApi.getInstance().generateMessage("Member", "1030", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * money is sent as the caller's string, unparsed, with bank_id naming the chosen card.
     */
    public void putForwardSubmit(String money,String bankId,SimpleCallBack<Object> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.model.getAccess_token());
            reqParams.put("money",money);
            reqParams.put("bank_id",bankId);
            jsonStr = MyApi.getInstance().generateMessage("Member", "1031", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * The response is parsed into a list of BankCardListEntity items.
     */
    public void myBankCard(SimpleCallBack<List<BankCardListEntity>> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.model.getAccess_token());
            jsonStr = MyApi.getInstance().generateMessage("Member", "1032", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * One method for both adding and editing a card: type 1 selects code "1033", and any other
     * value, such as 2 or 0, selects "1034". All four card fields, bank_id included, go into the
     * request whatever type is.
     */
    public void addOrEditBankCard(int type,String bankUsername,String bankName,String cardNum,String bankId,SimpleCallBack<Object> simpleCallBack) {
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.model.getAccess_token());
            reqParams.put("bank_user_name",bankUsername);
            reqParams.put("bank_name",bankName);
            reqParams.put("card_nums",cardNum);
            reqParams.put("bank_id",bankId);
            jsonStr = MyApi.getInstance().generateMessage("Member", type == 1 ? "1033" : "1034", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);



    }

    /**
     * Same multipart request as the File overload of uploadHead, to the same address with the same
     * part name.
     */
    public void uploadImgList(File image, SimpleCallBack<UploadImageEntity> simpleCallBack) {
        EasyHttp.post("https://www.app-host.example/upload/")
                .params("image", image, image.getName(), null)
                .execute(simpleCallBack);
    };
   /**
    * page and pagesize are sent as the strings given; the response is parsed as a list of
    * YaoQingJLListBean.
    */
   public void yaoQingJLList(String page,String pagesize,SimpleCallBack<List<YaoQingJLListBean>> simpleCallBack) {
       String jsonStr = "";
       try {
           JSONObject reqParams = new JSONObject();
           reqParams.put("access_token", App.getModel().getAccess_token());
           reqParams.put("page",page);
           reqParams.put("page_size",pagesize);
           jsonStr = MyApi.getInstance().generateMessage("Member", "1028", reqParams);
       } catch (Exception e) {
           e.printStackTrace();
       }

       EasyHttp.post("")
               .upJson(jsonStr)
               .execute(simpleCallBack);
       };
    /**
     * 邀请码总金额
     * yaoQingAllMoney();
     */
    public void yaoQingAllMoney(SimpleCallBack<YaoQingMoneyBean> simpleCallBack) {
        // Takes only the access token; the response is parsed into YaoQingMoneyBean.
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            jsonStr = MyApi.getInstance().generateMessage("Member", "1027", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }
    /**
     * 提成记录列表
     * tiChengList();
     */
    public void tiChengList(String page,String pageSize,SimpleCallBack<List<YaoQingJLListBean>> simpleCallBack) {
        // Parsed into the same YaoQingJLListBean list type as yaoQingJLList, though sent with a
        // different code.
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            reqParams.put("page", page);
            reqParams.put("page_size",pageSize);
            jsonStr = MyApi.getInstance().generateMessage("Member", "1026", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }
    /**
     * 提成总金额
     * tiChengAllMoney();
     */
    public void tiChengAllMoney(SimpleCallBack<YaoQingMoneyBean> simpleCallBack) {
        // Shares YaoQingMoneyBean with yaoQingAllMoney; only the code passed to generateMessage
        // differs.
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            jsonStr = MyApi.getInstance().generateMessage("Member", "1025", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }

    /**
     * 我的下级列表
     * myXiaJiList(,,);
     */
    public void myXiaJiList(String page,String pageSize,SimpleCallBack<List<XiaJiListBean>> simpleCallBack) {
        // Paged with Strings like the lists above; the result is parsed as a list of
        // XiaJiListBean.
        String jsonStr = "";
        try {
            JSONObject reqParams = new JSONObject();
            reqParams.put("access_token", App.getModel().getAccess_token());
            reqParams.put("page", page);
            reqParams.put("page_size",pageSize);
            jsonStr = MyApi.getInstance().generateMessage("Member", "1024", reqParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("")
                .upJson(jsonStr)
                .execute(simpleCallBack);
    }
}

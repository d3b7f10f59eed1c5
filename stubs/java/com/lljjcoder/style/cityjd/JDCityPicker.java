// Stand-in for the CityPicker library (com.lljjcoder): a Dialog listing provinces, then the chosen
// province's cities, then that city's districts (data: class path resource lljjcoder/region.json, key "provinces").
// Tapping a district reports the three beans; "取消" or back reports onCancel.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {
    private static final String DATA = "lljjcoder/region.json";
    private static List<ProvinceBean> provinces;

    private Context context;
    private OnCityItemClickListener listener;
    private ProvinceBean province;
    private CityBean city;

    public void init(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView title = new TextView(context);
        title.setPadding(pad, pad, pad, pad);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dialog.cancel());
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(cancel);
        ListView list = new ListView(context);
        root.addView(bar);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (320 * density)));
        dialog.setContentView(root);

        province = null;
        city = null;
        show(title, list, "请选择省份", provinces());
        // Choices only go forward: picking another province means cancelling and reopening the
        // dialog, whereas the library's tab bar lets the user step back to an earlier level.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof ProvinceBean) {
                province = (ProvinceBean) item;
                show(title, list, province.getName() + " - 请选择城市", province.getCityList());
            } else if (item instanceof CityBean) {
                city = (CityBean) item;
                show(title, list, province.getName() + " " + city.getName() + " - 请选择区县", city.getCityList());
            } else {
                dialog.dismiss();
                if (listener != null) listener.onSelected(province, city, (DistrictBean) item);
            }
        });
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        dialog.show();
    }

    private void show(TextView title, ListView list, String text, List<?> items) {
        title.setText(text);
        list.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, new ArrayList<Object>(items)));
    }

    private static synchronized List<ProvinceBean> provinces() {
        if (provinces == null) {
            try (Reader reader = new InputStreamReader(JDCityPicker.class.getClassLoader().getResourceAsStream(DATA), StandardCharsets.UTF_8)) {
                JsonObject root = new Gson().fromJson(reader, JsonObject.class);
                provinces = new Gson().fromJson(root.get("provinces"), new TypeToken<List<ProvinceBean>>() {
                }.getType());
            } catch (Exception e) {
                provinces = new ArrayList<>();
            }
        }
        return provinces;
    }
}

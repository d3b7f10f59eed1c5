package com.lm.suda.home.entity;

import java.util.List;

/**
 * One car type of the car banner. load, spec and volume are display texts (e.g. "1.5吨"); child
 * holds the car's charges shown by ChargesNormalAdapter.AppointAdapter.
 */
public class AppointCarTypeEntity {

    private String id;
    private String title;
    private String load;
    private String spec;
    private String volume;
    private String img_url;
    private List<ChildBean> child;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLoad() {
        return load;
    }

    public String getSpec() {
        return spec;
    }

    public String getVolume() {
        return volume;
    }

    public String getImg_url() {
        return img_url;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * One charge: title, money and the unit that follows it (e.g. "元/公里").
     */
    public static class ChildBean {

        private String title;
        private String money;
        private String unit;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getUnit() {
            return unit;
        }
    }
}

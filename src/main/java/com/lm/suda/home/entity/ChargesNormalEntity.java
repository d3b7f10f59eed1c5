package com.lm.suda.home.entity;

import java.util.List;

/**
 * Charge standards: goods groups (a header title with its charges) and extra charges.
 */
public class ChargesNormalEntity {

    private List<GoodsBean> goods;
    private List<ExtraBean> extra;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<ExtraBean> getExtra() {
        return extra;
    }

    public static class GoodsBean {

        private String title;
        private List<ChildBean> child;

        public String getTitle() {
            return title;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * One charge: title, money and the unit that follows it, as a car type lists them.
         */
        public static class ChildBean extends AppointCarTypeEntity.ChildBean {
        }
    }

    /**
     * An extra charge; link_url, when not empty, is its pricing page.
     */
    public static class ExtraBean {

        private String title;
        private String desc;
        private String link_url;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}

/*
 * The price-detail reply for one order: a total money string and a list of title and money rows.
 * Everything stays a string; nothing here parses, sums or checks that the rows add up to the
 * total.
 */
package com.lm.suda.home.entity;

import java.util.List;

/**
 * An order's price: the total money and its breakdown rows.
 */
public class PriceDetailEntity {

    private String money;
    private List<DetailBean> detail;

    public String getMoney() {
        return money;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {

        private String title;
        private String money;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }
    }
}

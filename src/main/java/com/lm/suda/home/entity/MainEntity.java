package com.lm.suda.home.entity;

import java.util.List;

/**
 * Home data: banner image urls, goods categories, safety options and the most receivers an
 * order may have (a numeric string).
 */
public class MainEntity {

    private String receive_num_max;
    private List<String> swiper_list;
    private List<TypeListBean> type_list;
    private List<SafeListBean> safe_list;

    public String getReceive_num_max() {
        return receive_num_max;
    }

    public List<String> getSwiper_list() {
        return swiper_list;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public List<SafeListBean> getSafe_list() {
        return safe_list;
    }

    /**
     * A goods category.
     */
    public static class TypeListBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A safety option; checked is the local selection state, not sent by the backend.
     */
    public static class SafeListBean {

        private String id;
        private String title;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

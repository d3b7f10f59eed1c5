/*
 * A holder for the home screen's order form, filled field by field through setters. Some fields
 * have getters (type_id, goods_title, car_id, safe_id, is_specified, point), while the rest can
 * only be set here. No setter validates its value, so ranges and formats rest with the caller.
 */
package com.lm.suda.home.entity;

import java.util.List;

/**
 * The order form of the home screen, sent as the request params. Sizes and weight stay the texts
 * typed in; use_type 1 is use now, 2 reserve at use_time ("yyyy-MM-dd HH:mm"); distance is in
 * meters over the points in order.
 */
public class OrderRequest {

    private String type_id;
    private String goods_title;
    private String car_id;
    private String safe_id;
    /**
     * Set separately from safe_id; nothing here keeps the two in agreement.
     */
    private boolean is_safe;
    private boolean is_specified;
    /**
     * The route in order; the sender point is the entry whose status is "1".
     */
    private List<AddressItemEntity> point;
    /**
     * DistanceUtil.measuring yields this unit: for example, two points one kilometre apart give
     * about 1000.0. Fewer than two points give 0.
     */
    private double distance;
    private String weight;
    private String length;
    private String width;
    private String height;
    /**
     * Stays 0 until setUse_type is called, which is neither of the documented values 1 and 2.
     */
    private int use_type;
    /**
     * Meant only for use_type 2, as noted above.
     */
    private String use_time;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getSafe_id() {
        return safe_id;
    }

    public void setSafe_id(String safe_id) {
        this.safe_id = safe_id;
    }

    public void setIs_safe(boolean is_safe) {
        this.is_safe = is_safe;
    }

    public boolean getIs_specified() {
        return is_specified;
    }

    public void setIs_specified(boolean is_specified) {
        this.is_specified = is_specified;
    }

    public List<AddressItemEntity> getPoint() {
        return point;
    }

    public void setPoint(List<AddressItemEntity> point) {
        this.point = point;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }
}

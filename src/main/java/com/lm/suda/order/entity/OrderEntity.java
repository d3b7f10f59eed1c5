package com.lm.suda.order.entity;

import com.lm.suda.home.entity.AddressItemEntity;

import java.util.List;

/**
 * One transport order as the order list and detail show it. status "1" unpaid, "2" paid,
 * "3" cancelled (status_msg is its label); point is the route, sender first; score is empty
 * until the order is evaluated.
 */
public class OrderEntity {

    private String id;
    private String order_sn;
    private String status;
    private String status_msg;
    private String create_time;
    private String money;
    private List<AddressItemEntity> point;
    private String car_title;
    private String weight;
    private String length;
    private String width;
    private String height;
    private String score;

    public String getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMoney() {
        return money;
    }

    public List<AddressItemEntity> getPoint() {
        return point;
    }

    public String getCar_title() {
        return car_title;
    }

    public String getWeight() {
        return weight;
    }

    public String getLength() {
        return length;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getScore() {
        return score;
    }
}

package com.lm.suda.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of a route: local is the short place name shown in bold, address the full address.
 * An empty address marks a placeholder row. Travels to and from the map screen as the "data"
 * extra and is sent inside OrderRequest.point; status "1" marks the sender point.
 */
public class AddressItemEntity implements Parcelable {

    private String local;
    private String address;
    private double latitude;
    private double longitude;
    private String status;

    public AddressItemEntity(String local, String address) {
        this.local = local;
        this.address = address;
    }

    /**
     * A picked place with its position.
     */
    public AddressItemEntity(String local, String address, double latitude, double longitude) {
        this(local, address);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    protected AddressItemEntity(Parcel in) {
        local = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        status = in.readString();
    }

    public String getLocal() {
        return local;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(local);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressItemEntity> CREATOR = new Creator<AddressItemEntity>() {
        @Override
        public AddressItemEntity createFromParcel(Parcel in) {
            return new AddressItemEntity(in);
        }

        @Override
        public AddressItemEntity[] newArray(int size) {
            return new AddressItemEntity[size];
        }
    };
}

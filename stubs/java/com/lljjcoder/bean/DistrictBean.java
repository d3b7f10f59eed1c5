// Stand-in for the CityPicker library (com.lljjcoder): a district of the region data (lljjcoder/region.json).
package com.lljjcoder.bean;

public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

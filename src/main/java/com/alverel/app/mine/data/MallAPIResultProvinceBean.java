package com.alverel.app.mine.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One province of the area tree (id is a numeric string).
 */
public class MallAPIResultProvinceBean implements Serializable {

    private String id;
    private String name;
    private List<MallAPIResultCityBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Never null. */
    public List<MallAPIResultCityBean> getChildren() {
        return children == null ? new ArrayList<MallAPIResultCityBean>() : children;
    }
}

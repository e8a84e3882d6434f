package com.alverel.app.mall.ui.orderaddress.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An area (province, city or district) with the areas inside it.
 */
public class MallAPIResultProvinceBean {
    private String id;
    private String name;
    private List<MallAPIResultProvinceBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MallAPIResultProvinceBean> getChildren() {
        return children == null ? new ArrayList<MallAPIResultProvinceBean>() : children;
    }
}

package com.alverel.app.mine.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One city of the area tree (id is a numeric string).
 */
public class MallAPIResultCityBean implements Serializable {

    private String id;
    private String name;
    private List<MallAPIResultAreaBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** Never null. */
    public List<MallAPIResultAreaBean> getChildren() {
        return children == null ? new ArrayList<MallAPIResultAreaBean>() : children;
    }
}

/*
 * Serializable carrier for a list of PhysiqueProportionList entries, each a name with a
 * proportion. The getter returns the list as stored, so it is null until set.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 体质id
 */
public class PhysiqueIdParam implements Serializable {

    private List<PhysiqueProportionList> physiqueProportionList;

    public List<PhysiqueProportionList> getPhysiqueProportionList() {
        return physiqueProportionList;
    }

    public void setPhysiqueProportionList(List<PhysiqueProportionList> physiqueProportionList) {
        this.physiqueProportionList = physiqueProportionList;
    }


}

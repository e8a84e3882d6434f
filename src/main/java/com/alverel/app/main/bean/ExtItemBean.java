/*
 * Describes one SKU entry as a serializable holder: its code, a sale-unit bean and a list of
 * specification beans.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtItemBean implements Serializable {
    /**
     * 商品SKU
     */
    private String skuCode;
    /**
     * SKU 销售单位
     */
    private SkuSaleUnitBean skuSaleUnit;
    /**
     * 商品规格
     */
    private List<SpecBean> spec;

    public String getSkuCode() {
        return skuCode == null ? "" : skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public SkuSaleUnitBean getSkuSaleUnit() {
        return skuSaleUnit;
    }

    public void setSkuSaleUnit(SkuSaleUnitBean skuSaleUnit) {
        this.skuSaleUnit = skuSaleUnit;
    }

    /**
     * When no list was set, each call returns a fresh empty ArrayList, so anything added to it is
     * lost; only a list passed to setSpec is kept and shared.
     */
    public List<SpecBean> getSpec() {
        if (spec == null) {
            return new ArrayList<>();
        }
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }
}

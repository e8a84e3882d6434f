/*
 * Pairs a food-avoidance tip with a list of foods to avoid, in the JSON shape shown in the class
 * comment; both getters return null when the value is unset.
 */
package com.alverel.app.exclusive.data;

import java.util.List;

/**
 * 忌食
 */
public class EatNotEatData {

    /**
     * foodAvoidTips : 对乳制品，豆制品，海产品过敏者慎食
     * foodList : [{"food":"白萝卜"},{"food":"竹笋"},{"food":"豆腐"}]
     */

    private String foodAvoidTips;
    /**
     * Each element is an EatNotEatInfo for one food entry.
     */
    private List<EatNotEatInfo> foodList;

    public String getFoodAvoidTips() {
        return foodAvoidTips;
    }

    public void setFoodAvoidTips(String foodAvoidTips) {
        this.foodAvoidTips = foodAvoidTips;
    }

    public List<EatNotEatInfo> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<EatNotEatInfo> foodList) {
        this.foodList = foodList;
    }

    public static class FoodListBean {
    }
}

package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * Goods of a search result list; the search view receives a list of them and reads no field.
 */
public class GoodsInfo implements Serializable {
}

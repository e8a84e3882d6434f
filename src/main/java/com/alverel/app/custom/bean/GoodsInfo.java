package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * A goods item of the condition. No screen of this package shows its fields.
 */
public class GoodsInfo implements Serializable {
}

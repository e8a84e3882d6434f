/*
 * Two shared integer type codes, 1 and 2.
 */
package com.alverel.app.framework.constants;

public class TypeConstants {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
}

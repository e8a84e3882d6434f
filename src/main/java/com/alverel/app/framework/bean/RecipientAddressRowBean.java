/*
 * Empty type that can go through Java serialization; it holds no fields or behaviour.
 */
package com.alverel.app.framework.bean;

import java.io.Serializable;

public class RecipientAddressRowBean implements Serializable {
}

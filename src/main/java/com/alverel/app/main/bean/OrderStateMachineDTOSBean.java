package com.alverel.app.main.bean;

import java.io.Serializable;

/** A part of an order's detail that the app keeps but does not read. */
public class OrderStateMachineDTOSBean implements Serializable {
}

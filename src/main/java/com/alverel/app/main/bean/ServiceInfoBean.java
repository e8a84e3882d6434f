package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * One of the health services of the home page: its code ("1" to "5"), a local image and its
 * name. Passed whole to the service description page, hence Serializable.
 */
public class ServiceInfoBean implements Serializable {

    private String serviceCode;
    private int serviceImg;
    private String serviceName;

    public ServiceInfoBean(String serviceCode, int serviceImg, String serviceName) {
        this.serviceCode = serviceCode;
        this.serviceImg = serviceImg;
        this.serviceName = serviceName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public int getServiceImg() {
        return serviceImg;
    }

    public String getServiceName() {
        return serviceName;
    }
}

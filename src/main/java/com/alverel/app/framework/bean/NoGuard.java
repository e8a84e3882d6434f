package com.alverel.app.framework.bean;

/**
 * Desc : 不需要混淆的类
 */
public interface NoGuard {
}

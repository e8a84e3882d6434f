/*
 * Stand-in for Android-PickerView's wheel view (com.contrarywind.interfaces.IPickerViewData), which
 * no registry serves: an option item that gives its own wheel text.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}

/*
 * Two callbacks for a paged screen: one takes the selected position, the other is a reset.
 */
package com.alverel.app.main.ui;

public interface PageListener {
    void onPageSelected(int position);

    void onPageReset();
}

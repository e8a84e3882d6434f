/*
 * Stand-in for Banner 1.4 (com.youth.banner.listener.OnBannerListener), which no registry serves.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** @param position index of the tapped image in the list given to setImages */
    void OnBannerClick(int position);
}

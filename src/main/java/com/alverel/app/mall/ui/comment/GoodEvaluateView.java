package com.alverel.app.mall.ui.comment;

import java.util.List;

public interface GoodEvaluateView {

    void onSubmitSuccess();

    /** Pictures chosen in the album (their addresses). */
    void onImagesSelected(List<String> paths);

    /** A picture taken with the camera. */
    void onImageSelected(String imageUrl);
}

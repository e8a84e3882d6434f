/*
 * Keeps the add tile as the last child of a horizontal LinearLayout and inserts each picture item
 * just before it, so the child count minus one is the number of pictures. Choosing a picture is
 * left to the caller: a tap on the add tile only calls OnClickAddImageListener, and the caller
 * then passes the chosen path to addImage. A delete removes the item here first and then tells
 * OnClickDeleteImageListener.
 */
package com.alverel.app.mall.ui.order.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.mall.R;
import com.alverel.app.mall.widget.EvaluationChioceImageItem;

/**
 * A row of chosen pictures (each with a delete icon) followed by an "add" tile while there are
 * fewer than six.
 */
public class EvaluationChoiceImageView extends LinearLayout {

    public interface OnClickAddImageListener {
        void onClickAddImage();
    }

    public interface OnClickDeleteImageListener {
        void onClickDeleteImage(int index);
    }

    /**
     * Once this many pictures are shown, the add tile is hidden.
     */
    private static final int MAX_IMAGES = 6;

    private final ImageView addView;
    private OnClickAddImageListener addListener;
    private OnClickDeleteImageListener deleteListener;

    public EvaluationChoiceImageView(Context context) {
        this(context, null);
    }

    public EvaluationChoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addView = new ImageView(context);
        addView.setImageResource(android.R.drawable.ic_input_add);
        addView.setContentDescription(context.getString(R.string.mall_photo_add));
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addListener != null) addListener.onClickAddImage();
            }
        });
        // Tiles are 64 dp square, converted to pixels for the current screen density.
        int size = DensityUtils.dp2px(context, 64);
        addView(addView, new LayoutParams(size, size));
    }

    public void setOnClickAddImageListener(OnClickAddImageListener listener) {
        this.addListener = listener;
    }

    public void setOnClickDeleteImageListener(OnClickDeleteImageListener listener) {
        this.deleteListener = listener;
    }

    public void addImage(String path) {
        EvaluationChioceImageItem item = new EvaluationChioceImageItem(getContext());
        item.setImage(path);
        item.setOnChildClickListener(new EvaluationChioceImageItem.OnChildClickListener() {
            @Override
            public void onUpImageClick(View v) {
            }

            @Override
            public void onDeleteImageClick(View v) {
                int index = indexOfChild(v);
                removeView(v);
                // After a removal there are fewer than six pictures, so the add tile is shown
                // again.
                addView.setVisibility(VISIBLE);
                if (deleteListener != null) deleteListener.onClickDeleteImage(index);
            }
        });
        int size = DensityUtils.dp2px(getContext(), 64);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = DensityUtils.dp2px(getContext(), 6);
        // Index getChildCount() - 1 puts the item right before the add tile: with two pictures
        // present, the new one goes in at index 2 and the add tile moves to 3.
        addView(item, getChildCount() - 1, lp);
        // The check runs after insertion, so adding the sixth picture makes the count 6 and hides
        // the tile.
        if (getChildCount() - 1 >= MAX_IMAGES) addView.setVisibility(GONE);
    }
}

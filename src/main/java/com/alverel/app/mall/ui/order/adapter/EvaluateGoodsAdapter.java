/*
 * Binds each goods line of an order to an evaluation row and reports every user change to one
 * OnItemEvaluateListener. Each report carries the line's data index, which is the adapter position
 * minus the header count. Rows are recycled, so each bind replaces the rating, checkbox and image
 * listeners and swaps out the text watcher kept in the EditText's tag. The row whose add-picture
 * button was tapped last is remembered, so pictures chosen afterwards through addImages land in
 * it. addFootView presets the footer's two rating bars to five before attaching the footer.
 */
package com.alverel.app.mall.ui.order.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderGoodsBean;
import com.alverel.app.mall.ui.order.widget.EvaluationChoiceImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * The goods of an order to evaluate: each with a score, words, pictures (up to six) and "anonymous";
 * the changes go to the listener. Pictures added later go to the goods whose "add" was tapped last.
 * The footer holds the parcel's and the service's scores (five stars to begin with).
 */
public class EvaluateGoodsAdapter extends BaseQuickAdapter<TRTJKApiMallOrderGoodsBean, BaseViewHolder> {

    /**
     * Callbacks take the data index, so they line up with getData() even when a header is added.
     */
    public interface OnItemEvaluateListener {
        void onPhotoAddClick(int itemPosition);

        void removeImage(int position, int imgPosition);

        void setContent(int position, String text);

        void onScoreChanged(int position, float score);

        /**
         * isAnonymous is "YES" when the box is checked and "NO" otherwise.
         */
        void onAnonymousChanged(int position, String isAnonymous);
    }

    private OnItemEvaluateListener listener;
    /**
     * The image grid of the row whose add button was tapped last; it stays null until the first
     * tap, and while null addImages does nothing.
     */
    private EvaluationChoiceImageView currentImages;

    public EvaluateGoodsAdapter(List<TRTJKApiMallOrderGoodsBean> data) {
        super(R.layout.item_evaluate_goods, data);
    }

    public void setOnItemEvaluateListener(OnItemEvaluateListener listener) {
        this.listener = listener;
    }

    public void addFootView(View footer) {
        // An id that is missing, or whose view is not a ScaleRatingBar, is skipped rather than
        // cast.
        for (int id : new int[]{R.id.srb_logistics_match, R.id.srb_service_match}) {
            View bar = footer.findViewById(id);
            if (bar instanceof ScaleRatingBar) ((ScaleRatingBar) bar).setRating(5);
        }
        addFooterView(footer);
    }

    /** Shows pictures chosen for the goods whose "add" was tapped last. */
    public void addImages(List<String> paths) {
        if (currentImages == null) return;
        // Paths are added in list order; an empty list changes nothing.
        for (String path : paths) currentImages.addImage(path);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TRTJKApiMallOrderGoodsBean item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        Glide.with(mContext).load(item.getSkuImageUrl()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_goods_image));
        RatingBar score = helper.getView(R.id.rb_goods_score);
        score.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // fromUser filters out changes made in code, so only a user's drag or tap reaches
                // the listener. The position is read when the event fires, not captured at bind
                // time, so it stays right after items move.
                if (listener != null && fromUser) listener.onScoreChanged(helper.getAdapterPosition() - getHeaderLayoutCount(), rating);
            }
        });
        EditText content = helper.getView(R.id.et_evaluate_content);
        // Each bind adds a TextWatcher, and the EditText keeps all of them. Removing the one
        // stored in the tag stops a recycled row from also reporting its text to an item it showed
        // earlier.
        Object oldWatcher = content.getTag(R.id.et_evaluate_content);
        if (oldWatcher instanceof TextWatcher) content.removeTextChangedListener((TextWatcher) oldWatcher);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.setContent(helper.getAdapterPosition() - getHeaderLayoutCount(), s.toString());
            }
        };
        content.addTextChangedListener(watcher);
        content.setTag(R.id.et_evaluate_content, watcher);
        ((CheckBox) helper.getView(R.id.cb_evaluate_anonymous)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) listener.onAnonymousChanged(helper.getAdapterPosition() - getHeaderLayoutCount(), isChecked ? "YES" : "NO");
            }
        });
        final EvaluationChoiceImageView images = helper.getView(R.id.ecv_evaluate_images);
        images.setOnClickAddImageListener(new EvaluationChoiceImageView.OnClickAddImageListener() {
            @Override
            public void onClickAddImage() {
                // The grid is remembered before the listener runs, so pictures the listener brings
                // back reach this row.
                currentImages = images;
                if (listener != null) listener.onPhotoAddClick(helper.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
        images.setOnClickDeleteImageListener(new EvaluationChoiceImageView.OnClickDeleteImageListener() {
            @Override
            public void onClickDeleteImage(int index) {
                if (listener != null) listener.removeImage(helper.getAdapterPosition() - getHeaderLayoutCount(), index);
            }
        });
    }
}

/*
 * Picture tile for an evaluation form. It inflates a layout with a picture view and a delete view,
 * sends clicks on both to one handler, and loads a picture from a path with Glide. Only a click on
 * the delete view goes to the registered listener, which gets this tile as its argument so a
 * parent can tell which tile to remove.
 */
package com.alverel.app.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.alverel.app.mall.R;

public class EvaluationChioceImageItem extends RelativeLayout implements View.OnClickListener {
    private ImageView upImageView;
    private ImageView deleteImageView;

    private OnChildClickListener childClickListener;

    private Context context;
    public EvaluationChioceImageItem(Context context) {
        this(context,null);
    }
    public EvaluationChioceImageItem(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        // context is set after the chained constructor returns. The one-argument constructor also
        // gets here through this chain, and setImage passes context to Glide.
        this.context=context;
    }
    public EvaluationChioceImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before findChildViews, which looks the two views up in the
        // inflated layout, and binding needs those views to exist.
        inflate(context, R.layout.view_evaluation_choice_image_item,this);
        findChildViews();
        bindClickListeners();
    }

    public OnChildClickListener getOnChildClickListener() {
        return childClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }
    private void bindClickListeners() {
        upImageView.setOnClickListener(this);
        deleteImageView.setOnClickListener(this);
    }
    private void findChildViews() {
        upImageView = findViewById(R.id.iv_comment_pic_up);
        deleteImageView = findViewById(R.id.iv_comment_pic_delete);
    }
    public void setImage(String path){
        // Glide loads the picture at path into the picture view in the background, so the picture
        // can appear after this method returns.
        Glide.with(context).load(path).into(upImageView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on the picture itself are ignored; only delete is forwarded
        if (id != R.id.iv_comment_pic_up && id == R.id.iv_comment_pic_delete) {
            childClickListener.onDeleteImageClick(this);
        }
    }
    public interface OnChildClickListener{
        void onUpImageClick(View v);
        void onDeleteImageClick(View v);
    }


}

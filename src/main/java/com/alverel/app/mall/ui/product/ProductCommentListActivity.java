/*
 * Shows the full list of product comments handed over by the caller. createIntent stores the list
 * as a Serializable extra under "comment_list"; initData reads it back from the same key and calls
 * bindData, which attaches an adapter to the recycler that initView looked up. The base class must
 * therefore run initView before initData, or bindData would hit a null recycler. A missing or
 * empty list leaves the recycler with no adapter, so the screen stays blank.
 */
package com.alverel.app.mall.ui.product;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.widget.ListDividerDecoration;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsComment;
import com.alverel.app.mall.ui.product.adapter.ProductCommentAdapter;

import java.io.Serializable;
import java.util.List;

public class ProductCommentListActivity extends AbsMvpActivity implements ProductCommentListView {

    TextView titleView;
    Toolbar toolbar;
    private List<GoodsComment> comments;
    private RecyclerView commentRecycler;

    /**
     * The list is cast to Serializable, so callers must pass a serializable List such as an
     * ArrayList; any other List type makes this cast throw at runtime.
     */
    public static Intent createIntent(Context context, List<GoodsComment> comments) {
        Intent intent = new Intent(context, ProductCommentListActivity.class);
        intent.putExtra("comment_list", (Serializable) comments);
        return intent;
    }

    @NonNull
    protected BasePresenter initPresenter(Context context) {
        return createPresenter(context);
    }


    @NonNull
    protected ProductCommentListPresenter createPresenter(Context context) {
        return new ProductCommentListPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Turns on a transparent status bar while the layout id is requested; applyNav(false)
        // leaves the navigation bar alone.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_product_comment_list;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        // Sets up the shared toolbar, whose title view then receives the comment title string.
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.product_comment_txt);

        commentRecycler = findViewById(R.id.rv_product_comment_list);
    }

    @Override
    protected void initData() {
        // The unchecked cast relies on the extra having been stored by createIntent under this
        // same key; a missing extra yields null, which bindData tolerates.
        comments = (List<GoodsComment>) getIntent().getSerializableExtra("comment_list");
        bindData();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    protected void bindData() {
        // Null or empty lists skip all setup, so no adapter, layout manager or divider is
        // attached.
        if (comments != null && comments.size() > 0) {
            final ProductCommentAdapter commentAdapter = new ProductCommentAdapter(comments, this);
            commentRecycler.setLayoutManager(new LinearLayoutManager(this));
            // The divider is added each time bindData runs; it runs once here, from initData.
            commentRecycler.addItemDecoration(new ListDividerDecoration(this, 1));
            commentRecycler.setAdapter(commentAdapter);
        }
    }


    @Override
    public void onClick(View v) {

    }
}

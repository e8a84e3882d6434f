/*
 * Builds a LinearLayout from a layout that holds an image, text, two buttons and a recommendation
 * grid. Every constructor calls initViews, which inflates the layout, looks up the child views and
 * starts loading recommended goods through a GoodsPresenter from MainFactory. When the load
 * succeeds, at most four goods are shown in a two-column grid; when it fails, the error message is
 * shown as a toast. Taps on the yellow button go to whatever listener setBtnYellowClickListener
 * last stored.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.GoodsAdapter;
import com.alverel.app.main.bean.GoodsInfoBean;
import com.alverel.app.main.decoration.GridSpacingDecoration;
import com.alverel.app.main.helper.GoodsPresenter;
import com.alverel.app.main.helper.MainFactory;

import java.util.ArrayList;
import java.util.List;

public class CustomEmptyShopCarOrPayView extends LinearLayout {
    /**
     * Kept so the asynchronous load callback can build layout managers and convert dp to pixels.
     */
    private Context context;
    private LinearLayout rootLayout;
    private ImageView topImage;
    private TextView contentText, whiteButton, yellowButton;
    private BtnYellowClickListener btnYellowClickListener;
    private RecyclerView recommendRecycler;

    /**
     * The list backing the adapter; it is cleared and refilled on each successful load.
     */
    private List<GoodsInfoBean> recommendGoods = new ArrayList<>();

    public CustomEmptyShopCarOrPayView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public CustomEmptyShopCarOrPayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);

    }

    public CustomEmptyShopCarOrPayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);

    }


    /**
     * With attachToRoot set to true, inflate returns the parent passed in, so rootLayout is this
     * view itself and the lookups search the inflated children.
     */
    private void initViews(Context context) {
        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_empty_shop_cart_or_pay_view, this,
                true);
        topImage = rootLayout.findViewById(R.id.imgvTop);
        contentText = rootLayout.findViewById(R.id.tvShowContent);
        whiteButton = rootLayout.findViewById(R.id.btnWhite);
        yellowButton = rootLayout.findViewById(R.id.btnYellow);
        recommendRecycler = rootLayout.findViewById(R.id.rv_recommend_goods);

        loadRecommendGoods();


        // The listener is read at tap time, so it may be set after construction; taps made before
        // any listener is set are ignored.
        yellowButton.setOnClickListener(v -> {
            if (btnYellowClickListener != null) {
                btnYellowClickListener.onClick2();
            }
        });
    }


    public void setBtnYellowClickListener(BtnYellowClickListener listener) {
        btnYellowClickListener = listener;
    }

    public void setBtnYellowText(String str) {
        yellowButton.setText(str);
    }


    /**
     * The callback is registered when the presenter is created, and the trailing
     * loadRecommendGoods call starts the request whose result comes back through onSuccess or
     * onError.
     */
    private void loadRecommendGoods() {

        MainFactory.getInstance().createGoodsPresenter(new GoodsPresenter.GoodsCallback() {
            @Override
            public void onSuccess(List<GoodsInfoBean> list) {
                // When the list has more than four items, its first four replace the shown goods;
                // a shorter list replaces them whole.
                if (list.size() > 4) {
                    recommendGoods.clear();
                    recommendGoods.add(list.get(0));
                    recommendGoods.add(list.get(1));
                    recommendGoods.add(list.get(2));
                    recommendGoods.add(list.get(3));
                } else {
                    // A list of exactly four items also takes this branch, so four is the most
                    // ever shown; an empty list leaves the grid empty.
                    recommendGoods.clear();
                    recommendGoods.addAll(list);
                }

                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recommendRecycler.setLayoutManager(linearLayoutManager1);

                // Two columns, so four goods fill two rows.
                recommendRecycler.setLayoutManager(new GridLayoutManager(context, 2));

                // A tag keyed by the recycler's own id marks that the 9 dp spacing decoration is
                // already added, so repeated loads do not stack the spacing.
                if (recommendRecycler.getTag(recommendRecycler.getId()) == null || !recommendRecycler.getTag(recommendRecycler.getId()).equals("addedDecoration")) {
                    recommendRecycler.addItemDecoration(new GridSpacingDecoration(2, DensityUtils.dp2px(context, 9.0f), false));
                    recommendRecycler.setTag(recommendRecycler.getId(), "addedDecoration");
                }

                // A new adapter is attached on each load, wrapping the shared list.
                GoodsAdapter adapter = new GoodsAdapter(recommendGoods);
                recommendRecycler.setAdapter(adapter);
            }

            @Override
            public void onError(String errorMsg) {
                // On failure the message is shown and the grid keeps its previous contents.
                ToastUtils.show(errorMsg);
            }

        }).loadRecommendGoods();

    }

    /**
     * 按钮被点监听
     */
    public interface BtnYellowClickListener {
        public void onClick2();
    }
}

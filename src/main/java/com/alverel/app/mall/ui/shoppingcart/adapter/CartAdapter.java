/*
 * The mall's concrete cart adapter. It fills the shop and goods rows defined by BaseCartAdapter
 * and adds a footer row with a pay button. The library's footer view type is reported to
 * RecyclerView as type 4. It is mapped back to the library's own type when holders are created,
 * and type 4 is treated as fixed. Binding the footer only wires the pay button to the
 * CheckoutListener; binding for shop and goods rows goes through the base class.
 */
package com.alverel.app.mall.ui.shoppingcart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.shoppingcart.base.BaseCartAdapter;
import com.alverel.app.mall.ui.shoppingcart.base.bean.CartItem;
import com.alverel.app.mall.ui.shoppingcart.bean.GoodsBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopBean;

import java.util.List;
import java.util.Locale;

/**
 * The mall's cart: shop headers, goods rows (picture, name, SKU, price, quantity) and the
 * screen's footer (type 4) with the totals and the pay button, which checks out.
 */
public class CartAdapter extends BaseCartAdapter<CartItem> {

    /**
     * Public id of the footer's view type, shared by getItemViewType, onCreateViewHolder,
     * onBindViewHolder and isFixedViewType. Its value must differ from the shop (1) and goods (2)
     * types.
     */
    public static final int TYPE_FOOTER = 4;

    /** The pay button was tapped. */
    public interface CheckoutListener {
        void onCheckout();
    }

    private CheckoutListener checkoutListener;

    /**
     * The cast lets callers pass a list of any CartItem subtype. Only CartItem methods are used on
     * it, and CartAdapter's own hooks cast each item to ShopBean or GoodsBean.
     */
    @SuppressWarnings("unchecked")
    public CartAdapter(Context context, List<? extends CartItem> data) {
        super((List<CartItem>) data);
        // Sets the base class's context, which bindGoods uses for Glide.
        this.mContext = context;
    }

    public void setCheckoutListener(CheckoutListener checkoutListener) {
        this.checkoutListener = checkoutListener;
    }

    @Override
    protected void bindShop(BaseViewHolder helper, CartItem item) {
        // Only shop rows reach bindShop, so the cast to ShopBean assumes every type-1 row in the
        // data is a ShopBean.
        helper.setText(R.id.tv_shop_name, ((ShopBean) item).getShop_name());
    }

    @Override
    protected void bindGoods(BaseViewHolder helper, CartItem item) {
        GoodsBean goods = (GoodsBean) item;
        helper.setText(R.id.tv_goods_name, goods.getGoodsName())
                .setText(R.id.tv_goods_sku, goods.getSkuAttribute())
                .setText(R.id.tv_goods_price, String.format(Locale.getDefault(), "￥%.2f", goods.getSalesPrice() / 100))
                .setText(R.id.tv_goods_amount, String.valueOf(goods.getGoodsNum()));
        Glide.with(mContext).load(goods.getImageUrl()).placeholder(R.mipmap.squareplaceholder)
                .into((ImageView) helper.getView(R.id.iv_goods_image));
    }

    /** The footer the screen adds is view type 4. */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Every other type, including the shop and goods row types, passes through unchanged.
        return type == FOOTER_VIEW ? TYPE_FOOTER : type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps type 4 back to the library's FOOTER_VIEW so the base creates the footer holder from
        // the footer view the screen added.
        return super.onCreateViewHolder(parent, viewType == TYPE_FOOTER ? FOOTER_VIEW : viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_FOOTER) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // The footer layout comes from the screen, so the button may be missing. It is looked up
        // each bind and skipped if absent.
        View pay = holder.itemView.findViewById(R.id.btn_footer_pay_count);
        if (pay != null) {
            pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a listener set after binding still receives the tap.
                    if (checkoutListener != null) checkoutListener.onCheckout();
                }
            });
        }
    }

    @Override
    protected boolean isFixedViewType(int type) {
        // Without this, the base would treat type 4 as a normal data row rather than a fixed
        // footer.
        return type == TYPE_FOOTER || super.isFixedViewType(type);
    }
}

/*
 * Static helpers shared by the adapters. price formats a price given in cents as text, and image
 * loads a URL with the square placeholder. addDiet, addGoods and addDoctors inflate rows into a
 * caller's LinearLayout, appending after any existing children, with taps that navigate by ARouter
 * paths. The adapters here clear the container before calling them, so rebinding does not stack
 * rows.
 */
package com.alverel.app.exclusive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.GoodsInfo;
import com.alverel.app.exclusive.data.RecommendDoctorInfo;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

/**
 * The small rows the exclusive lists show inside their sections: a diet (opens the diet's page), a
 * mall goods (opens the product page) and a doctor (opens the doctor's page), added to a
 * LinearLayout. Prices come in cents, as text.
 */
public final class ExclusiveRows {

    /**
     * Private so the class, which has only static members, is never instantiated.
     */
    private ExclusiveRows() {
    }

    /** "￥18.00" for "1800"; "" for no price. */
    public static String price(String cents) {
        // Null or empty text gives an empty string, so rows without a price show nothing.
        if (cents == null || cents.isEmpty()) return "";
        try {
            // Divides by 100 and rounds to two places: "1850" gives "￥18.50", "5" gives "￥0.05".
            // Locale.ROOT keeps '.' as the decimal separator whatever the device locale.
            return String.format(Locale.ROOT, "￥%.2f", Float.parseFloat(cents) / 100f);
        } catch (NumberFormatException e) {
            // Non-numeric text such as "abc" shows no price instead of throwing.
            return "";
        }
    }

    public static void image(Context context, String url, ImageView view) {
        // The square placeholder shows both while loading and when loading fails.
        Glide.with(context).load(url).placeholder(R.mipmap.squareplaceholder).error(R.mipmap.squareplaceholder).into(view);
    }

    public static void addDiet(LinearLayout box, final int dietId, final String name, String picture, String description,
                               String salesPrice) {
        // Inflated against box for its layout params but not attached; addView at the end appends
        // it after the box's current children.
        View row = LayoutInflater.from(box.getContext()).inflate(R.layout.item_exclusive_diet, box, false);
        image(box.getContext(), picture, (ImageView) row.findViewById(R.id.iv_diet_picture));
        ((TextView) row.findViewById(R.id.tv_diet_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_diet_description)).setText(description);
        ((TextView) row.findViewById(R.id.tv_diet_price)).setText(price(salesPrice));
        // dietId and name are final so the listener keeps this diet's values; the route receives
        // them as "dietId" and "dietName".
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_exclusive/yinshitiaoyang")
                        .withInt("dietId", dietId).withString("dietName", name).navigation(v.getContext());
            }
        });
        box.addView(row);
    }

    public static void addGoods(LinearLayout box, List<GoodsInfo> goodsList) {
        // A null list adds nothing, and an empty one adds nothing either.
        if (goodsList == null) return;
        for (final GoodsInfo goods : goodsList) {
            View row = LayoutInflater.from(box.getContext()).inflate(R.layout.item_exclusive_goods, box, false);
            image(box.getContext(), goods.getImageUrl(), (ImageView) row.findViewById(R.id.iv_goods_picture));
            ((TextView) row.findViewById(R.id.tv_goods_name)).setText(goods.getName());
            ((TextView) row.findViewById(R.id.tv_goods_efficacy)).setText(goods.getEfficacy());
            ((TextView) row.findViewById(R.id.tv_goods_price)).setText(price(goods.getSalesPrice()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store id arrives as text. parseInt throws NumberFormatException for
                    // null, empty or non-numeric text, so "12" sends 12 and anything unparsable
                    // sends -1.
                    int storeId;
                    try {
                        storeId = Integer.parseInt(goods.getStoreId());
                    } catch (NumberFormatException e) {
                        storeId = -1;
                    }
                    // Opens the mall product page with the goods' int id under "id" and the parsed
                    // store id under "store_id".
                    ARouter.getInstance().build("/module_mall/product_detail")
                            .withInt("id", goods.getId()).withInt("store_id", storeId).navigation(v.getContext());
                }
            });
            box.addView(row);
        }
    }

    public static void addDoctors(LinearLayout box, List<RecommendDoctorInfo> doctors) {
        // A null list adds nothing.
        if (doctors == null) return;
        for (final RecommendDoctorInfo doctor : doctors) {
            View row = LayoutInflater.from(box.getContext()).inflate(R.layout.item_exclusive_doctor, box, false);
            // The title line reads "jobTitle · department", with the hospital on a second line.
            image(box.getContext(), doctor.getAvatar(), (ImageView) row.findViewById(R.id.iv_doctor_avatar));
            ((TextView) row.findViewById(R.id.tv_doctor_name)).setText(doctor.getName());
            ((TextView) row.findViewById(R.id.tv_doctor_title)).setText(doctor.getJobTitle() + " · " + doctor.getDepartment()
                    + "\n" + doctor.getHospital());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The doctor's docCode goes to the doctor page as a string extra.
                    ARouter.getInstance().build("/module/recommend_doctor")
                            .withString("INTENT_EXTRA_KEY_DOCTOR_ID", doctor.getDocCode()).navigation(v.getContext());
                }
            });
            box.addView(row);
        }
    }
}

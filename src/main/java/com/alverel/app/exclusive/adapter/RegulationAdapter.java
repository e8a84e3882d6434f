/*
 * Builds a followed condition's detail page from typed rows. The item type picks both the layout
 * and the body's class: a ConditionDetailInfo for the first two rows, a TitleInfo for headings,
 * and lists of DietInfoBean, RecommendDoctorInfo or GoodsInfo for the three list rows. The list
 * rows all use item_exclusive_list and are filled through ExclusiveRows, which also loads the
 * condition's icon. Each list row clears ll_items first because views are recycled.
 */
package com.alverel.app.exclusive.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.ConditionDetailInfo;
import com.alverel.app.exclusive.data.DietInfoBean;
import com.alverel.app.exclusive.data.DietTabooItemList;
import com.alverel.app.exclusive.data.GoodsInfo;
import com.alverel.app.exclusive.data.MedicineGroupList;
import com.alverel.app.exclusive.data.RecommendDoctorInfo;
import com.alverel.app.exclusive.data.SolutionList;
import com.alverel.app.exclusive.data.TitleInfo;
import com.alverel.app.exclusive.entity.MultipleRegulationDetailItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The rows of a followed condition's page: the condition (1), its diet advice, taboos, medicines
 * and regimen (2), section titles (5), diets (8), doctors (6) and goods (7).
 */
public class RegulationAdapter extends BaseMultiItemQuickAdapter<MultipleRegulationDetailItem, BaseViewHolder> {

    public RegulationAdapter(List<MultipleRegulationDetailItem> data) {
        super(data);
        addItemType(MultipleRegulationDetailItem.FIRST, R.layout.item_regulation_condition);
        addItemType(MultipleRegulationDetailItem.SECOND, R.layout.item_regulation_advice);
        addItemType(MultipleRegulationDetailItem.TITLE, R.layout.item_exclusive_title);
        // The three list types share one layout; only the rows added to ll_items differ.
        addItemType(MultipleRegulationDetailItem.FOOD_ATTENDANCE, R.layout.item_exclusive_list);
        addItemType(MultipleRegulationDetailItem.RECOMMEND_DOCTOR, R.layout.item_exclusive_list);
        addItemType(MultipleRegulationDetailItem.RECOMMEND_GOODS, R.layout.item_exclusive_list);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, MultipleRegulationDetailItem item) {
        switch (item.getItemType()) {
            case MultipleRegulationDetailItem.FIRST: {
                // FIRST and SECOND rows both carry a ConditionDetailInfo but show different
                // fields, so one object can back both rows.
                ConditionDetailInfo info = (ConditionDetailInfo) item.getBody();
                ExclusiveRows.image(mContext, info.getIcon(), (ImageView) helper.getView(R.id.iv_condition_icon));
                // The subscriber count is inserted into the exclusive_subscribe_num format string.
                helper.setText(R.id.tv_condition_name, info.getName())
                        .setText(R.id.tv_condition_definition, info.getDefinition())
                        .setText(R.id.tv_condition_description, info.getDescription())
                        .setText(R.id.tv_condition_subscribe, mContext.getString(R.string.exclusive_subscribe_num, info.getSubscribeNum()));
                break;
            }
            case MultipleRegulationDetailItem.SECOND: {
                ConditionDetailInfo info = (ConditionDetailInfo) item.getBody();
                // Taboos share one line with two spaces between them, e.g. "A  B", while medicines
                // and solutions go one per line. trim drops the trailing separator, and a null
                // list gives "".
                StringBuilder taboos = new StringBuilder();
                if (info.getDietTabooItemList() != null) {
                    for (DietTabooItemList taboo : info.getDietTabooItemList()) taboos.append(taboo.getName()).append("  ");
                }
                StringBuilder medicines = new StringBuilder();
                if (info.getMedicineGroupList() != null) {
                    for (MedicineGroupList medicine : info.getMedicineGroupList()) medicines.append(medicine.getName()).append('\n');
                }
                StringBuilder solutions = new StringBuilder();
                if (info.getSolutionList() != null) {
                    for (SolutionList solution : info.getSolutionList()) solutions.append(solution.getName()).append('\n');
                }
                helper.setText(R.id.tv_diet_principle, info.getDietPrinciple())
                        .setText(R.id.tv_food_recommend, info.getFoodRecommend())
                        .setText(R.id.tv_dietetic_invigoration, info.getDieteticInvigoration())
                        .setText(R.id.tv_diet_taboo, taboos.toString().trim())
                        .setText(R.id.tv_medicine_group, medicines.toString().trim())
                        .setText(R.id.tv_solution, solutions.toString().trim());
                break;
            }
            case MultipleRegulationDetailItem.TITLE:
                // The body must be a TitleInfo for this type, or the cast fails.
                helper.setText(R.id.tv_title, ((TitleInfo) item.getBody()).getTitle());
                break;
            case MultipleRegulationDetailItem.FOOD_ATTENDANCE: {
                LinearLayout box = helper.getView(R.id.ll_items);
                // Diets from a previously bound item are removed before the current ones are
                // added.
                box.removeAllViews();
                List<DietInfoBean> diets = (List<DietInfoBean>) item.getBody();
                // A null diet list leaves the row empty.
                if (diets != null) {
                    for (DietInfoBean diet : diets) {
                        ExclusiveRows.addDiet(box, diet.getId(), diet.getName(), diet.getPicture(), diet.getDescription(),
                                diet.getSalesPrice());
                    }
                }
                break;
            }
            case MultipleRegulationDetailItem.RECOMMEND_DOCTOR: {
                LinearLayout box = helper.getView(R.id.ll_items);
                box.removeAllViews();
                // addDoctors returns at once for a null list, leaving the row empty.
                ExclusiveRows.addDoctors(box, (List<RecommendDoctorInfo>) item.getBody());
                break;
            }
            case MultipleRegulationDetailItem.RECOMMEND_GOODS: {
                LinearLayout box = helper.getView(R.id.ll_items);
                box.removeAllViews();
                // A null goods list leaves the row empty, because addGoods returns at once.
                ExclusiveRows.addGoods(box, (List<GoodsInfo>) item.getBody());
                break;
            }
            default:
                // Types without a layout mapping in the constructor bind nothing.
                break;
        }
    }
}

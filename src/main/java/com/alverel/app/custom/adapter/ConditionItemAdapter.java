/*
 * Renders one condition's detail as a list of ConditionItem rows. Every row reads the same bean,
 * and only the item type decides which fields are shown. Types 2 to 4 build one text block from
 * labelled lines, numbered steps or plain lines, and put it into a shared title and content
 * layout.
 */
package com.alverel.app.custom.adapter;

import android.widget.ImageView;

import com.alverel.app.custom.ConditionItem;
import com.alverel.app.custom.R;
import com.alverel.app.custom.bean.ConditionDetailBean;
import com.alverel.app.custom.bean.DietTabooItemListBean;
import com.alverel.app.custom.bean.MedicineGroupListBean;
import com.alverel.app.custom.bean.SolutionListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A condition's detail in four sections: 1 introduction, 2 diet, 3 medicinal diet, 4 solution.
 */
public class ConditionItemAdapter extends BaseMultiItemQuickAdapter<ConditionItem, BaseViewHolder> {

    public ConditionItemAdapter(List<ConditionItem> data) {
        super(data);
        // Only the introduction has its own layout. The three text sections reuse one
        // title-and-content layout.
        addItemType(1, R.layout.item_condition_intro);
        addItemType(2, R.layout.item_condition_section);
        addItemType(3, R.layout.item_condition_section);
        addItemType(4, R.layout.item_condition_section);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionItem item) {
        ConditionDetailBean condition = item.getCondition();
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_condition_name, condition.getName())
                        .setText(R.id.tv_condition_definition, condition.getDefinition())
                        .setText(R.id.tv_condition_description, condition.getDescription())
                        .setText(R.id.tv_condition_num, condition.getSubscribeNum() + "人关注");
                // Glide shows the placeholder until the icon URL loads.
                ImageView banner = helper.getView(R.id.iv_condition_banner);
                Glide.with(banner.getContext()).load(condition.getIcon())
                        .placeholder(R.mipmap.rectangularplaceholder).into(banner);
                break;
            case 2:
                StringBuilder diet = new StringBuilder();
                line(diet, "饮食原则", condition.getDietPrinciple());
                line(diet, "推荐食物", condition.getFoodRecommend());
                line(diet, "食疗进补", condition.getDieteticInvigoration());
                StringBuilder taboos = new StringBuilder();
                // The taboo names are joined with "、". Example: 辛辣 and 生冷 give "辛辣、生冷". An empty
                // list gives "", which line() then skips.
                for (DietTabooItemListBean taboo : condition.getDietTabooItemList()) {
                    taboos.append(taboos.length() > 0 ? "、" : "").append(taboo.getName());
                }
                line(diet, "饮食禁忌", taboos.toString());
                // trim drops the newline that line() left after the last label.
                helper.setText(R.id.tv_section_title, "饮食调理").setText(R.id.tv_section_content, diet.toString().trim());
                break;
            case 3:
                StringBuilder medicine = new StringBuilder();
                // One advice per line, in list order.
                for (MedicineGroupListBean group : condition.getMedicineGroupList()) {
                    medicine.append(group.getName()).append('\n');
                }
                helper.setText(R.id.tv_section_title, "药膳用药").setText(R.id.tv_section_content, medicine.toString().trim());
                break;
            // Any type other than 1, 2 or 3 is shown as the solution.
            default:
                StringBuilder solution = new StringBuilder();
                List<SolutionListBean> steps = condition.getSolutionList();
                for (int i = 0; i < steps.size(); i++) {
                    // Steps are numbered from 1. Example: two steps x and y give "1. x\n2. y", and
                    // trim removes the final newline.
                    solution.append(i + 1).append(". ").append(steps.get(i).getName()).append('\n');
                }
                helper.setText(R.id.tv_section_title, "调理方案").setText(R.id.tv_section_content, solution.toString().trim());
                break;
        }
    }

    /**
     * Appends "label：value" and a newline. A null or empty value adds nothing, so a missing field
     * leaves no empty label.
     */
    private static void line(StringBuilder text, String label, String value) {
        if (value != null && !value.isEmpty()) {
            text.append(label).append("：").append(value).append('\n');
        }
    }
}

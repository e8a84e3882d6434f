/*
 * Helpers for a flat cart list in which group rows (item type 1) are followed by their child rows
 * (item type 2). Each method scans outward from a given index to find the row's group header, its
 * position, or its sibling child rows.
 */
package com.alverel.app.main.adapter;

import com.alverel.app.main.bean.ICartItem;
import com.alverel.app.main.bean.IChildItem;
import com.alverel.app.main.bean.IGroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Item type 1 marks a group item, item type 2 a child item.
 */
public class CartItemUtils {

    public static IGroupItem<IChildItem> findParentGroup(List<ICartItem> list, int currentIndex) {

        // The scan starts at currentIndex itself, so a group row returns itself, and null comes
        // back when no group row lies at or above the index.
        for (int i = currentIndex; i >= 0; i--) {
            if (list.get(i).getItemType() == 1) {
                return (IGroupItem) list.get(i);
            }
        }
        return null;
    }

    /**
     * Collects type-2 rows forward from currentIndex until the next group row, then backward until
     * the previous one, so the backward half is appended in reverse order. For example, [G, C1,
     * C2, C3] with index 2 gives [C2, C3, C1]. If currentIndex is itself a group row, the forward
     * scan stops at once.
     */
    public static List<ICartItem> findChildItems(List<ICartItem> list, int currentIndex) {
        List<ICartItem> result = new ArrayList<>();
        int i = currentIndex;
        for (; i < list.size(); i++) {
            if (list.get(i).getItemType() != 1) {
                if (list.get(i).getItemType() == 2) {
                    result.add(list.get(i));
                }
            } else {
                break;
            }
        }
        for (i = currentIndex - 1; i >= 0; i--) {
            if (list.get(i).getItemType() != 1) {
                if (list.get(i).getItemType() == 2) {
                    result.add(list.get(i));
                }
            } else {
                break;
            }
        }
        return result;
    }

    public static int findParentIndex(List<ICartItem> list, int currentIndex) {
        // Starts at 0, so when no group row is found the result matches a header at index 0;
        // findParentGroup would return null in that case.
        int parentIndex = 0;
        for (int i = currentIndex; i >= 0; i--) {
            if (list.get(i).getItemType() == 1) {
                parentIndex = i;
                break;
            }
        }
        return parentIndex;
    }
}

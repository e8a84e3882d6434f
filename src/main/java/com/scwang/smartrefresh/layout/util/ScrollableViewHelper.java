/*
 * Decides whether a touch point counts as resting on content for pull gestures by walking down the
 * view tree. isTouchOnContent and isTouchOnContentWithEdge recurse into the child under the point,
 * using hitTestChild both to find it and to get the offset into its coordinates. The shared PointF
 * is shifted before each recursive call and shifted back after, so callers see it unchanged. A
 * child tagged "fixed" ends the walk with false. canScrollUp and canScrollDown use manual checks
 * below API 14 and otherwise ask the view.
 */
package com.scwang.smartrefresh.layout.util;

import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.scwang.smartrefresh.layout.util.SmartUtil;

public class ScrollableViewHelper {
    public static boolean isTouchOnContent(@NonNull View contentView, PointF downPoint) {
        // A visible view that can still scroll up gives false without its children being looked
        // at.
        if (canScrollUp(contentView) && contentView.getVisibility() == View.VISIBLE) {
            return false;
        }
        // descend into the touched child, last drawn first
        if ((contentView instanceof ViewGroup) && downPoint != null) {
            ViewGroup target = (ViewGroup) contentView;
            int childCount = target.getChildCount();
            PointF point = new PointF();
            for (int i = childCount; i > 0; i--) {
                final View child = target.getChildAt(i - 1);

                if (!hitTestChild(target, child, downPoint.x, downPoint.y, point)) {
                    continue;
                }

                // A "fixed" child under the point blocks the gesture outright.
                if ("fixed".equals(child.getTag())) {
                    return false;
                }

                // Shift into child coordinates for the recursive test; the shift is undone before
                // returning so the caller's point stays as it was.
                downPoint.offset(point.x, point.y);

                boolean slide = isTouchOnContent(child, downPoint);

                downPoint.offset(-point.x, -point.y);

                return slide;
            }
        }

        // Reached for non-groups, a null point, or when no visible child contains the point.
        return true;
    }

    public static boolean isTouchOnContentWithEdge(
            @NonNull View contentView, PointF downPoint, boolean edge
    ) {
        // The same early exit as above, but for a view that can still scroll down.
        if (canScrollDown(contentView) && contentView.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (contentView instanceof ViewGroup && downPoint != null) {
            final View target = contentView;
            // Views SmartUtil reports as scrollable are not descended into; the final check below
            // decides for them.
            if (!SmartUtil.isScrollableView(target)) {
                ViewGroup dispatchTarget = (ViewGroup) target;
                int dispatchTotalCount = dispatchTarget.getChildCount();
                PointF dispatchPoint = new PointF();
                // Unlike isTouchOnContent, children are scanned first to last, so with overlapping
                // children the earliest one under the point is used.
                for (int i = 0; i < dispatchTotalCount; ++i) {
                    final View dispatchView = dispatchTarget.getChildAt(i);

                    if (hitTestChild(dispatchTarget, dispatchView, downPoint.x, downPoint.y, dispatchPoint)) {
                        if ("fixed".equals(dispatchView.getTag())) {
                            return false;
                        }

                        downPoint.offset(dispatchPoint.x, dispatchPoint.y);

                        boolean slide = isTouchOnContentWithEdge(dispatchView, downPoint, edge);

                        downPoint.offset(-dispatchPoint.x, -dispatchPoint.y);

                        return slide;
                    }
                }
            }
        }

        // With no child taking the point, the result is true when edge is set or the view can
        // still scroll up.
        return edge || canScrollUp(contentView);
    }

    public static boolean canScrollUp(@NonNull View canScrollUpView) {
        // Below API 14 a plain view counts as scrollable up when scrolled past its origin, and a
        // list when its first item is off screen or its first child's top lies above the top
        // padding.
        if (Build.VERSION.SDK_INT < 14) {
            if (!(canScrollUpView instanceof AbsListView)) {
                return canScrollUpView.getScrollY() > 0;
            } else {
                ViewGroup absListView = (ViewGroup) canScrollUpView;
                AbsListView t = (AbsListView) canScrollUpView;
                boolean canScrollUp = absListView.getChildCount() > 0
                        && (t.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < canScrollUpView.getPaddingTop());
                return canScrollUp;
            }
        } else {
            // A negative direction asks about scrolling toward the top.
            return canScrollUpView.canScrollVertically(-1);
        }
    }

    public static boolean canScrollDown(@NonNull View canScrollDownView) {
        if (Build.VERSION.SDK_INT < 14) {
            if (!(canScrollDownView instanceof AbsListView)) {
                return canScrollDownView.getScrollY() < 0;
            } else {
                ViewGroup absListView = (ViewGroup) canScrollDownView;
                AbsListView t = (AbsListView) canScrollDownView;
                int childCount = absListView.getChildCount();
                boolean canScrollDown = childCount > 0
                        && (t.getLastVisiblePosition() < childCount - 1
                        || absListView
                        .getChildAt(childCount - 1)
                        .getBottom() > canScrollDownView.getPaddingBottom());
                return canScrollDown;
            }
        } else {
            // A positive direction asks about scrolling toward the bottom.
            return canScrollDownView.canScrollVertically(1);
        }
    }

    public static boolean hitTestChild(@NonNull View parent, @NonNull View child, float x, float y, PointF outPoint) {
        // Invisible or gone children never take the touch.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        // translate the point into the child's coordinate space
        float[] localXY = new float[]{x, y};
        localXY[0] += parent.getScrollX() - child.getLeft();
        localXY[1] += parent.getScrollY() - child.getTop();

        // Width and height are exclusive bounds. Example: parent scrollX 0, child left 50, width
        // 100; x 70 gives local x 20, a hit, while x 150 gives 100, a miss.
        boolean hit = localXY[0] >= 0 && localXY[1] >= 0
                && localXY[0] < child.getWidth()
                && localXY[1] < child.getHeight();

        if (hit && outPoint != null) {
            // outPoint holds the offset, not the local point: in the example it is 20 - 70 = -50,
            // which callers add to their point to reach child coordinates.
            outPoint.set(localXY[0] - x, localXY[1] - y);
        }

        return hit;
    }
}

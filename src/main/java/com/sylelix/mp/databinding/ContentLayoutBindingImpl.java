/*
 * Builds a ContentLayoutBinding by finding 57 views by id in the inflated tree and passing them,
 * cast to their types, to the superclass in slot order. The static table gives every id its slot,
 * and the private constructor reads slots 1 to 57 in exactly that order, so the table, the casts
 * and the superclass parameters must agree position by position. The root at slot 0 is kept only
 * in a private field. A dirty flag records whether a binding pass is owed; the layout has no
 * variables or observed fields, so each pass only clears it.
 */
package com.sylelix.mp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.sylelix.mp.R;

/**
 * Maps the views of the layout to the slots of ContentLayoutBinding by id.
 */
public class ContentLayoutBindingImpl extends ContentLayoutBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, which is nonzero, so a pass is pending from the moment the object is built.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The order of the slots is set by these numbers, not by the order of the lines or by id
        // names, and each number is the position of the matching superclass argument.
        sViewsWithIds.put(R.id.switch_land, 1);
        sViewsWithIds.put(R.id.action_layout, 2);
        sViewsWithIds.put(R.id.amount_layout, 3);
        sViewsWithIds.put(R.id.card_sort_latest_price, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.change_layout, 6);
        sViewsWithIds.put(R.id.close_layout, 7);
        sViewsWithIds.put(R.id.sort_latest_price, 8);
        sViewsWithIds.put(R.id.list_sort_gain, 9);
        sViewsWithIds.put(R.id.empty_layout, 10);
        sViewsWithIds.put(R.id.list_sort_latest_price, 11);
        // Most slots hold LinearLayouts, but the table mixes types: slots 1 and 24 are
        // ImageButtons, slot 23 is the RecyclerView, and 17, 42 and 49 to 51 are TextViews.
        sViewsWithIds.put(R.id.filter_layout, 12);
        sViewsWithIds.put(R.id.footer_layout, 13);
        sViewsWithIds.put(R.id.card_sort_show_field, 14);
        sViewsWithIds.put(R.id.header_layout, 15);
        sViewsWithIds.put(R.id.high_layout, 16);
        sViewsWithIds.put(R.id.change_text, 17);
        sViewsWithIds.put(R.id.sort_show_field, 18);
        sViewsWithIds.put(R.id.list_layout, 19);
        sViewsWithIds.put(R.id.low_layout, 20);
        sViewsWithIds.put(R.id.open_layout, 21);
        sViewsWithIds.put(R.id.price_layout, 22);
        sViewsWithIds.put(R.id.recycler_view, 23);
        sViewsWithIds.put(R.id.option_style, 24);
        sViewsWithIds.put(R.id.rate_layout, 25);
        // Slots 26 to 40 are all ImageViews, and so are 43 to 45 and 52 to 54; each of these ids
        // must name an ImageView in the layout.
        sViewsWithIds.put(R.id.arrow_icon, 26);
        sViewsWithIds.put(R.id.badge_icon, 27);
        sViewsWithIds.put(R.id.chart_icon, 28);
        sViewsWithIds.put(R.id.check_icon, 29);
        sViewsWithIds.put(R.id.down_icon, 30);
        sViewsWithIds.put(R.id.fav_icon, 31);
        sViewsWithIds.put(R.id.flag_icon, 32);
        sViewsWithIds.put(R.id.indicator_icon, 33);
        sViewsWithIds.put(R.id.info_icon, 34);
        sViewsWithIds.put(R.id.left_icon, 35);
        sViewsWithIds.put(R.id.logo_icon, 36);
        sViewsWithIds.put(R.id.mark_icon, 37);
        sViewsWithIds.put(R.id.more_icon, 38);
        sViewsWithIds.put(R.id.refresh_icon, 39);
        sViewsWithIds.put(R.id.right_icon, 40);
        // search_layout sits among the icons at slot 41 and is cast to LinearLayout, not
        // ImageView.
        sViewsWithIds.put(R.id.search_layout, 41);
        sViewsWithIds.put(R.id.name_text, 42);
        sViewsWithIds.put(R.id.share_icon, 43);
        sViewsWithIds.put(R.id.sort_icon, 44);
        sViewsWithIds.put(R.id.status_icon, 45);
        sViewsWithIds.put(R.id.sort_layout, 46);
        sViewsWithIds.put(R.id.tab_layout, 47);
        sViewsWithIds.put(R.id.list_sort_chg, 48);
        sViewsWithIds.put(R.id.price_text, 49);
        sViewsWithIds.put(R.id.rate_text, 50);
        sViewsWithIds.put(R.id.title_text, 51);
        // The last three icons, at slots 52 to 54, are followed by three more LinearLayouts at 55
        // to 57.
        sViewsWithIds.put(R.id.tip_icon, 52);
        sViewsWithIds.put(R.id.up_icon, 53);
        sViewsWithIds.put(R.id.warn_icon, 54);
        sViewsWithIds.put(R.id.title_layout, 55);
        sViewsWithIds.put(R.id.turnover_layout, 56);
        sViewsWithIds.put(R.id.volume_layout, 57);
    }

    public ContentLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 58 is the root at slot 0 plus the 57 ids in the table; it must stay one more than the
        // largest index so that every slot exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private ContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the class of the view at that id; a mismatch, such as a plain
        // ImageView at switch_land, throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (android.widget.ImageButton) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.ImageView) bindings[43]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.LinearLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.LinearLayout) bindings[48]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[51]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.LinearLayout) bindings[55]
                , (android.widget.LinearLayout) bindings[56]
                , (android.widget.LinearLayout) bindings[57]
        );
        // The root must be a LinearLayout; unlike slots 1 to 57, it is not passed to the
        // superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on that view returns it.
        setRootTag(root);
        // Raises the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the one flag this binding uses; any nonzero value means a pass is owed.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock used by invalidateAll and executeBindings, so a
            // write from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so no observed object can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no view expressions to apply; clearing the flag makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

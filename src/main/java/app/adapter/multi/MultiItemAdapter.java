/*
 * Maps each item's type to a layout resource so one adapter can show several kinds of rows.
 * Subclasses register type-to-layout pairs first. After that, the type of the item at a position
 * becomes its view type, and holder creation inflates the layout registered for that type.
 */
package app.adapter.multi;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The view type is each item's getItemType(). Every type must be mapped to a layout with
 * addItemType before its views are created.
 */
public abstract class MultiItemAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {

    /**
     * Built on first access with no locking (NONE mode), so registering types and looking them up
     * should stay on one thread.
     */
    private final Lazy<SparseIntArray> lazyLayoutMap = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new SparseIntArray());

    public MultiItemAdapter() {
        this(null);
    }

    public MultiItemAdapter(List<T> list) {
        // Layout id 0 is passed because each holder's layout comes from the type map instead.
        super(0, list);
    }

    private final SparseIntArray getLayoutMap() {
        return lazyLayoutMap.getValue();
    }

    protected final void addItemType(int type, int layoutResId) {
        getLayoutMap().put(type, layoutResId);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutResId = getLayoutMap().get(viewType);
        // SparseIntArray.get returns 0 for a key never put, so 0 here means the type was not
        // registered.
        if (layoutResId == 0) {
            throw new IllegalArgumentException("ViewType: " + viewType + " found layoutResId，please use addItemType() first!");
        }
        return createBaseViewHolder(viewGroup, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }
}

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
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The view type is each item's getItemType(). Every type must be mapped to a layout with
 * addItemType2 before its views are created.
 */
public abstract class MultiItemAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {

    /**
     * Created on first use without locking, so it must only be used from one thread.
     */
    private final Lazy lazyLayoutMap$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new SparseIntArray());

    public MultiItemAdapter() {
        this(null, 1, null);
    }

    /**
     * Bit 0 of i set means no list was passed, so null is used instead.
     */
    public MultiItemAdapter(List list, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : list);
    }

    public MultiItemAdapter(List<T> list) {
        super(0, list);
    }

    private final SparseIntArray getLayoutMap() {
        return (SparseIntArray) lazyLayoutMap$delegate.getValue();
    }

    protected final void addItemType2(int i, int i2) {
        getLayoutMap().put(i, i2);
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        int layoutResId = getLayoutMap().get(i);
        // SparseIntArray returns 0 for a missing key, so 0 means this type was never registered.
        if (!(layoutResId != 0)) {
            throw new IllegalArgumentException(("ViewType: " + i + " found layoutResId，please use addItemType() first!").toString());
        }
        return createBaseViewHolder(viewGroup, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int i) {
        return ((MultiItemEntity) getData().get(i)).getItemType();
    }
}

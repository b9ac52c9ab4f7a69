/*
 * Concrete binding for the native ad layout: the constructor maps the layout's views into the base
 * fields, then marks one dirty bit and schedules a rebind. The first executeBindings() run
 * consumes that bit and applies rounded clips to the headline, icon and media views. No model is
 * observed, so no later event sets a bit: hasPendingBindings() stays false afterwards and repeated
 * runs change nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnoria.fastestspeed.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdViewBinding extends app.databinding.BaseNativeAdBinding {

    /**
     * Views found by id rather than by binding tag, each keyed by its id with its index in the
     * bindings array: title goes to index 4 and content to index 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.content, 5);
    }

    public NativeAdViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private NativeAdViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[3], (TextView) bindings[5], (ImageView) bindings[2], (MediaView) bindings[1], (TextView) bindings[4]
        );
        // Clears the binding tags on the tag-mapped views; bodyView and callToActionView came from
        // ids, so their tags are left alone.
        this.headlineView.setTag(null);
        this.iconView.setTag(null);
        ((NativeAdView) bindings[0]).setTag(null);
        this.mediaView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 is set only here, so executeBindings() applies the clips after construction and does
            // nothing on later runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a bit set during this run for the
        // next run instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            app.vpn.ui.ViewBindingsKt.setRoundedClip(this.headlineView, 100);
            app.vpn.ui.ViewBindingsKt.setRoundedClip(this.iconView, 10);
            app.vpn.ui.ViewBindingsKt.setRoundedClip(this.mediaView, 4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Shows a StartViewModel's progress on a RoundCornerProgressBar. The one observed field is the
 * model's progress ObservableInt in listener slot 0. A change to it sets bit 1, setViewModel sets
 * bit 2 and the constructor sets bit 4. Any of these makes executeBindings reread the value and
 * push it to the bar.
 */
package app.databinding;

import android.animation.ValueAnimator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.start.StartViewModel;
import app.vpn.ui.ViewBindingsKt;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.selnoria.fastestspeed.R;

public class ProgressBinding extends ProgressBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives the logo view slot 2 of the 3-entry array, which is handed to the base
        // constructor.
        sViewsWithIds.put(R.id.logo, 2);
    }

    public long dirtyFlags = -1L;
    public final RoundCornerProgressBar progressBar;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar = (RoundCornerProgressBar) bindings[1];
        progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is the initial bind; it falls inside the mask 7 in executeBindings().
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(StartViewModel variable) {
        viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The short-circuit keeps the ObservableInt cast from running for any slot other than 0.
        return localFieldId == 0 && onFieldChangeViewModelProgress((ObservableInt) object, fieldId);
    }

    private boolean onFieldChangeViewModelProgress(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    // Dirty bits: 1 progress, 2 view model, 4 initial bind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StartViewModel viewModel = this.viewModel;
        ObservableInt viewModelProgress = null;
        // Mask 7 covers all three bits, so every pass with any bit set rereads progress. For
        // example, dirty bits of 2 after a model swap register the new model's field and apply its
        // value.
        long progressFlags = dirtyFlags & 7L;
        int viewModelProgressValue = 0;
        if (progressFlags != 0L) {
            if (viewModel != null) {
                viewModelProgress = viewModel.progress;
            }
            // Registering null when there is no model removes the listener from the previous
            // model's field, and the bar is then set to 0.
            updateRegistration(0, viewModelProgress);
            if (viewModelProgress != null) {
                viewModelProgressValue = viewModelProgress.get();
            }
        }
        if (progressFlags != 0L) {
            RoundCornerProgressBar view = progressBar;
            Integer progress = viewModelProgressValue;
            ValueAnimator animator = ViewBindingsKt.spinAnimator;
            if (progress != null) {
                progress.intValue();
                // The int is applied as a float, so 42 becomes 42.0f.
                view.setProgress((float) progress.intValue());
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}

/*
 * Binds the result screen's title, icon and message text to a ResultViewModel and lets the back
 * button finish ResultActivity. Observable changes set bits 1, 2 and 4 through onFieldChange, a
 * new model sets bit 8 and construction sets bit 16. executeBindings takes and clears the bits
 * under the lock and updates only the views whose masks match. The message text comes from the
 * model's ip field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickHandler;
import app.result.ResultViewModel;
import app.util.ActivityUtils;
import app.vpn.ui.ViewBindingsKt;

import com.selnoria.fastestspeed.R;
import com.selnoria.fastestspeed.activities.result.ResultActivity;

public class ResultBinding extends ResultBindingBase implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ad view takes slot 5 of the 6-entry array and becomes the base class's ad container.
        sViewsWithIds.put(R.id.ad, 5);
    }

    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;
    public final TextView messageText;
    public final TextView titleText;

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: title (index 0), icon resource (1) and message (2). These indices
        // must match the cases in onFieldChange().
        super(bindingComponent, root, 3, (FrameLayout) bindings[5], (ImageView) bindings[1], (ImageView) bindings[3]);
        backButton.setTag(null);
        resultIcon.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        messageText = (TextView) bindings[4];
        messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 is never checked, because onClick treats every tap as back.
        clickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // The initial-bind bit falls inside every mask in executeBindings(), so the first pass reads all
            // values.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Slot 0, the title: only fieldId 0 sets bit 1, and other ids return false.
     */
    private boolean onFieldChangeViewModelTitle(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Slot 1, the icon: only fieldId 0 sets bit 2, which drives the icon read and setImageRes.
     */
    private boolean onFieldChangeViewModelIconRes(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Slot 2, the message: only fieldId 0 sets bit 4, which drives the message read and setText.
     */
    private boolean onFieldChangeViewModelMessage(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 8 makes executeBindings() reread all three observables from the new model.
     */
    @Override
    public void setViewModel(ResultViewModel variable) {
        viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slots in executeBindings, so each cast sees
        // the type registered there.
        switch (localFieldId) {
            case 0:
                return onFieldChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return onFieldChangeViewModelIconRes((ObservableInt) object, fieldId);
            case 2:
                return onFieldChangeViewModelMessage((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    // Dirty bits: 1 title, 2 icon, 4 message, 8 view model, 16 initial bind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change made during this pass schedules
        // another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ResultViewModel viewModel = this.viewModel;
        // Starts at 0 because the icon branch has no else. It is used only under mask 26, where it
        // was just read or the model is null.
        int viewModelIconResValue = 0;
        String viewModelMessageValue;
        String viewModelTitleValue;
        if ((31 & dirtyFlags) != 0) {
            // Masks 25, 26 and 28 each combine one field's bit with 8 and 16. A title-only change
            // (bit 1) rereads and sets just the title text.
            if ((25 & dirtyFlags) != 0) {
                ObservableField viewModelTitleJExt;
                if (viewModel != null) {
                    viewModelTitleJExt = viewModel.title;
                } else {
                    viewModelTitleJExt = null;
                }
                updateRegistration(0, viewModelTitleJExt);
                if (viewModelTitleJExt != null) {
                    viewModelTitleValue = (String) viewModelTitleJExt.get();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableInt viewModelIconResJExt;
                if (viewModel != null) {
                    viewModelIconResJExt = viewModel.icon;
                } else {
                    viewModelIconResJExt = null;
                }
                updateRegistration(1, viewModelIconResJExt);
                if (viewModelIconResJExt != null) {
                    viewModelIconResValue = viewModelIconResJExt.get();
                }
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableField viewModelMessageJExt;
                if (viewModel != null) {
                    // The message view is fed from the ip observable.
                    viewModelMessageJExt = viewModel.ip;
                } else {
                    viewModelMessageJExt = null;
                }
                updateRegistration(2, viewModelMessageJExt);
                if (viewModelMessageJExt != null) {
                    viewModelMessageValue = (String) viewModelMessageJExt.get();
                } else {
                    viewModelMessageValue = null;
                }
            } else {
                viewModelMessageValue = null;
            }
        } else {
            viewModelMessageValue = null;
            viewModelTitleValue = null;
        }
        // Bit 16 comes only from the constructor, so the back listener is attached once.
        if ((16 & dirtyFlags) != 0) {
            backButton.setOnClickListener(clickListener);
        }
        if ((26 & dirtyFlags) != 0) {
            ViewBindingsKt.setImageRes(resultIcon, viewModelIconResValue);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(titleText, viewModelTitleValue);
        }
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(messageText, viewModelMessageValue);
        }
    }

    @Override
    public final void onClick(int id, View viewClick) {
        ResultViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // With a model bound, the tap finishes ResultActivity through ActivityUtils. With none
            // bound, it does nothing.
            ActivityUtils.finishActivity(ResultActivity.class, false, null, 6);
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

/*
 * Binds the server list screen to a ServerViewModel, observing no fields and only wiring two
 * buttons. The constructor sets the initial-bind bit and requests a rebind. The first
 * executeBindings attaches the back and auto-select listeners. onClick reads the model current at
 * tap time and ignores taps while none is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;
import app.home.VpnViewModel;
import app.server.ServerViewModel;
import app.vpn.ui.AppPrefs;

import com.selnoria.fastestspeed.R;

public class ListBinding extends ListBindingBase implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Gives the list view slot 3 of the 4-entry array, which the constructor passes on as the
        // RecyclerView.
        sViewsWithIds.put(R.id.list, 3);
    }

    public final View.OnClickListener autoSelectClickListener;
    public long dirtyFlags = -1L;
    public final View.OnClickListener backClickListener;

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange() always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[3], (ImageView) bindings[2]);
        backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        autoSelectButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These numbers match onClick: 2 auto-select, 1 back.
        autoSelectClickListener = new ClickHandler(this, 2);
        backClickListener = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 2 is the initial bind, and it is the only bit executeBindings checks.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(ServerViewModel variable) {
        viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dirty bits: 1 view model, 2 initial bind.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2) != 0) {
            backButton.setOnClickListener(backClickListener);
            autoSelectButton.setOnClickListener(autoSelectClickListener);
        }
    }

    @Override
    public final void onClick(int id, View viewClick) {
        ServerViewModel viewModel;
        // autoMode ends up false only when no server is selected and a session is active. In
        // every other case it is true.
        boolean autoMode = false;
        switch (id) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showBackAd();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    AppPrefs prefs = AppPrefs.instance;
                    // autoMode is computed before setSelectServer(null) clears the selection. In
                    // the other order the check would always see null and only the session flag
                    // would decide.
                    if (prefs.getSelectServer() == null) {
                        VpnViewModel.Companion companion = VpnViewModel.Companion;
                        if (!VpnViewModel.sessionActive) {
                            autoMode = true;
                        }
                    } else {
                        autoMode = true;
                    }
                    viewModel.backAdShown = autoMode;
                    prefs.setSelectServer(null);
                    // Both buttons end in showBackAd. Auto-select first records backAdShown and
                    // clears the saved server.
                    viewModel.showBackAd();
                }
                break;
            default:
                break;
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

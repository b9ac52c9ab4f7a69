/*
 * Binds the home screen's views to a VpnViewModel and handles its five buttons. Changes are
 * recorded as dirty bits. onFieldChange sets a bit when the server icon, connection state or
 * server name observable fires, and returning true lets the data binding library schedule a
 * rebind. setViewModel sets the model bit and the constructor sets the initial-bind bit, and both
 * call requestRebind. executeBindings takes and clears the bits under the lock, rereads only the
 * observables whose masks overlap them, re-registers listeners on those observables, and updates
 * the icons, arrow, spinner and text. onClick reads the model current at tap time and does nothing
 * while it is null.
 */
package app.databinding;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.callback.ClickHandler;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.home.PrivacyPolicyIntentAction;
import app.home.RotationAnimatorListener;
import app.home.RotationResetListener;
import app.home.UpdateCoroutine;
import app.home.VpnViewModel;
import androidx.lifecycle.ViewModelKt;
import app.util.ActivityUtils;
import app.vpn.ui.ToastHelper;
import app.vpn.ui.ViewBindingsKt;

import com.github.shadowsocks.bg.BaseService.State;
import com.selnoria.fastestspeed.GApp;
import com.selnoria.fastestspeed.R;
import com.selnoria.fastestspeed.activities.home.HomeActivity;
import com.selnoria.fastestspeed.activities.web.WebActivity;

public class HomeBinding extends HomeBindingBase implements ClickHandler.Listener {

    /**
     * Gives the vpn_bg and ad views the fixed slots 12 and 13 in the 14-entry array that
     * mapBindings builds. The constructor reads the background view and the ad container from
     * those slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vpn_bg, 12);
        sViewsWithIds.put(R.id.ad, 13);
    }

    public final ImageView connectButton;
    public final ImageView connectedIcon;
    public final ImageView connectingIcon;
    /**
     * Starts with all bits set until the constructor replaces it with the initial-bind bit 16.
     * Every read and write of it in this class holds the lock on this.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener emailClickListener;
    public final View.OnClickListener refreshClickListener;
    public final View.OnClickListener serverClickListener;
    public final View.OnClickListener webClickListener;
    public final ImageView arrowIcon;
    public final View.OnClickListener connectClickListener;
    public final ImageView stoppedIcon;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views indexed as the private
        // constructor expects. Its casts throw ClassCastException if a slot holds a different view
        // type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: server icon (index 0), connection state (1) and server name (2).
        // These indices must match the cases in onFieldChange().
        super(bindingComponent, root, 3, (FrameLayout) bindings[13], (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (ImageView) bindings[3], (View) bindings[12]);
        emailButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        stoppedIcon = (ImageView) bindings[10];
        stoppedIcon.setTag(null);
        connectingIcon = (ImageView) bindings[11];
        connectingIcon.setTag(null);
        connectButton = (ImageView) bindings[7];
        connectButton.setTag(null);
        connectedIcon = (ImageView) bindings[8];
        connectedIcon.setTag(null);
        arrowIcon = (ImageView) bindings[9];
        arrowIcon.setTag(null);
        webButton.setTag(null);
        serverButton.setTag(null);
        serverIcon.setTag(null);
        serverNameText.setTag(null);
        refreshButton.setTag(null);
        // Stores this binding on the root view so the data binding library can return this
        // instance for that view later.
        root.setTag(R.id.dataBinding, this);
        // Each number here matches a case in onClick: 5 connect, 3 refresh, 4 server, 1 web, 2
        // email. Changing a number means changing the matching case.
        connectClickListener = new ClickHandler(this, 5);
        refreshClickListener = new ClickHandler(this, 3);
        serverClickListener = new ClickHandler(this, 4);
        webClickListener = new ClickHandler(this, 1);
        emailClickListener = new ClickHandler(this, 2);
        // Starts from the initial-bind bit only. That bit still falls inside every mask in executeBindings(), so
        // the first pass reads all three values.
        synchronized (this) {
            dirtyFlags = 16L;
        }
        // Schedules the first executeBindings, which attaches the click listeners and reads
        // whatever model is set by then, getting null or 0 values if none is set.
        requestRebind();
    }

    /**
     * Reached through onFieldChange for local slot 0, the server icon. Only fieldId 0 marks bit 1;
     * any other id returns false, so the change counts as unhandled.
     */
    private boolean onFieldChangeViewModelServerIcon(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Local slot 1: bit 2 makes executeBindings rerun the connection-state read and the block that
     * shows the state icons.
     */
    private boolean onFieldChangeViewModelConnectionState(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Local slot 2: bit 4 alone triggers only the server-name read and its setText.
     */
    private boolean onFieldChangeViewModelServerName(ObservableField observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 8 makes executeBindings() reread all three observables from the new model, which may be null.
     */
    @Override
    public void setViewModel(VpnViewModel variable) {
        // The model is stored before the bit is set and a rebind is requested, so the next pass
        // reads the new model.
        viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each cast
        // holds because every slot is registered only with that observable type.
        switch (localFieldId) {
            case 0:
                return onFieldChangeViewModelServerIcon((ObservableInt) object, fieldId);
            case 1:
                return onFieldChangeViewModelConnectionState((ObservableField) object, fieldId);
            case 2:
                return onFieldChangeViewModelServerName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    // Dirty bits: 1 server icon, 2 connection state, 4 server name, 8 view model, 16 initial bind.
    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while bindings run sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VpnViewModel viewModel = this.viewModel;
        int serverIconValue;
        State connectionStateValue;
        String serverNameValue;
        // 31 covers every bit. With none set, all values keep their defaults and no block below
        // touches a view.
        if ((31 & dirtyFlags) != 0) {
            // 25 is bits 16, 8 and 1, so the icon is reread on the first pass, after a model
            // change or after an icon change. For example, dirty bits of 4 (name only) skip this
            // block and the state block, and only the 28 block runs.
            if ((25 & dirtyFlags) != 0) {
                ObservableInt serverIconJExt;
                if (viewModel != null) {
                    serverIconJExt = viewModel.serverIcon;
                } else {
                    serverIconJExt = null;
                }
                // Moves listener slot 0 to the current model's observable, or drops it when there
                // is no model. A replaced model's icon changes then no longer mark this binding
                // dirty.
                updateRegistration(0, serverIconJExt);
                if (serverIconJExt != null) {
                    serverIconValue = serverIconJExt.get();
                } else {
                    serverIconValue = 0;
                }
            } else {
                // An unread value keeps its default, but each value is used only under the same
                // mask that reads it. A default reaches a view only when the model is null.
                serverIconValue = 0;
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableField connectionStateJExt;
                if (viewModel != null) {
                    connectionStateJExt = viewModel.connectionState;
                } else {
                    connectionStateJExt = null;
                }
                updateRegistration(1, connectionStateJExt);
                if (connectionStateJExt != null) {
                    connectionStateValue = (State) connectionStateJExt.get();
                } else {
                    connectionStateValue = null;
                }
            } else {
                connectionStateValue = null;
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableField serverNameJExt;
                if (viewModel != null) {
                    serverNameJExt = viewModel.serverName;
                } else {
                    serverNameJExt = null;
                }
                updateRegistration(2, serverNameJExt);
                if (serverNameJExt != null) {
                    serverNameValue = (String) serverNameJExt.get();
                } else {
                    serverNameValue = null;
                }
            } else {
                serverNameValue = null;
            }
        } else {
            serverIconValue = 0;
            serverNameValue = null;
            connectionStateValue = null;
        }
        if ((16 & dirtyFlags) != 0) {
            emailButton.setOnClickListener(emailClickListener);
            ViewBindingsKt.setRoundedClip(connectButton, 45);
            connectButton.setOnClickListener(connectClickListener);
            webButton.setOnClickListener(webClickListener);
            ViewBindingsKt.setRoundedClip(serverButton, 35);
            serverButton.setOnClickListener(serverClickListener);
            refreshButton.setOnClickListener(refreshClickListener);
        }
        // A null state, as with no model, leaves all four state views untouched. Stopped shows the
        // stopped icon and the up arrow, and Connected shows the connected icon and the down
        // arrow. Stopping and Connecting hide the arrow and show the spinning icon. Any other
        // state hides the three icons and leaves the arrow as it was.
        if ((dirtyFlags & 26) != 0) {
            ValueAnimator animator = ViewBindingsKt.spinAnimator;
            if (connectionStateValue != null) {
                stoppedIcon.setVisibility(connectionStateValue == State.Stopped ? View.VISIBLE : View.GONE);
            }
            if (connectionStateValue != null) {
                if (connectionStateValue != State.Stopping && connectionStateValue != State.Connecting) {
                    // spinAnimator is a single static animator. Cancelling it and clearing its
                    // listeners stops it from rotating the connecting icon after the state leaves
                    // Stopping or Connecting.
                    ViewBindingsKt.spinAnimator.cancel();
                    ViewBindingsKt.spinAnimator.removeAllUpdateListeners();
                    connectingIcon.setVisibility(View.GONE);
                } else {
                    connectingIcon.setVisibility(View.VISIBLE);
                    ValueAnimator loadingAnimator = ViewBindingsKt.spinAnimator;
                    // Cancelling and clearing before adding means repeated Stopping or Connecting
                    // passes attach only one RotationAnimatorListener and restart the spin from
                    // the beginning.
                    loadingAnimator.cancel();
                    loadingAnimator.removeAllUpdateListeners();
                    loadingAnimator.addUpdateListener(new RotationAnimatorListener(connectingIcon));
                    loadingAnimator.start();
                }
            }
            if (connectionStateValue != null) {
                connectedIcon.setVisibility(connectionStateValue == State.Connected ? View.VISIBLE : View.GONE);
            }
            if (connectionStateValue != null) {
                if (connectionStateValue != State.Stopping && connectionStateValue != State.Connecting) {
                    int arrowRes;
                    if (connectionStateValue == State.Stopped) {
                        arrowIcon.setVisibility(View.VISIBLE);
                        arrowRes = R.mipmap.home_up_arrow;
                        arrowIcon.setImageResource(arrowRes);
                    } else if (connectionStateValue == State.Connected) {
                        arrowIcon.setVisibility(View.VISIBLE);
                        arrowRes = R.mipmap.home_down_arrow;
                        arrowIcon.setImageResource(arrowRes);
                    }
                } else {
                    arrowIcon.setVisibility(View.GONE);
                }
            }
        }
        if ((25 & dirtyFlags) != 0) {
            // Runs under the same mask as the icon read, so serverIconValue is current here, or 0
            // with no model.
            ViewBindingsKt.setImageRes(serverIcon, serverIconValue);
        }
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(serverNameText, serverNameValue);
        }
    }

    @Override
    public final void onClick(int id, View viewClick) {
        VpnViewModel viewModel;
        switch (id) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The web page is opened from the HomeActivity found through GApp. If no model
                    // is bound or no such activity is found, the tap is ignored.
                    HomeActivity activity = GApp.findActivity(HomeActivity.class);
                    if (activity != null) {
                        ActivityUtils.openActivity(activity, WebActivity.class, false, PrivacyPolicyIntentAction.INSTANCE, 2);
                    }
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    Context context = GApp.getInstance();
                    // SENDTO with a bare mailto: URI limits resolution to mail handlers, and the
                    // recipient goes in EXTRA_EMAIL as a one-element array.
                    Intent mailIntent = new Intent("android.intent.action.SENDTO");
                    mailIntent.setData(Uri.parse("mailto:"));
                    mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mailbox.example"});
                    // When nothing resolves the intent, a toast is shown instead of calling
                    // startActivity, which would throw ActivityNotFoundException.
                    if (mailIntent.resolveActivity(context.getPackageManager()) != null) {
                        Activity activity = GApp.findActivity(HomeActivity.class);
                        if (activity != null) {
                            activity.startActivity(mailIntent);
                        }
                    } else {
                        ToastHelper.showToast(context, "Please set up a mail account", 0, 2);
                    }
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    Job connectJob = viewModel.connectJob;
                    // Only start a refresh when no previous one is still running.
                    if (!(connectJob != null && connectJob.isActive())) {
                        ((ImageView) viewClick).setImageResource(R.mipmap.refresh);
                        // Rotates the tapped view from 360 to 0 degrees each second, and a repeat
                        // count of -1 repeats it without end. The animator is handed to
                        // UpdateCoroutine, and nothing in this method stops it.
                        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{360.0f, 0.0f});
                        animator.setDuration(1000);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.addUpdateListener(new RotationAnimatorListener(viewClick));
                        animator.addListener(new RotationResetListener(viewClick));
                        animator.setRepeatCount(-1);
                        animator.start();
                        // Storing the job on the model lets the isActive check above block a
                        // second refresh until this coroutine ends. It runs on the IO dispatcher
                        // inside the model's viewModelScope, which is cancelled when the model is
                        // cleared.
                        viewModel.connectJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateCoroutine(animator, viewClick, viewModel, null));
                    }
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    ActivityResultLauncher<Void> launcher = viewModel.serverLauncher;
                    // Launches the server launcher with no input and no launch options.
                    launcher.launch(null, null);
                }
                break;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // The state is read at tap time. Stopped starts the connect launcher and
                    // Connected calls stopVpn. Stopping, Connecting, any other state or null does
                    // nothing.
                    Object connectionStateValue = viewModel.connectionState.get();
                    if (connectionStateValue != State.Stopping && connectionStateValue != State.Connecting) {
                        if (connectionStateValue == State.Stopped) {
                            ActivityResultLauncher<Void> connectLauncher = viewModel.connect;
                            connectLauncher.launch(null, null);
                        } else if (connectionStateValue == State.Connected) {
                            viewModel.stopVpn();
                        }
                    }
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

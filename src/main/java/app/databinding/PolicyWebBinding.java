/*
 * Binds the web screen to a WebViewModel and handles its two buttons. Five observable fields on
 * the model each own a dirty bit (0x1 to 0x10) and a local field id (0 to 4); 0x20 marks a
 * replaced model and 0x40 the first run. When a field changes, onFieldChange() sets its bit, and
 * executeBindings() re-reads, re-registers and pushes only the values whose masks match. Clicks
 * arrive as onClick(sourceId, view): id 1 finishes the web activity, and id 2 swaps the page
 * between privacy policy and terms of use by rewriting the model's labels and URL.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.util.ActivityUtils;

import com.selnoria.fastestspeed.R;
import com.selnoria.fastestspeed.activities.web.WebActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class PolicyWebBinding extends app.databinding.WebBindingBase implements app.callback.ClickHandler.Listener {

    /**
     * Only the WebView is found by id, at index 5; the other slots of the bindings array come from
     * binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor with ids 1 and 2 and attached in the first executeBindings()
     * run; those ids are what onClick switches on.
     */
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback16;
    // views
    public final TextView mboundView2;
    public final ProgressBar mboundView3;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web, 5);
    }

    public PolicyWebBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    /**
     * The base class receives the views at indices 1, 4 and 5, where index 5 is the WebView mapped
     * by id.
     */
    private PolicyWebBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 5 is the number of observed fields, matching localFieldId 0 to 4 in onFieldChange().
        super(bindingComponent, root, 5, (ImageView) bindings[1], (TextView) bindings[4], (WebView) bindings[5]);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        // Clears the binding tags of tag-mapped views; the WebView came from its id and keeps its
        // tag.
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback15 = new app.callback.ClickHandler(this, 1);
        // Source id 2 is routed by onClick to _internalCallbackOnListenerClick1.
        mCallback16 = new app.callback.ClickHandler(this, 2);
        synchronized (this) {
            // Only the initial bit is set; every mask in executeBindings() includes 0x40, so the first executeBindings() run
            // fills all views and attaches listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps any bit set by a field change during
        // this run for the next run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means all five reads below use the same model instance.
        app.web.WebViewModel viewModel = this.viewModel;
        java.lang.String viewModelWebLinkTitleT = null;
        java.lang.String viewModelWebTitleT = null;
        ObservableInt viewModelProgress = null;
        ObservableBoolean viewModelIsWebViewAppear = null;
        boolean viewModelIsWebViewAppearS = false;
        ObservableBoolean viewModelShowProgress = null;
        boolean viewModelShowProgressS = false;
        int viewModelProgressGet = 0;
        ObservableField<String> viewModelWebLinkTitle = null;
        ObservableField<String> viewModelWebTitle = null;
        // Worked example: only showProgress changed, so the flags are 0x01; only the 0x61 mask
        // matches, and the run re-reads showProgress and updates just the progress bar visibility.
        // A null model yields false, null and 0 for every value.
        if ((dirtyFlags & 0x7fL) != 0) {

            // updateRegistration moves this binding's listener for a local field id onto the
            // observable just read, dropping the one on the previous model's field, or leaves none
            // when the read gave null.
            if ((dirtyFlags & 0x61L) != 0) {

                // read Web.showProgress
                viewModelShowProgress = (viewModel != null) ? viewModel.showProgress : null;
                // Index 0 is the localFieldId that onFieldChange() maps to onChangeWebShowProgress; indices 1
                // to 4 below follow onFieldChange() likewise.
                updateRegistration(0, viewModelShowProgress);

                // read Web.showProgress.get()
                viewModelShowProgressS = viewModelShowProgress == null ? false : viewModelShowProgress.get();
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // read Web.webLinkTitle
                viewModelWebLinkTitle = viewModel != null ? viewModel.webLinkTitle : null;
                updateRegistration(1, viewModelWebLinkTitle);

                // read Web.webLinkTitle.get()
                viewModelWebLinkTitleT = viewModelWebLinkTitle != null ? viewModelWebLinkTitle.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // read Web.isWebViewAppear
                viewModelIsWebViewAppear = (viewModel != null) ? viewModel.isWebViewAppear : null;
                updateRegistration(2, viewModelIsWebViewAppear);

                // read Web.isWebViewAppear.get()
                viewModelIsWebViewAppearS = viewModelIsWebViewAppear == null ? false : viewModelIsWebViewAppear.get();
            }
            if ((dirtyFlags & 0x68L) != 0) {

                // read Web.webTitle
                viewModelWebTitle = viewModel != null ? viewModel.webTitle : null;
                updateRegistration(3, viewModelWebTitle);

                // read Web.webTitle.get()
                viewModelWebTitleT = viewModelWebTitle != null ? viewModelWebTitle.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                // read Web.progress
                viewModelProgress = viewModel != null ? viewModel.progress : null;
                updateRegistration(4, viewModelProgress);

                // A null progress field leaves the value at 0, so the bar is set to 0.
                if (viewModelProgress != null) {
                    // read Web.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
            }
        }
        // Bit 0x40 is only ever set by the constructor, so the listeners and the clip on
        // mboundView2 are applied once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backButton.setOnClickListener(mCallback15);
            app.vpn.ui.ViewBindingsKt.setRoundedClip(this.mboundView2, 100);
            this.mboundView2.setOnClickListener(mCallback16);
        }
        // Each view update below uses the same mask as the read that produced its value, so a view
        // is never set from a default that was not re-read.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelWebLinkTitleT);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            app.vpn.ui.ViewBindingsKt.setVisible(this.mboundView3, viewModelShowProgressS);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView3.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            app.vpn.ui.ViewBindingsKt.setVisible(this.webView, viewModelIsWebViewAppearS);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelWebTitleT);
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
        // The cases match the index passed to updateRegistration for each field; any other id
        // returns false and changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeWebShowProgress((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeWebWebLinkTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeWebIsWebViewAppear((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeWebWebTitle((ObservableField) object, fieldId);
            case 4:
                return onChangeWebProgress((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an observable reports when its whole value changes; returning true makes
     * the library schedule a rebind, which then runs with this field's bit set.
     */
    private boolean onChangeWebShowProgress(ObservableBoolean Web, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebWebLinkTitle(ObservableField Web, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebIsWebViewAppear(ObservableBoolean Web, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWebWebTitle(ObservableField Web, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads only the progress value and reapplies it to the bar.
     */
    private boolean onChangeWebProgress(ObservableInt Web, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.web.WebViewModel ViewModel) {
        // Assigning viewModel without this method sets no bit, so the views keep the old model's
        // values until another change arrives.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every field mask of executeBindings(), so the next run re-reads all five fields
            // from the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Runs for source id 1, the back button; with no model set the click does nothing, otherwise
     * it calls ActivityUtils.finishActivity for WebActivity with the arguments shown.
     */
    public final void _internalCallbackOnListenerClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        app.web.WebViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Objects.requireNonNull(viewModel);
            ActivityUtils.finishActivity(WebActivity.class, false, null, 6);
        }
    }
    /**
     * Runs for source id 2, the link label. Worked example: with webTitle "Privacy Policy", the
     * title becomes "Terms Of Use", the link label "Privacy Policy" and webUrl the terms address;
     * any other title, null included since Intrinsics.areEqual compares without throwing, switches
     * to the privacy page. Setting the two observable fields triggers their own change bits, 0x8
     * and 0x2, so title and label redraw.
     */
    public final void _internalCallbackOnListenerClick1(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        app.web.WebViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            MutableLiveData<String> viewModelWebUrl;
            java.lang.String url;
            // switch between the privacy policy and the terms of use
            if (Intrinsics.areEqual(viewModel.webTitle.get(), "Privacy Policy")) {
                viewModel.webTitle.set("Terms Of Use");
                viewModel.webLinkTitle.set("Privacy Policy");
                // Each branch swaps the two labels; this one also points webUrl at the terms
                // address.
                viewModelWebUrl = viewModel.webUrl;
                url = "https://app.example/terms/";
            } else {
                viewModel.webTitle.set("Privacy Policy");
                viewModel.webLinkTitle.set("Terms Of Use");
                viewModelWebUrl = viewModel.webUrl;
                // The else branch sets the labels the other way round and points webUrl at the
                // privacy address.
                url = "https://app.example/privacy/";
            }
            // setValue on MutableLiveData must be called on the main thread, which is where view
            // click callbacks run.
            viewModelWebUrl.setValue(url);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than the two created in the constructor fall through and are ignored.
        switch(sourceId) {
            case 2: {
                _internalCallbackOnListenerClick1(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                _internalCallbackOnListenerClick(sourceId , callbackArg_0);
                break;
            }
        }
    }
}

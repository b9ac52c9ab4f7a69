/*
 * Maps a layout resource id to the binding class for that layout, so data binding can wrap an
 * inflated view in its generated binding. getDataBinder is the only entry point: each known layout
 * builds its binding from the component and root view, and any other id yields null.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.HomeBinding;
import app.databinding.InnerServerItemBinding;
import app.databinding.ListBinding;
import app.databinding.NativeAdViewBinding;
import app.databinding.OuterServerItemBinding;
import app.databinding.PolicyWebBinding;
import app.databinding.ProgressBinding;
import app.databinding.ResultBinding;

import com.selnoria.fastestspeed.R;

/**
 * The app's layout -> binding map, as the data-binding compiler generates it for DataBindingUtil.
 */
public class DataBinderMapperImpl {

    /**
     * A new binding is built on every call; the mapper keeps no state of its own.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_start:
                return new ProgressBinding(bindingComponent, view);
            case R.layout.activity_home:
                return new HomeBinding(bindingComponent, view);
            case R.layout.activity_server:
                return new ListBinding(bindingComponent, view);
            case R.layout.outer_server:
                return new OuterServerItemBinding(bindingComponent, view);
            case R.layout.inner_server:
                return new InnerServerItemBinding(bindingComponent, view);
            case R.layout.activity_result:
                return new ResultBinding(bindingComponent, view);
            case R.layout.activity_web:
                return new PolicyWebBinding(bindingComponent, view);
            case R.layout.ad_native:
                return new NativeAdViewBinding(bindingComponent, view);
            default:
                // An unknown layout id gives null rather than an exception, so callers must check
                // the result.
                return null;
        }
    }
}

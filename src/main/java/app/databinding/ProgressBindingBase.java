/*
 * Holds the StartViewModel bound to the progress layout. ProgressBinding assigns it in
 * setViewModel and reads it in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.start.StartViewModel;

public abstract class ProgressBindingBase extends ViewDataBinding {

    public StartViewModel viewModel;

    public ProgressBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView logo) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(StartViewModel viewModel);
}

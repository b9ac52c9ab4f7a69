/*
 * Holds the result layout's ad container, back button and icon views and the bound
 * ResultViewModel. ResultBinding supplies the views from its mapping and reads the model in
 * executeBindings and onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.result.ResultViewModel;

public abstract class ResultBindingBase extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final ImageView resultIcon;

    public ResultViewModel viewModel;

    public ResultBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout adContainer, ImageView backButton, ImageView resultIcon) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.resultIcon = resultIcon;
    }

    public abstract void setViewModel(ResultViewModel viewModel);
}

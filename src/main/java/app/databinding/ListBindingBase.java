/*
 * Holds the server list screen's back button, RecyclerView and auto-select button plus the bound
 * ServerViewModel. ListBinding fills the views from its mapping and reads the model on clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.server.ServerViewModel;

public abstract class ListBindingBase extends ViewDataBinding {

    public final ImageView backButton;
    public final RecyclerView serverList;
    public final ImageView autoSelectButton;

    public ServerViewModel viewModel;

    public ListBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView backButton, RecyclerView serverList, ImageView autoSelectButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.serverList = serverList;
        this.autoSelectButton = autoSelectButton;
    }

    public abstract void setViewModel(ServerViewModel viewModel);
}

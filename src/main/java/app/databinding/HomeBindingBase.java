/*
 * Holds the home layout's view references and the bound VpnViewModel. HomeBinding supplies the
 * views through this constructor and reads them, along with the model, in executeBindings and
 * onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.VpnViewModel;

public abstract class HomeBindingBase extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final ImageView emailButton;
    public final ImageView webButton;
    public final ImageView serverButton;
    public final ImageView serverIcon;
    public final TextView serverNameText;
    public final ImageView refreshButton;
    public final View vpnBackground;

    /**
     * Public and mutable. The subclass assigns it in setViewModel and reads it on each binding
     * pass and each click.
     */
    public VpnViewModel viewModel;

    public HomeBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout adContainer, ImageView emailButton, ImageView webButton, ImageView serverButton, ImageView serverIcon, TextView serverNameText, ImageView refreshButton, View vpnBackground) {
        // localFieldCount sizes the library's listener slots for observed fields, and HomeBinding
        // passes 3.
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.emailButton = emailButton;
        this.webButton = webButton;
        this.serverButton = serverButton;
        this.serverIcon = serverIcon;
        this.serverNameText = serverNameText;
        this.refreshButton = refreshButton;
        this.vpnBackground = vpnBackground;
    }

    public abstract void setViewModel(VpnViewModel viewModel);
}

/*
 * Holds the web screen's back button, title TextView and WebView together with the bound
 * WebViewModel. Subclasses pass the views to this constructor once and implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.web.WebViewModel;

public abstract class WebBindingBase extends ViewDataBinding {

    public final ImageView backButton;
    public final TextView titleView;
    public final WebView webView;

    public WebViewModel viewModel;

    public WebBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView backButton, TextView titleView, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.webView = webView;
    }

    public abstract void setViewModel(WebViewModel viewModel);
}

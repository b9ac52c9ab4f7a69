package com.selnoria.fastestspeed.activities.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.s_2;

import databinding.WebBindingBase;

import q9.k_2;
import q9.l_2;
import q9.q_2;

import util.ActivityUtils;

import webview.AppWebChromeClient;
import webview.AppWebViewClient;
import webview.WebViewModel;

public final class WebActivity extends f.e_2 {
    public static final int DEFAULT_MODE = 0;
    public WebBindingBase binding;
    public final e9.d_2 viewModel$delegate;

    /**
     * The delegate gets this activity's view-model store from WebActivity$c and its default
     * factory from WebActivity$b.
     */
    public WebActivity() {
        WebActivity$b viewModelFactoryProducer = new WebActivity$b(this);
        this.viewModel$delegate = new c0_2(q_2.a(WebViewModel.class), new WebActivity$c(this), viewModelFactoryProducer);
    }

    public final WebViewModel getViewModel() {
        return (WebViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout and loads the requested page once the activity is set up.
        final class InitCallback extends l_2 implements p9.l_2 {
            @Override
            public Object i(Object o) {
                Activity activity = (Activity) o;
                k_2.d(activity, "$this$initActivity");
                ViewDataBinding viewDataBinding = g_2.c(activity, com.selnoria.fastestspeed.R.layout.activity_web);
                k_2.c(viewDataBinding, "setContentView(this, R.layout.activity_web)");
                WebActivity.this.binding = (WebBindingBase) viewDataBinding;
                WebBindingBase webBinding = WebActivity.this.binding;
                if (webBinding == null) {
                    k_2.h("binding");
                    throw null;
                }
                webBinding.setViewModel(getViewModel());
                String webType = getIntent().getStringExtra("web_type");
                s_2<String> url = getViewModel().url;
                String webUrl = getIntent().getStringExtra("web_url");
                String defaultUrl = "https://www.google.com";
                // A missing "web_url" extra falls back to the Google home page, so url is given a
                // non-null value.
                url.j(webUrl == null ? "https://www.google.com" : webUrl);
                // A "web_type" other than "Privacy Policy", including no extra at all, clears the
                // flag and shows the URL as the title. For the privacy policy neither is set here.
                if (!k_2.a(webType, "Privacy Policy")) {
                    getViewModel().isPrivacyPolicy.j(false);
                    getViewModel().title.j(getViewModel().url.d());
                }
                WebBindingBase currentBinding = WebActivity.this.binding;
                if (currentBinding == null) {
                    k_2.h("binding");
                    throw null;
                }
                WebView webView = currentBinding.webView;
                // Both clients are set before loadUrl, so the first load already goes through
                // them.
                webView.setWebChromeClient(new AppWebChromeClient(WebActivity.this));
                webView.setWebViewClient(new AppWebViewClient(WebActivity.this));
                String currentUrl = getViewModel().url.d();
                webView.loadUrl(currentUrl != null ? currentUrl : defaultUrl);
                LiveData liveUrl = getViewModel().url;
                // The observer is added after the first load, so it serves later changes to url.
                liveUrl.e(WebActivity.this, new d1.s_2(WebActivity.this));
                return e9.l_2.a;
            }

            public InitCallback() {
                super(1);
            }
        }
        // binding is set only inside the callback, so nothing may use it before this call.
        ActivityUtils.setupStatusBar$default(this, false, false, new InitCallback(), 3);
    }
}

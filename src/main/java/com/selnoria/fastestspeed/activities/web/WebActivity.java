/*
 * Shows one web page in a WebView and keeps its URL and title in a WebViewModel. The constructor
 * wires a lazy view-model lookup from the activity's store and default factory, so getViewModel
 * creates or reuses the model on first use. onCreate defers all setup to
 * ActivityUtils.initActivity through InitCallback. That callback binds the layout, fills the model
 * from the intent extras web_url and web_type, attaches the page clients, loads the URL and then
 * starts observing it.
 */
package com.selnoria.fastestspeed.activities.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.app.AppCompatActivity;

import app.databinding.WebBindingBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.ActivityUtils;

import webview.AppWebChromeClient;
import webview.AppWebViewClient;
import app.web.WebViewModel;

public final class WebActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned inside InitCallback, so reading it before that callback has run hits the
     * uninitialized-property exceptions below.
     */
    public WebBindingBase binding;
    public final kotlin.Lazy viewModel$delegate;

    public WebActivity() {
        WebActivity$b viewModelFactoryProducer = new WebActivity$b(this);
        // Store and factory are passed as functions, so neither is read until the model is first
        // requested.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WebViewModel.class), new WebActivity$c(this), viewModelFactoryProducer);
    }

    public final WebViewModel getViewModel() {
        return (WebViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout and loads the requested page once the activity is set up.
        final class InitCallback extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object o) {
                Activity activity = (Activity) o;
                Intrinsics.checkNotNullParameter(activity, "$this$initActivity");
                ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(activity, com.selnoria.fastestspeed.R.layout.activity_web);
                Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.layout.activity_web)");
                WebActivity.this.binding = (WebBindingBase) viewDataBinding;
                WebBindingBase webBinding = WebActivity.this.binding;
                if (webBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webBinding.setViewModel(getViewModel());
                String webType = getIntent().getStringExtra("web_type");
                MutableLiveData<String> url = getViewModel().webUrl;
                String webUrl = getIntent().getStringExtra("web_url");
                String defaultUrl = "https://www.google.com";
                url.setValue(webUrl == null ? "https://www.google.com" : webUrl);
                // For the type "Privacy Policy" both fields keep the model's own values; any other
                // type, including none, clears isPrivacyPolicy and uses the URL as the title.
                if (!Intrinsics.areEqual(webType, "Privacy Policy")) {
                    getViewModel().isPrivacyPolicy.set(false);
                    getViewModel().webTitle.set(getViewModel().webUrl.getValue());
                }
                WebBindingBase currentBinding = WebActivity.this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView = currentBinding.webView;
                webView.setWebChromeClient(new AppWebChromeClient(WebActivity.this));
                webView.setWebViewClient(new AppWebViewClient(WebActivity.this));
                String currentUrl = getViewModel().webUrl.getValue();
                // The fallback repeats because getValue is nullable, even though a value was just
                // set.
                webView.loadUrl(currentUrl != null ? currentUrl : defaultUrl);
                LiveData liveUrl = getViewModel().webUrl;
                // Observation starts after the first load, and the observer's lifetime follows
                // this activity's lifecycle.
                liveUrl.observe(WebActivity.this, new d1.WebUrlObserver(WebActivity.this));
                return kotlin.Unit.INSTANCE;
            }

            public InitCallback() {
                super(1);
            }
        }
        ActivityUtils.initActivity(this, false, false, new InitCallback(), 3);
    }
}

/*
 * Splash screen that binds StartViewModel, starts loading the start, home, connect and result ads,
 * and drives a 0 to 100 ValueAnimator. The animator runs 1 s when AdManager reports its show limit
 * and 10 s otherwise; its update and end listeners both get the view model and a StartNavigator,
 * which either finishes the splash or opens HomeActivity when invoked. The animator is stored on
 * the view model before it starts, and HomeActivity's static otherScreenShown flag is set
 * afterwards.
 */
package com.selnoria.fastestspeed.activities.start;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.appcompat.app.AppCompatActivity;

import app.ad.AdManager;
import app.databinding.ProgressBindingBase;
import app.start.ProgressUpdateListener;
import app.start.StartAnimatorListener;
import app.start.StartViewModel;
import app.util.ActivityUtils;

import com.selnoria.fastestspeed.R;
import com.selnoria.fastestspeed.activities.home.HomeActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StartActivity extends AppCompatActivity {
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StartViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = StartActivity.this.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            return StartActivity.this.getDefaultViewModelProviderFactory();
        }
    });
    public ProgressBindingBase binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.initActivity(this, false, true, new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "$this$initActivity");

                StartActivity startActivity = StartActivity.this;
                ViewDataBinding contentView = DataBindingUtil.setContentView(activity, R.layout.activity_start);
                Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_start)");
                startActivity.binding = (ProgressBindingBase) contentView;

                ProgressBindingBase progressBindingBase = StartActivity.this.binding;
                if (progressBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                progressBindingBase.setViewModel((StartViewModel) StartActivity.this.viewModel.getValue());

                StartViewModel startViewModel = (StartViewModel) StartActivity.this.viewModel.getValue();

                // Built around the activity passed to the callback; it either finishes that
                // activity or opens HomeActivity.
                StartNavigator startNavigator = new StartNavigator(activity);
                Intrinsics.checkNotNullParameter(startNavigator, "complete");

                AdManager adManager = AdManager.INSTANCE;

                // Ad loads are started before the animator, so they run in parallel with the whole
                // progress animation.
                adManager.loadAd("ad_start");
                adManager.loadAd("ad_home");
                adManager.loadAd("ad_connect");
                adManager.loadAd("ad_result");

                // Linear interpolation makes progress proportional to time: over 10000 ms the
                // value reaches 50 near 5000 ms, over 1000 ms near 500 ms.
                ValueAnimator ofInt = ValueAnimator.ofInt(0, 100);
                // 广告时间限制
                ofInt.setDuration(adManager.isShowLimitReached() ? 1000L : 10000L);
                ofInt.setInterpolator(new LinearInterpolator());
                // Both listeners share the same view model and navigator, so progress updates and
                // animation end act on the same state.
                ofInt.addUpdateListener(new ProgressUpdateListener(startViewModel, startNavigator));
                ofInt.addListener(new StartAnimatorListener(startViewModel, startNavigator));

                // Kept on the view model, which outlives this activity instance across
                // configuration changes.
                startViewModel.animator = ofInt;
                ofInt.start();
                HomeActivity.otherScreenShown = true;
                return Unit.INSTANCE;
            }
        }, 1);
    }
}

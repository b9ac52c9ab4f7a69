/*
 * Shows the result screen after a connection change: onCreate binds the layout, picks the title
 * and icon from the boolean "result_type" extra and fills an IP label from the connection stored
 * in AppPrefs. The ResultViewModel is created lazily on the first getViewModel call and held in
 * this activity's ViewModelStore. onResume either drops the ad area when AdManager reports its
 * show limit, or takes the "ad_result" ad, loading it first when none is ready, and hands display
 * to a coroutine job. The held ad in resultAd is destroyed in onDestroy, and binding must already
 * be set when onResume reaches the limit branch.
 */
package com.selnoria.fastestspeed.activities.result;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import app.ad.AdBase;
import app.ad.AdManager;
import app.databinding.ResultBindingBase;
import app.result.NeedShowAdJob;
import app.result.ResultViewModel;
import app.result.ShowAdJob;
import app.util.ActivityUtils;
import app.vpn.ui.AppPrefs;

import com.selnoria.fastestspeed.R;
import com.selnoria.fastestspeed.activities.home.HomeActivity;
import com.selnoria.fastestspeed.constants.bean.Ip;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ResultActivity extends AppCompatActivity {
    public ResultBindingBase binding;
    /**
     * Built on the first getValue call and stored in this activity's ViewModelStore with the
     * default factory, so the same instance comes back after a configuration change.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResultViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = ResultActivity.this.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            return ResultActivity.this.getDefaultViewModelProviderFactory();
        }
    });

    /**
     * Ad taken from AdManager in onResume; null until then or when no ad was ready, and destroyed
     * on the limit branch and in onDestroy.
     */
    public AdBase resultAd;

    public boolean adLoadPending = true; // 是否在 onResume 中加载广告

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.initActivity(this, false, false, new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "$this$initActivity");
                ResultActivity resultActivity = ResultActivity.this;
                ViewDataBinding contentView = DataBindingUtil.setContentView(activity, R.layout.activity_result);
                Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_result)");
                resultActivity.binding = (ResultBindingBase) contentView;
                ResultBindingBase resultBindingBase = ResultActivity.this.binding;
                // The binding field starts unset; reading it before this point raises
                // UninitializedPropertyAccessException, and the throw after it is never reached.
                if (resultBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                resultBindingBase.setViewModel(ResultActivity.this.getViewModel());
                boolean booleanExtra = ResultActivity.this.getIntent().getBooleanExtra("result_type", false);

                // A missing extra counts as false, so the screen shows the disconnected title and
                // icon unless the caller passed true.
                if (booleanExtra) {
                    ResultActivity.this.getViewModel().title.set(ResultActivity.this.getString(R.string.connected));
                    ResultActivity.this.getViewModel().icon.set(R.mipmap.result_connected);
                } else {
                    ResultActivity.this.getViewModel().title.set(ResultActivity.this.getString(R.string.disconnected));
                    ResultActivity.this.getViewModel().icon.set(R.mipmap.result_disconnected);
                }

                AppPrefs appPrefs = AppPrefs.instance;

                Ip connectIp = appPrefs.getConnectIp();
                String place;
                if (Intrinsics.areEqual(connectIp.getCity(), connectIp.getCountry())) {
                    place = connectIp.getCity();
                } else {
                    place = connectIp.getCountry() + '-' + connectIp.getCity();
                }
                ResultViewModel viewModel = resultActivity.getViewModel();
                StringBuilder ipLabel = new StringBuilder();
                ipLabel.append(place);
                ipLabel.append('(');
                ipLabel.append(connectIp.getIp());
                ipLabel.append(')');
                viewModel.ip.set(ipLabel.toString());
                // Static flag on HomeActivity, raised only after the labels are filled.
                HomeActivity.otherScreenShown = true;
                return Unit.INSTANCE;
            }
        }, 3);
    }

    public final ResultViewModel getViewModel() {
        return (ResultViewModel) this.viewModel.getValue();

    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager adManager = AdManager.INSTANCE;

        // When the limit is reached the held ad is released and the container hidden, and no new
        // ad is requested.
        if (adManager.isShowLimitReached()) {
            AdBase adBase = this.resultAd;
            if (adBase != null) {
                adBase.destroy();
            }
            ResultBindingBase resultBindingBase = this.binding;
            if (resultBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            resultBindingBase.adContainer.setVisibility(View.GONE);
        } else if (this.adLoadPending) {
            // 获取广告
            AdBase adBase = adManager.getAdState("ad_result");
            this.resultAd = adBase;

            // 没有加载完成就先加载
            if (adBase == null) {
                adManager.loadAd("ad_result");
                // No ready ad: the load is started and a job on the IO dispatcher handles the
                // rest; lifecycleScope cancels it when this activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NeedShowAdJob(this, null));
            } else {
                // An ad is already available, so the show job runs in lifecycleScope's own
                // context, the main thread.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowAdJob(this, null));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdBase adBase = this.resultAd;
        if (adBase != null) {
            adBase.destroy();
        }
    }
}

/*
 * Lists servers and stores the user's pick: onCreate binds the layout, attaches a vertical
 * RecyclerView to the shared adapter, binds ServerViewModel and starts LoadServersJob on the IO
 * dispatcher in the view model's scope, passing a ServerListUpdater that fills the adapter. It
 * also starts loading the "ad_back_home" ad. Tapping a server saves it in AppPrefs, sets
 * backAdShown on the view model and calls showBackAd, the same call the back button makes. The
 * adapter field is created with the activity, so the click callback and the updater reach the same
 * instance.
 */
package com.selnoria.fastestspeed.activities.server;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ad.AdManager;
import app.databinding.ListBindingBase;
import app.home.VpnViewModel;
import app.server.LoadServersJob;
import app.server.ServerAdapter;
import app.server.ServerViewModel;
import app.util.ActivityUtils;
import app.vpn.ui.AppPrefs;

import com.selnoria.fastestspeed.R;
import com.selnoria.fastestspeed.constants.bean.SelectServer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ServerActivity extends AppCompatActivity {
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ServerViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = ServerActivity.this.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            return ServerActivity.this.getDefaultViewModelProviderFactory();
        }
    });
    public ListBindingBase binding;
    /**
     * Click callback given to the adapter; the clicked item is cast to SelectServer, so any other
     * type raises ClassCastException.
     */
    public final ServerAdapter adapter = new ServerAdapter(new Function1<Object, Unit>() {

        @Override
        public Unit invoke(Object selectServer) {
            SelectServer server = (SelectServer) selectServer;
            Intrinsics.checkNotNullParameter(server, "it");

            // 保存新选择的服务器，并记录是否需要切换
            ServerViewModel serverViewModel = ServerActivity.getViewModel(ServerActivity.this);
            AppPrefs appPrefs = AppPrefs.instance;
            // Read before the new value is stored, since the comparison below needs the old
            // selection.
            SelectServer previousServer = appPrefs.getSelectServer();
            appPrefs.setSelectServer(server);
            // backAdShown is false only when the same server id is picked again while
            // VpnViewModel.sessionActive is true; e.g. id 5 then 5 with a session gives false, 5
            // then 5 without one gives true, 5 then 7 gives true, and no previous pick gives true.
            boolean changed = true;
            if (previousServer != null && previousServer.getId() == server.getId()) {
                if (VpnViewModel.sessionActive) {
                    changed = false;
                }
            }
            serverViewModel.backAdShown = changed;
            serverViewModel.showBackAd();
            return Unit.INSTANCE;
        }
    });

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtils.initActivity(this, false, false, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object invoke) {
                Activity activity = (Activity) invoke;
                Intrinsics.checkNotNullParameter(activity, "$this$initActivity");

                // 使用DataBindingUtil设置Activity的内容视图，绑定到R.layout.activity_server
                ServerActivity serverActivity = ServerActivity.this;
                ViewDataBinding contentView = DataBindingUtil.setContentView(activity, R.layout.activity_server);
                Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_server)");
                serverActivity.binding = (ListBindingBase) contentView;

                // 创建并设置RecyclerView的布局管理器为线性布局，并设置Adapter为自定义的ServerAdapter
                ServerActivity listActivity = ServerActivity.this;
                ListBindingBase listBinding = listActivity.binding;
                if (listBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = listBinding.serverList;
                // Vertical, not reversed: items are laid out top to bottom in adapter order.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                // The adapter starts empty and is filled by ServerListUpdater once loading
                // finishes.
                recyclerView.setAdapter(listActivity.adapter);

                // 将ViewModel绑定到布局
                ListBindingBase boundBinding = ServerActivity.this.binding;
                if (boundBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boundBinding.setViewModel((ServerViewModel) ServerActivity.this.viewModel.getValue());

                // 获取ViewModel，开始异步加载服务器列表
                ServerViewModel serverViewModel = ServerActivity.getViewModel(ServerActivity.this);
                ServerListUpdater serverListUpdater = new ServerListUpdater(ServerActivity.this);

                // viewModelScope outlives configuration changes and is cancelled when the view
                // model is cleared; results arrive through ServerListUpdater.
                BuildersKt.launch(ViewModelKt.getViewModelScope(serverViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadServersJob(serverListUpdater, null));

                // 在后台加载广告
                AdManager.INSTANCE.loadAd("ad_back_home");
                return Unit.INSTANCE;
            }
        }, 3);
    }

    /**
     * Static accessor used by the click callback and the setup lambda; it forces the lazy view
     * model like the direct getValue calls.
     */
    public static final ServerViewModel getViewModel(ServerActivity serverActivity) {
        return (ServerViewModel) serverActivity.viewModel.getValue();
    }

    /**
     * super is not called, so the activity is not finished here; what back does is left to
     * showBackAd.
     */
    @Override
    public void onBackPressed() {
        ((ServerViewModel) this.viewModel.getValue()).showBackAd();
    }
}

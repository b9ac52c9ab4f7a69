/*
 * Runs the home screen. Through ActivityUtils.initActivity, onCreate inflates the layout, binds
 * VpnViewModel, and registers the VPN consent and server launchers plus the observers that open
 * the result screen and follow the connection. The version check runs only when autoCheckVersion
 * is off. Each onResume refreshes the shown server and, unless the ad show limit is reached or the
 * home ad is showing, loads the home ad and launches the coroutine that decides whether to show
 * it.
 */
package com.selnoria.fastestspeed.activities.home

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ad.AdBase
import app.ad.AdManager
import app.databinding.HomeBindingBase
import app.home.NeedShowAdCoroutine
import app.home.SetResultTypeAction
import app.home.VpnServiceCallback
import app.home.VpnViewModel
import app.util.ActivityUtils
import app.vpn.ui.AppPrefs
import app.vpn.ui.StartServerContract
import app.vpn.ui.VpnPermissionContract
import com.selnoria.fastestspeed.R
import com.selnoria.fastestspeed.activities.result.ResultActivity
import kotlinx.coroutines.launch

/**
 * Home screen: the chosen server, the connection state and its button, the update check and the
 * home ad.
 */
class HomeActivity : AppCompatActivity() {
    lateinit var binding: HomeBindingBase
    var homeAd: AdBase? = null
    val viewModel: VpnViewModel by viewModels()

    companion object {
        /** Set when another screen (start, result) was shown over home. */
        @JvmField
        var otherScreenShown = false

        /** The home ad is on screen. */
        @JvmField
        var adShowing = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.initActivity(this, false, false, { _: Any? ->
            binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
            binding.setViewModel(viewModel)
            // The VPN consent answers true when it was refused.
            viewModel.connect = registerForActivityResult(VpnPermissionContract()) { refused ->
                if (refused == false) viewModel.connectVpn()
            } as ActivityResultLauncher<Void>
            viewModel.serverLauncher =
                registerForActivityResult(StartServerContract(), d1.b_2(viewModel)) as ActivityResultLauncher<Void>
            viewModel.connectResult.observe(this) {
                // Each value connectResult posts opens ResultActivity, passing it through
                // SetResultTypeAction.
                ActivityUtils.openActivity(this, ResultActivity::class.java, false, SetResultTypeAction(it), 2)
            }
            VpnViewModel.isConnectedLive.observe(this, d1.g_2(viewModel, this))
            // loadingState stays connected to VpnServiceCallback until onDestroy disconnects it.
            viewModel.loadingState.connect(this, VpnServiceCallback(viewModel, this))
            if (!AppPrefs.instance.autoCheckVersion) viewModel.checkVersion()
        }, 3)
    }

    override fun onResume() {
        super.onResume()
        viewModel.showSelectedServer()
        // Once the show limit is reached, the home ad is released and its container hidden, and no
        // new ad loads.
        if (AdManager.isShowLimitReached) {
            homeAd?.destroy()
            binding.adContainer.visibility = View.GONE
        } else if (!adShowing) {
            AdManager.loadAd("ad_home")
            lifecycleScope.launch { NeedShowAdCoroutine(this@HomeActivity)() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // homeAd is null when no ad was set, and the safe call then skips the release.
        homeAd?.destroy()
        viewModel.loadingState.disconnect(this)
    }
}

/*
 * Dialog button handler that opens the app's store listing and then either dismisses the dialog
 * or, for version type 3, turns off automatic version checks. It tries the store app through a
 * market URI first, then any handler of the https store page, and if neither resolves it opens
 * WebActivity with StoreLinkIntent. Each launch goes through the current HomeActivity and is
 * skipped when none is found.
 */
package app.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selnoria.fastestspeed.GApp;
import com.selnoria.fastestspeed.activities.home.HomeActivity;
import com.selnoria.fastestspeed.activities.web.WebActivity;
import com.selnoria.fastestspeed.constants.bean.VersionBean;

import app.util.ActivityUtils;
import app.vpn.ui.AppPrefs;
import app.vpn.ui.StoreLinkIntent;
import kotlin.jvm.internal.Intrinsics;

public final class VersionDialogListener implements DialogInterface.OnClickListener
{
   public final VersionBean version;

   @Override
   public final void onClick(DialogInterface dialog, int which)
   {
      VersionBean version = this.version;
      Intrinsics.checkNotNullParameter(version, "$this_ifShowDialog");
      // The application object is used only to resolve intents and read the package name; intents
      // are started from the found HomeActivity.
      Context context = GApp.getInstance();
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intent storeIntent = new Intent("android.intent.action.VIEW");
      // Pinning the store package means resolveActivity returns null when the store app is not
      // installed, which selects the fallback branch.
      storeIntent.setPackage("com.android.vending");
      storeIntent.setData(Uri.parse(Intrinsics.stringPlus("market://details?id=", context.getPackageName())));
      Activity activity;
      if (storeIntent.resolveActivity(context.getPackageManager()) != null) {
         activity = GApp.findActivity(HomeActivity.class);
         if (activity != null) {
            activity.startActivity(storeIntent);
         }
      } else {
         storeIntent = new Intent("android.intent.action.VIEW");
         storeIntent.setData(Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", context.getPackageName())));
         // This intent has no package, so any app able to open the https address, such as a
         // browser, can resolve it.
         ComponentName component = storeIntent.resolveActivity(context.getPackageManager());
         activity = GApp.findActivity(HomeActivity.class);
         if (component == null) {
            if (activity != null) {
               ActivityUtils.openActivity(activity, WebActivity.class, false, new StoreLinkIntent(context), 2);
            }
         } else if (activity != null) {
            activity.startActivity(storeIntent);
         }
      }

      // Every type other than 3 dismisses the dialog, for example type 1. Type 3 leaves the dialog
      // on screen and sets auto-check off instead.
      if (version.getType() != 3) {
         dialog.dismiss();
      } else {
         AppPrefs.instance.setAutoCheckVersion(false);
      }

   }

   public VersionDialogListener(VersionBean version) {
      this.version = version;
   }
}

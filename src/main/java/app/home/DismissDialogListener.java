/*
 * Shared, stateless dialog button listener that dismisses the dialog it is attached to.
 */
package app.home;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
   /**
    * One instance serves every dialog because the listener holds no state.
    */
   public static final DismissDialogListener INSTANCE = new DismissDialogListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      VpnViewModel.Companion companion = VpnViewModel.companion;
      dialog.dismiss();
   }
}

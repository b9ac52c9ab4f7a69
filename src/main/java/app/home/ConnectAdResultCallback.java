/*
 * Receives an integer result from the connect ad flow and calls VpnViewModel.onConnectReady with
 * the stored HomeActivity when it is -1 or 2; every other code is ignored.
 */
package app.home;

import com.selnoria.fastestspeed.activities.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectAdResultCallback extends Lambda implements Function1
{
   public ConnectAdResultCallback( VpnViewModel viewModel, HomeActivity activity )
   {
      super( 1 );
      this.$this_showConnectAd = viewModel;
      this.$this_with = activity;
   }

   @Override
   public Object invoke( Object value )
   {
      // value must be a Number, otherwise the cast throws ClassCastException.
      int resultCode = ( ( Number ) value ).intValue();
      if ( resultCode == -1 || resultCode == 2 )
      {
         this.$this_showConnectAd.onConnectReady( this.$this_with );
      }

      return Unit.INSTANCE;
   }

   public final VpnViewModel $this_showConnectAd;
   public final HomeActivity $this_with;
}

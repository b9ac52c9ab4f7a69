/*
 * Keeps the suspended state of VpnViewModel.showAdThenConnect across its suspensions. On
 * resumption, invokeSuspend stores the result, sets the top bit of label and re-enters
 * showAdThenConnect with this same object.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata( c = "com.selnoria.fastestspeed.activities.home.VpnViewModel", f = "VpnViewModel.kt", l = { 266, 268 }, m = "showConnectAd" )
public final class ShowConnectAdContinuation extends ContinuationImpl
{
   public ShowConnectAdContinuation( VpnViewModel viewModel, Continuation<? super ShowConnectAdContinuation> continuation )
   {
      super( ( Continuation ) continuation );
      this.$this_showConnectAd = viewModel;
   }

   @Override
   public final Object invokeSuspend( Object result )
   {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return VpnViewModel.showAdThenConnect( this.$this_showConnectAd, this );
   }

   public final VpnViewModel $this_showConnectAd;

   // firstResult, secondResult and thirdResult are slots for showAdThenConnect to keep values
   // across suspensions; nothing in this class reads or writes them.
   public Object secondResult;
   public Object result;
   public Object thirdResult;
   public int label;
   public Object firstResult;
}

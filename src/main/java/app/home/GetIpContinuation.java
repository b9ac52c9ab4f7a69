/*
 * Holds the suspended state of VpnViewModel.fetchAndConnectIp between resumptions. When resumed,
 * it saves the result and re-enters fetchAndConnectIp with this same object.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata( c = "com.selnoria.fastestspeed.activities.home.VpnViewModel", f = "VpnViewModel.kt", l = { 321 }, m = "getIp" )
public final class GetIpContinuation extends ContinuationImpl
{
   public GetIpContinuation( VpnViewModel viewModel, Continuation<? super GetIpContinuation> continuation )
   {
      super( ( Continuation ) continuation );
      this.$this_getIp = viewModel;
   }

   @Override
   public final Object invokeSuspend( Object result )
   {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets the top bit of label and keeps its lower bits, which
      // fetchAndConnectIp reads on re-entry.
      this.label |= Integer.MIN_VALUE;
      return VpnViewModel.fetchAndConnectIp( this.$this_getIp, this );
   }

   public final VpnViewModel $this_getIp;

   // result holds the value this continuation was resumed with. label and firstResult are left for
   // fetchAndConnectIp; nothing here reads them.
   public Object result;
   public int label;
   public Object firstResult;
}

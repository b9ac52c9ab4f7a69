/*
 * Receives the VersionBean from the request CheckVersionCoroutine sends and launches
 * ApplyVersionCoroutine on the main dispatcher in the stored scope, so checkUpdate runs on the
 * main thread.
 */
package app.home;

import com.selnoria.fastestspeed.constants.bean.VersionBean;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VersionResultCallback extends Lambda implements Function1
{
   public VersionResultCallback( CoroutineScope scope, VpnViewModel viewModel )
   {
      super( 1 );
      this.$this$launch = scope;
      this.$this_checkVersion = viewModel;
   }

   @Override
   public Object invoke( Object value )
   {
      // A null response passes through this cast, and ApplyVersionCoroutine then skips
      // checkUpdate.
      VersionBean versionBean = ( VersionBean ) value;
      CoroutineScope scope = this.$this$launch;
      BuildersKt.launch( scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ApplyVersionCoroutine( versionBean, this.$this_checkVersion, null ) );
      return Unit.INSTANCE;
   }

   public final CoroutineScope $this$launch;
   public final VpnViewModel $this_checkVersion;
}

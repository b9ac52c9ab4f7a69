package app.home;

import com.selnoria.fastestspeed.constants.bean.VersionBean;

import app.threadcontext.MainDispatcherHolder;
import builders.CoroutineBuilders;
import core.Unit;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineScope;
import coroutines.DispatcherRegistry;
import functions.Function1;
import lang.Lambda;

/**
 * Receives the VersionBean, which may be null, and launches ApplyVersionCoroutine on the main
 * dispatcher in the scope it was given.
 */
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
      VersionBean versionBean = ( VersionBean ) value;
      CoroutineScope scope = this.$this$launch;
      CoroutineDispatcher dispatcher = DispatcherRegistry.dispatcher;
      CoroutineBuilders.launch( scope, MainDispatcherHolder.dispatcher, 0, new ApplyVersionCoroutine( versionBean, this.$this_checkVersion, null ), 2, null );
      return Unit.INSTANCE;
   }

   public final CoroutineScope $this$launch;
   public final VpnViewModel $this_checkVersion;
}

/*
 * Starts a version request. invokeSuspend wraps the launching CoroutineScope and the view model in
 * a VersionResultCallback and gives HttpClientHelper a VersionRequest built around it. The
 * coroutine returns Unit at once. The response is handled later, when the callback launches
 * ApplyVersionCoroutine in the same scope.
 */
package app.home;

import app.parsers.VersionRequest;
import app.util.HttpClientHelper;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

@DebugMetadata( c = "com.selnoria.fastestspeed.activities.home.VpnViewModel$checkVersion$1", f = "VpnViewModel.kt", l = {}, m = "invokeSuspend" )
public final class CheckVersionCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
   // The scope this coroutine was started in. It is stored by create and invoke so the callback
   // can launch follow-up work there, which is cancelled along with that scope.
   public Object scope;

   public CheckVersionCoroutine( VpnViewModel viewModel, Continuation<? super CheckVersionCoroutine> continuation )
   {
      super( 2, ( Continuation ) continuation );
      this.$this_checkVersion = viewModel;
   }

   @Override
   public final Continuation<Unit> create( Object value, Continuation<?> completion )
   {
      CheckVersionCoroutine coroutine = new CheckVersionCoroutine( this.$this_checkVersion, ( Continuation ) completion );
      coroutine.scope = value;
      return ( Continuation<Unit> ) ( Continuation ) coroutine;
   }

   @Override
   public Object invoke( Object scope, Object completion )
   {
      CheckVersionCoroutine coroutine = new CheckVersionCoroutine( this.$this_checkVersion, ( Continuation ) completion );
      coroutine.scope = scope;
      Unit unit = Unit.INSTANCE;
      // invoke runs the body synchronously on a new instance bound to the given completion and
      // returns Unit whatever invokeSuspend gave back.
      coroutine.invokeSuspend( unit );
      return unit;
   }

   @Override
   public final Object invokeSuspend( Object result )
   {
      kotlin.ResultKt.throwOnFailure( result );
      CoroutineScope launchScope = ( CoroutineScope ) this.scope;
      VersionResultCallback callback = new VersionResultCallback( launchScope, this.$this_checkVersion );
      // The client call's result is not kept; the version reaches the view model only through the
      // callback.
      HttpClientHelper.createClient$default( null, new VersionRequest( callback ), 1 );
      return Unit.INSTANCE;
   }

   public final VpnViewModel $this_checkVersion;
}

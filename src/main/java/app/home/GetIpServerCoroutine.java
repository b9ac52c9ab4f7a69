/*
 * Requests server IPs for a caller that is suspended on a CancellableContinuation<Ip>.
 * invokeSuspend wraps the launching scope and that continuation in a ServerIpsCallback. It then
 * sends a smart server request when AppPrefs holds no selected server, or a request for the
 * selected server's id otherwise. The Ip reaches the caller through the continuation, which the
 * callback passes on to GetIpCoroutine. The value this coroutine returns is always Unit.
 */
package app.home;

import com.selnoria.fastestspeed.constants.bean.Ip;
import com.selnoria.fastestspeed.constants.bean.SelectServer;

import app.parsers.ServerSelectRequest;
import app.parsers.SmartServerRequest;
import app.util.HttpClientHelper;
import app.vpn.ui.AppPrefs;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata( c = "com.selnoria.fastestspeed.activities.home.VpnViewModel$getIp$ip$1$1", f = "VpnViewModel.kt", l = {}, m = "invokeSuspend" )
public final class GetIpServerCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
   // The launching scope, set by create or invoke. The callback later launches GetIpCoroutine into
   // it, so that work ends if the scope is cancelled.
   public Object scope;

   public GetIpServerCoroutine( CancellableContinuation<? super Ip> ipChannel, Continuation<? super GetIpServerCoroutine> continuation )
   {
      super( 2, ( Continuation ) continuation );
      // The unchecked cast only narrows the wildcard type; the same continuation object is kept.
      this.$ipChannel = ( CancellableContinuation<Ip> ) ipChannel;
   }

   @Override
   public final Continuation<Unit> create( Object value, Continuation<?> completion )
   {
      GetIpServerCoroutine coroutine = new GetIpServerCoroutine( this.$ipChannel, ( Continuation ) completion );
      coroutine.scope = value;
      return ( Continuation<Unit> ) ( Continuation ) coroutine;
   }

   @Override
   public Object invoke( Object scope, Object completion )
   {
      GetIpServerCoroutine coroutine = new GetIpServerCoroutine( this.$ipChannel, ( Continuation ) completion );
      coroutine.scope = scope;
      Unit unit = Unit.INSTANCE;
      // invoke runs the body at once on a new instance bound to the given completion.
      coroutine.invokeSuspend( unit );
      return unit;
   }

   @Override
   public final Object invokeSuspend( Object result )
   {
      kotlin.ResultKt.throwOnFailure( result );
      CoroutineScope launchScope = ( CoroutineScope ) this.scope;
      ServerIpsCallback callback = new ServerIpsCallback( launchScope, this.$ipChannel );
      Intrinsics.checkNotNullParameter( callback, "block" );
      SelectServer selectServer = AppPrefs.instance.getSelectServer();
      // With no saved selection, the smart request lets the server side choose. A saved selection
      // sends its id, for example id 7 requests server 7.
      if ( selectServer == null )
      {
         HttpClientHelper.createClient$default( null, new SmartServerRequest( callback ), 1 );
      } else
      {
         int serverId = selectServer.getId();
         HttpClientHelper.createClient$default( null, new ServerSelectRequest( serverId, callback ), 1 );
      }

      return Unit.INSTANCE;
   }

   public final CancellableContinuation<Ip> $ipChannel;
}

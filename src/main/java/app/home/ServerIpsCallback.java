/*
 * Receives the ServerIps response and launches a GetIpCoroutine in the stored scope with that
 * response and the caller's CancellableContinuation<Ip>. The IP work therefore continues in that
 * coroutine, not in this callback.
 */
package app.home;

import com.selnoria.fastestspeed.constants.bean.Ip;
import com.selnoria.fastestspeed.constants.bean.ServerIps;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServerIpsCallback extends Lambda implements Function1
{
   public ServerIpsCallback( CoroutineScope scope, CancellableContinuation<? super Ip> ipChannel )
   {
      super( 1 );
      this.$this$launch = scope;
      this.$ipChannel = ( CancellableContinuation<Ip> ) ipChannel;
   }

   @Override
   public Object invoke( Object value )
   {
      ServerIps serverIps = ( ServerIps )value;
      // EmptyCoroutineContext adds nothing, so the new coroutine uses whatever dispatcher the
      // scope already has. The version callbacks, by contrast, switch to Dispatchers.getMain().
      BuildersKt.launch( this.$this$launch, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetIpCoroutine( this.$ipChannel, serverIps, null ) );
      return Unit.INSTANCE;
   }

   public final CoroutineScope $this$launch;
   public final CancellableContinuation<Ip> $ipChannel;
}

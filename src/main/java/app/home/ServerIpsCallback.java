package app.home;

import com.selnoria.fastestspeed.constants.bean.Ip;
import com.selnoria.fastestspeed.constants.bean.ServerIps;

import builders.CoroutineBuilders;
import core.Unit;
import coroutines.CoroutineScope;
import coroutines.ResultContinuation;
import functions.Function1;
import lang.Lambda;

/**
 * Receives the server list and launches GetIpCoroutine in the same scope, passing along ipChannel
 * and the list.
 */
public final class ServerIpsCallback extends Lambda implements Function1
{
   public ServerIpsCallback( CoroutineScope scope, ResultContinuation<? super Ip> ipChannel )
   {
      super( 1 );
      this.$this$launch = scope;
      this.$ipChannel = ( ResultContinuation<Ip> ) ipChannel;
   }

   @Override
   public Object invoke( Object value )
   {
      ServerIps serverIps = ( ServerIps )value;
      // The launch returns at once; this callback never resumes ipChannel itself.
      CoroutineBuilders.launch( this.$this$launch, null, 0, new GetIpCoroutine( this.$ipChannel, serverIps, null ), 3, null );
      return Unit.INSTANCE;
   }

   public final CoroutineScope $this$launch;
   public final ResultContinuation<Ip> $ipChannel;
}

package app.home;

import android.animation.ValueAnimator;
import android.view.View;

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
 * Receives the VersionBean, which may be null, and launches UpdateAnimationCoroutine on the main
 * dispatcher, because it cancels the animator and changes the view.
 */
public final class UpdateCallback extends Lambda implements Function1
{
   public UpdateCallback( CoroutineScope scope, ValueAnimator animator, View view, VpnViewModel viewModel )
   {
      super( 1 );
      this.$this$launch = scope;
      this.$animator = animator;
      this.$view = view;
      this.$this_update = viewModel;
   }

   @Override
   public Object invoke( Object value )
   {
      VersionBean versionBean = ( VersionBean ) value;
      CoroutineScope scope = this.$this$launch;
      CoroutineDispatcher dispatcher = DispatcherRegistry.dispatcher;
      CoroutineBuilders.launch( scope, MainDispatcherHolder.dispatcher, 0, new UpdateAnimationCoroutine( this.$animator, this.$view, versionBean, this.$this_update, null ), 2, null );
      return Unit.INSTANCE;
   }

   public final CoroutineScope $this$launch;
   public final ValueAnimator $animator;
   public final View $view;
   public final VpnViewModel $this_update;
}

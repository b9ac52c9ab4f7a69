/*
 * Last step of the UpdateCoroutine path, run on the main dispatcher once a version response
 * arrives. It stops the animator, switches the view's image to the update icon and, when a version
 * came back, calls VpnViewModel.checkUpdate with the flag false. UpdateCallback launches it, and
 * create and invoke build fresh instances carrying the same animator, view, version and view
 * model.
 */
package app.home;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.selnoria.fastestspeed.constants.bean.VersionBean;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata( c = "com.selnoria.fastestspeed.activities.home.VpnViewModel$update$1$1$1", f = "VpnViewModel.kt", l = {}, m = "invokeSuspend" )
public final class UpdateAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
   public UpdateAnimationCoroutine( ValueAnimator animator, View view, VersionBean versionBean, VpnViewModel viewModel, Continuation<? super UpdateAnimationCoroutine> continuation )
   {
      super( 2, ( Continuation ) continuation );
      this.$animator = animator;
      this.$view = view;
      this.$versionBean = versionBean;
      this.$this_update = viewModel;
   }

   @Override
   public final Continuation<Unit> create( Object value, Continuation<?> completion )
   {
      return ( Continuation<Unit> ) ( Continuation ) new UpdateAnimationCoroutine( this.$animator, this.$view, this.$versionBean, this.$this_update, ( Continuation ) completion );
   }

   @Override
   public Object invoke( Object scope, Object completion )
   {
      // invoke runs the body at once on a new instance bound to the given completion.
      UpdateAnimationCoroutine coroutine = new UpdateAnimationCoroutine( this.$animator, this.$view, this.$versionBean, this.$this_update, ( Continuation ) completion );
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend( unit );
      return unit;
   }

   @Override
   public final Object invokeSuspend( Object result )
   {
      kotlin.ResultKt.throwOnFailure( result );
      // The animator is stopped and the image replaced even when the response has no version, so
      // the view leaves its running state on every response. These view calls rely on
      // UpdateCallback launching this coroutine on Dispatchers.getMain().
      this.$animator.cancel();
      ( ( ImageView ) this.$view ).setImageResource( com.selnoria.fastestspeed.R.mipmap.update );
      VersionBean versionBean = this.$versionBean;
      if ( versionBean != null )
      {
         // false here, whereas ApplyVersionCoroutine passes true to the same call.
         VpnViewModel.checkUpdate( this.$this_update, versionBean, false );
      }

      return Unit.INSTANCE;
   }

   public final ValueAnimator $animator;
   public final View $view;
   public final VersionBean $versionBean;
   public final VpnViewModel $this_update;
}

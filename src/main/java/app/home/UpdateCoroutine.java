/*
 * Starts a version request tied to an animator and a view. invokeSuspend bundles the launching
 * scope, animator, view and view model into an UpdateCallback and gives HttpClientHelper a
 * VersionRequest built on it. It returns Unit at once. The animator is stopped and the view
 * changed only later, in UpdateAnimationCoroutine, once the callback runs.
 */
package app.home;

import android.animation.ValueAnimator;
import android.view.View;

import app.parsers.VersionRequest;
import app.util.HttpClientHelper;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

@DebugMetadata( c = "com.selnoria.fastestspeed.activities.home.VpnViewModel$update$1", f = "VpnViewModel.kt", l = {}, m = "invokeSuspend" )
public final class UpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
   // The launching scope, set by create or invoke. The callback launches UpdateAnimationCoroutine
   // into it, so cancelling the scope also drops the view update.
   public Object scope;

   public UpdateCoroutine( ValueAnimator animator, View view, VpnViewModel viewModel, Continuation<? super UpdateCoroutine> continuation )
   {
      super( 2, ( Continuation ) continuation );
      this.$animator = animator;
      this.$view = view;
      this.$this_update = viewModel;
   }

   @Override
   public final Continuation<Unit> create( Object value, Continuation<?> completion )
   {
      UpdateCoroutine coroutine = new UpdateCoroutine( this.$animator, this.$view, this.$this_update, ( Continuation ) completion );
      coroutine.scope = value;
      return ( Continuation<Unit> ) ( Continuation ) coroutine;
   }

   @Override
   public Object invoke( Object scope, Object completion )
   {
      // invoke runs the body at once on a new instance bound to the given completion, and returns
      // Unit whatever the body returns.
      UpdateCoroutine coroutine = new UpdateCoroutine( this.$animator, this.$view, this.$this_update, ( Continuation ) completion );
      coroutine.scope = scope;
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend( unit );
      return unit;
   }

   @Override
   public final Object invokeSuspend( Object result )
   {
      kotlin.ResultKt.throwOnFailure( result );
      CoroutineScope launchScope = ( CoroutineScope ) this.scope;
      UpdateCallback callback = new UpdateCallback( launchScope, this.$animator, this.$view, this.$this_update );
      // The client call's result is not kept; the version reaches the view only through the
      // callback.
      HttpClientHelper.createClient$default( null, new VersionRequest( callback ), 1 );
      return Unit.INSTANCE;
   }

   public final ValueAnimator $animator;
   public final View $view;
   public final VpnViewModel $this_update;
}

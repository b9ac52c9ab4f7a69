/*
 * Receives the VersionBean from the request UpdateCoroutine sends. It launches
 * UpdateAnimationCoroutine on the main dispatcher in the stored scope, handing over the animator,
 * view, response and view model.
 */
package app.home;

import android.animation.ValueAnimator;
import android.view.View;

import com.selnoria.fastestspeed.constants.bean.VersionBean;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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
      // The main dispatcher is required because the launched coroutine cancels the animator and
      // changes the view. If the scope is already cancelled, the coroutine is cancelled before its
      // body runs and the view keeps its state.
      BuildersKt.launch( scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UpdateAnimationCoroutine( this.$animator, this.$view, versionBean, this.$this_update, null ) );
      return Unit.INSTANCE;
   }

   public final CoroutineScope $this$launch;
   public final ValueAnimator $animator;
   public final View $view;
   public final VpnViewModel $this_update;
}

/*
 * Coroutine body run after a version check responds. It passes a non-null VersionBean to
 * VpnViewModel.checkUpdate with the flag true and does nothing for null. VersionResultCallback
 * launches it on the main dispatcher. create builds a fresh copy bound to a new completion, and
 * invokeSuspend performs the check.
 */
package app.home;

import com.selnoria.fastestspeed.constants.bean.VersionBean;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata( c = "com.selnoria.fastestspeed.activities.home.VpnViewModel$checkVersion$1$1$1", f = "VpnViewModel.kt", l = {}, m = "invokeSuspend" )
public final class ApplyVersionCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
   // bean may be null, meaning the response carried no version; both invoke and invokeSuspend then
   // return Unit without calling checkUpdate.
   public ApplyVersionCoroutine( VersionBean bean, VpnViewModel viewModel, Continuation<? super ApplyVersionCoroutine> continuation )
   {
      super( 2, ( Continuation ) continuation );
      this.bean = bean;
      this.$this_apply = viewModel;
   }

   @Override
   public final Continuation<Unit> create( Object value, Continuation<?> completion )
   {
      return ( Continuation<Unit> ) ( Continuation ) new ApplyVersionCoroutine( this.bean, this.$this_apply, ( Continuation ) completion );
   }

   @Override
   public Object invoke( Object scope, Object completion )
   {
      Continuation continuation = ( Continuation ) completion;
      new ApplyVersionCoroutine( this.bean, this.$this_apply, continuation );
      Unit unit = Unit.INSTANCE;
      kotlin.ResultKt.throwOnFailure( unit );
      VersionBean versionBean = this.bean;
      if ( versionBean != null )
      {
         // This path passes true, whereas UpdateAnimationCoroutine passes false for the same call.
         VpnViewModel.checkUpdate( this.$this_apply, versionBean, true );
      }

      return unit;
   }

   @Override
   public final Object invokeSuspend( Object result )
   {
      // A failed resume result is rethrown before the version is looked at.
      kotlin.ResultKt.throwOnFailure( result );
      VersionBean versionBean = this.bean;
      if ( versionBean == null )
      {
         return Unit.INSTANCE;
      } else
      {
         VpnViewModel.checkUpdate( this.$this_apply, versionBean, true );
         return Unit.INSTANCE;
      }
   }

   // The version and the view model are copied unchanged into every instance that create makes.
   public final VersionBean bean;
   public final VpnViewModel $this_apply;
}

/*
 * Animator listener that sets the held view's rotation back to zero when its animation ends.
 * Start, repeat and cancel only check the argument.
 */
package app.home;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class RotationResetListener implements Animator.AnimatorListener
{
   @Override
   public void onAnimationRepeat( final Animator animator )
   {
      Intrinsics.checkNotNullParameter( animator, "animator" );
   }

   @Override
   public void onAnimationStart( final Animator animator )
   {
      Intrinsics.checkNotNullParameter( animator, "animator" );
   }

   @Override
   public void onAnimationCancel( final Animator animator )
   {
      Intrinsics.checkNotNullParameter( animator, "animator" );
   }

   @Override
   public void onAnimationEnd( final Animator animator )
   {
      Intrinsics.checkNotNullParameter( animator, "animator" );
      // The view must be an ImageView, otherwise the cast throws at the end of the animation.
      // Animator.cancel also calls onAnimationEnd, so a cancelled animation is reset too.
      final ImageView imageView = ( ImageView )this.view;
      imageView.setRotation( 0.0F );
   }

   public RotationResetListener( View view )
   {
      this.view = view;
   }

   public final View view;
}

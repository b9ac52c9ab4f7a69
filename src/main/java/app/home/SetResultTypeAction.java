/*
 * Puts the stored Boolean into an Intent under result_type, as a one-argument action on the
 * Intent.
 */
package app.home;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetResultTypeAction extends Lambda implements Function1
{
   @Override
   public Object invoke( Object value )
   {
      Intent intent = ( Intent ) value;
      Intrinsics.checkNotNullParameter( intent, "$this$start" );
      Boolean resultType = this.resultType;
      // resultType is boxed. A null value fails this check with a message naming it, instead of
      // throwing when unboxed on the next line.
      Intrinsics.checkNotNullExpressionValue( resultType, "it" );
      intent.putExtra( "result_type", resultType.booleanValue() );
      return Unit.INSTANCE;
   }

   public SetResultTypeAction( Boolean resultType )
   {
      super( 1 );
      this.resultType = resultType;
   }

   public final Boolean resultType;
}

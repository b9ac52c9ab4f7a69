/*
 * Fills an Intent with the title and address of the privacy policy page, as a reusable
 * one-argument action on the Intent.
 */
package app.home;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyIntentAction extends Lambda implements Function1
{
   @Override
   public Object invoke( Object value )
   {
      Intent intent = ( Intent )value;
      // A null intent throws here instead of failing at putExtra.
      Intrinsics.checkNotNullParameter( intent, "$this$start" );
      // The receiving activity must read the extras under these exact keys, web_type and web_url.
      intent.putExtra( "web_type", "Privacy Policy" );
      intent.putExtra( "web_url", "https://app.example/privacy/" );
      return Unit.INSTANCE;
   }

   public static final PrivacyPolicyIntentAction INSTANCE = new PrivacyPolicyIntentAction();

   public PrivacyPolicyIntentAction()
   {
      super( 1 );
   }
}

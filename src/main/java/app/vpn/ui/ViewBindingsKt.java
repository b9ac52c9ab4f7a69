/*
 * Static view helpers plus one shared spinning animator. Each setter takes a nullable value and
 * leaves the view untouched when it is null.
 */
package app.vpn.ui;

import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingsKt {
    /**
     * One instance serves every caller, so listeners added to it accumulate and starting or
     * cancelling it affects everyone using it; it turns from 0 to 360 once per second, without
     * easing, forever.
     */
    public static final ValueAnimator spinAnimator;

    static {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 360.0f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator = animator;
    }

    public static final void setRoundedClip(View view, Integer radiusDp) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (radiusDp != null) {
            int radius = radiusDp.intValue();
            view.setClipToOutline(true);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    if (outline != null) {
                        // radius is given in dp and converted to pixels
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                                radius * view.getContext().getResources().getDisplayMetrics().density + 0.5F);
                    }
                }
            });
        }
    }

    public static final void setImageRes(ImageView imageView, Integer num) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        if (num != null) {
            int intValue = num.intValue();
            imageView.setImageResource(intValue);
        }
    }

    public static final void setVisible(View view, Boolean bool) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            // False gives GONE, which also frees the view's layout space, rather than INVISIBLE.
            view.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        }
    }
}

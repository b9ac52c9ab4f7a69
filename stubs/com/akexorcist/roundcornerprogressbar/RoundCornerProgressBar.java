// Stand-in for round-corner-progress-bar's RoundCornerProgressBar (not served here): a rounded bar filled to progress out of 100.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Fill colors and the maximum of 100 are fixed here, while the library's bar lets layout
 * attributes or setters change them.
 */
public class RoundCornerProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Clamps to 0..100 and redraws.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(rect, radius, radius, paint);
        rect.right = getWidth() * progress / 100f;
        paint.setColor(Color.rgb(0x3f, 0x8c, 0xff));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}

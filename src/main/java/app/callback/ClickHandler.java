package app.callback;

import android.view.View;

/**
 * The click listener the data-binding compiler generates: a click on a bound view reaches the
 * binding with the id of the listener's source.
 */
public final class ClickHandler implements View.OnClickListener {

    public interface Listener {
        void onClick(int sourceId, View view);
    }

    private final Listener listener;
    private final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}

package d0;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.o_2;
import androidx.lifecycle.x_2;

public class f_2 extends Activity implements androidx.lifecycle.n_2, n0.e_2.a_2 {
    public o_2 r = new o_2(this);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Moves the registry in r to CREATED before the superclass saves instance state.
        o_2 registry = this.r;
        androidx.lifecycle.h_2.c_2 state = androidx.lifecycle.h_2.c_2.CREATED;
        registry.d("markState");
        registry.d("setCurrentState");
        registry.g(state);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        // If n0.e_2.a reports true for the decor view, the event counts as consumed and nothing
        // else sees it.
        if (decor != null && n0.e_2.a(decor, event)) {
            return true;
        }
        // f calls super.dispatchKeyEvent rather than this override, so handing this to n0.e_2.b
        // cannot loop back here.
        return n0.e_2.b(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && n0.e_2.a(decor, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    /**
     * @param event The key event.
     * @return whether this key event should be consumed
     */
    @Override
    public boolean f(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x_2.c(this);
    }

}

/*
 * Abstract binding base for an InnerServer item: it holds the bound server in the public mServer
 * field and declares setServer for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnoria.fastestspeed.constants.bean.InnerServer;

public abstract class InnerServerBinding extends ViewDataBinding {

  public static final int NONE;

  static {
    NONE = 0;
  }

  public InnerServerBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public InnerServer mServer;

  public abstract void setServer(InnerServer Server);
}

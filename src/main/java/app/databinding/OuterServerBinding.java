/*
 * Abstract binding base for an OuterServer row: it keeps the bound server in the public mServer
 * field and declares setServer, which OuterServerItemBinding implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnoria.fastestspeed.constants.bean.OuterServer;

public abstract class OuterServerBinding extends ViewDataBinding {

  public static final int NONE;

  static {
    NONE = 0;
  }

  public OuterServerBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public OuterServer mServer;

  public abstract void setServer(OuterServer Server);
}

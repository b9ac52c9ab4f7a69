/*
 * Binds one OuterServer row: setServer stores the server and marks it dirty, and executeBindings()
 * copies its icon resource, name, arrow resource and open state into four views. All four values
 * are read together under one mask, so any dirty bit refreshes the whole row. A null server yields
 * 0, null, 0 and false, which still passes true to setVisible for view0 because that value is the
 * negation of open.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnoria.fastestspeed.R;
import com.selnoria.fastestspeed.constants.bean.OuterServer;

public class OuterServerItemBinding extends app.databinding.OuterServerBinding  {

    public long mDirtyFlags = -1L;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final ImageView mboundView3;
    public final View view0;

    public OuterServerItemBinding(DataBindingComponent bindingComponent, View root) {
        // No ids are mapped, so all five slots come from binding tags: index 0 is the root
        // ConstraintLayout and 1 to 4 are the bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null));
    }

    private OuterServerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.view0 = (View) bindings[4];
        this.view0.setTag(null);
        // Stores this binding on the root view under the dataBinding key so the library can find
        // it from the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The initial bit is included in the 0x3 mask, so the first executeBindings() run fills the row even
            // before a server is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mServer once, so all four values come from one server object.
        OuterServer server = mServer;
        boolean serverOpen = false;
        boolean serverOpenNot = false;
        int serverArrowId = 0;
        java.lang.String serverName = null;
        int serverResId = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    if (server != null) {
                        // read server.arrowId
                        serverArrowId = server.getArrowId();
                        // read server.open
                        serverOpen = server.getOpen();
                        // read server.name
                        serverName = server.getName();
                        // read server.resId
                        serverResId = server.getResId();
                    }

                // read !server.open
                serverOpenNot = !serverOpen;
            }

            app.vpn.ui.ViewBindingsKt.setImageRes(this.mboundView1, serverResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, serverName);
            app.vpn.ui.ViewBindingsKt.setImageRes(this.mboundView3, serverArrowId);
            // Worked example: a server with open true gives serverOpenNot false, so view0 gets
            // false; a closed or null server gives true.
            app.vpn.ui.ViewBindingsKt.setVisible(this.view0, serverOpenNot);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setServer(OuterServer Server) {
        // Assigning mServer directly, without this method, sets no dirty bit, so the row is not
        // redrawn from it until something else marks it dirty.
        this.mServer = Server;
        synchronized(this) {
            // Sets the server bit so the next executeBindings() run reads all four values from the new server.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind() schedules the executeBindings() run that applies the bit just set.
        notifyPropertyChanged(1);
        requestRebind();
    }
}

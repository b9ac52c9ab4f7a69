/*
 * Binds one inner server row. The constructor finds the name TextView in the inflated row, and
 * each setServer stores the server and asks for a rebind. executeBindings then writes the server's
 * name into that view and sets its visibility from the server's visible flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnoria.fastestspeed.R;
import com.selnoria.fastestspeed.constants.bean.InnerServer;

/**
 * Row binding for one InnerServer: its name, shown only while its group is open.
 */
public class InnerServerItemBinding extends InnerServerBinding {

    public final TextView nameView;

    public InnerServerItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the row for up to 2 views; index 1 is the name view that the private
        // constructor picks out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
    }

    private InnerServerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        nameView = (TextView) bindings[1];
        nameView.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil find the binding again from the
        // row view.
        root.setTag(R.id.dataBinding, this);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        InnerServer server = mServer;
        // With no server set, executeBindings leaves the name view as it is.
        if (server != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameView, server.getName());
            app.vpn.ui.ViewBindingsKt.setVisible(nameView, server.getVisible());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setServer(InnerServer server) {
        this.mServer = server;
        requestRebind();
    }
}

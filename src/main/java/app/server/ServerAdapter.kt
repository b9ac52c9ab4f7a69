/*
 * Feeds a RecyclerView a flat list in which group rows and server rows sit side by side, each
 * inflated from its own layout. Clicking a group flips its open flag, sets its servers' visible
 * flag to match and redraws the list. Clicking a server passes a SelectServer built from it to
 * onSelect.
 */
package app.server

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InnerServerBinding
import app.databinding.OuterServerBinding
import com.selnoria.fastestspeed.R
import com.selnoria.fastestspeed.constants.bean.InnerServer
import com.selnoria.fastestspeed.constants.bean.OuterServer
import com.selnoria.fastestspeed.constants.bean.SelectServer
import com.selnoria.fastestspeed.constants.bean.Server

/**
 * The server list: each group row opens and closes the rows of its servers, and a server row is
 * handed to onSelect as the picked server.
 */
class ServerAdapter(private val onSelect: (SelectServer) -> Unit) : RecyclerView.Adapter<ServerAdapter.Holder>() {
    @JvmField
    val items = ArrayList<Server>()

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * Type 0 is a group row; every other Server is type 1 and gets the inner layout.
     */
    override fun getItemViewType(position: Int) = if (items[position] is OuterServer) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            if (viewType == 0) R.layout.outer_server else R.layout.inner_server, parent, false
        )
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is OuterServer -> {
                (holder.binding as OuterServerBinding).setServer(item)
                holder.itemView.setOnClickListener { toggle(item) }
            }
            is InnerServer -> {
                (holder.binding as InnerServerBinding).setServer(item)
                // The SelectServer built here carries no IPs; its list is empty.
                holder.itemView.setOnClickListener { onSelect(SelectServer(item.id, item.name, item.code, emptyList())) }
            }
        }
    }

    private fun toggle(group: OuterServer) {
        group.open = !group.open
        // A server belongs to the group when both its code and its oName match the group's. Rows
        // stay in the list, and only their visible flag changes.
        items.filterIsInstance<InnerServer>().filter { it.code == group.code && it.oName == group.name }
            .forEach { it.visible = group.open }
        // The whole list is redrawn, since the changed rows are not tracked by position.
        notifyDataSetChanged()
    }
}

package app.result

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel

/**
 * What the result screen shows: its title and icon, and where the VPN connected to.
 */
class ResultViewModel : ViewModel() {
    @JvmField
    val title = ObservableField<String>()

    @JvmField
    val icon = ObservableInt()

    /** "Country-City(ip)" of the saved connect IP. */
    @JvmField
    val ip = ObservableField<String>()
}

package app.web

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The web screen: the page's URL, its title and the link to the other policy page, and the
 * loading state. It opens on the privacy policy unless WebActivity is given another page.
 */
class WebViewModel : ViewModel() {
    @JvmField
    val webUrl = MutableLiveData<String>()

    @JvmField
    val webTitle = ObservableField("Privacy Policy")

    @JvmField
    val webLinkTitle = ObservableField("Terms Of Use")

    @JvmField
    val isPrivacyPolicy = ObservableBoolean(true)

    @JvmField
    val showProgress = ObservableBoolean(false)

    @JvmField
    val isWebViewAppear = ObservableBoolean(false)

    @JvmField
    val progress = ObservableInt(0)
}

/*
 * Abstract data-binding base for the ad_native layout that holds the five native-ad views as
 * public final fields, assigned once by a subclass constructor from the views the library mapped.
 * inflate hands the layout to DataBindingUtil and returns the binding it builds, typed as this
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.selnoria.fastestspeed.R;

public abstract class BaseNativeAdBinding extends ViewDataBinding {

  public static final int NONE;

  static {
    NONE = 0;
  }

  /**
   * Subclasses pass views already cast from their bindings array; this constructor only stores
   * them, so the subclass decides which array index feeds which field.
   */
  public BaseNativeAdBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final TextView headlineView, final TextView bodyView, final ImageView iconView,
      final MediaView mediaView, final TextView callToActionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headlineView = headlineView;
    this.bodyView = bodyView;
    this.iconView = iconView;
    this.mediaView = mediaView;
    this.callToActionView = callToActionView;
  }

  public final TextView headlineView;

  public final TextView bodyView;

  public final ImageView iconView;

  public final MediaView mediaView;

  public final TextView callToActionView;

  /**
   * Inflates the native ad layout and binds it.
   */
  public static BaseNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.ad_native, root, attachToRoot);
  }
}

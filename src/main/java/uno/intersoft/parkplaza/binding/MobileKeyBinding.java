/*
 * Abstract binding for the mobile key screen. It stores the views a subclass passes in: the
 * floating action button, title, content layout, list and refresh buttons, subtitle, Wi-Fi icon
 * and arrival label. It declares setters for an arrival date string and a MobileKeyViewModel, and
 * the arrivalDate field holds whatever value a subclass's setter last stored.
 */
package uno.intersoft.parkplaza.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeyViewModel;

public abstract class MobileKeyBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final TextView title;
    public final ConstraintLayout content;
    public final MaterialButton mobileKeyListButton;
    public final MaterialButton refreshButton;
    public final TextView subtitle;
    public final AppCompatImageView wifiIcon;
    public final TextView arrivalLabel;
    protected String arrivalDate;
/**
 * The view kept as arrivalLabel arrives through the last parameter, named yourArrivalDateIs, so a
 * subclass must pass that view in that final position.
 */
protected MobileKeyBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final FloatingActionButton fab, final TextView title, final AppCompatImageView keyPlaceholder
        , final ConstraintLayout content, final MaterialButton mobileKeyListButton, final MaterialButton refreshButton
        , final TextView subtitle, final TextView textView11, final AppCompatImageView wifiIcon
        , final TextView yourArrivalDateIs) {
    super(bindingComponent, root, localFieldCount);
    this.fab = fab;
    this.title = title;
    this.content = content;
    this.mobileKeyListButton = mobileKeyListButton;
    this.refreshButton = refreshButton;
    this.subtitle = subtitle;
    this.wifiIcon = wifiIcon;
    this.arrivalLabel = yourArrivalDateIs;
}


public abstract void setArrivalDate(String arrivalDate);

public abstract void setMobileKeyState(MobileKeyViewModel mobileKeyState);

}

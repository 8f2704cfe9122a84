package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_reserve_company_card, the two pickup companies at the top of the reservation tab: each with its logo, description, call button and reserve row.
 */
public abstract class CardListItemBinding extends ViewDataBinding {
  public final android.widget.LinearLayout cuCallButton;

  public final android.widget.TextView cuDescription;

  public final android.widget.ImageView cuLogo;

  public final android.widget.TextView cuReserveText;

  public final android.widget.LinearLayout hanjinCallButton;

  public final android.widget.TextView hanjinDescription;

  public final android.widget.ImageView hanjinLogo;

  public final android.widget.TextView hanjinReserveText;

  public final androidx.constraintlayout.widget.ConstraintLayout cuReserveLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout hanjinReserveLayout;

  protected CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout cuCallButton,
      android.widget.TextView cuDescription,
      android.widget.ImageView cuLogo,
      android.widget.TextView cuReserveText,
      android.widget.LinearLayout hanjinCallButton,
      android.widget.TextView hanjinDescription,
      android.widget.ImageView hanjinLogo,
      android.widget.TextView hanjinReserveText,
      androidx.constraintlayout.widget.ConstraintLayout cuReserveLayout,
      androidx.constraintlayout.widget.ConstraintLayout hanjinReserveLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cuCallButton = cuCallButton;
    this.cuDescription = cuDescription;
    this.cuLogo = cuLogo;
    this.cuReserveText = cuReserveText;
    this.hanjinCallButton = hanjinCallButton;
    this.hanjinDescription = hanjinDescription;
    this.hanjinLogo = hanjinLogo;
    this.hanjinReserveText = hanjinReserveText;
    this.cuReserveLayout = cuReserveLayout;
    this.hanjinReserveLayout = hanjinReserveLayout;
  }

}

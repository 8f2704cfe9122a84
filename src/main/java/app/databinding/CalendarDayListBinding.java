package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_shop_kakao, the gifts received and sent through the messenger shop, or its connect panel (showGift).
 */
public abstract class CalendarDayListBinding extends ViewDataBinding {
  protected java.lang.Boolean showGift;

  public final android.widget.ImageView imgRefresh;

  public final androidx.constraintlayout.widget.ConstraintLayout layoutBody;

  public final android.widget.LinearLayout layoutKakaoNumber;

  public final androidx.constraintlayout.widget.ConstraintLayout layoutReceiveGift;

  public final androidx.constraintlayout.widget.ConstraintLayout layoutSendGift;

  public final android.widget.TextView txtBottom;

  public final android.widget.TextView txtReceiveNumber;

  public final android.widget.TextView txtReceiveTitle;

  public final android.widget.TextView txtSendNumber;

  public final android.widget.TextView txtSendTitle;

  public final android.widget.TextView txtTitle;

  public final android.widget.TextView txtTop;

  public final android.widget.TextView txtUpdate;

  protected CalendarDayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgRefresh,
      androidx.constraintlayout.widget.ConstraintLayout layoutBody,
      android.widget.LinearLayout layoutKakaoNumber,
      androidx.constraintlayout.widget.ConstraintLayout layoutReceiveGift,
      androidx.constraintlayout.widget.ConstraintLayout layoutSendGift,
      android.widget.TextView txtBottom,
      android.widget.TextView txtReceiveNumber,
      android.widget.TextView txtReceiveTitle,
      android.widget.TextView txtSendNumber,
      android.widget.TextView txtSendTitle,
      android.widget.TextView txtTitle,
      android.widget.TextView txtTop,
      android.widget.TextView txtUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRefresh = imgRefresh;
    this.layoutBody = layoutBody;
    this.layoutKakaoNumber = layoutKakaoNumber;
    this.layoutReceiveGift = layoutReceiveGift;
    this.layoutSendGift = layoutSendGift;
    this.txtBottom = txtBottom;
    this.txtReceiveNumber = txtReceiveNumber;
    this.txtReceiveTitle = txtReceiveTitle;
    this.txtSendNumber = txtSendNumber;
    this.txtSendTitle = txtSendTitle;
    this.txtTitle = txtTitle;
    this.txtTop = txtTop;
    this.txtUpdate = txtUpdate;
  }

  public abstract void setShowGift(@androidx.annotation.Nullable java.lang.Boolean ShowGift);
}

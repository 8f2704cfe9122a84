/*
 * Base binding for an amount card: a title, an amount text, a relative layout for the amount and a
 * shimmer placeholder. The four views are supplied by position and kept in public final fields,
 * with the title passed after the amount text.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractMonthlyAmountBinding extends ViewDataBinding {
    public final RelativeLayout layoutAmount;
    public final ShimmerFrameLayout sflMonthlyAmount;
    public final TextView txtAmount;
    public final TextView txtTitle;

    protected AbstractMonthlyAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout layoutAmount, ShimmerFrameLayout sflMonthlyAmount, TextView txtAmount,
        TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAmount = layoutAmount;
        this.sflMonthlyAmount = sflMonthlyAmount;
        this.txtAmount = txtAmount;
        this.txtTitle = txtTitle;
    }
}

/*
 * Base binding for a screen that combines a search field, two list views, a two-option radio group
 * and a Lottie loading animation. The constructor takes ten views in a fixed positional order and
 * stores each in a public final field, so callers reach the widgets directly without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractEmoneyListBinding extends ViewDataBinding {
    public final AutoCompleteTextView searchInput;
    public final View divider;
    public final LinearLayout listContainer;
    public final ListView bankList;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView loadingAnimation;
    public final AppCompatRadioButton radioFirst;
    public final AppCompatRadioButton radioSecond;
    public final RadioGroup radioGroup;
    public final ListView cardList;

    /**
     * The argument order must match the field order: search input, divider, list container, bank
     * list, root layout, loading animation, both radio buttons, radio group, then card list.
     * Swapping a pair of same-typed arguments, such as the two ListViews or the two radio buttons,
     * still compiles but binds the wrong widget.
     */
    protected AbstractEmoneyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AutoCompleteTextView searchInput, View divider, LinearLayout listContainer,
        ListView bankList, ConstraintLayout rootLayout, LottieAnimationView loadingAnimation,
        AppCompatRadioButton radioFirst, AppCompatRadioButton radioSecond, RadioGroup radioGroup,
        ListView cardList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.divider = divider;
        this.listContainer = listContainer;
        this.bankList = bankList;
        this.rootLayout = rootLayout;
        this.loadingAnimation = loadingAnimation;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.cardList = cardList;
    }
}

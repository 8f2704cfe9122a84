package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the layout that TermsVersionBinding binds, which it passes from its bindings array.
 */
public abstract class BaseTermsBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView imgHangrooArrow;
    public final ImageView imgPrivacyArrow;
    public final ImageView imgShoppingPrivacyArrow;
    public final ImageView imgShoppingUseTerms;
    public final ImageView imgTermsArrow;
    public final ConstraintLayout textToHangroo;
    public final ConstraintLayout layoutHangrooInfo;
    public final ConstraintLayout textPrivacyPolicylShop;
    public final ConstraintLayout textTermsOfServiceShop;
    public final ConstraintLayout llShopTermOfServiceAndPolicy;
    public final ConstraintLayout textPrivacyPolicy;
    public final ConstraintLayout textTermsOfService;
    public final ConstraintLayout layoutVersion;
    public final View lineShoppingTerms;
    public final View lineTerms;
    public final ConstraintLayout rootLayoutSmartparcelTerms;
    public final MaterialToolbar viewToolbar;
    public final TextView version;
    public final TextView txtCurrentVersionTitle;
    public final TextView txtHangroo;
    public final TextView txtHangrooInfo;
    public final TextView txtPrivacy;
    public final TextView txtShoppingPrivacy;
    public final TextView txtShoppingTerms;
    public final TextView txtShoppingUseTerms;
    public final TextView txtSmartparcelTerms;
    public final TextView txtTerms;
    public final TextView txtTitleVersion;

    protected BaseTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout,
        ImageView imgHangrooArrow,
        ImageView imgPrivacyArrow,
        ImageView imgShoppingPrivacyArrow,
        ImageView imgShoppingUseTerms,
        ImageView imgTermsArrow,
        ConstraintLayout textToHangroo,
        ConstraintLayout layoutHangrooInfo,
        ConstraintLayout textPrivacyPolicylShop,
        ConstraintLayout textTermsOfServiceShop,
        ConstraintLayout llShopTermOfServiceAndPolicy,
        ConstraintLayout textPrivacyPolicy,
        ConstraintLayout textTermsOfService,
        ConstraintLayout layoutVersion,
        View lineShoppingTerms,
        View lineTerms,
        ConstraintLayout rootLayoutSmartparcelTerms,
        MaterialToolbar viewToolbar,
        TextView version,
        TextView txtCurrentVersionTitle,
        TextView txtHangroo,
        TextView txtHangrooInfo,
        TextView txtPrivacy,
        TextView txtShoppingPrivacy,
        TextView txtShoppingTerms,
        TextView txtShoppingUseTerms,
        TextView txtSmartparcelTerms,
        TextView txtTerms,
        TextView txtTitleVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.imgHangrooArrow = imgHangrooArrow;
        this.imgPrivacyArrow = imgPrivacyArrow;
        this.imgShoppingPrivacyArrow = imgShoppingPrivacyArrow;
        this.imgShoppingUseTerms = imgShoppingUseTerms;
        this.imgTermsArrow = imgTermsArrow;
        this.textToHangroo = textToHangroo;
        this.layoutHangrooInfo = layoutHangrooInfo;
        this.textPrivacyPolicylShop = textPrivacyPolicylShop;
        this.textTermsOfServiceShop = textTermsOfServiceShop;
        this.llShopTermOfServiceAndPolicy = llShopTermOfServiceAndPolicy;
        this.textPrivacyPolicy = textPrivacyPolicy;
        this.textTermsOfService = textTermsOfService;
        this.layoutVersion = layoutVersion;
        this.lineShoppingTerms = lineShoppingTerms;
        this.lineTerms = lineTerms;
        this.rootLayoutSmartparcelTerms = rootLayoutSmartparcelTerms;
        this.viewToolbar = viewToolbar;
        this.version = version;
        this.txtCurrentVersionTitle = txtCurrentVersionTitle;
        this.txtHangroo = txtHangroo;
        this.txtHangrooInfo = txtHangrooInfo;
        this.txtPrivacy = txtPrivacy;
        this.txtShoppingPrivacy = txtShoppingPrivacy;
        this.txtShoppingTerms = txtShoppingTerms;
        this.txtShoppingUseTerms = txtShoppingUseTerms;
        this.txtSmartparcelTerms = txtSmartparcelTerms;
        this.txtTerms = txtTerms;
        this.txtTitleVersion = txtTitleVersion;
    }
}

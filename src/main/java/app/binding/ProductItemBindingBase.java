package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the purchase detail's product header in its two layouts: shop_diary_detail_new_header
 * (ProductItemBinding, first constructor) and shop_diary_detail_header (ShopDiaryDetailHeaderBinding, second
 * constructor). Each view is named after its id; a view that only one layout holds is null in the other.
 */
public abstract class ProductItemBindingBase extends ViewDataBinding {
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout categoryLayout;

    @Nullable
    public final android.widget.TextView chartTitle;

    @Nullable
    public final android.view.View divideHeader;

    @Nullable
    public final android.view.View divideOption;

    @Nullable
    public final android.view.View divideText1;

    @Nullable
    public final android.view.View divideText2;

    @Nullable
    public final android.view.View divideText3;

    @Nullable
    public final android.view.View emptyView;

    @Nullable
    public final android.widget.FrameLayout frameMiniPrice;

    @Nullable
    public final android.widget.ImageView imgCategory;

    @Nullable
    public final android.widget.ImageView imgMiniPrice;

    @Nullable
    public final android.widget.ImageView imgOrderNum;

    @Nullable
    public final android.widget.ImageView imgPrivaty;

    @Nullable
    public final android.widget.ImageView imgType;

    @Nullable
    public final android.view.View imgViewBuymall;

    @Nullable
    public final android.widget.ImageView imgViewProduct;

    @Nullable
    public final android.widget.ProgressBar introProgress;

    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout itemContentLayout;

    @Nullable
    public final android.widget.TextView labelCategory;

    @Nullable
    public final android.widget.TextView labelMiniPrice;

    @Nullable
    public final android.widget.TextView labelOrderNum;

    @Nullable
    public final android.widget.LinearLayout layoutOption;

    @Nullable
    public final android.widget.LinearLayout layoutPrivacy;

    @Nullable
    public final android.widget.FrameLayout layoutProductImg;

    @Nullable
    public final android.view.View lineOption;

    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout lowcostLayout;

    @Nullable
    public final android.widget.TextView memoLabel;

    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout orderLayout;

    @Nullable
    public final android.widget.LinearLayout rootLayout;

    @Nullable
    public final android.widget.LinearLayout txtAddPrd;

    @Nullable
    public final android.widget.TextView txtMiniPrice;

    @Nullable
    public final android.widget.LinearLayout txtOption;

    @Nullable
    public final android.widget.TextView txtOptionTitle;

    @Nullable
    public final android.widget.TextView txtType;

    @Nullable
    public final android.widget.TextView txtViewBuydate;

    @Nullable
    public final android.widget.TextView txtViewCategory;

    @Nullable
    public final android.widget.TextView txtViewItem;

    @Nullable
    public final android.view.View txtViewMemo;

    @Nullable
    public final android.widget.TextView txtViewOption;

    @Nullable
    public final android.widget.TextView txtViewOrderNum;

    @Nullable
    public final android.widget.TextView txtViewPrice;

    @Nullable
    public final android.webkit.WebView webView;

    protected ProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout categoryLayout,
            android.widget.TextView chartTitle,
            android.view.View divideHeader,
            android.view.View divideOption,
            android.view.View divideText1,
            android.view.View divideText2,
            android.view.View divideText3,
            android.view.View emptyView,
            android.widget.ImageView imgCategory,
            android.widget.ImageView imgMiniPrice,
            android.widget.ImageView imgOrderNum,
            android.view.View imgViewBuymall,
            android.widget.ImageView imgViewProduct,
            androidx.constraintlayout.widget.ConstraintLayout itemContentLayout,
            android.widget.TextView labelCategory,
            android.widget.TextView labelMiniPrice,
            android.widget.TextView labelOrderNum,
            android.widget.LinearLayout layoutOption,
            androidx.constraintlayout.widget.ConstraintLayout lowcostLayout,
            android.widget.TextView memoLabel,
            androidx.constraintlayout.widget.ConstraintLayout orderLayout,
            android.widget.LinearLayout txtAddPrd,
            android.widget.TextView txtMiniPrice,
            android.widget.LinearLayout txtOption,
            android.widget.TextView txtOptionTitle,
            android.widget.TextView txtViewBuydate,
            android.widget.TextView txtViewCategory,
            android.widget.TextView txtViewItem,
            android.view.View txtViewMemo,
            android.widget.TextView txtViewOrderNum,
            android.widget.TextView txtViewPrice,
            android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryLayout = categoryLayout;
        this.chartTitle = chartTitle;
        this.divideHeader = divideHeader;
        this.divideOption = divideOption;
        this.divideText1 = divideText1;
        this.divideText2 = divideText2;
        this.divideText3 = divideText3;
        this.emptyView = emptyView;
        this.frameMiniPrice = null;
        this.imgCategory = imgCategory;
        this.imgMiniPrice = imgMiniPrice;
        this.imgOrderNum = imgOrderNum;
        this.imgPrivaty = null;
        this.imgType = null;
        this.imgViewBuymall = imgViewBuymall;
        this.imgViewProduct = imgViewProduct;
        this.introProgress = null;
        this.itemContentLayout = itemContentLayout;
        this.labelCategory = labelCategory;
        this.labelMiniPrice = labelMiniPrice;
        this.labelOrderNum = labelOrderNum;
        this.layoutOption = layoutOption;
        this.layoutPrivacy = null;
        this.layoutProductImg = null;
        this.lineOption = null;
        this.lowcostLayout = lowcostLayout;
        this.memoLabel = memoLabel;
        this.orderLayout = orderLayout;
        this.rootLayout = null;
        this.txtAddPrd = txtAddPrd;
        this.txtMiniPrice = txtMiniPrice;
        this.txtOption = txtOption;
        this.txtOptionTitle = txtOptionTitle;
        this.txtType = null;
        this.txtViewBuydate = txtViewBuydate;
        this.txtViewCategory = txtViewCategory;
        this.txtViewItem = txtViewItem;
        this.txtViewMemo = txtViewMemo;
        this.txtViewOption = null;
        this.txtViewOrderNum = txtViewOrderNum;
        this.txtViewPrice = txtViewPrice;
        this.webView = webView;
    }

    protected ProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout frameMiniPrice,
            android.widget.ImageView imgPrivaty,
            android.widget.ImageView imgType,
            android.view.View imgViewBuymall,
            android.widget.ImageView imgViewProduct,
            android.widget.ProgressBar introProgress,
            android.widget.LinearLayout layoutOption,
            android.widget.LinearLayout layoutPrivacy,
            android.widget.FrameLayout layoutProductImg,
            android.view.View lineOption,
            android.widget.LinearLayout rootLayout,
            android.widget.TextView txtMiniPrice,
            android.widget.TextView txtType,
            android.widget.TextView txtViewBuydate,
            android.widget.TextView txtViewCategory,
            android.widget.TextView txtViewItem,
            android.view.View txtViewMemo,
            android.widget.TextView txtViewOption,
            android.widget.TextView txtViewOrderNum,
            android.widget.TextView txtViewPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryLayout = null;
        this.chartTitle = null;
        this.divideHeader = null;
        this.divideOption = null;
        this.divideText1 = null;
        this.divideText2 = null;
        this.divideText3 = null;
        this.emptyView = null;
        this.frameMiniPrice = frameMiniPrice;
        this.imgCategory = null;
        this.imgMiniPrice = null;
        this.imgOrderNum = null;
        this.imgPrivaty = imgPrivaty;
        this.imgType = imgType;
        this.imgViewBuymall = imgViewBuymall;
        this.imgViewProduct = imgViewProduct;
        this.introProgress = introProgress;
        this.itemContentLayout = null;
        this.labelCategory = null;
        this.labelMiniPrice = null;
        this.labelOrderNum = null;
        this.layoutOption = layoutOption;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutProductImg = layoutProductImg;
        this.lineOption = lineOption;
        this.lowcostLayout = null;
        this.memoLabel = null;
        this.orderLayout = null;
        this.rootLayout = rootLayout;
        this.txtAddPrd = null;
        this.txtMiniPrice = txtMiniPrice;
        this.txtOption = null;
        this.txtOptionTitle = null;
        this.txtType = txtType;
        this.txtViewBuydate = txtViewBuydate;
        this.txtViewCategory = txtViewCategory;
        this.txtViewItem = txtViewItem;
        this.txtViewMemo = txtViewMemo;
        this.txtViewOption = txtViewOption;
        this.txtViewOrderNum = txtViewOrderNum;
        this.txtViewPrice = txtViewPrice;
        this.webView = null;
    }
}

package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of the purchase input screen (activity_purchase_input): the fields, their layouts and the buttons that PurchaseInfoInputActivity and its listeners read.
 */
public abstract class AbstractAddPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.TextView btnAddImage;

    @NonNull
    public final android.widget.ImageView btnClose;

    @NonNull
    public final android.widget.ImageView btnCloseGuide;

    @NonNull
    public final android.widget.TextView btnOpenDetail;

    @NonNull
    public final android.widget.TextView btnOriginInfo;

    @NonNull
    public final android.widget.TextView btnSave;

    @NonNull
    public final android.widget.EditText editPurchaseCategory;

    @NonNull
    public final android.widget.EditText editPurchaseDate;

    @NonNull
    public final android.widget.EditText editPurchaseDetail;

    @NonNull
    public final android.widget.EditText editPurchaseInvoice;

    @NonNull
    public final android.widget.EditText editPurchaseMemo;

    @NonNull
    public final android.widget.EditText editPurchaseName;

    @NonNull
    public final android.widget.EditText editPurchaseOption;

    @NonNull
    public final android.widget.EditText editPurchasePrice;

    @NonNull
    public final android.widget.AutoCompleteTextView editPurchaseShop;

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    @NonNull
    public final android.widget.ImageView imgPurchaseProduct;

    @NonNull
    public final android.widget.LinearLayout inputCloseLayout;

    @NonNull
    public final android.widget.LinearLayout layoutGuide;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutPurchaseCategory;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutPurchaseDate;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutPurchaseDetail;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutPurchaseInvoice;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutPurchaseOption;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutPurchaseShop;

    @NonNull
    public final android.widget.ProgressBar loadingBar;

    @NonNull
    public final android.widget.ImageView productImageView;

    @NonNull
    public final android.widget.LinearLayout saveButton;

    @NonNull
    public final android.widget.TextView saveButtonText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.TextView txtAddImage;

    @NonNull
    public final android.widget.TextView txtOpenDetail;

    @NonNull
    public final android.widget.TextView txtSave;

    protected AbstractAddPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            android.widget.TextView btnAddImage,
            android.widget.ImageView btnClose,
            android.widget.ImageView btnCloseGuide,
            android.widget.TextView btnOpenDetail,
            android.widget.TextView btnOriginInfo,
            android.widget.TextView btnSave,
            android.widget.EditText editPurchaseCategory,
            android.widget.EditText editPurchaseDate,
            android.widget.EditText editPurchaseDetail,
            android.widget.EditText editPurchaseInvoice,
            android.widget.EditText editPurchaseMemo,
            android.widget.EditText editPurchaseName,
            android.widget.EditText editPurchaseOption,
            android.widget.EditText editPurchasePrice,
            android.widget.AutoCompleteTextView editPurchaseShop,
            android.widget.FrameLayout fragmentContainer,
            android.widget.ImageView imgPurchaseProduct,
            android.widget.LinearLayout inputCloseLayout,
            android.widget.LinearLayout layoutGuide,
            com.google.android.material.textfield.TextInputLayout layoutPurchaseCategory,
            com.google.android.material.textfield.TextInputLayout layoutPurchaseDate,
            com.google.android.material.textfield.TextInputLayout layoutPurchaseDetail,
            com.google.android.material.textfield.TextInputLayout layoutPurchaseInvoice,
            com.google.android.material.textfield.TextInputLayout layoutPurchaseOption,
            com.google.android.material.textfield.TextInputLayout layoutPurchaseShop,
            android.widget.ProgressBar loadingBar,
            android.widget.ImageView productImageView,
            android.widget.LinearLayout saveButton,
            android.widget.TextView saveButtonText,
            com.google.android.material.appbar.MaterialToolbar toolbar,
            android.widget.TextView txtAddImage,
            android.widget.TextView txtOpenDetail,
            android.widget.TextView txtSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnAddImage = btnAddImage;
        this.btnClose = btnClose;
        this.btnCloseGuide = btnCloseGuide;
        this.btnOpenDetail = btnOpenDetail;
        this.btnOriginInfo = btnOriginInfo;
        this.btnSave = btnSave;
        this.editPurchaseCategory = editPurchaseCategory;
        this.editPurchaseDate = editPurchaseDate;
        this.editPurchaseDetail = editPurchaseDetail;
        this.editPurchaseInvoice = editPurchaseInvoice;
        this.editPurchaseMemo = editPurchaseMemo;
        this.editPurchaseName = editPurchaseName;
        this.editPurchaseOption = editPurchaseOption;
        this.editPurchasePrice = editPurchasePrice;
        this.editPurchaseShop = editPurchaseShop;
        this.fragmentContainer = fragmentContainer;
        this.imgPurchaseProduct = imgPurchaseProduct;
        this.inputCloseLayout = inputCloseLayout;
        this.layoutGuide = layoutGuide;
        this.layoutPurchaseCategory = layoutPurchaseCategory;
        this.layoutPurchaseDate = layoutPurchaseDate;
        this.layoutPurchaseDetail = layoutPurchaseDetail;
        this.layoutPurchaseInvoice = layoutPurchaseInvoice;
        this.layoutPurchaseOption = layoutPurchaseOption;
        this.layoutPurchaseShop = layoutPurchaseShop;
        this.loadingBar = loadingBar;
        this.productImageView = productImageView;
        this.saveButton = saveButton;
        this.saveButtonText = saveButtonText;
        this.toolbar = toolbar;
        this.txtAddImage = txtAddImage;
        this.txtOpenDetail = txtOpenDetail;
        this.txtSave = txtSave;
    }
}

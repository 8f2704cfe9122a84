package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the layout that AccountInfoBindingImpl binds, which it passes from its bindings array.
 */
public abstract class AccountInfoBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TextView btnBackup;
    public final RelativeLayout btnDelete;
    public final TextView btnRestore;
    public final TextView countAccount;
    public final TextView countAddress;
    public final TextView countAccountAktivasyon;
    public final TextView countAccountKullanim;
    public final TextView countAccountRezerv;
    public final TextView countAccountToplam;
    public final TextView countAccountYurtici;
    public final TextView countParcel;
    public final TextView countReserve;
    public final TextView countShopping;
    public final ConstraintLayout layoutBackupDescription;
    public final ConstraintLayout layoutDataDescription;
    public final LinearLayout layoutExpirationDate;
    public final LinearLayout layoutLocal;
    public final View line;
    public final View line02;
    public final View line03;
    public final View countAgency;
    public final TextView titleAccount;
    public final TextView titleAccountAktivasyon;
    public final TextView titleAccountKullanim;
    public final TextView titleAccountRezerv;
    public final TextView titleAccountToplam;
    public final TextView titleAccountYurtici;
    public final TextView titleParcelCount;
    public final TextView titleReserveAddressCount;
    public final TextView titleReserveCount;
    public final TextView titleShoppingCount;
    public final MaterialToolbar toolbar;
    public final TextView txtExistLocalData;
    public final TextView txtExpDate;
    public final TextView txtRemoteBackupInformation;

    protected AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout,
        TextView btnBackup,
        RelativeLayout btnDelete,
        TextView btnRestore,
        TextView countAccount,
        TextView countAddress,
        TextView countAccountAktivasyon,
        TextView countAccountKullanim,
        TextView countAccountRezerv,
        TextView countAccountToplam,
        TextView countAccountYurtici,
        TextView countParcel,
        TextView countReserve,
        TextView countShopping,
        ConstraintLayout layoutBackupDescription,
        ConstraintLayout layoutDataDescription,
        LinearLayout layoutExpirationDate,
        LinearLayout layoutLocal,
        View line,
        View line02,
        View line03,
        View countAgency,
        TextView titleAccount,
        TextView titleAccountAktivasyon,
        TextView titleAccountKullanim,
        TextView titleAccountRezerv,
        TextView titleAccountToplam,
        TextView titleAccountYurtici,
        TextView titleParcelCount,
        TextView titleReserveAddressCount,
        TextView titleReserveCount,
        TextView titleShoppingCount,
        MaterialToolbar toolbar,
        TextView txtExistLocalData,
        TextView txtExpDate,
        TextView txtRemoteBackupInformation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnBackup = btnBackup;
        this.btnDelete = btnDelete;
        this.btnRestore = btnRestore;
        this.countAccount = countAccount;
        this.countAddress = countAddress;
        this.countAccountAktivasyon = countAccountAktivasyon;
        this.countAccountKullanim = countAccountKullanim;
        this.countAccountRezerv = countAccountRezerv;
        this.countAccountToplam = countAccountToplam;
        this.countAccountYurtici = countAccountYurtici;
        this.countParcel = countParcel;
        this.countReserve = countReserve;
        this.countShopping = countShopping;
        this.layoutBackupDescription = layoutBackupDescription;
        this.layoutDataDescription = layoutDataDescription;
        this.layoutExpirationDate = layoutExpirationDate;
        this.layoutLocal = layoutLocal;
        this.line = line;
        this.line02 = line02;
        this.line03 = line03;
        this.countAgency = countAgency;
        this.titleAccount = titleAccount;
        this.titleAccountAktivasyon = titleAccountAktivasyon;
        this.titleAccountKullanim = titleAccountKullanim;
        this.titleAccountRezerv = titleAccountRezerv;
        this.titleAccountToplam = titleAccountToplam;
        this.titleAccountYurtici = titleAccountYurtici;
        this.titleParcelCount = titleParcelCount;
        this.titleReserveAddressCount = titleReserveAddressCount;
        this.titleReserveCount = titleReserveCount;
        this.titleShoppingCount = titleShoppingCount;
        this.toolbar = toolbar;
        this.txtExistLocalData = txtExistLocalData;
        this.txtExpDate = txtExpDate;
        this.txtRemoteBackupInformation = txtRemoteBackupInformation;
    }

    protected Boolean hidden;
    public abstract void setHidden(@Nullable Boolean Hidden);
}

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
    public final TextView backupButton;
    public final RelativeLayout deleteButton;
    public final TextView restoreButton;
    public final TextView remoteLinkedShopCountText;
    public final TextView remoteReserveAddressCountText;
    public final TextView countAccountAktivasyon;
    public final TextView countAccountKullanim;
    public final TextView countAccountRezerv;
    public final TextView countAccountToplam;
    public final TextView countAccountYurtici;
    public final TextView remoteTrackingCountText;
    public final TextView remoteReserveCountText;
    public final TextView remoteShoppingCountText;
    public final ConstraintLayout remoteDataLayout;
    public final ConstraintLayout layoutDataDescription;
    public final LinearLayout layoutExpirationDate;
    public final LinearLayout localDataLayout;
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
    public final TextView localDataStatusText;
    public final TextView restorableDateText;
    public final TextView remoteBackupInfoText;

    protected AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout,
        TextView backupButton,
        RelativeLayout deleteButton,
        TextView restoreButton,
        TextView remoteLinkedShopCountText,
        TextView remoteReserveAddressCountText,
        TextView countAccountAktivasyon,
        TextView countAccountKullanim,
        TextView countAccountRezerv,
        TextView countAccountToplam,
        TextView countAccountYurtici,
        TextView remoteTrackingCountText,
        TextView remoteReserveCountText,
        TextView remoteShoppingCountText,
        ConstraintLayout remoteDataLayout,
        ConstraintLayout layoutDataDescription,
        LinearLayout layoutExpirationDate,
        LinearLayout localDataLayout,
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
        TextView localDataStatusText,
        TextView restorableDateText,
        TextView remoteBackupInfoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backupButton = backupButton;
        this.deleteButton = deleteButton;
        this.restoreButton = restoreButton;
        this.remoteLinkedShopCountText = remoteLinkedShopCountText;
        this.remoteReserveAddressCountText = remoteReserveAddressCountText;
        this.countAccountAktivasyon = countAccountAktivasyon;
        this.countAccountKullanim = countAccountKullanim;
        this.countAccountRezerv = countAccountRezerv;
        this.countAccountToplam = countAccountToplam;
        this.countAccountYurtici = countAccountYurtici;
        this.remoteTrackingCountText = remoteTrackingCountText;
        this.remoteReserveCountText = remoteReserveCountText;
        this.remoteShoppingCountText = remoteShoppingCountText;
        this.remoteDataLayout = remoteDataLayout;
        this.layoutDataDescription = layoutDataDescription;
        this.layoutExpirationDate = layoutExpirationDate;
        this.localDataLayout = localDataLayout;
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
        this.localDataStatusText = localDataStatusText;
        this.restorableDateText = restorableDateText;
        this.remoteBackupInfoText = remoteBackupInfoText;
    }

    protected Boolean hidden;
    public abstract void setHidden(@Nullable Boolean Hidden);
}

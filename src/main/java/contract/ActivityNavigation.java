package contract;

import android.content.Intent;

import com.melmero.shopping.model.PurchaseInfo;

import java.util.ArrayList;

/** What the tracking screen's view model asks of its screen: screens to open, dialogs and views to show. */
public interface ActivityNavigation {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void finishScreen();

    void refreshAll();

    void refreshCurrent();

    void showLoading();

    void hideLoading();

    void showReportError();

    void showReportDone();

    void reloadAdView(boolean transparentAd);

    void setAdapter(ArrayList<PurchaseInfo> arrayList);

    void showCompanyName(String companyCode);

    void showProductImg(String url, Boolean isNewUrl);

    void showCopyDialog(String orderNo, String orderId);

    void showParcelNameChangeDialog(String originParcelName, String gatherParcelName, long parcelId);

    void showUpdateError();
}

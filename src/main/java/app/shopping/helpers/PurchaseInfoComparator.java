package app.shopping.helpers;

import com.melmero.shopping.model.PurchaseInfo;

import java.util.Comparator;

/**
 * Orders the diary's purchases newest first by purchase date ("yyyy-MM-dd ..." text, so text order
 * is date order), as the purchase list groups them by month; a missing date sorts last.
 */
public class PurchaseInfoComparator implements Comparator<PurchaseInfo> {
    @Override
    public int compare(PurchaseInfo a, PurchaseInfo b) {
        String left = a.getPurchaseDate() == null ? "" : a.getPurchaseDate();
        String right = b.getPurchaseDate() == null ? "" : b.getPurchaseDate();
        return right.compareTo(left);
    }
}

package stubs;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzab;
import com.google.android.gms.internal.play_billing.zzad;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzah;
import com.google.android.gms.internal.play_billing.zzaj;
import com.google.android.gms.internal.play_billing.zzam;
import com.google.android.gms.internal.play_billing.zzao;
import com.google.android.gms.internal.play_billing.zzx;
import com.google.android.gms.internal.play_billing.zzz;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Play Store's billing service (com.android.vending), a host that Robolectric can't install: the
 * service that the billing library binds (InAppBillingService.BIND; its calls under the library's own names) answers
 * billing as supported, the app's two products with their prices, no purchases owned, and for a purchase its purchase
 * screen. That screen's answer (answer) is each purchase unpaid (pending), unless the test itself completed it
 * (complete): then purchased, unsigned, as the stand-in holds no store key. The start and the tests' shared base
 * install it (install), registered for the billing bind as the store is on a phone.
 */
public class PlayStoreApp extends Binder implements zzam {
    private static final Map<String, String> PRICES = Map.of("item01", "₩2,000", "item02", "₩3,000");
    private final Context context;
    private final Set<String> completed = ConcurrentHashMap.newKeySet();

    public PlayStoreApp(Context context) {
        this.context = context;
        attachInterface(this, "com.android.vending.billing.IInAppBillingService");
    }

    /** Installs a store on the device: the service that the billing bind finds and is handed. */
    public static PlayStoreApp install(Application app) throws Exception {
        PlayStoreApp store = new PlayStoreApp(app);
        ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending").setComponent(service),
                service, store);
        return store;
    }

    /** The test's own call: the next purchase of the product is paid. */
    public void complete(String productId) {
        completed.add(productId);
    }

    /** What the purchase screen that a buy intent opens gives back: the purchase, pending unless completed. */
    public Intent answer(Intent purchaseScreen) {
        String productId = purchaseScreen.getStringExtra("productId");
        long now = System.currentTimeMillis();
        String purchase = "{\"orderId\":\"GPA." + now + "\",\"packageName\":\"" + purchaseScreen.getStringExtra("packageName")
                + "\",\"productId\":\"" + productId + "\",\"purchaseTime\":" + now + ",\"purchaseState\":"
                + (completed.remove(productId) ? 0 : 4) + ",\"purchaseToken\":\"token-" + now + "\",\"quantity\":1}";
        return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase).putExtra("INAPP_DATA_SIGNATURE", "");
    }

    private static Bundle ok() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        return answer;
    }

    private static Bundle details(Bundle asked) {
        ArrayList<String> found = new ArrayList<>();
        for (String id : asked.getStringArrayList("ITEM_ID_LIST")) {
            if (!PRICES.containsKey(id)) continue;
            found.add("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"title\":\"광고 제거\",\"name\":\"광고 제거\",\"description\":\"광고 제거\","
                    + "\"skuDetailsToken\":\"details-" + id + "\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"" + PRICES.get(id)
                    + "\",\"priceAmountMicros\":" + Long.parseLong(PRICES.get(id).replaceAll("\\D", "")) * 1_000_000L
                    + ",\"priceCurrencyCode\":\"KRW\",\"offerIdToken\":\"offer-" + id + "\"}}");
        }
        Bundle answer = ok();
        answer.putStringArrayList("DETAILS_LIST", found);
        return answer;
    }

    private static Bundle owned() {
        Bundle answer = ok();
        for (String list : new String[] {"INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST"}) {
            answer.putStringArrayList(list, new ArrayList<>());
        }
        return answer;
    }

    private Bundle buy(String packageName, String productId) {
        if (!PRICES.containsKey(productId)) {
            Bundle unavailable = new Bundle();
            unavailable.putInt("RESPONSE_CODE", 4);
            return unavailable;
        }
        Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                .putExtra("productId", productId).putExtra("packageName", packageName);
        Bundle answer = ok();
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, productId.hashCode(), screen, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override public int zza(int api, String packageName, String purchaseToken) { return 0; }
    @Override public int zzw(int api, String packageName, String type) { return 0; }
    @Override public int zzc(int api, String packageName, String type, Bundle extra) { return 0; }
    @Override public Bundle zzd(int api, String packageName, String type, Bundle asked) { return details(asked); }
    @Override public Bundle zze(int api, String packageName, String purchaseToken, Bundle extra) { return ok(); }
    @Override public Bundle zzf(int api, String packageName, String productId, String type, String payload) { return buy(packageName, productId); }
    @Override public Bundle zzg(int api, String packageName, String productId, String type, String payload, Bundle extra) { return buy(packageName, productId); }
    @Override public Bundle zzh(int api, String packageName, String type, String continuation) { return owned(); }
    @Override public Bundle zzi(int api, String packageName, String type, String continuation, Bundle extra) { return owned(); }
    @Override public Bundle zzj(int api, String packageName, String type, Bundle asked, Bundle extra) { return details(asked); }
    @Override public void zzk(int api, String packageName, Bundle extra, zzx callback) {}
    @Override public void zzl(int api, String packageName, Bundle extra, zzz callback) {}
    @Override public void zzm(int api, String packageName, Bundle extra, zzab callback) {}
    @Override public void zzn(int api, String packageName, Bundle extra, zzad callback) {}
    @Override public void zzo(int api, String packageName, Bundle extra, zzaf callback) {}
    @Override public void zzp(int api, String packageName, Bundle extra, zzah callback) {}
    @Override public void zzq(int api, String packageName, Bundle extra, zzaj callback) {}
    @Override public void zzr(int api, String packageName, Bundle extra, zzao callback) {}

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}

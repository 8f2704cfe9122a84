/*
 * Static helpers that show AlertDialogs for calling a courier or a shop, opening a homepage, and
 * reporting unsupported or untraceable parcels. Each call runs through a yes/no confirmation. It
 * then checks that the SIM is ready, opens the dialer with ACTION_DIAL and logs an analytics
 * event. Courier code "17" instead offers a list of branch offices to choose from.
 * showTrackingErrorNoneTrace offers to open the tracking page by setting WebViewActivity's static
 * tracking info and then starting it.
 */
package com.melmero.smartparcel.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;

import com.melmero.commonlibrary.http.core.ParcelServiceWrapper;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.ui.WebViewActivity;

import java.util.List;

public class CommonDialog {
    public static String TAG = CommonDialog.class.getSimpleName();
    /**
     * Name and phone are resolved from the company code up front, so the click handlers capture
     * them as finals.
     */
    public static void callParcelCompany(final Context ctx, final String strCompanyCode) {
        final String strCompanyName = CommonFunction.convertCodetoParcelCompanyName(ctx, strCompanyCode);
        final String strCompanyTel = ParcelServiceWrapper.getStrTel(ctx, strCompanyCode);
        new AlertDialog.Builder(ctx)
                .setTitle(strCompanyName)
                .setMessage(ctx.getString(R.string.company_call_dialog))
                .setPositiveButton(R.string.alert_dialog_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Company "17" asks which branch office to call, and this path
                                // skips the SIM check used for other companies.
                                if ("17".equals(strCompanyCode)) {
                                    new AlertDialog.Builder(ctx)
                                            .setTitle(ctx.getString(R.string.company_call_dialog_chunil))
                                            .setItems(R.array.chunilList,
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(
                                                                DialogInterface dialog,
                                                                int index) {
                                                            // one branch office number per list entry
                                                            String tel = "";
                                                            // Maps the chosen list row to its office number, so
                                                            // the rows of R.array.chunilList must stay in this
                                                            // order. An index above 5 leaves tel empty.
                                                            switch (index) {
                                                                case 0:
                                                                    tel = "031-462-1001";
                                                                    break;
                                                                case 1:
                                                                    tel = "055-371-2200";
                                                                    break;
                                                                case 2:
                                                                    tel = "053-353-8911";
                                                                    break;
                                                                case 3:
                                                                    tel = "062-361-2340";
                                                                    break;
                                                                case 4:
                                                                    tel = "042-284-1006";
                                                                    break;
                                                                case 5:
                                                                    tel = "033-743-1007";
                                                                    break;
                                                            }

                                                            // An empty number means no matching row, so nothing
                                                            // is dialed or logged.
                                                            if (!"".equals(tel)) {
                                                                Intent intent = new Intent(
                                                                        Intent.ACTION_DIAL,
                                                                        Uri.parse("tel:"
                                                                                + tel));
                                                                ctx.startActivity(intent);
                                                                // Logged only after the dialer starts, with the
                                                                // company name as the label.
                                                                CommonFunction
                                                                        .gAnalytics(
                                                                                "기타기능",
                                                                                "전화발신",
                                                                                strCompanyName, ctx);
                                                            }

                                                        }
                                                    }).show();
                                } else {
                                    TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                                    int simState = telMgr.getSimState();
                                    // Dialing is offered only when the SIM reports
                                    // SIM_STATE_READY. Any other state, such as absent or locked,
                                    // shows an error dialog instead.
                                    if (simState == TelephonyManager.SIM_STATE_READY) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strCompanyTel));
                                        ctx.startActivity(intent);
                                        CommonFunction
                                                .gAnalytics(
                                                        "기타기능",
                                                        "전화발신",
                                                        strCompanyName, ctx);
                                    } else {
                                        new AlertDialog.Builder(ctx)
                                                .setMessage(ctx.getString(R.string.company_call_error))
                                                .setPositiveButton(R.string.confirm,
                                                        null).show();
                                    }
                                }
                            }
                        }).setNegativeButton(R.string.alert_dialog_no, null)
                .create().show();
    }

    /**
     * Same confirm, SIM check and dial flow as the non-"17" branch above, but the caller supplies
     * the name and number directly.
     */
    public static void callShoppingCompany(final Context ctx, final String strCompanyName, final String strCompanyTel) {

        new AlertDialog.Builder(ctx)
                .setTitle(strCompanyName)
                .setMessage(ctx.getString(R.string.company_call_dialog))
                .setPositiveButton(R.string.alert_dialog_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        TelephonyManager telMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                        int simState = telMgr.getSimState();
                        if (simState == TelephonyManager.SIM_STATE_READY) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strCompanyTel));
                            ctx.startActivity(intent);
                            CommonFunction.gAnalytics("기타기능",
                                    "전화발신", strCompanyName, ctx);
                        } else {
                            new AlertDialog.Builder(ctx)
                                    .setMessage(ctx.getString(R.string.company_call_error))
                                    .setPositiveButton(R.string.confirm, null).show();
                        }
                    }
                }).setNegativeButton(R.string.alert_dialog_no, null).create().show();
    }

    /**
     * Public entry point that delegates to isAvailableIntent.
     */
    public static boolean isAvailable(Context context, Intent view) {
        return isAvailableIntent(context, view);
    }

    private static boolean isAvailableIntent(Context context, Intent itn) {

        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the result to activities that accept CATEGORY_DEFAULT, which
        // are the ones startActivity with an implicit intent can launch.
        List<ResolveInfo> list = packageManager.queryIntentActivities(itn, PackageManager.MATCH_DEFAULT_ONLY);

        if (list == null) {
            return false;
        } else {
            // True when at least one activity can handle the intent; an empty list gives false.
            return list.size() > 0 ? true : false;
        }
    }


    /**
     * Asks first, then opens strCompanyHome with ACTION_VIEW in whatever app handles that URI.
     */
    public static void showCompanyHomepage(final Context ctx, final String title,
                                           final String strCompanyHome) {

        new AlertDialog.Builder(ctx).setTitle(title)
                .setMessage(ctx.getString(R.string.company_homepage))
                .setPositiveButton(R.string.alert_dialog_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strCompanyHome));
                        ctx.startActivity(intent);
                    }
                }).setNegativeButton(R.string.alert_dialog_no, null).create()
                .show();
    }

    /**
     * Shows only an informational message with a close button, with no further action.
     */
    public static void showSuspendedCompany(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("지원하지 않는 택배사입니다.\n배송정보를 조회할 수 없습니다.").setPositiveButton(R.string.close, null).create()
                .show();
    }

    public static void showTrackingErrorNoneTrace(final Context ctx,
                                                  final String title, final String strParcelCompany,
                                                  final String strParcelShoppingCompany, final String strParcelNumber) {
        if (ctx == null) {
            System.out.println("ctx is null;;;;;;;;;;;;;;;;;;;;;;");
        }

        // ctx must be an Activity, since it is cast here. Returning when it is finishing avoids
        // attaching a dialog to a window that is going away.
        if (((Activity) ctx).isFinishing())
            return;

        // Not cancelable, so the user has to answer with OK or No.
        new AlertDialog.Builder(ctx).setMessage(R.string.tracking_error_none_trace)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Must come before startActivity, because WebViewActivity reads these
                        // static values in its onCreate.
                        WebViewActivity.setTrackingInfo(strParcelCompany,
                                strParcelShoppingCompany, strParcelNumber);
                        Intent intent = new Intent(ctx, WebViewActivity.class);
                        ctx.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .create()
                .show();
    }
}

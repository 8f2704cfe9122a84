/*
 * Maps the SIM's operator code to one of three platform names and uses that name to pick one of
 * three package names. The package is then used either to open its market details page or to check
 * whether it is installed. getOperatorAgencyName is the shared step: both public dispatchers call
 * it and fall to the LGT package whenever the name is empty or unmatched. No state is kept, so
 * every call reads the telephony service and the package list afresh.
 */
package com.VeltaVio.safecon.lib.agency;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;

public final class AgencyPackageInfo
{
	public static final String	   SKT_APP_PACKAGE_NAME	     = "com.skp.seio";
    public static final String	   KT_APP_PACKAGE_NAME	     = "com.kt.ollehusimmanager";
    public static final String	   LGT_APP_PACKAGE_NAME	     = "com.lguplus.tsmproxy";

    public static final String     PLATFORM_TYPE_LGT         = "LGT";
	public static final String     PLATFORM_TYPE_SKT         = "SKT";
	public static final String     PLATFORM_TYPE_KT          = "KT";
	public static final String     PLATFORM_TYPE_SKT_CODE    = "05";
	public static final String     PLATFORM_TYPE_KT_CDMA_CODE= "02";
	public static final String     PLATFORM_TYPE_KT_UCDMA_CODE= "04";
	public static final String     PLATFORM_TYPE_KT_CODE     = "08";
	public static final String     PLATFORM_TYPE_LGT_CODE    = "06";	
	
	/**
	 * 해당 단말의 통신사업자에 해당하는 Application Market 으로의 이동함
	 */
	public static void applicataionMarketMove(Context context) {
		String agencyName;
        // sim operator checking
        agencyName = getOperatorAgencyName(context);
        // An empty name also lands in the final branch; it comes from a null context, a missing
        // telephony service or an unmatched code.
        if (PLATFORM_TYPE_SKT.equals(agencyName)) {
            // SKT
            marketMove(context, SKT_APP_PACKAGE_NAME);
        } else if (PLATFORM_TYPE_KT.equals(agencyName)) {
            // KT
            marketMove(context, KT_APP_PACKAGE_NAME);
        } else {
            // LGT
            marketMove(context, LGT_APP_PACKAGE_NAME);
        }
	}

	/**
	 * 통신사 플랫폼 회사명을 얻어온다
	 */
	private static String getOperatorAgencyName(Context context) {
		String agencyName = "";
		if (context == null)
			return agencyName;
		
		TelephonyManager telManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		
		if (telManager == null)
			return agencyName;
		
		String operCode = telManager.getSimOperator();

		// When the SIM reports no operator, mcc and mnc from the resource configuration are joined
		// as decimal numbers, so any leading zeros of the mnc are not kept.
		if (TextUtils.isEmpty(operCode)) {
			Configuration conf = context.getResources().getConfiguration();
			operCode = String.valueOf(conf.mcc) + String.valueOf(conf.mnc);
		}

		// 확인할 수 없다.
		if (TextUtils.isEmpty(operCode))
			return agencyName;

		// Matching finds the code anywhere in the string, and the order of checks decides ties:
		// "10602" holds both PLATFORM_TYPE_KT_CDMA_CODE and PLATFORM_TYPE_LGT_CODE, but the KT
		// branch is checked first and wins.
		if (operCode.indexOf(PLATFORM_TYPE_SKT_CODE) != -1) {
			agencyName = PLATFORM_TYPE_SKT;

		} else if (operCode.indexOf(PLATFORM_TYPE_KT_CDMA_CODE) != -1
				|| operCode.indexOf(PLATFORM_TYPE_KT_UCDMA_CODE) != -1
				|| operCode.indexOf(PLATFORM_TYPE_KT_CODE) != -1) {
			agencyName = PLATFORM_TYPE_KT;
		} else if (operCode.indexOf(PLATFORM_TYPE_LGT_CODE) != -1) {
			agencyName = PLATFORM_TYPE_LGT;
		}

		return agencyName;
	}
	
	/**
	 * install 여부 확인
	 */
	public static boolean installedApplication(Context context) {
		String agencyName;
		// sim operator checking
		agencyName = getOperatorAgencyName(context);
		if (PLATFORM_TYPE_SKT.equals(agencyName)) {
			// SKT
			return installedApplication(context, SKT_APP_PACKAGE_NAME);
		} else if (PLATFORM_TYPE_KT.equals(agencyName)) {
			// KT
			return installedApplication(context, KT_APP_PACKAGE_NAME);
		} else {
			// LGT
			return installedApplication(context, LGT_APP_PACKAGE_NAME);
		}
	}
		
	/**
	 * APPLICATION MARKET
	 */
	public static void marketMove(Context context, String pkg) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + pkg));
		context.startActivity(intent);
	}
	
	/**
	 * 패키지 존재 여부 확인
	 */
	private static boolean installedApplication(Context context, String pkgName)
	{
		boolean result = false;
		PackageManager pm = context.getPackageManager();
		List<ApplicationInfo> packs = pm.getInstalledApplications(PackageManager.GET_META_DATA);
		// Scans every installed application in turn; result stays false for an empty list or when
		// no package name matches exactly.
		for (ApplicationInfo packageInfo : packs) {
			if (packageInfo.packageName.equals(pkgName)) {
				result = true;
				break;
			}
		}

		return result;
	}
}

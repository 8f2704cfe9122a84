/*
 * Static helpers that fetch a ParcelCompany through the CoreDataRepository singleton and return
 * one of its fields, each with its own fallback when no company matches. Most of the single-field
 * helpers look up code "03" as "04" first. getParcelCompany and getParcelActionBackground pass the
 * code unchanged, and the list, code-by-name and user-agent helpers just forward to the
 * repository.
 */
package com.melmero.commonlibrary.http.core;

import android.content.Context;
import android.text.TextUtils;

import com.melmero.commonlibrary.http.CoreDataRepository;
import com.melmero.commons.resolver.model.ParcelCompany;

import java.util.List;

@SuppressWarnings("unused")
public class ParcelServiceWrapper {

	public static byte[] getBannerImage(Context ctx, String parcelCode) {

		return null;
	}

	/**
	 * Falls back to the fixed colour string when the company is unknown or has no background
	 * colour, so callers always get a non-null value.
	 */
	public static String getParcelActionBackground(Context ctx, String parcelCode) {
		ParcelCompany pc = CoreDataRepository.Companion.getInstance().getParcel(ctx, parcelCode);

		if (pc != null && pc.getBackGroundColor() != null) {
			return pc.getBackGroundColor();
		}
		return "#03A9F4";
	}

	public static List<ParcelCompany> getParcelCompanies(Context ctx) {
		return CoreDataRepository.Companion.getInstance().getParcelCompanies(ctx);
	}

	/**
	 * Passes the code unchanged, so unlike the field helpers below, "03" is looked up as itself.
	 */
	public static ParcelCompany getParcelCompany(Context ctx, String parcelCode) {
		return CoreDataRepository.Companion.getInstance().getParcel(ctx, parcelCode);
	}

	/**
	 * An unknown company gives an empty string rather than null.
	 */
	public static String getRegex(Context ctx, String parcelCode) {
		if (TextUtils.equals("03", parcelCode)) {
			parcelCode = "04";
		}
		ParcelCompany pc = CoreDataRepository.Companion.getInstance().getParcel(ctx, parcelCode);
		if (pc == null)
			return "";
		return pc.getRegex();
	}

	public static String getStrCode(Context ctx, String companyName) {
		return CoreDataRepository.Companion.getInstance().getParcelCode(ctx, companyName);
	}

	/**
	 * Returns null, not an empty string, when no company matches.
	 */
	public static String getStrName(Context ctx, String parcelCode) {
		if (TextUtils.equals("03", parcelCode)) {
			parcelCode = "04";
		}
		ParcelCompany pc = CoreDataRepository.Companion.getInstance().getParcel(ctx, parcelCode);
		if (pc == null) {
			return null;
		}
		return pc.getName();
	}

    /**
     * Same remap and null fallback as getStrName, returning the phone field instead.
     */
    public static String getStrTel(Context ctx, String parcelCode){
        if (TextUtils.equals("03", parcelCode)) {
            parcelCode = "04";
        }
        ParcelCompany pc = CoreDataRepository.Companion.getInstance().getParcel(ctx, parcelCode);
        if(pc == null){
            return null;
        }
        return pc.getTel();
    }

    public static String getUserAgent(Context ctx, String parcelCode) {
        return CoreDataRepository.Companion.getInstance().getUserAgent(ctx, parcelCode);
    }

    /**
     * An unknown company gives an empty string, like getRegex.
     */
    public static String getWebTrackingUrl(Context ctx, String parcelCode) {
        if (TextUtils.equals("03", parcelCode)) {
            parcelCode = "04";
        }
        ParcelCompany pc = CoreDataRepository.Companion.getInstance().getParcel(ctx, parcelCode);
        if (pc == null) {
            return "";
        }
        return pc.getWebTrackingUrl();
    }


	/**
	 * An unknown company counts as dark themed, the opposite default from isTracking and isUse.
	 */
	public static boolean isDarkTheme(Context ctx, String parcelCode) {
		if (TextUtils.equals("03", parcelCode)) {
			parcelCode = "04";
		}
		ParcelCompany pc = CoreDataRepository.Companion.getInstance().getParcel(ctx, parcelCode);

		if (pc == null)
			return true;

		return pc.getDarkTheme();
	}

	/**
	 * An unknown company reports false.
	 */
	public static boolean isTracking(Context ctx, String parcelCode) {
		if (TextUtils.equals("03", parcelCode)) {
			parcelCode = "04";
		}
		ParcelCompany pc = CoreDataRepository.Companion.getInstance().getParcel(ctx, parcelCode);
		if (pc == null)
			return false;
		return pc.getTracking();
	}

	public static boolean isUse(Context ctx, String parcelCode) {
		if (TextUtils.equals("03", parcelCode)) {
			parcelCode = "04";
		}
		ParcelCompany pc = CoreDataRepository.Companion.getInstance().getParcel(ctx, parcelCode);
		if (pc == null)
			return false;
		return pc.getUse();
	}
}

/*
 * Reads the auto-login accounts stored in the account database and logs into each one in turn,
 * sorting the results into successful and failed backup accounts. It also converts dates, reads
 * JSON values with fallback defaults, and writes the backup JSON file and its zip. The account
 * work runs in two stages. getAcccount builds a TempAccount list from database rows.
 * makeAccountList then drives convertAccount through a listener that holds the running index and
 * the two result lists, and each login result re-enters convertAccount until the list is
 * exhausted. File helpers keep "backup" and "backup.zip" together in the app's database directory.
 */
package com.melmero.smartparcel.backup;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.model.LoginInfo;
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper;
import com.melmero.shopping.safelogin.PartnerInfo;
import com.melmero.shopping.safelogin.SafeLoginManager;
import com.melmero.smartparcel.backup.listener.GetAccountListListener;
import com.melmero.smartparcel.backup.listener.GetAccountListener;
import com.melmero.smartparcel.backup.model.BackupAccount;
import com.melmero.smartparcel.backup.model.TempAccount;

import app.db.AccountDBAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public class BackupCommonFunction {
	public static String TAG = "BackupCommonFunction";
	/**
	 * 5 KB (5120 bytes), used both as the BufferedInputStream size and as the chunk size of each
	 * read in the zip copy loops.
	 */
	public static int BUFFER = 1024 * 5;

	/**
	 * Handles one account per call, the one at getCurrentSize(); the listener's onFinished must
	 * advance that index and call back in, which makes the chain step through the list. An empty
	 * list reports total size 0 and finishes at once, and a null entry calls onError and ends the
	 * chain.
	 */
	private static void convertAccount(final Context context, 
			final GetAccountListener getAccountListener) {
		final ArrayList<TempAccount> tempAccountList = getAccountListener.getTempAccountList();
		if (tempAccountList.size() == 0) {
			getAccountListener.setTotalSize(0);
			getAccountListener.onAllFinished();
		} else {
			int loadCount = getAccountListener.getCurrentSize();
			// With 3 accounts, calls at index 0, 1 and 2 each log in one account, and the call at
			// index 3 lands here and finishes.
			if (loadCount == tempAccountList.size()) {
				getAccountListener.onAllFinished();
				return;
			}
			
			final TempAccount tempAccount = tempAccountList.get(loadCount);
			if (tempAccount == null) {
				getAccountListener.onError();
				return;
			}
			
			getAccountListener.setTotalSize(tempAccountList.size());
			// Simple-login accounts hold no stored password; their credentials are first fetched
			// from SafeLoginManager by spid and then used to log in.
			if (tempAccount.getIsSafe() == 1) { // 간편로그인 계정인 경우
				try {
					SafeLoginManager.getInstance(context).getAccount(context, tempAccount.getSpid(), 
						new Handler.Callback() {
						@Override
						public boolean handleMessage(Message msg) {
							LoginInfo loginInfo;
							BackupAccount account = new BackupAccount();
							// arg1 of 1 marks a successful credential fetch; any other value
							// yields an error account that carries only the shop code.
							if (msg.arg1 == 1) { // success
								PartnerInfo partnerInfo = (PartnerInfo)msg.obj;
								String id = partnerInfo.getUserId();
								String pw = partnerInfo.getUserPwd();
								loginInfo = ShoppingDiaryManager.getInstance().login(
										context, new LoginInfo(id, pw, false, 
												tempAccount.getShopDiaryCompany(), 
												false, tempAccount.getIsChange() == 1 ? true : false));
								
								// A null result and an exception on the LoginInfo are both treated
								// as failure; the shop code is still set so the error list shows
								// which shop failed.
								if (loginInfo == null || loginInfo.getException() != null) {
									account.setId(null);
									account.setPassword(null);
									account.setCode(tempAccount.getShopDiaryCompany().getCode());
									account.setIsError(1);
								} else {
								account.setId(loginInfo.getId());
								account.setPassword(loginInfo.getPassword());
								account.setCode(tempAccount.getShopDiaryCompany().getCode());
								account.setConnectTime(tempAccount.getConnectTime());
								account.setSnsType(loginInfo.getSNSType());
								account.setIsError(0);
								account.setIsSafe(1);
								}
							} else {
								account.setId(null);
								account.setPassword(null);
								account.setCode(tempAccount.getShopDiaryCompany().getCode());
								account.setIsError(1);
							}
							getAccountListener.onFinished(account);
							// Reports the message as not handled; the result has already been
							// passed on through onFinished.
							return false;
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					BackupAccount account = new BackupAccount();
					account.setId(null);
					account.setPassword(null);
					account.setCode(tempAccount.getShopDiaryCompany().getCode());
					account.setIsError(1);
					getAccountListener.onFinished(account);
				}
			} else { // 일반 계정이 경우
				// Plain accounts log in with the id and password read from the database; isChange
				// 1 becomes the true flag and any other value false.
				LoginInfo loginInfo = ShoppingDiaryManager.getInstance().login(
						context, new LoginInfo(tempAccount.getId(), tempAccount.getPw(), false, 
								tempAccount.getShopDiaryCompany(), false, tempAccount.getIsChange() == 1 ? true : false));
				
				BackupAccount account = new BackupAccount();
				if (loginInfo == null) {
					account.setId(null);
					account.setPassword(null);
					account.setCode(tempAccount.getShopDiaryCompany().getCode());
					account.setIsError(1);
				} else if (loginInfo.getException() != null) {
					account.setId(null);
					account.setPassword(null);
					account.setCode(tempAccount.getShopDiaryCompany().getCode());
					account.setIsError(1);
				} else {
					// Unlike the simple-login branch, isSafe is not set here.
					account.setCode(tempAccount.getShopDiaryCompany().getCode());
					account.setIsError(0);
					account.setId(loginInfo.getId());
					account.setConnectTime(tempAccount.getConnectTime());
					account.setPassword(loginInfo.getPassword());
					account.setSnsType(loginInfo.getSNSType());
				}
				getAccountListener.onFinished(account);
			}
		}
	}

	/**
	 * Parses an epoch-milliseconds string and formats it as yyyy-MM-dd HH:mm:ss in the device's
	 * default time zone; for example "0" gives 1970-01-01 00:00:00 under UTC. Any failure, such as
	 * a non-numeric or null input, returns "".
	 */
	public static String convertDate(String milliSecondTime) {
		String result = "";
		try {
			long milliSeconds = Long.parseLong(milliSecondTime);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date temp = new Date();
			temp.setTime(milliSeconds);
			result = formatter.format(temp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns "" for null or empty input. If parsing with parsePattern fails, the input is parsed
	 * with outputPattern instead, so a string already in the output form is returned reformatted
	 * rather than rejected; null comes back only when both parses fail. The input format uses the
	 * default locale, while both output formats use the given locale.
	 */
	public static String convertDate(String dateString, String parsePattern, String outputPattern, Locale locale) {
		if (!TextUtils.isEmpty(dateString)) {
			SimpleDateFormat inputFormat = new SimpleDateFormat(parsePattern);
			Date date;
			try {
				date = inputFormat.parse(dateString);
			} catch (ParseException e) {
				SimpleDateFormat outputFormat1 = new SimpleDateFormat(outputPattern, locale);
				Date date1;
				try {
					date1 = outputFormat1.parse(dateString);
				} catch (ParseException e1) {
					return null;
				}
				return outputFormat1.format(date1);
			}
			SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, locale);
			return outputFormat.format(date);
		} else {
			return "";
		}
	}

	/**
	 * On a parse failure, an input longer than 10 characters is cut to its first 10 and retried as
	 * yyyy-MM-dd, which keeps only the day, and its time formats as midnight. Shorter inputs, or a
	 * failed retry, return null; empty input returns "".
	 */
	public static String convertDate(String dateString, String parsePattern, String outputPattern) {
		if (!TextUtils.isEmpty(dateString)) {
			SimpleDateFormat inputFormat = new SimpleDateFormat(parsePattern);
			Date date;
			try {
				date = inputFormat.parse(dateString);
			} catch (ParseException e) {
				e.printStackTrace();
				if (dateString.length() > 10) {
					dateString = dateString.substring(0, 10);
					try {
						date = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
					} catch (ParseException e1) {
						e1.printStackTrace();
						date = null;
					}
				} else {
					date = null;
				}
			}
			if (date == null) {
				return null;
			}
			SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
			return outputFormat.format(date);
		} else {
			return "";
		}
	}

	/**
	 * Inverse of convertDate(String): turns yyyy-MM-dd HH:mm:ss text into an epoch-milliseconds
	 * string. Only ParseException is caught, and it yields "".
	 */
	public static String convertDateToLong(String convertTime) {
		String longTime = "";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = formatter.parse(convertTime);
			longTime = String.valueOf(date.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return longTime;
	}

	/**
	 * Reads auto-login rows by column position: 0 shop code, 1 id, 2 password, 4 isSafe, 6 spid, 7
	 * connect time in milliseconds, 8 isChange. Rows with a null shop code are skipped. An unknown
	 * shop reports an error and stops reading, but the accounts already collected are still
	 * returned. Other exceptions within a row are reported, and the loop continues with the next
	 * row.
	 */
	private static ArrayList<TempAccount> getAcccount(Context context, 
			GetAccountListListener getAccountListListener) {
		ArrayList<TempAccount> tempAccountList = new ArrayList<TempAccount>();
		
		// The adapter is a static field on ShoppingDiaryManager; it is created and opened here on
		// first use so the fetch below has an open database.
		if (ShoppingDiaryManager.getAccountDBAdapter() == null) {
			(ShoppingDiaryManager.accountDBAdapter = new AccountDBAdapter(context)).open();
		}
		
		Cursor cursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAutoLoginAccounts();
		if (cursor != null && cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				try {
					String shopCode = cursor.getString(0);
					if (shopCode != null) {
						ShopDiaryCompany shopDiaryCompany = 
								ShoppingCoreInfoWrapper.getInstance(false).getShopThrowsException(shopCode);
						if (shopDiaryCompany == null) {
							cursor.close();
							getAccountListListener.onError("shopDiaryCompany is null : shop -> " + shopCode);
							break;
						}
						
						String id = cursor.getString(1);
						String pw = cursor.getString(2);
						int isSafe = cursor.getInt(4);
						String spid = cursor.getString(6);
						// The stored milliseconds become formatted text, or "" when the value does
						// not parse.
						String connectTime = convertDate(cursor.getString(7));
						int isChange = cursor.getInt(8);
						
						TempAccount tempAccount = new TempAccount();
						tempAccount.setId(id);
						tempAccount.setPw(pw);
						tempAccount.setIsChange(isChange);
						tempAccount.setShopDiaryCompany(shopDiaryCompany);
						tempAccount.setSpid(spid);
						tempAccount.setConnectTime(connectTime);
						tempAccount.setIsSafe(isSafe);
						
						tempAccountList.add(tempAccount);
					}
				} catch (Exception e) {
					e.printStackTrace();
					getAccountListListener.onError(e.getMessage());
				}
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return tempAccountList;
	}

	/**
	 * The plain backup JSON file is named "backup" inside the database directory; writeZipFile
	 * reads it from there.
	 */
	public static String getBackupFilePath(Context context) {
		File file = context.getDatabasePath("backup");
		return file.getAbsolutePath();
	}

	/**
	 * Resolves any file name against the same database directory.
	 */
	public static String getBackupLocation(Context context, String filename) {
		File file = context.getDatabasePath(filename);
		return file.getAbsolutePath();
	}

	public static String getBackupZipPath(Context context) {
		File file = context.getDatabasePath("backup.zip");
		return file.getAbsolutePath();
	}

	/**
	 * Returns false when the key is missing or the value is not boolean-convertible, so callers
	 * never see a JSONException.
	 */
	public static boolean jsonBoolean(JSONObject jsonObject, String nodeName) {
		try {
			return jsonObject.getBoolean(nodeName);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns 0 when the key is missing or the value is not an int.
	 */
	public static int jsonInteger(JSONObject jsonObject, String nodeName) {
		try {
			return jsonObject.getInt(nodeName);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Returns "" when the key is missing or the lookup fails.
	 */
	public static String jsonString(JSONObject jsonObject, String nodeName) {
		String result = "";
		try {
			String value = jsonObject.getString(nodeName);
			if (value != null)
				result = value;
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Reports through getAccountListListener exactly once at the end with the success and error
	 * lists. Errors from reading the database are reported separately, but they do not stop the
	 * conversion of the accounts that were read.
	 */
	public static void makeAccountList(final Context context, 
			final GetAccountListListener getAccountListListener) {
		final ArrayList<TempAccount> tempAccountList = getAcccount(context, getAccountListListener);
		convertAccount(context, new GetAccountListener() {
			// The position of the next account to convert; convertAccount reads it through
			// getCurrentSize.
			private int index = 0;
			private int totalSize = -1;
			private ArrayList<BackupAccount> backupAccounts = new ArrayList<BackupAccount>();
			private ArrayList<BackupAccount> errorAccounts = new ArrayList<BackupAccount>();

			@Override
			public void onFinished(BackupAccount backupAccount) {
				if (backupAccount.getIsError() == 0) {
					backupAccounts.add(backupAccount);
				} else {
					errorAccounts.add(backupAccount);
				}
				// The index must be advanced before re-entering convertAccount, or the same
				// account would be logged into again without end.
				index++;
				convertAccount(context, this);
			}

			@Override
			public ArrayList<TempAccount> getTempAccountList() {
				return tempAccountList;
			}

			@Override
			public void setTempAccountList(ArrayList<TempAccount> tempAccountList) {

			}

			@Override
			public void getBackupAccount() {
			}

			@Override
			public int getCurrentSize() {
				return index;
			}

			@Override
			public void setTotalSize(int totalSize) {
				this.totalSize = totalSize;
			}

			@Override
			public void onAllFinished() {
				getAccountListListener.onFinished(backupAccounts, errorAccounts);
			}

			@Override
			public void onError() {
				getAccountListListener.onError("makeAccountList Error");
			}
		});
	}

	/**
	 * Reads the backup file as UTF-8 and joins its lines with no separators. It returns null when
	 * the file is missing or holds nothing. I/O errors are only logged, so any text read before
	 * the error is still returned.
	 */
	public static String readBackupJsonFile(Context context) {
		File file = new File(getBackupFilePath(context));
		if (file.exists()) {
			StringBuilder stringBuilder = new StringBuilder();
			BufferedReader in = null;
			try {
				in = new BufferedReader(new InputStreamReader(new FileInputStream(file.getPath()), "utf-8"));
				String str;
				while ((str = in.readLine()) != null) {
					stringBuilder.append(str);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if (stringBuilder.length() == 0)
				return null;
			return stringBuilder.toString();
		}
		return null;
	}

	/**
	 * Replaces the backup file with the given text in UTF-8. Any failure is rethrown as a plain
	 * Exception that keeps only the original message.
	 */
	public static void writeBackupJsonFile(Context context, String backup) throws Exception {
		BufferedWriter bw = null;
		try {
			File file = new File(getBackupFilePath(context));
			if (file.exists()) {
				file.delete();
			} else {
				// Only when no backup file existed is the private "backupData" app directory
				// looked up; Context.getDir creates it if needed, and the mkdir call covers the
				// case where it is still missing.
				File dir = new File(context.getDir("backupData", Context.MODE_PRIVATE).getPath());
				if (!dir.exists()) {
					dir.mkdir();
				}
			}
			
			String path = file.getPath();
			FileOutputStream fos = new FileOutputStream(path);
			OutputStreamWriter osw = new OutputStreamWriter(fos, "utf-8");
			bw = new BufferedWriter(osw);
			bw.write(backup);
			bw.close();
		} catch (Exception e) {
			if (bw != null)
				bw.close();
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Same as the Context version but with explicit paths; mkdir creates only the last level of
	 * pathDir, so its parent must already exist.
	 */
	public static void writeBackupJsonFile(String filePath, String pathDir, String backup) throws Exception {
		BufferedWriter bw = null;
		try {
			File file = new File(filePath);
			if (file.exists()) {
				file.delete();
			} else {
				File dir = new File(pathDir);
				if (!dir.exists()) {
					dir.mkdir();
				}
			}

			String path = file.getPath();
			FileOutputStream fos = new FileOutputStream(path);
			OutputStreamWriter osw = new OutputStreamWriter(fos, "utf-8");
			bw = new BufferedWriter(osw);
			bw.write(backup);
			bw.close();
		} catch (Exception e) {
			if (bw != null)
				bw.close();
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Replaces backup.zip with a zip that holds one entry named "backup" containing the plain
	 * backup file's bytes, then deletes the plain file. On failure the streams are closed, the
	 * plain file is still deleted, and the error is rethrown with only its message.
	 */
	public static void writeZipFile(Context context) throws Exception {
		String zipFilePath = getBackupZipPath(context);
		String filePath = getBackupFilePath(context);

		File zipFile = new File(getBackupZipPath(context));
		if (zipFile.exists()) {
			zipFile.delete();
		}
		
		File backupFile = new File(getBackupFilePath(context));
		ZipOutputStream zos = null;
		BufferedInputStream bis = null;
		try {
			zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFilePath)));
			// buffer size
			byte[] buf = new byte[BUFFER];
			ZipEntry ze = new ZipEntry("backup");
			zos.putNextEntry(ze);
			bis = new BufferedInputStream(new FileInputStream(filePath), BUFFER);
			int len;
			// Copies in chunks of up to BUFFER bytes until read returns -1 at end of file.
			while ((len = bis.read(buf, 0, BUFFER)) != -1) {
				zos.write(buf, 0, len);
			}
			
			zos.closeEntry();
			// 자원 반납
			bis.close();
			zos.close();
			
			// Deleting after the streams are closed leaves the zip as the only copy of the backup.
			if (backupFile.exists()) {
				backupFile.delete();
			}
		} catch (Exception e) {
			if (zos != null) {
				zos.closeEntry();
			}
			if (bis != null) {
				bis.close();
			}
			if (zos != null) {
				zos.close();
			}
			// The plain file is removed on failure as well, so a failed zip leaves neither a
			// usable zip nor the source JSON.
			if (backupFile.exists()) {
				backupFile.delete();
			}
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Same as the Context version with explicit paths; the entry is always named "backup",
	 * whatever the source file is called.
	 */
	public static void writeZipFile(String zipFilePath, String filePath) throws Exception {
		File zipFile = new File(zipFilePath);
		if (zipFile.exists()) {
			zipFile.delete();
		}

		File backupFile = new File(filePath);
		ZipOutputStream zos = null;
		BufferedInputStream bis = null;
		try {
			zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFilePath)));
			// buffer size
			byte[] buf = new byte[BUFFER];
			ZipEntry ze = new ZipEntry("backup");
			zos.putNextEntry(ze);
			bis = new BufferedInputStream(new FileInputStream(filePath), BUFFER);
			int len;
			// Each pass writes only len bytes, so the last, shorter chunk is copied without
			// trailing bytes left over from the previous read.
			while ((len = bis.read(buf, 0, BUFFER)) != -1) {
				zos.write(buf, 0, len);
			}

			zos.closeEntry();
			// 자원 반납
			bis.close();
			zos.close();

			if (backupFile.exists()) {
				backupFile.delete();
			}
		} catch (Exception e) {
			if (zos != null) {
				zos.closeEntry();
			}
			if (bis != null) {
				bis.close();
			}
			if (zos != null) {
				zos.close();
			}
			if (backupFile.exists()) {
				backupFile.delete();
			}
			throw new Exception(e.getMessage());
		}
	}
}

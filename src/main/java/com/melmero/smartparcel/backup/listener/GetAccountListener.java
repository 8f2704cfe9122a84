/*
 * Callback contract through which the implementer reports progress counts (current and total) and
 * holds a TempAccount list through its setter and getter. It also receives per-account, error and
 * all-finished events.
 */
package com.melmero.smartparcel.backup.listener;

import com.melmero.smartparcel.backup.model.BackupAccount;
import com.melmero.smartparcel.backup.model.TempAccount;

import java.util.ArrayList;

public interface GetAccountListener {
    public int getCurrentSize();
    public void setTotalSize(int size);
    public void getBackupAccount();
    public void onFinished(BackupAccount account);
    public void onError();
    public void onAllFinished();
    public void setTempAccountList(ArrayList<TempAccount> all);
    public ArrayList<TempAccount> getTempAccountList();
}

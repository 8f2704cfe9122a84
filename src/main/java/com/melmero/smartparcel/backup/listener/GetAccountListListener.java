/*
 * Callback for an account-list request: onFinished delivers two BackupAccount lists, the second
 * meant for errors, and onError delivers a message.
 */
package com.melmero.smartparcel.backup.listener;

import com.melmero.smartparcel.backup.model.BackupAccount;

import java.util.ArrayList;

public interface GetAccountListListener {
    public void onFinished(ArrayList<BackupAccount> tempAccounts, ArrayList<BackupAccount> errorList);
    public void onError(String message);
}

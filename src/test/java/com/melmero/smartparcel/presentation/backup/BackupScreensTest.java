package com.melmero.smartparcel.presentation.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;


import app.databinding.AccountInfoBinding;
import app.databinding.BaseDialogBinding;
import app.databinding.LayoutPopupAutoRestoreBinding;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;
import com.melmero.smartparcel.presentation.BackupActivity;

import databinding.PopupBackupBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The backup screens as the user goes through them: the overview backs up with a pin code, restores the server's
 * backup with it after the parcels are gone, and deletes it; the restore offer at start hands the backup to the restore.
 */
@RunWith(AppRunner.class)
public class BackupScreensTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types the pin code and presses the popup's button. */
    private static void enterPinAndStart(BasePinCodeActivity popup) {
        PopupBackupBinding pin = popup.binding;
        pin.pincode01.setText("1");
        pin.pincode02.setText("3");
        pin.pincode03.setText("5");
        pin.pincode04.setText("7");
        pin.pincode05.setText("9");
        pin.pincode06.setText("0");
        pin.backupButton.performClick();
    }

    @Test
    public void theOverviewBacksUpRestoresAndDeletesTheServerBackup() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "4321").commit();
        com.melmero.commonlibrary.CommonFunction.Companion.setPhoneNo(app, "01043214321");
        // a store that an earlier test class left (its parcels may lack dates the backup needs) is not this one
        ParcelDatabases.forget();
        ParcelDatabaseRepository parcels = ParcelDatabaseRepository.getInstance(app);
        parcels.insertParcel("boots", "04", "", "876543210987", "", "", "2026/12/01 10:00:00",
                true, "", "", "SMS", "carrier", "").blockingGet();
        BackupActivity overview = Robolectric.buildActivity(BackupActivity.class).setup().get();
        AccountInfoBinding binding = binding(overview);

        binding.backupButton.performClick();
        PopupPincode backup = next(PopupPincode.class);
        enterPinAndStart(backup);
        waitForMain(() -> backup.binding.backupButtonText.getText().toString().equals("백업완료"));
        // the finished popup tells the overview, which then offers the server's backup
        backup.binding.backupButton.performClick();
        waitForMain(binding.restoreButton::isEnabled);
        assertTrue(binding.restoreButton.isEnabled());

        parcels.deleteAllToObservable().blockingGet();
        binding.restoreButton.performClick();
        PopupRestore restore = next(PopupRestore.class);
        enterPinAndStart(restore);
        waitForMain(() -> parcels.getParcelList("876543210987", "04").blockingGet().size() == 1);
        assertEquals(1, parcels.getParcelList("876543210987", "04").blockingGet().size());
        // the button's label ends with the final word
        waitForMain(() -> restore.binding.backupButtonText.getText().toString().equals("복원완료"));
        assertEquals("복원완료", restore.binding.backupButtonText.getText().toString());

        binding.deleteButton.performClick();
        BaseDialogBinding confirm = binding(next(PopupDelete.class));
        confirm.confirmButton.performClick();
        Intent[] done = new Intent[1];
        waitForMain(() -> (done[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertTrue(stub.backups.isEmpty());
        assertTrue(done[0].getBooleanExtra("completed", false));
        parcels.deleteAllToObservable().blockingGet();
    }

    @Test
    public void theRestoreOfferHandsTheBackupToTheRestore() {
        PopupInstallBackup offer = Robolectric.buildActivity(PopupInstallBackup.class, new Intent(app, PopupInstallBackup.class)
                .putExtra("backupDate", "2026-12-01").putExtra("expDate", "2027-01-01").putExtra("totalCount", 3)
                .putExtra("useKey", true).putExtra("sha1", "5ha1").putExtra("fileUrl", "http://backup.example:1116/file/7")
                .putExtra("fileSize", 700L)).setup().get();
        LayoutPopupAutoRestoreBinding binding = binding(offer);
        binding.subtitleText.performClick();
        assertTrue(offer.isFinishing());
        Intent restore = shadowOf(app).getNextStartedActivity();
        assertEquals(PopupRestore.class.getName(), restore.getComponent().getClassName());
        assertEquals("http://backup.example:1116/file/7", restore.getStringExtra("fileUrl"));
        assertEquals(700L, restore.getLongExtra("fileSize", 0));
        assertTrue(restore.getBooleanExtra("useKey", false));
    }

    @Test
    public void backLeavesTheRestoreOfferToItsAnswer() {
        PopupInstallBackup offer = Robolectric.buildActivity(PopupInstallBackup.class, new Intent(app, PopupInstallBackup.class)
                .putExtra("backupDate", "2026-12-01").putExtra("expDate", "2027-01-01").putExtra("totalCount", 3)).setup().get();
        offer.onBackPressed(); // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        assertFalse(offer.isFinishing());
    }
}

package com.melmero.smartparcel.presentation.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.melmero.parcelrequest.RequestManager;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;
import com.melmero.smartparcel.domain.model.BackupInformationModel;
import com.melmero.smartparcel.domain.usecase.BackupUsecase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.melmero.smartparcel.StandInTest;

/**
 * A backup and its restore through BackupUsecase, as the pin-code screens drive it (PopupPincodeVm on the screen's
 * own use case), against the stand-in backup server: the parcels are zipped and uploaded, and after they are gone
 * the download puts them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackupRestoreTest extends StandInTest {
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        waitForMain(() -> data.getValue() != null);
        assertNotNull(data.getValue());
        return data.getValue();
    }

    private static int parcels(ParcelDatabaseRepository repository, String invoice) {
        int found = 0;
        try (Cursor cursor = repository.getCursorForBackup()) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    if (invoice.equals(cursor.getString(i))) found++;
                }
            }
        }
        return found;
    }

    @Test
    public void backupUploadsTheParcelsAndRestoreBringsThemBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's start loads util.CommonFunction, whose handler binds to the loading thread, on the main thread
        Class.forName("com.melmero.smartparcel.util.CommonFunction");
        ShoppingDiaryManager.getInstance().initialize(app);
        RequestManager.getInstance().init(app, null, "01012345678", "1234", "", "", false, false);
        // a store that an earlier test class left (its parcels may lack dates the backup needs) is not this one
        ParcelDatabases.forget();
        ParcelDatabaseRepository repository = ParcelDatabaseRepository.getInstance(app);
        repository.insertParcel("shoes", "04", "", "987654321098", "", "", "2026/12/01 10:00:00",
                true, "", "", "SMS", "carrier", "").blockingGet();
        // the backup's parcel keeps the time of day of a slash-separated date
        try (Cursor row = repository.getCursorForBackup()) {
            assertTrue(row.moveToFirst());
            assertEquals("2026-12-01 10:00:00", new com.melmero.smartparcel.backup.model.Parcel(row).date);
        }

        // created only: the screen wires its use case and view model, and its observers (which go on to the
        // application class) stay inactive while the test drives the view model
        PopupPincode screen = Robolectric.buildActivity(PopupPincode.class).create().get();
        PopupPincodeVm vm = screen.getViewModel();
        BackupUsecase usecase = vm.getUsecase();

        vm.getAccountCount("1234", "01012345678", "135790");
        assertFalse(await(vm.getCompletedEncrypt()));
        vm.doBackup("01012345678", screen.getDatabasePath("backup").getAbsolutePath(),
                screen.getDatabasePath("backup.zip").getAbsolutePath(),
                screen.getDir("backupData", Context.MODE_PRIVATE).getPath(), "1234", "");
        assertTrue(await(vm.getCompletedSendFile()));

        BackupInformationModel remote = usecase.getRemoteBackupInformation("1234", "01012345678").blockingGet();
        assertTrue(remote.isSuccess());

        repository.deleteAllToObservable().blockingGet();
        assertEquals(0, parcels(repository, "987654321098"));

        vm.downloadZipFile("1234", "01012345678", "135790", true, screen.getDatabasePath("backup.zip").getAbsolutePath(),
                screen.getDatabasePath("backup").getAbsolutePath(), remote.getSha1(),
                Long.parseLong(remote.getFilesize()), remote.getFileurl());
        assertEquals(0, (int) await(vm.getCompletedRestore()));
        assertEquals(1, parcels(repository, "987654321098"));
        // the parcel store is one instance for the whole run: leave it empty for the other tests
        repository.deleteAllToObservable().blockingGet();
    }
}

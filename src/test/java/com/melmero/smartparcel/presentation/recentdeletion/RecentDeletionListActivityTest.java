package com.melmero.smartparcel.presentation.recentdeletion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractRecentDeletionBinding;

import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.ParcelDatabases;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** A parcel deleted lately is listed, and "restore all" brings it back on the server and in the parcel list. */
@RunWith(AppRunner.class)
public class RecentDeletionListActivityTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The parcel database's singletons may hold an earlier test's application: this test and the next start afresh. */
    @Before
    @After
    public void forgetTheParcelDatabase() throws Exception {
        ParcelDatabases.forget();
    }

    @Test
    public void restoreAllBringsTheParcelBack() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "U5").commit();
        ParcelDatabaseRepository repository = ParcelDatabaseRepository.getInstance(app);
        long id = repository.insertParcel("shoes", "05", "", "123456789012", "", "", "2026/12/01 10:00:00",
                true, "", "", "수동등록", "한진택배", "").blockingGet();
        repository.deleteParcelTemporarily(repository.getParcel(id),
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")));
        // the list tab's delete told the server
        stub.removedInvoices.add("U5/123456789012");

        RecentDeletionListActivity activity = Robolectric.buildActivity(RecentDeletionListActivity.class).setup().get();
        AbstractRecentDeletionBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        waitForMain(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());
        // the screen as a user sees it: the list below the toolbar, the row and the restore button shown with their words
        int[] bar = new int[2], list = new int[2];
        binding.toolbar.getLocationInWindow(bar);
        binding.recyclerView.getLocationInWindow(list);
        assertTrue(list[1] >= bar[1] + binding.toolbar.getHeight());
        android.view.View row = binding.recyclerView.getChildAt(0);
        assertTrue(row.getHeight() >= row.getResources().getDisplayMetrics().density * 48);
        // the bar waits for 선택; the empty text highlights its word
        assertFalse(binding.selectionBar.textSecond.isShown());
        android.text.Spanned empty = (android.text.Spanned) binding.noDataText.getText();
        Object highlight = empty.getSpans(0, empty.length(), android.text.style.ForegroundColorSpan.class)[0];
        assertEquals("30일간", empty.subSequence(empty.getSpanStart(highlight), empty.getSpanEnd(highlight)).toString());
        shadowOf(activity).clickMenuItem(com.melmero.smartparcel.R.id.init_action_mode);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.selectionBar.textSecond.isShown() && binding.selectionBar.textSecond.getHeight() > 0);
        assertEquals("전체 복구", binding.selectionBar.textSecond.getText().toString());

        binding.selectionBar.textSecond.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForMain(() -> repository.getParcelWithTemporaryDeletion().blockingGet().isEmpty());

        assertTrue(repository.getParcelWithTemporaryDeletion().blockingGet().isEmpty());
        assertTrue(stub.removedInvoices.isEmpty());
        assertEquals("", repository.getParcel(id).getDeleteDate());
    }

    @Test
    public void aDeletionTheServerRefusesKeepsTheParcel() throws Exception {
        app.getSharedPreferences("parcelalarm", 0).edit().putString("USER_ID", "U5").commit();
        ParcelDatabaseRepository repository = ParcelDatabaseRepository.getInstance(app);
        long id = repository.insertParcel("shoes", "05", "", "123456789012", "", "", "2026/12/01 10:00:00",
                true, "", "", "수동등록", "한진택배", "").blockingGet();
        repository.deleteParcelTemporarily(repository.getParcel(id),
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")));
        // the server holds no removal of this invoice, so it refuses to delete it for good

        RecentDeletionListActivity activity = Robolectric.buildActivity(RecentDeletionListActivity.class).setup().get();
        AbstractRecentDeletionBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        waitForMain(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() == 1);
        shadowOf(activity).clickMenuItem(com.melmero.smartparcel.R.id.init_action_mode);
        shadowOf(Looper.getMainLooper()).idle();
        binding.selectionBar.textFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForMain(() -> ShadowDialog.getLatestDialog() != confirm);

        assertEquals(1, repository.getParcelWithTemporaryDeletion().blockingGet().size());
    }

    @Test
    public void backLeavesTheSelectionBeforeTheScreen() throws Exception {
        ParcelDatabaseRepository repository = ParcelDatabaseRepository.getInstance(app);
        long id = repository.insertParcel("shoes", "05", "", "123456789012", "", "", "2026/12/01 10:00:00",
                true, "", "", "수동등록", "한진택배", "").blockingGet();
        repository.deleteParcelTemporarily(repository.getParcel(id),
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")));
        RecentDeletionListActivity activity = Robolectric.buildActivity(RecentDeletionListActivity.class).setup().get();
        AbstractRecentDeletionBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        waitForMain(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getItemCount() == 1);
        shadowOf(activity).clickMenuItem(com.melmero.smartparcel.R.id.init_action_mode);
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed(); // without the manifest's enableOnBackInvokedCallback, back reaches onBackPressed
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.selectionBar.textSecond.isShown());
        assertFalse(activity.isFinishing());
    }
}

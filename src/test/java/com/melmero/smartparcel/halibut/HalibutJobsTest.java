package com.melmero.smartparcel.halibut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.commons.shopping.utils.AES256Cipher;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.smartparcel.AppRunner;
import com.melmero.smartparcel.StandInTest;
import com.melmero.smartparcel.util.MyPreference;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;

/**
 * The device reports: the report job (HalibutJobService) reads the sensors and the disk counters and writes a report
 * file under smartParcel/nand; the upload job (HalibutSendJobService) sends the files' names and the encrypted phone
 * number to the halibut server (the stand-in) and deletes the files. Nothing in the app enqueues them: the tests do,
 * as their enqueueWork does, and run the work as the job scheduler would.
 */
@RunWith(AppRunner.class)
public class HalibutJobsTest extends StandInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File folder = new File(Environment.getExternalStorageDirectory(), "smartParcel/nand");

    @Before
    public void device() {
        new AppPreferences(app).putString("ADID", "ad-1");
        CommonFunction.Companion.setPhoneNo(app, "01012345678");
    }

    @Test
    public void reportJobSetsItsNextAlarmAndWritesTheReportOnceTheSensorsAnswer() throws Exception {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(sensors).addSensor(pressure);
        HalibutJobService.enqueueWork(app, new Intent());
        assertTrue(app.getSystemService(JobScheduler.class).getPendingJob(HalibutJobService.JOB_ID) != null);

        HalibutJobService service = Robolectric.buildService(HalibutJobService.class).create().get();
        // the system runs the work off the main thread, and the job lasts until the sensors answer
        Thread job = new Thread(() -> service.onHandleWork(new Intent()));
        job.start();
        for (int i = 0; i < 100 && !shadowOf(sensors).hasListener(service, pressure); i++) Thread.sleep(50);
        long next = MyPreference.getInstance(app).getValue("TIME_HALIBUT_ALARM", 0L);
        assertTrue(next > System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR - 60_000);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> a.operation != null && HalibutAlarmReceiver.class.getName().equals(
                        shadowOf(a.operation).getSavedIntent().getComponent().getClassName())).findFirst().get();
        assertEquals(next, alarm.triggerAtTime);
        assertTrue(shadowOf(sensors).hasListener(service, pressure));

        // the pressure answers: the report is written from the machine's disk counters (eMMC or sda only)
        service.onSensorChanged(SensorEventBuilder.newBuilder(pressure, new float[]{1013f}).build());
        job.join(2000);
        assertFalse(job.isAlive());
        boolean disk = Files.readAllLines(Path.of("/proc/diskstats")).stream().map(line -> line.trim().split("\\s+"))
                .anyMatch(f -> f[0].equals("179") && f[2].matches("mmcblk[01]") || f[0].equals("8") && f[1].equals("0") && f[2].equals("sda"));
        for (int i = 0; i < 100 && folder.list() == null; i++) Thread.sleep(50);
        String[] reports = folder.list();
        assertEquals(disk, reports != null && reports.length == 1);
        if (disk) {
            String[] fields = reports[0].split(",");
            assertEquals("ad-1", fields[0]);
            assertEquals("1013", fields[21]);
            assertEquals("smartparcel", fields[31]);
        }
    }

    @Test
    public void aSensorThatNeverAnswersIsLetGoWhenTheReportJobEnds() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor humidity = ShadowSensor.newInstance(Sensor.TYPE_RELATIVE_HUMIDITY);
        shadowOf(sensors).addSensor(humidity);
        HalibutJobService service = Robolectric.buildService(HalibutJobService.class).create().get();
        service.onHandleWork(new Intent());
        assertFalse(shadowOf(sensors).hasListener(service, humidity));
    }

    @Test
    public void uploadJobSendsTheReportFilesAndThePhoneThenDeletesTheFiles() throws Exception {
        folder.mkdirs();
        new File(folder, "second").createNewFile();
        new File(folder, "first").createNewFile();
        new File(folder, "first").setLastModified(System.currentTimeMillis() - 60_000);
        HalibutSendJobService.enqueueWork(app, new Intent());
        assertTrue(app.getSystemService(JobScheduler.class).getPendingJob(HalibutSendJobService.JOB_ID) != null);

        Robolectric.buildService(HalibutSendJobService.class).create().get().onHandleWork(new Intent());
        for (int i = 0; i < 100 && folder.list().length > 0; i++) Thread.sleep(50);
        assertEquals(1, stub.halibutUploads.size());
        JsonObject upload = JsonParser.parseString(stub.halibutUploads.get(0)).getAsJsonObject();
        assertEquals("first\nsecond\n", upload.get("data").getAsString());
        assertEquals(AES256Cipher.AES_Encode("01012345678"), upload.get("phone_no").getAsString());
        assertEquals("ad-1", upload.get("adid").getAsString());
        assertEquals(0, folder.list().length);
        assertTrue(MyPreference.getInstance(app).getValue("TIME_SEND_HALIBUT_ALARM", 0L) > System.currentTimeMillis());
    }
}

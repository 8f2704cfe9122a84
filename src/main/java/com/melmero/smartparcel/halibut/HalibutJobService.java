package com.melmero.smartparcel.halibut;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.melmero.log.SLog;
import com.melmero.smartparcel.util.CommonFunction;
import com.melmero.smartparcel.util.MyPreference;

import app.shopping.helpers.ActionLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class HalibutJobService extends JobIntentService implements SensorEventListener {
    static final int JOB_ID = 1000;
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, HalibutJobService.class, JOB_ID, work);
    }

    //eMMC 장치 이름
    private static final String[] EMMC_DISKS = { "mmcblk0", "mmcblk1"};
    private SensorManager mSensorManager; //센서 매니저
    private Sensor mPressureSensor; //기압센서
    private int mPressure; //기압센서 측정 값
    private Sensor mMagneticSensor; //자기장센서
    private int mMagnetic; //자기장센서 측정 값
    private Sensor mHumiditySensor; //습도센서
    private int mHumidity; //습도센서 측정 값
    private Sensor mTemperatureSensor; //온도센서(주위온도 측정)
    private int mTempAmbient; //온도센서 측정 값
    private int mTempCpu; //cpu온도
    private int mTempBattery; //베터리 온도

    private String mAdId; //광고 id

    private boolean mServiceDestroy;
    private static final long SENSING_WAIT_MS = 5000; //센서 응답 대기 시간
    private int mSensingCount = 0;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        SLog.i("HalibutJobService onHandleWork");
        ActionLogger.getInstance().log(this, "++HalibutJobService onHandleWork++");

        if (intent == null) {
            return;
        }
        //다음 알람 등록
        Utils.setNextHalibutAlarmTime(this);
        CommonFunction.setOnHalibutAlarm(this, true);

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorManager.unregisterListener(this);

        //센서 등록
        mPressureSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE); //기압센서
        mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD); //자기장센서
        mHumiditySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY); //습도센서
        mTemperatureSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE); //온도센서

        mAdId = com.melmero.shopping.commons.ShoppingDiaryUtils.getAdvertisingId(this); //광고 id값

        //각 센서 기능별로 측정시작 (기압, 자기장, 습도, 온도 측정)
        synchronized (this) {
        if (mPressureSensor != null) {
            if(mSensorManager.registerListener(this, mPressureSensor, SensorManager.SENSOR_DELAY_NORMAL))
                mSensingCount++;
        }
        if (mMagneticSensor != null) {
            if(mSensorManager.registerListener(this, mMagneticSensor, SensorManager.SENSOR_DELAY_NORMAL))
                mSensingCount++;
        }
        if (mHumiditySensor != null) {
            if(mSensorManager.registerListener(this, mHumiditySensor, SensorManager.SENSOR_DELAY_NORMAL))
                mSensingCount++;
        }
        if (mTemperatureSensor != null) {
            if(mSensorManager.registerListener(this, mTemperatureSensor, SensorManager.SENSOR_DELAY_NORMAL))
                mSensingCount++;
        }
        if (mSensingCount == 0) {
            getIOTrace();
        }
        // The job, and the service with it, ends when onHandleWork returns: wait here for the
        // sensors' answers, and stop listening to those that have not answered by then.
        long end = System.currentTimeMillis() + SENSING_WAIT_MS;
        try {
            while (mSensingCount > 0 && System.currentTimeMillis() < end) wait(Math.max(1, end - System.currentTimeMillis()));
        } catch (InterruptedException ignored) {
        }
        if (mSensingCount > 0) {
            mSensorManager.unregisterListener(this);
            mSensingCount = 0;
        }
        }
    }

    /**
     * 디스크 I/O 사용량과 기기 정보를 모아 헬리벗 파일로 저장합니다.
     */
    private void getIOTrace() {
        HashMap<String, DiskUsageInfo> diskMap = new HashMap<>();

        Date now = new Date();
        String recordDate = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN).format(now);
        String recordTime = new SimpleDateFormat("HH", Locale.KOREAN).format(now);

        try {
            Process process = Runtime.getRuntime().exec("cat /proc/diskstats");
            InputStream in = process.getInputStream();
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(reader);

            String line;
            try {
            while ((line = bufferedReader.readLine()) != null) {
                String[] invidivualLine = line.split("\\s+");

                //fields[3] : 장치 이름 (ex : mmcblk0, mmcblk1, sda)
                String fieldDeviceString = invidivualLine[3];
                //fields[6] : 읽기 값
                String totalReadField = invidivualLine[6];
                //fields[10] : 쓰기 값
                String totalWriteField = invidivualLine[10];
                //fields[1] : 장치 번호(major number)
                String fieldMajorNumberString = invidivualLine[1];

                //eMMC(179 : mmcblk0, mmcblk1) 또는 sda(8, minor 0)만 수집
                if (TextUtils.equals(fieldMajorNumberString, "179") &&
                        (TextUtils.equals(fieldDeviceString, EMMC_DISKS[0]) || TextUtils.equals(fieldDeviceString, EMMC_DISKS[1]))
                || TextUtils.equals(fieldMajorNumberString, "8") && TextUtils.equals(invidivualLine[2], "0") &&
                        TextUtils.equals(fieldDeviceString, "sda"))
                {
                    diskMap.put(fieldDeviceString, new DiskUsageInfo(fieldDeviceString
                        , Long.parseLong(totalReadField)
                        , Long.parseLong(totalWriteField)
                        , Utils.getReadDifference(getApplicationContext(), fieldDeviceString, totalReadField)
                        , Utils.getWriteDifference(getApplicationContext(), fieldDeviceString, totalWriteField)));
                }
            }
            } finally {
                bufferedReader.close();
                process.destroy();
            }

            //sda와 mmcblk0이 모두 있으면 sda 기준으로 조회
            if(diskMap.containsKey("sda") && diskMap.containsKey("mmcblk0")) {
                diskMap.remove("mmcblk0");
            }

            ArrayList<DiskUsageInfo> diskUsages = new ArrayList<>(diskMap.values());
            SLog.e("infoList size : " + diskUsages.size());

            if (diskUsages.size() == 0) {
                return;
            }

            //sd카드(mmcblk1) 사용량
            String sdCardType = null;
            long readCount = 0;
            long writeCount = 0;
            if (diskMap.containsKey("mmcblk1")) {
                sdCardType = diskMap.get("mmcblk1").getType();
                readCount = diskMap.get("mmcblk1").getDiffRead();
                writeCount = diskMap.get("mmcblk1").getDiffWrite();
            }

            //내장 저장소 사용량 (sda 우선, 없으면 mmcblk0)
            String mDevice = null;
            if (diskMap.containsKey("sda")) {
                mDevice = "sda";
            } else if (diskMap.containsKey("mmcblk0")) {
                mDevice = "mmcblk0";
            }

            String deviceType = null;
            long readDiff = 0;
            long writeDiff = 0;
            if (null != mDevice) {
                deviceType = diskMap.get(mDevice).getType();
                readDiff = diskMap.get(mDevice).getDiffRead();
                writeDiff = diskMap.get(mDevice).getDiffWrite();
            }

            String networkType = null;
            try {
                networkType = Utils.getNetworkType(this);
            } catch (RuntimeException e) {}

            String[] memories = Utils.getMemoryInfo(this);
            String availableMemory = getAvailableMemorySize();
            if(TextUtils.isEmpty(availableMemory))
                availableMemory = "0";

            String country = "";
            try {
                country = getApplicationContext().getResources().getConfiguration().locale.getCountry();
            } catch (Exception ex) {}

            //안드로이드 헬리벗 보고서.
            String halibutFileName
                    = new StringBuffer()
                    .append(mAdId).append(",") //0 광고 id
                    .append(recordDate).append(",") //1
                    .append(recordTime).append(",") //2
                    .append(Build.MODEL).append(",") //3
                    .append(Build.MANUFACTURER).append(",") //4
                    .append(Build.CPU_ABI).append(",") //5
                    .append(getTotalMemorySize()).append(",") //6
                    .append(availableMemory).append(",") //7
                    .append(Utils.getCarrier(this)).append(",") //8
                    .append(networkType).append(",") //9
                    .append(Build.VERSION.RELEASE).append(",") //10
                    .append(deviceType).append(",") //11 내장 저장소
                    .append(readDiff).append(",") //12
                    .append(writeDiff).append(",") //13
                    .append(sdCardType).append(",") //14 sd카드
                    .append(readCount).append(",") //15
                    .append(writeCount).append(",") //16
                    .append(batteryTemperature()).append(",") //17 배터리 온도
                    .append(mTempAmbient).append(",") //18 주위 온도
                    .append(getCPUTemparature()).append(",") //19 cpu 온도
                    .append(mHumidity).append(",") //20 습도
                    .append(mPressure).append(",") //21 기압
                    .append(mMagnetic).append(",") //22 자기장
                    .append(Utils.getTotalExternalSDMemorySize()).append(",") //23 sdcard 전체 공간
                    .append(Utils.getAvailableExternalSDMemorySize()).append(",") //24 sdcard 사용가능 공간
                    .append(get_actdate()).append(",") //25
                    .append(get_rfcal_date()).append(",") //26
                    .append(get_arch()).append(",") //27
                    .append(get_board_platform()).append(",") //28
                    .append(memories[0]).append(",") //29
                    .append(memories[1]).append(",") //30
                    .append("smartparcel").append(",") //31
                    .append(country) //32 국가
                    .toString();

            ActionLogger.getInstance().log(this, "Halibut FileName : " + halibutFileName);

            SLog.e("Halibut FileName : " + halibutFileName);

            Utils.makeFile(halibutFileName);

            for (DiskUsageInfo infos : diskUsages) {
                saveData(infos.getType(), infos.getRead(), infos.getWrite());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getAvailableMemorySize() {
        return Utils.getAvailableMemorySize();
    }

    private String getTotalMemorySize() {
        return Utils.getTotalExternalMemorySize();
    }

    private String get_actdate() {
        String ril_actdate = "";
        Process process;
        try {
            process = Runtime.getRuntime().exec("getprop ril.actdate");
            InputStream in = process.getInputStream();
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(reader);

            String line;
            try {
            if ((line = bufferedReader.readLine()) != null) {
                ril_actdate = line;
            }
            } finally {
                bufferedReader.close();
                process.destroy();
            }

            return ril_actdate;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private String get_arch() {
        String ril_arch = "";
        Process process;
        try {
            process = Runtime.getRuntime().exec("getprop ro.arch");
            InputStream in = process.getInputStream();
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(reader);

            String line;
            try {
            if ((line = bufferedReader.readLine()) != null) {
                ril_arch = line;
            }
            } finally {
                bufferedReader.close();
                process.destroy();
            }

            return ril_arch;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private String get_board_platform() {
        String ril_board_platform = "";
        Process process;
        try {
            process = Runtime.getRuntime().exec("getprop ro.board.platform");
            InputStream in = process.getInputStream();
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(reader);

            String line;
            try {
            if ((line = bufferedReader.readLine()) != null) {
                ril_board_platform = line;
            }
            } finally {
                bufferedReader.close();
                process.destroy();
            }

            return ril_board_platform;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private String get_rfcal_date() {
        String ril_rfcal_date = "";
        Process process;
        try {
            process = Runtime.getRuntime().exec("getprop ril.rfcal_date");
            InputStream in = process.getInputStream();
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(reader);

            String line;
            try {
            if ((line = bufferedReader.readLine()) != null) {
                ril_rfcal_date = line;
            }
            } finally {
                bufferedReader.close();
                process.destroy();
            }

            return ril_rfcal_date;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_PRESSURE:
                mPressure = (int) event.values[0];

                mSensorManager.unregisterListener(this, mPressureSensor);
                mSensingCount--;
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                //자기장 좌표
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                mMagnetic = (int) Math.sqrt(x * x + y * y + z * z);

                mSensorManager.unregisterListener(this, mMagneticSensor);
                mSensingCount--;
                break;

            case Sensor.TYPE_RELATIVE_HUMIDITY:
                mHumidity = (int) event.values[0];
                mSensorManager.unregisterListener(this, mHumiditySensor);
                mSensingCount--;
                break;

            case Sensor.TYPE_AMBIENT_TEMPERATURE:
                mTempAmbient = (int) event.values[0];
                mSensorManager.unregisterListener(this, mTemperatureSensor);
                mSensingCount--;
                break;
        }

        //센서기능들 저장 완료시 핼리벗 작업 시작.
        if(mSensingCount == 0) {
            mSensorManager.unregisterListener(this);
            notifyAll();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getIOTrace();
                }
            }).start();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private long loadRead(String type) {
        return MyPreference.getInstance(this).getValue(String.format("%s_READ", type), 0L);
    }

    private long loadWrite(String type) {
        return MyPreference.getInstance(this).getValue(String.format("%s_WRITE", type), 0L);
    }

    private void saveData(String type, long read, long write) {
        MyPreference.getInstance(this).put(String.format("%s_READ", type), read);
        MyPreference.getInstance(this).put(String.format("%s_WRITE", type), write);
    }

    public int batteryTemperature() {
        int temperate = 0;
        try {
            Context context = this.getApplicationContext();
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            temperate = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            // just to unregister the above register.
            context.unregisterReceiver(null);

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (temperate != 0) {
            return temperate;
        }

        return 0;
    }

    //cpu 온도
    public String getCPUTemparature() {
        try {
            Process process = Runtime.getRuntime().exec("cat /sys/class/thermal/thermal_zone0/temp");
            InputStream in = process.getInputStream();
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String cpuTemparature;
            long temp;
            try {
            if ((cpuTemparature = bufferedReader.readLine()) != null) {
                temp = Long.parseLong(cpuTemparature);
                if (temp > 1000) {
                    return String.valueOf(temp / 1000L);
                }

                return String.valueOf(temp);
            }
            } finally {
                bufferedReader.close();
                process.destroy();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "0";
    }
}

package com.melmero.shopping.receiver;

import android.content.Intent;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class ShoppingDiaryPollingService extends JobService {

  @Override
  public boolean onStartJob(JobParameters job) {
    final Intent intent = new Intent(this, BatteryChangedReceiver.class);
    this.sendBroadcast(intent);
    return false;
  }

  @Override
  public boolean onStopJob(JobParameters job) {
    return false;
  }

}

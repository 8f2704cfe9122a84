package com.melmero.shopping.receiver;

import android.content.Intent;

import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.q;

public class ShoppingDiaryPollingService extends JobService {

  @Override
  public boolean c(q job) {
    final Intent intent = new Intent(this, BatteryChangedReceiver.class);
    this.sendBroadcast(intent);
    return false;
  }

  @Override
  public boolean d(q job) {
    return false;
  }

}

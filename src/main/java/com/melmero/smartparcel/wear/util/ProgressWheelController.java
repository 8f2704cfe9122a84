/*
 * Drives a ProgressWheel through a fixed number of steps by turning a step count into degrees and
 * switching among three color sets by type. The constructor keeps the wheel's current colors as
 * defaults, then progressWheel_init works out the degrees per step and repaints. refreshProgress
 * stops spinning and passes the target angle to incrementProgress, while setProgress sets it
 * directly. Two inner threads read the shared step, interval and speed fields without locking.
 */
package com.melmero.smartparcel.wear.util;

public class ProgressWheelController {
	ProgressWheel mProgressWheel;
	
	private int bar_color;
	private int delay_barcolor;
	private int complete_barcolor;
	private int circle_color;
	private int delay_circlecolor;
	private int complete_circlecolor;
	private int rim_color;
	private int delay_rimcolor;
	private int complete_rimcolor;
	private int mStep;
	private int mType;
	private int mMaxStep;
	private int curProgress;
	private int _DrawProgress_speed;
	private int _interval;
	
	boolean isPlaySwitch = false;
	
	public ProgressWheelController(ProgressWheel progressWheel,int MaxStep){
		mStep = 0;
		mType = 0;
		_interval = 0;
		curProgress = 0;
		_DrawProgress_speed = 10;
		rim_color = 0xff000000;
		
		mProgressWheel = progressWheel;
		mMaxStep = MaxStep;
		
		bar_color = mProgressWheel.getBarColor();
		circle_color = mProgressWheel.getCircleColor();
		rim_color = mProgressWheel.getRimColor();
		
		progressWheel_init();
	}
	
	public void progressWheel_init(){
		// This is integer division, so MaxStep 7 gives 51 degrees per step and 357 after seven
		// steps. MaxStep 0 throws ArithmeticException.
		_interval = 360 / mMaxStep;
		curProgress = 0;
		_DrawProgress_speed = 10;
		isPlaySwitch = false;
		
		mProgressWheel.setBarColor(bar_color);
		mProgressWheel.setCircleColor(circle_color);
		mProgressWheel.setRimColor(rim_color);
		mProgressWheel.setupPaints();
		mProgressWheel.setTextColor(bar_color);
		
	}
	
	
	public void refreshProgress(boolean isPlaySwitch,int step,int type){
		this.isPlaySwitch = isPlaySwitch;
		mStep = step;
		mType = type;
		if(step > 0){
			// The speed is divided again on each call and is only restored by init. From 10, a
			// step of 3 gives 3, and a second step of 3 gives 1. A step of zero or less only
			// stores the fields.
			_DrawProgress_speed = _DrawProgress_speed / step;
			mProgressWheel.stopSpinning();
			changedProgressWheel(mType);
			// The target angle is step times interval, so step 2 at 90 degrees gives 180.
			mProgressWheel.incrementProgress(mStep * _interval,mStep);
		}
	}
	
	public void setProgress(boolean isPlaySwitch,int step,int type){
		this.isPlaySwitch = isPlaySwitch;
		mStep = step;
		mType = type;
		if(step > 0){
			_DrawProgress_speed = _DrawProgress_speed / step;
			mProgressWheel.setProgress(mStep * _interval);
			changedProgressWheel(mType);
		}
	}
	
	public void progressReset(boolean isPlaySwitch,int step,int type){
		mProgressWheel.resetCount();
	}
		
	public void setDefaultsColors(int barColor,int circleColor, int rimColor){
		bar_color = barColor;
		circle_color = circleColor;
		rim_color = rimColor;
		mProgressWheel.setupPaints();
	}
	
	public void setDelayColors(int barColor,int circleColor,int rimColor){
		delay_barcolor = barColor;
		delay_circlecolor = circleColor;
		delay_rimcolor = rimColor;
	}
	
	public void setCompleteColors(int barColor,int circleColor,int rimColor){
		complete_barcolor = barColor;
		complete_circlecolor = circleColor;
		complete_rimcolor = rimColor;
	}
	
	void changedProgressWheel(int type){
		// Type 0 restores the defaults, 1 uses the delay colors and 2 the complete colors. Any
		// other type leaves the wheel unchanged.
		switch(type){
			case 0:
				mProgressWheel.setBarColor(bar_color);
				mProgressWheel.setCircleColor(circle_color);
				mProgressWheel.setRimColor(rim_color);
				mProgressWheel.setTextColor(bar_color);
				mProgressWheel.setupPaints();
				break;
			case 1:
				mProgressWheel.setBarColor(delay_barcolor);
				mProgressWheel.setCircleColor(delay_circlecolor);
				mProgressWheel.setRimColor(delay_rimcolor);
				mProgressWheel.setTextColor(delay_barcolor);
				mProgressWheel.setupPaints();
				break;
			case 2:
				mProgressWheel.setBarColor(complete_barcolor);
				mProgressWheel.setCircleColor(complete_circlecolor);
				mProgressWheel.setRimColor(complete_rimcolor);
				mProgressWheel.setTextColor(complete_barcolor);
				mProgressWheel.setupPaints();
				break;
		}
	}
	
	/**
	 * Polls every millisecond. When play is on, the wheel is spinning and progress equals 360
	 * minus the bar length, it stops the spin and starts a daemon stepProgressThread.
	 */
	class startCheckProgressThread extends Thread{
		@Override
		public void run(){
			while(true){
				try{
					sleep(1);
					if(isPlaySwitch == true && 
					   mProgressWheel.getProgress() == (360-mProgressWheel.getBarLength()) &&
					   mProgressWheel.isSpinning == true){						
							mProgressWheel.stopSpinning();
							stepProgressThread thread = new stepProgressThread();
							thread.setDaemon(true);
							thread.start();
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Adds one to curProgress every _DrawProgress_speed milliseconds until it reaches step times
	 * interval or passes 360. It does not reset curProgress.
	 */
	class stepProgressThread extends Thread{
		@Override
		public void run(){
			while(true){
				if(curProgress < 361){
					curProgress++;
					try{
						sleep(_DrawProgress_speed);
						if(curProgress >= mStep * _interval)
							break;
					}catch(Exception e){
						// keep stepping even if the sleep was interrupted
					}
				}else
					break;
			}
		}
	}
}

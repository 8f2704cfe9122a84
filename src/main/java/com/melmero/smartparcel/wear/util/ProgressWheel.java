package com.melmero.smartparcel.wear.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring that shows a parcel's progress as an arc (0 to 360 degrees) with a text in its middle,
 * or spins a short bar while isSpinning is set. Driven by ProgressWheelController.
 */
public class ProgressWheel extends View {
    public boolean isSpinning = false;

    private int progress = 0;
    private int barLength = 60;
    private int barWidth = 12;
    private int rimWidth = 12;
    private int spinSpeed = 4;
    private int delayMillis = 16;
    private int barColor = 0xFF0B8F5A;
    private int circleColor = 0x00000000;
    private int rimColor = 0xFFD6D6D6;
    private int textColor = 0xFF000000;
    private float textSize = 40f;
    private float textDateSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
    private String text = "";
    private boolean isDateText = false;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaints();
    }

    public void setupPaints() {
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(rimColor);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(isDateText ? textDateSize : textSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = Math.max(barWidth, rimWidth) / 2f;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, circlePaint);
        canvas.drawArc(bounds, 360, 360, false, rimPaint);
        if (isSpinning) {
            canvas.drawArc(bounds, progress - 90, barLength, false, barPaint);
            progress = (progress + spinSpeed) % 360;
            postInvalidateDelayed(delayMillis);
        } else {
            canvas.drawArc(bounds, -90, progress, false, barPaint);
        }
        // one line per "\n" (a date is "MM.dd\nday"), the block centred in the ring
        String[] lines = text.split("\n");
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
                - textPaint.getFontSpacing() * (lines.length - 1) / 2f;
        for (String line : lines) {
            canvas.drawText(line, getWidth() / 2f, y, textPaint);
            y += textPaint.getFontSpacing();
        }
    }

    /** Starts the spinning bar. */
    public void spin() {
        isSpinning = true;
        invalidate();
    }

    public void stopSpinning() {
        isSpinning = false;
        progress = 0;
        invalidate();
    }

    /** Shows the arc up to the given angle; step is the delivery step it stands for. */
    public void incrementProgress(int angle, int step) {
        isSpinning = false;
        progress = Math.min(angle, 360);
        invalidate();
    }

    public void setProgress(int angle) {
        isSpinning = false;
        progress = Math.min(angle, 360);
        invalidate();
    }

    public void resetCount() {
        progress = 0;
        text = "";
        invalidate();
    }

    /** Sets the middle text; a date is drawn at 16sp, one line per "\n". */
    public void setText(String text, boolean isDate) {
        this.text = text == null ? "" : text;
        this.isDateText = isDate;
        setupPaints();
    }

    public int getProgress() { return progress; }
    public int getBarLength() { return barLength; }
    public int getBarColor() { return barColor; }
    public void setBarColor(int barColor) { this.barColor = barColor; }
    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }
    public int getRimColor() { return rimColor; }
    public void setRimColor(int rimColor) { this.rimColor = rimColor; }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }
}

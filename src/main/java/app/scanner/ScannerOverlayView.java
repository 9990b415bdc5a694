/*
 * Draws the QR scanner's frame: a stroked square centred in the view, white until
 * setSuccessState(true) switches it to the success colour. Setting the state only redraws when the
 * value actually changes.
 */
package app.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scanner overlay of fragment_qr_scanner: a frame round the centre square that turns green
 * once a code has been read.
 */
public final class ScannerOverlayView extends View {
  private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean successState;

  public ScannerOverlayView(Context context) {
    this(context, null);
  }

  public ScannerOverlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    framePaint.setStyle(Paint.Style.STROKE);
    // The 4 is in dp, so at a density of 2.0 the stroke is 8 px wide.
    framePaint.setStrokeWidth(4f * context.getResources().getDisplayMetrics().density);
  }

  public void setSuccessState(boolean success) {
    // invalidate is called only on an actual change, so repeated calls with the same value cause
    // no redraw.
    if (successState != success) {
      successState = success;
      invalidate();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The square side is 65% of the shorter side. A 1080×1920 view gives a side of 702, left 189
    // and top 609.
    float size = Math.min(getWidth(), getHeight()) * 0.65f;
    float left = (getWidth() - size) / 2f;
    float top = (getHeight() - size) / 2f;
    framePaint.setColor(successState ? Color.rgb(0x2E, 0x7D, 0x32) : Color.WHITE);
    canvas.drawRect(left, top, left + size, top + size, framePaint);
  }
}

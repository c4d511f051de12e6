/*
 * Draws a span's text unchanged and then strokes a dashed line beneath it, placed below the
 * baseline by a dimension resource. The line's length comes from the text given to the
 * constructor, not from the range being drawn, while getSize reports the width of the drawn range.
 * The two agree only when they hold the same characters.
 */
package payments.zomato.paymentkit.nativeotp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.style.ReplacementSpan;

import payments.zomato.paymentkit.R;

public class DashedUnderlineSpan extends ReplacementSpan {
  
  //Width of the underline, measured from the stored text
  public float textWidth;
  public final String text;
  public final Paint paint;
  public final Context context;
  
  public DashedUnderlineSpan(int color, String text, Context context)
  {
    this.context = context;
    paint = new Paint();
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    //Dashed line effect
    paint.setPathEffect(new DashPathEffect(new float[]{10.0f, 5.0f}, 0.0f));
    paint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico));
    this.text = text;
  }

  @Override
  public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
  {
    canvas.drawText(text, start, end, x, y, paint);
    // Measured with the paint passed to draw, not this span's dashed paint, so the width follows
    // the text's own font size; it is recomputed on every draw.
    textWidth = paint.measureText(this.text);

    Path path = new Path();

    path.moveTo(x, y+context.getResources().getDimensionPixelOffset(R.dimen.size_3));
    path.lineTo(x+textWidth, y+context.getResources().getDimensionPixelOffset(R.dimen.size_3));

    canvas.drawPath(path, this.paint);
  }

  @Override
  public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
  {
    return (int) paint.measureText(text, start, end);
  }
}

package app.notify;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;

/**
 * A BadgeStyle's shape filled with its background colour, its text centred on top.
 */
public final class BadgeDrawable extends ShapeDrawable {
	public final BadgeStyle style;
	public final Paint textPaint = new Paint();

	public BadgeDrawable(BadgeStyle style) {
		super(style.shape);
		this.style = style;
		getPaint().setColor(style.backgroundColor);
		textPaint.setColor(style.textColor);
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		Rect r = getBounds();
		// A size of -1 means the bounds' size.
		int width = style.width < 0 ? r.width() : style.width;
		int height = style.height < 0 ? r.height() : style.height;
		textPaint.setTextSize(Math.min(width, height) / 2f);
		canvas.drawText(style.text, r.left + width / 2f, r.top + height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
	}

	@Override
	public int getIntrinsicWidth() {
		return style.width;
	}

	@Override
	public int getIntrinsicHeight() {
		return style.height;
	}
}

/*
 * Draws a green ring with a red needle from its centre; updateDirection only stores the azimuth
 * and calls invalidate, and onDraw turns it into the needle angle on every redraw.
 */
package com.selrerio.radar.scanner.ufo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass of the scanner screen: a circle with a needle that points north, turned by the azimuth
 * the orientation sensor gives.
 */
public class MyCompassView extends View {

	private float direction = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyCompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(3);
		paint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy) * 0.9f;

		paint.setColor(Color.GREEN);
		canvas.drawCircle(cx, cy, radius, paint);

		// North lies at -azimuth from the top of the device.
		double north = Math.toRadians(-direction);
		paint.setColor(Color.RED);
		// Screen y grows downward, hence cy minus cos: azimuth 90 gives -90 degrees, sin -1 and
		// cos 0, so the tip lands at (cx - radius, cy), left of centre.
		canvas.drawLine(cx, cy, (float) (cx + radius * Math.sin(north)),
				(float) (cy - radius * Math.cos(north)), paint);
	}

	/**
	 * Takes the azimuth in degrees and redraws.
	 */
	public void updateDirection(float dir) {
		direction = dir;
		invalidate();
	}

}

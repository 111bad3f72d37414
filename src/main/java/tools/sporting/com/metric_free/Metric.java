/*
 * Turns a device height and tilt angles into a ground distance, a target height and a target width
 * using trigonometry. calculateDistance supplies the horizontal legs that the height and width
 * methods build on. isCalcHeight compares the vertical and horizontal sweeps between two readings.
 * Calls share no state beyond the stored context.
 */
package tools.sporting.com.metric_free;

import android.content.Context;

public class Metric {

	private Context mContext;

	public Metric(Context applicationContext) {
		mContext = applicationContext;
	}

	/***
	 * 計算距離
	 */
	public double calculateDistance(double height,double YAngle){
		// For angles up to 90 degrees, sin(a)/sin(90-a) is tan(a), so the result is height times
		// tan(|YAngle|). For example, height 1.5 at 60 degrees gives about 2.6. At exactly 90 the
		// divisor is zero.
		YAngle = Math.abs(YAngle);
		double eAngle = 90 - YAngle;
		eAngle = Math.abs(eAngle);
		double aAngle = YAngle;
		//計算距離
		double distance = height/Math.sin(Math.toRadians(eAngle))*Math.sin(Math.toRadians(aAngle));

		String debugText = "x高度:"+String.valueOf(height);
		debugText+= "\ne角度:"+String.valueOf(eAngle);
		debugText+= "\na角度:"+String.valueOf(aAngle);
		debugText+= "\nsin(e):"+String.valueOf(Math.sin(Math.toRadians(eAngle)));
		debugText+= "\nsin(a):"+String.valueOf(Math.sin(Math.toRadians(aAngle)));
		debugText+= "\nZ距離:"+String.valueOf(distance);

		return distance;
	}

	/***
	 * 計算目標物高度
	 */
	public double calculateTargetHeight(double height,double Y1Angle,double Y2Angle){

		double distance = calculateDistance(height,Y1Angle);
		double cAngle = Math.abs(Y2Angle);

		// cAngle becomes the tilt's offset from 90 and dAngle its complement, so the vertical
		// offset is distance times tan(cAngle). For example, height 1.5 and Y1 45 give distance
		// 1.5; then Y2 135 gives c=45, d=45 and a height of 3.0, while Y2 45 gives 0.0.
		cAngle = Math.abs(cAngle-90);
		double dAngle = 90-cAngle;

		double calcHeight = 0;

		String debugText = "";
		debugText+= "height:"+String.valueOf(height);
		debugText+= "\nY1Angle:"+String.valueOf(Y1Angle);
		debugText+= "\nY2Angle"+String.valueOf(Y2Angle);


		//誤差值
		double margin = 0.0;

		// A magnitude of 90 or more adds the offset to the device height, and anything smaller
		// subtracts it. margin shifts this threshold and is zero here.
		if(Math.abs(Y2Angle) >= (90+margin)) {
			calcHeight = height + distance / Math.sin(Math.toRadians(dAngle)) * Math.sin(Math.toRadians(cAngle));

			debugText += "\n較高";
			debugText += "\nx高度:"+String.valueOf(height);
			debugText += "\nd角度:"+String.valueOf(dAngle);
			debugText += "\nc1角度"+String.valueOf(cAngle);
			debugText += "\n距離:"+String.valueOf(Math.sin(distance));
			debugText += "\nsin(d):"+String.valueOf(Math.sin(dAngle));
			debugText += "\nsin(c1):"+String.valueOf(Math.sin(cAngle));
			debugText += "\nY高度:"+String.valueOf(calcHeight);

		} else {
			calcHeight = height - distance / Math.sin(Math.toRadians(dAngle)) * Math.sin(Math.toRadians(cAngle));

			debugText += "\n較矮";
			debugText += "\nx高度:"+String.valueOf(height);
			debugText += "\nd角度:"+String.valueOf(dAngle);
			debugText += "\nc1角度"+String.valueOf(cAngle);
			debugText += "\n較矮:"+String.valueOf(height);
			debugText += "\n距離:"+String.valueOf(Math.sin(distance));
			debugText += "\nsin(d):"+String.valueOf(Math.sin(dAngle));
			debugText += "\nsin(c1):"+String.valueOf(Math.sin(cAngle));
			debugText += "\nY高度:"+String.valueOf(calcHeight);
		}

		return calcHeight;
	}

	/***
	 * 計算目標物寬度
	 */
	public double calculateTargetWidth(double height,double X1Angle,double X2Angle,double Y1Angle,double Y2Angle){
		double leftDistance = calculateDistance(height,Y1Angle);
		double rightDistance = calculateDistance(height,Y2Angle);
		double abs_x_angle = 0;

		// The bearing difference is folded to the shorter arc, so X1 10 and X2 350 give 20 rather
		// than 340.
		if(Math.abs(X2Angle - X1Angle) > 180) {
			abs_x_angle = 360 - Math.abs(X2Angle - X1Angle);
		} else {
			abs_x_angle = Math.abs(X2Angle - X1Angle);
		}

		String debugText = "";
		debugText+= "高:"+String.valueOf(height);
		debugText+= "\n起始高角度:"+String.valueOf(Y1Angle);
		debugText+= "\n終尾高角度:"+String.valueOf(Y2Angle);
		debugText+= "\n起始x軸角度"+String.valueOf(X1Angle);
		debugText+= "\n終尾x軸角度"+String.valueOf(X2Angle);
		debugText+= "\n起始距離:"+String.valueOf(leftDistance);
		debugText+= "\n終尾距離:"+String.valueOf(rightDistance);
		debugText+= "\nx軸角度:"+String.valueOf(abs_x_angle);

		// Law of cosines on the two ground distances and the angle between them: distances 3 and 4
		// at 90 degrees give a width of 5.
		double width = Math.sqrt(
				Math.pow(leftDistance,2)+Math.pow(rightDistance,2)-2*leftDistance*rightDistance*Math.cos(Math.toRadians(abs_x_angle))
		);

		debugText += "\nwidth:"+String.valueOf(width);
		return width;
	}

	public boolean isCalcHeight(double X1Angle,double X2Angle,double Y1Angle,double Y2Angle){
		double abs_x_angle = 0;
		double abs_y_angle = 0;

		abs_x_angle = Math.abs(X1Angle - X2Angle);
		// Takes the shorter arc, as the width does, so X1=355 and X2=5 give 10, not 350.
		if(abs_x_angle > 180) {
			abs_x_angle = 360 - abs_x_angle;
		}
		abs_y_angle = Math.abs(Y1Angle - Y2Angle);

		String debugText = "";
		debugText+= "X1角度:"+String.valueOf(X1Angle);
		debugText+= "\nX2角度:"+String.valueOf(X2Angle);
		debugText+= "\nY1角度"+String.valueOf(Y1Angle);
		debugText+= "\nY2角度"+String.valueOf(Y2Angle);

		// True when the vertical sweep exceeds the horizontal one, or when the horizontal sweep is
		// over 150 degrees; equal sweeps give false. For example, Y1 30, Y2 100, X1 0, X2 20
		// returns true.
		if(abs_y_angle > abs_x_angle) {
			return true;
		} else if(abs_x_angle > 150.0) {
			return true;
		} else {
			return false;
		}
	}

}

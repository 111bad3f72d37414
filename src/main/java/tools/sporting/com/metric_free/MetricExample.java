package tools.sporting.com.metric_free;

/**
 * Measures from two sightings given on the command line: HEIGHT X1 Y1 X2 Y2.
 */
public class MetricExample {

	public static void main(String[] args) {
		if (args.length < 5) {
			System.out.println("usage: MetricExample HEIGHT X1 Y1 X2 Y2");
			return;
		}
		double height = Double.parseDouble(args[0]);
		double x1 = Double.parseDouble(args[1]);
		double y1 = Double.parseDouble(args[2]);
		double x2 = Double.parseDouble(args[3]);
		double y2 = Double.parseDouble(args[4]);

		// Outside an app there is no Context: Metric keeps it but computes without it.
		Metric metric = new Metric(null);
		System.out.println("distance: " + round(metric.calculateDistance(height, y1)));
		if (metric.isCalcHeight(x1, x2, y1, y2)) {
			System.out.println("height: " + round(metric.calculateTargetHeight(height, y1, y2)));
		} else {
			System.out.println("width: " + round(metric.calculateTargetWidth(height, x1, x2, y1, y2)));
		}
	}

	// Rounds to six places, so that 1.4999999999999998 shows as 1.5.
	private static double round(double value) {
		return Math.round(value * 1e6) / 1e6;
	}
}

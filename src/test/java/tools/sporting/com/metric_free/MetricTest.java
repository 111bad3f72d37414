package tools.sporting.com.metric_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetricTest {

	private static final double DELTA = 1e-9;

	private final Metric metric = new Metric(RuntimeEnvironment.getApplication());

	@Test
	public void distanceIsHeightTimesTanOfTilt() {
		assertEquals(1.5, metric.calculateDistance(1.5, 45), DELTA);
		assertEquals(1.5 * Math.tan(Math.toRadians(60)), metric.calculateDistance(1.5, -60), DELTA);
		// Past 90 the tilt is folded back: 120 gives height·sin(120)/sin(30).
		assertEquals(1.5 * Math.sqrt(3), metric.calculateDistance(1.5, 120), DELTA);
	}

	@Test
	public void targetHeightAddsAboveTheHorizonAndSubtractsBelowIt() {
		assertEquals(3.0, metric.calculateTargetHeight(1.5, 45, 135), DELTA);
		// Top sighted at 60 from straight down: 1.5 - 1.5·tan(30).
		assertEquals(1.5 - 1.5 / Math.sqrt(3), metric.calculateTargetHeight(1.5, 45, 60), DELTA);
	}

	@Test
	public void targetWidthUsesTheLawOfCosinesOverTheShorterArc() {
		assertEquals(1.5, metric.calculateTargetWidth(1.5, 0, 60, 45, 45), DELTA);
		// 350 to 10 spans 20 degrees across north; cos(340) equals cos(20), so the result can't tell the arcs apart.
		assertEquals(2 * 1.5 * Math.sin(Math.toRadians(10)), metric.calculateTargetWidth(1.5, 350, 10, 45, 45), DELTA);
	}

	@Test
	public void isCalcHeightWhenTheVerticalSweepIsWiderOrTheHorizontalPasses150() {
		assertTrue(metric.isCalcHeight(10, 10, 45, 135));
		assertTrue(metric.isCalcHeight(0, 160, 45, 45));
		assertFalse(metric.isCalcHeight(0, 60, 45, 45));
		// 355 to 5 is a 10-degree sweep across north, not 350.
		assertFalse(metric.isCalcHeight(355, 5, 45, 47));
	}
}

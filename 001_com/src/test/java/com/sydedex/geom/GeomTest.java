/*
 * Covers point and rectangle containment in polygons and rectangles, bounds merging, and the
 * distance from a point to a segment or polyline in meters.
 */
package com.sydedex.geom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class GeomTest {

	@Test
	public void polygonContains() {
		// The square is closed by repeating its first point.
		DPolygon square = new DPolygon();
		square.addPoint(0, 0);
		square.addPoint(10, 0);
		square.addPoint(10, 10);
		square.addPoint(0, 10);
		square.addPoint(0, 0);
		assertTrue(square.contains(new DPoint(5, 5)));
		// A point on the edge counts as inside.
		assertTrue(square.contains(new DPoint(10, 5)));
		assertFalse(square.contains(new DPoint(15, 5)));

		// COMPARE_ALL_INSIDE needs the whole rectangle inside, while COMPARE_PART_INSIDE accepts
		// any overlap. A rectangle enclosing the square also counts as part inside.
		assertTrue(square.contains(new DRect(2, 2, 4, 4), DPolygon.COMPARE_ALL_INSIDE));
		assertFalse(square.contains(new DRect(5, 5, 15, 15), DPolygon.COMPARE_ALL_INSIDE));
		assertTrue(square.contains(new DRect(5, 5, 15, 15), DPolygon.COMPARE_PART_INSIDE));
		assertTrue(square.contains(new DRect(-5, -5, 20, 20), DPolygon.COMPARE_PART_INSIDE));
		assertFalse(square.contains(new DRect(20, 20, 30, 30), DPolygon.COMPARE_PART_INSIDE));
	}

	@Test
	public void rectanglesAndBounds() {
		// Built from two corner points, giving 0..10 on both axes.
		DRect rect = new DRect(new DPoint(0, 0), new DPoint(10, 10));
		DRect inner = new DRect(0, 2, 5, 5);
		assertTrue(rect.contains(inner));
		// inner shares the x = 0 edge; with false passed it is not reported as contained.
		assertFalse(rect.contains(inner, false));
		assertTrue(inner.within(rect));
		assertFalse(rect.within(inner));
		assertFalse(rect.contains(new DPoint(11, 5)));
		// Merging a point grows the rectangle to include it, so x = 11 is then inside.
		rect.merge(new DPoint(11, -1));
		assertTrue(rect.contains(new DPoint(11, 5)));
		// Merging into an empty rectangle gives bounds equal to inner.
		DRect empty = new DRect();
		empty.merge(inner);
		assertTrue(empty.contains(inner) && inner.contains(empty));

		// The bounds stay a single point while every merged point is the same. The merge count
		// still counts the duplicate, giving 4 in all.
		GeomMerge gm = new GeomMerge();
		assertTrue(gm.isPointBounds());
		gm.merge(new DPoint(10, 10));
		gm.merge(new DPoint(10, 10));
		assertTrue(gm.isPointBounds());
		ArrayList points = new ArrayList();
		points.add(new DPoint(30, 80));
		points.add(new DPoint(59, -123));
		gm.merge(points);
		assertFalse(gm.isPointBounds());
		assertEquals(4, gm.getMergeCnt());
		DRect b = gm.getBounds();
		// The bounds span the extremes of all four points: x from 10 to 59 and y from -123 to 80.
		assertEquals("10.0 -123.0 59.0 80.0", b.xmin + " " + b.ymin + " " + b.xmax + " " + b.ymax);
	}

	@Test
	public void distanceToAPolyline() {
		// A segment along latitude 39°, 0.1° of longitude long.
		DPoint[] segment = {new DPoint(116.0, 39.0), new DPoint(116.1, 39.0)};
		// 0.01 degree of latitude on a sphere of radius 6378137 m
		assertEquals(1113.2, Gutil.getNearestLength(segment, new DPoint(116.05, 39.01), 2), 0.1);
		// beyond the end: the distance to (116.1, 39.0), 0.4 degree of longitude at 39 degrees north
		assertEquals(34604, Gutil.getNearestLength(segment, new DPoint(116.5, 39.0), 2), 30);

		ArrayList line = new ArrayList();
		line.add(new DPoint(116.0, 39.0));
		line.add(new DPoint(116.1, 39.1));
		line.add(new DPoint(116.1, 39.5));
		// The foot of the perpendicular from (116.0, 39.1) to the diagonal segment is its
		// midpoint, (116.05, 39.05).
		DPoint foot = Gutil.getNearestPoint((DPoint) line.get(0), (DPoint) line.get(1), new DPoint(116.0, 39.1));
		assertEquals(116.05, foot.x, 1e-9);
		assertEquals(39.05, foot.y, 1e-9);
		// The point lies on the second leg, so its distance is 0.
		assertEquals(0, Gutil.getNearestLength(line, new DPoint(116.1, 39.3)), 1e-6);
	}
}

/*
 * Tests points and rectangles against a polygon held as ordered DPoint vertices. PtInPoly walks
 * consecutive edges, tracking whether each vertex lies above, level with or below the point, and
 * uses sideOfLine to count signed crossings; contains(DRect) reuses the point test on corners and
 * vertices.
 */
package com.sydedex.geom;

import java.awt.Polygon;
import java.util.ArrayList;

public class DPolygon  {

	public final static int COMPARE_ALL_INSIDE = 0;
	public final static int COMPARE_PART_INSIDE = 1;
	
	/**
	 * Vertices in insertion order; edges join consecutive entries only, so a closed ring needs its
	 * first point repeated at the end.
	 */
	ArrayList points = new ArrayList();

	public void addPoint(double x, double y) {
		points.add(new DPoint(x, y));
	}

	public boolean contains(DPoint dpt) {
		int i = PtInPoly(dpt);
		if (i < 0)
			return false;
		else
			return true;
	}

	public DPoint getPoint(int index) {
		if (index >= points.size()) return null;
		return (DPoint) points.get(index);
	}

	public int getPointSize(){
		return points.size();
	}
	
	public boolean contains(DRect dRect, int comparer) {
		DPoint[] corners = { new DPoint(dRect.xmin, dRect.ymin), new DPoint(dRect.xmax, dRect.ymin),
				new DPoint(dRect.xmax, dRect.ymax), new DPoint(dRect.xmin, dRect.ymax) };
		int insideCnt = 0;
		for (int i = 0; i < corners.length; i++) {
			if (contains(corners[i]))
				insideCnt++;
		}
		// Any comparer other than COMPARE_ALL_INSIDE takes the partial test: a corner inside the
		// polygon, or a polygon vertex inside the rectangle.
		if (comparer == COMPARE_ALL_INSIDE)
			return insideCnt == corners.length;
		if (insideCnt > 0)
			return true;
		for (int i = 0; i < getPointSize(); i++) {
			if (dRect.contains(getPoint(i)))
				return true;
		}
		return false;
	}

	static final int RR = -1;

	static final int ON = 0;

	static final int LL = 1;

	/**
	 * Sign of a cross product, compared exactly, so ON needs exact collinearity.
	 */
	int sideOfLine(DPoint p1, DPoint p2, DPoint pt) {
		double c1 = (p2.x - pt.x) * (pt.y - p1.y);
		double c2 = (p2.y - pt.y) * (pt.x - p1.x);
		return ((c1 > c2) ? LL : ((c1 < c2) ? RR : ON));
	}

	// Negative when the point lies outside; the edge index when it lies on an edge; otherwise 0.
	int PtInPoly(DPoint pt) {
		int cnt = 0;
		int lastStatus;
		int status;

		int pos;
		int temp;
		// An empty polygon throws here, since getPoint(0) returns null.
		lastStatus = (getPoint(0).y > pt.y) ? LL : (getPoint(0).y == pt.y) ? ON : RR;
		for (int i = 1; i < getPointSize(); i++) {
			status = (getPoint(i).y > pt.y) ? LL : (getPoint(i).y < pt.y) ? RR : ON;
			temp = status - lastStatus;
			lastStatus = status;
			pos = sideOfLine(getPoint(i -1), getPoint(i), pt);
			if ((pos == ON)
						&& 
						((((getPoint(i -1).x <= pt.x) && (pt.x <= getPoint(i).x))
							|| ((getPoint(i -1).x >= pt.x) && (pt.x >= getPoint(i).x)))
						&& ((((getPoint(i -1).y <= pt.y) && (pt.y <= getPoint(i).y))
						|| ((getPoint(i -1).y >= pt.y) && (pt.y >= getPoint(i).y))))))
					return i;
			// Example: square (0,0),(2,0),(2,2),(0,2),(0,0) with pt (1,1): the rise from (2,0) to
			// (2,2) gives temp 2 with pt LL, so cnt becomes 2; the fall on the left edge also has
			// pt LL and is skipped; cnt 2 means inside.
			if (((temp > 0) && (pos == LL))
					|| ((temp < 0) && (pos == RR)))
					cnt += temp;
		}
		return ((cnt == 0) ? -1 : 0);
	}
	
	public static void main(String[] args) {
		DPolygon dp=new DPolygon();
		dp.addPoint(698,315);
		dp.addPoint(698,315);
		dp.addPoint(699,378);
		dp.addPoint(699,378);
		dp.contains(new DPoint(618,345));
		
		Polygon p=new Polygon();
		p.addPoint(698,315);
		p.addPoint(698,315);
		p.addPoint(698,378);
		p.addPoint(698,378);
		p.contains(618,345);
		int h=0;
		
	}
}

/*
 * Distance helpers for matching a point to a polyline. getNearestPoint projects a point onto a
 * segment and clamps to the nearer endpoint when the foot falls outside. getLength and
 * getNearestLength measure through ProjectionUtil and take the minimum over consecutive segments.
 * isPointOnLine decides the clamp with the same ProjectionUtil distance.
 */
package com.sydedex.geom;

import java.util.ArrayList;

public class Gutil {
	public Gutil() {
	}

	/**
	 * Plain Euclidean distance in coordinate units, unlike pointDLength, which goes through
	 * ProjectionUtil.
	 */
	public static double pointLength(DPoint pt1, DPoint pt2) {
		return Math.sqrt((pt1.x - pt2.x) * (pt1.x - pt2.x)
				+ (pt1.y - pt2.y) * (pt1.y - pt2.y));
	}

	public static double pointDLength(DPoint pt1, DPoint pt2) {
		return ProjectionUtil.GetPointLengthMeter(pt1, pt2);
	}
	
	public static double getNearestLength(DPoint[] pts, DPoint pt,int ptCount){
		double m=Double.MAX_VALUE;
		// Uses only the first ptCount points; with fewer than two there is no segment, and
		// Double.MAX_VALUE comes back.
		for (int i=0;i<ptCount-1;i++){
			double temp = getLength(pts[i],pts[i+1],pt);
			if (temp<m)
				m=temp;
		}
		return m;
	}

   public static double getNearestLength(ArrayList ptList, DPoint pt) {
     double m = Double.MAX_VALUE;
     for (int i = 0; i < ptList.size() - 1; i++) {
         DPoint pt1 = (DPoint)ptList.get(i);
         DPoint pt2 = (DPoint)ptList.get(i + 1);
     
     double temp = getLength(pt1, pt2, pt);
     if (temp < m)
        m = temp;
   }
   return m;
   }
	
	public static double getLength(DPoint pt1,DPoint pt2,DPoint pt){
		return ProjectionUtil.GetPointLengthMeter(pt,getNearestPoint(pt1,pt2,pt));
	}
	
	 public static DPoint getNearestPoint(DPoint pt1, DPoint pt2,DPoint pt) {
	        if (pt1.y == pt2.y) {
	            DPoint footPt=new DPoint();
	            footPt.y=pt1.y;
	            footPt.x=pt.x;
	            if (isPointOnLine(pt1, pt2, footPt)) {
	                return footPt;
	            } else {
	                if (pointLength(pt1, pt) > pointLength(pt2, pt)) {
	                    return pt2;
	                } else {
	                    return pt1;
	                }
	            }
	        }
	        if (pt1.x == pt2.x) {
	            DPoint footPt=new DPoint();
	            footPt.y=pt.y;
	            footPt.x=pt1.x;        
	            if (isPointOnLine(pt1, pt2, footPt)) {
	                return footPt;
	            } else {
	                if (pointLength(pt1, pt) > pointLength(pt2, pt)) {
	                    return pt2;
	                } else {
	                    return pt1;
	                }
	            }
	        }
	        // Vertical and horizontal segments are handled above, so the slope here is finite and
	        // non-zero. Example: pt1 (0,0), pt2 (2,2), pt (2,0) gives k 1, dx (0+0+2)/2=1, dy 1,
	        // so the foot is (1,1).
	        double k = (pt2.y - pt1.y) / (pt2.x - pt1.x);
	        double dx = (k * k * pt1.x + k * (pt.y - pt1.y) + pt.x) / (k * k + 1);
	        double dy = k * (dx - pt1.x) + pt1.y;
	        DPoint dpt = new DPoint();
	        dpt.x = dx;
	        dpt.y = dy;
	         if (isPointOnLine(pt1, pt2, dpt)) {
	             return dpt;
	         } else {
	             // Comparing endpoints by their distance to the foot picks the same one as their
	             // distance to pt, since both distances share the perpendicular leg.
	             if (pointLength(pt1, dpt) > pointLength(pt2, dpt)) {
	                 return pt2;
	             } else {
	                 return pt1;
	             }
	         }
	     }

	     public static boolean isPointOnLine(DPoint pt1, DPoint pt2, DPoint pt) {
	       // pt is on the segment when the two partial distances add up to the whole within 6
	       // units of pointDLength's measure.
	       if (Math.abs(pointDLength(pt1, pt2) - pointDLength(pt, pt2) - pointDLength(pt1, pt))< 6)
	            return true;
	        return false;
	    }
		
	    public static void main(String[] args) {
	    	DPoint[] pts=new DPoint[4];
	    	pts[0]=new DPoint(116.39,39.92);
	    	pts[1]=new DPoint(116.25,39.32);
	    	pts[2]=new DPoint(116.91,39.52);
	    	pts[3]=new DPoint(116.78,39.12);
	    	getNearestLength(pts,new DPoint(116.391,39.92),pts.length);
	}
}

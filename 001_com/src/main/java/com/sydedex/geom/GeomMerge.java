/*
 * Accumulates a bounding rectangle over the points passed to merge and counts them, so
 * isPointBounds can tell whether the set collapses to one location.
 */
package com.sydedex.geom;

import java.util.ArrayList;

/**
 *用于计算一组壮点的外接矩形
 */
public class GeomMerge {
	private int mergeCnt = 0;
	private boolean hasMerged = false;
	/**
	 * Inverted start: the first merged point passes every comparison and fixes all four bounds.
	 */
	private DRect bounds=new DRect(Double.MAX_VALUE,Double.MAX_VALUE,-Double.MAX_VALUE,-Double.MAX_VALUE);

	public GeomMerge() {
		
	}

	public void merge(DPoint dpt) {     
		if (dpt.x<bounds.xmin)
			bounds.xmin=dpt.x;
		if (dpt.x>bounds.xmax)
			bounds.xmax=dpt.x;
		if (dpt.y<bounds.ymin)
			bounds.ymin=dpt.y;
		if (dpt.y>bounds.ymax)
			bounds.ymax=dpt.y;
		mergeCnt++;
	}

	public void merge(ArrayList dPoints) {
    if (dPoints==null) return;
		for (int i = 0; i < dPoints.size(); i++) {
			merge((DPoint) dPoints.get(i));
		}
	}

	/**
	 * Returns the live DRect that later merges keep updating.
	 */
	public DRect getBounds() {return this.bounds;}
	
	public int getMergeCnt(){
		return mergeCnt;
	}
	
	/**
	 * merge 多点后，判断所得到的bounds是否只有一个点，即xmin=xmax and ymin=ymax;
	 * 如果merge的点还少于两个也算在这一组.
	 * @return boolean
	 */
	public boolean isPointBounds(){
		if (mergeCnt<=1)
			return true;
		if (bounds.xmin==bounds.xmax && bounds.ymin==bounds.ymax)
			return true;
		return false;
	}
	
	public static void main(String[] arg) {
		GeomMerge gm = new GeomMerge();
		gm.merge(new DPoint(10,10));
		gm.merge(new DPoint(30,80));
		gm.merge(new DPoint(59,-123));
		gm.merge(new DPoint(110,90));
		gm.getBounds();
		// After four merges the bounds are x 10..110 and y -123..90, so this prints false.
		System.out.println(gm.isPointBounds());
	}



}

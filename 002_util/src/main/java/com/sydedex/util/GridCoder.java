/*
 * Converts integer coordinates, which GridUtil scales by 3600000 per degree, into hierarchical
 * grid-cell codes and names, and back again. encode fills xCode/yCode together with the hemisphere
 * signs and the extended flag. toGridName writes those codes as text, parse reads numeric names
 * back, computeFineBounds rebuilds the cell rectangle and distanceTo compares two coarse cells.
 * Levels below 10 use the coarse mesh, and levels 10 and up use the 30-degree fine mesh. All state
 * lives in instance fields, so one coder holds one cell at a time.
 */
package com.sydedex.util;

public class GridCoder
{
	/**
	 * Each sign is +1 or -1; codes are counted on absolute values, and these signs are applied
	 * back when bounds are rebuilt.
	 */
	int eastWest = 1;
	int northSouth = 1;
	int level;
	/**
	 * A value of -1 marks a level that has not been filled, so a new coder keeps -1 for any level
	 * its name lacks.
	 */
	int[] xCode = { -1, -1, -1, -1, -1 };
	int[] yCode = { -1, -1, -1, -1, -1 };
	/**
	 * A value of 0 stores the column minus 100 and writes a two-digit row and column; 1 writes
	 * hemisphere letters and three digits.
	 */
	int extended;
	/**
	 * Holds 91 weights, falling from 463 to 0, which distanceTo picks with the index 2*y1/3.
	 */
	static int [] distanceTable = {

		463, 462, 462, 462, 461, 461, 460, 459, 458, 457, 455, 454, 452, 451, 449, 447,

		445, 442, 440, 437, 435, 432, 429, 426, 422, 419, 416, 412, 408, 404, 400, 396,

		392, 388, 383, 379, 374, 369, 364, 359, 354, 349, 344, 338, 333, 327, 321, 315,

		309, 303, 297, 291, 285, 278, 272, 265, 258, 252, 245, 238, 231, 224, 217, 210,

		202, 195, 188, 180, 173, 165, 158, 150, 143, 135, 127, 119, 112, 104, 96, 88,

		80, 72, 64, 56, 48, 40, 32, 24, 16, 8, 0
	};

	/**
	 * Longitude/latitude split pairs: level 1 is 6x6, a level-2 third code is 3x3, level 3 is
	 * 10x10, and level 4 is 3x3 inside a level-3 cell.
	 */
	static byte [] subdivCounts = { 6, 6, 3, 3, 10, 10, 3, 3, 0, 0 };
	static byte [] gridDivs = { 6, 6, 6, 6, 5, 5 };




	public GridCoder(byte[] divs, int cutoff)
	{
	}

	public GridCoder()
	{
	}

	static String [] hexDigits = {
		"0", "1", "2", "3",
		"4", "5", "6", "7",
		"8", "9", "a", "b",
		"c", "d", "e", "f"
	};


	/**
	 * With GridUtil's scaling, LON_UNIT is one degree of longitude and LAT_UNIT is two thirds of a
	 * degree of latitude.
	 */
	static int LON_UNIT = 3600000;
	static int LAT_UNIT = 2400000;

	/**
	 * Sums code times span for each level. For CNE144334 the longitude corner is 4*108,000,000 +
	 * 3*18,000,000 + 4*3,600,000 = 500,400,000, with a span of 3,600,000.
	 */
	void computeFineBounds(GridBounds bounds)

	{
		if (level < 10)
		{
			computeCoarseBounds(bounds);
			return;
		}


		int subdiv0Lon = LON_UNIT * (180/gridDivs[0]);
		int subdiv0Lat = LAT_UNIT * (180/gridDivs[1]);

		bounds.lonMin = (eastWest * subdiv0Lon) * xCode[0];
		bounds.latMin = (northSouth * subdiv0Lat) * yCode[0];


		if (level == 12)
		{
			int subdiv1Lon = subdiv0Lon / gridDivs[2];
			int subdiv1Lat = subdiv0Lat / gridDivs[3];

			bounds.lonMin += eastWest * xCode[1] * subdiv1Lon;
			bounds.latMin += northSouth * yCode[1] * subdiv1Lat;

			subdiv0Lon = subdiv1Lon;
			subdiv0Lat = subdiv1Lat;
		}
		else if (level == 13)
		{
			int subdiv1Lon = subdiv0Lon / gridDivs[2];
			int subdiv1Lat = subdiv0Lat / gridDivs[3];

			bounds.lonMin += eastWest * xCode[1] * subdiv1Lon;
			bounds.latMin += northSouth * yCode[1] * subdiv1Lat;

			int subdiv2Lon = subdiv1Lon / gridDivs[4];
			int subdiv2Lat = subdiv1Lat / gridDivs[5];

			bounds.lonMin += eastWest * xCode[2] * subdiv2Lon;
			bounds.latMin += northSouth * yCode[2] * subdiv2Lat;

			subdiv0Lon = subdiv2Lon;
			subdiv0Lat = subdiv2Lat;
		}


		// West and south codes count outward from zero, so the minimum lies one span further out.
		// For example, level 11 with x code 0 in the west gives -108,000,000.
		if (eastWest == -1)
			bounds.lonMin -= subdiv0Lon;
		if (northSouth == -1)
			bounds.latMin -= subdiv0Lat;


		bounds.lonSpan = subdiv0Lon;
		bounds.latSpan = subdiv0Lat;
	}

	/**
	 * Starts from the one-degree column and row, then adds each code times its step; the last step
	 * becomes the span. For 5339452711: 500,400,000 + 5*450,000 + 7*45,000 + 1*15,000 =
	 * 502,980,000, with a span of 15,000.
	 */
	void computeCoarseBounds(GridBounds bounds)
	{
		int extendedWidth = 0;
		if (extended == 0)
			extendedWidth = 100;

		bounds.lonMin = LON_UNIT * (xCode[0] + extendedWidth);
		bounds.latMin = LAT_UNIT * yCode[0];
		// This is the eighth-unit step for the second code; a level-2 cell with no third code
		// keeps it as its span.
		int lonDelta = 450000;
		int latDelta = 300000;

		if (level == 1)
		{
			// at level 1 the second code is offset by ten and splits the first mesh 6 x 6
			lonDelta = LON_UNIT / subdivCounts[0];
			latDelta = LAT_UNIT / subdivCounts[1];
			bounds.lonMin += (xCode[1] - 10) * lonDelta;
			bounds.latMin += (yCode[1] - 10) * latDelta;
		}
		else
		{
			bounds.lonMin += xCode[1] * lonDelta;
			bounds.latMin += yCode[1] * latDelta;
		}

		if (level == 2 && xCode[2] >= 10)
		{
			// at level 2 a third code of ten or more splits the second mesh 3 x 3
			lonDelta = 450000 / subdivCounts[2];
			latDelta = 300000 / subdivCounts[3];
			bounds.lonMin += (xCode[2] - 10) * lonDelta;
			bounds.latMin += (yCode[2] - 10) * latDelta;
		}
		if (level >= 3)
		{
			bounds.lonMin += xCode[2] * 45000;
			bounds.latMin += yCode[2] * 30000;
			lonDelta = 450000 / subdivCounts[4];
			latDelta = 300000 / subdivCounts[5];
		}
		if (level == 4)
		{
			lonDelta = 450000 / (subdivCounts[4] * subdivCounts[6]);
			latDelta = 300000 / (subdivCounts[5] * subdivCounts[7]);

			bounds.lonMin += xCode[3] * lonDelta;
			bounds.latMin += yCode[3] * latDelta;
		}

		bounds.lonMin *= eastWest;
		bounds.latMin *= northSouth;

		if (eastWest == -1)
			bounds.lonMin -= lonDelta;
		if (northSouth == -1)
			bounds.latMin -= latDelta;

		bounds.lonSpan = lonDelta;
		bounds.latSpan = latDelta;
	}

	/**
	 * Counts the gap in level-4 steps on each axis, using this coder's level for both cells,
	 * weights each count and returns the truncated vector length. Codes left at -1 on both sides
	 * cancel out.
	 */
	int distanceTo(GridCoder p)
	{
		int x0 = xCode[0];
		if (extended == 0)
			x0 += 100;
		int x1 = p.xCode[0], y1 = p.yCode[0];
		if (p.extended == 0)
			x1 += 100;
		int dz = x1 - x0;

		int dx1 = p.xCode[1] - xCode[1];
		int dx2 = p.xCode[2] - xCode[2];
		int dx3 = p.xCode[3] - xCode[3];

		int dy0 = p.yCode[0] - yCode[0];
		int dy1 = p.yCode[1] - yCode[1];
		int dy2 = p.yCode[2] - yCode[2];
		int dy3 = p.yCode[3] - yCode[3];


		// in level-4 cells: a level-1 second code spans 40 of them, a level-2 third code 10
		int unit1 = level == 1 ? 40 : 30;
		int unit2 = level == 2 ? 10 : 3;
		int dx1f = dz*240 + dx1*unit1 + dx2*unit2 + dx3;
		int dy1f = dy0*240 + dy1*unit1 + dy2*unit2 + dy3;

		// 2*y1/3 turns p's row into whole degrees, so the row must stay at most 136 to index
		// within the 91 entries. One level-4 step east at row 53 gives table[35] = 379; one step
		// north gives 308.
		long kx = dx1f * distanceTable[2*y1/3];
		long ky = dy1f * 308;


		return (int)Math.sqrt(kx*kx + ky*ky);
	}

	/**
	 * A fine name is a level letter, hemisphere letters, the first row and column in decimal, then
	 * one hex digit per deeper code. The level-13 example reads CNE144334.
	 */
	String toGridName()
	{
		if (level < 10)
			return toNumericName();

		String sb = "";

		switch (level)
		{
		case 11:
			sb = sb + "A";
			break;
		case 12:
			sb = sb + "B";
			break;
		case 13:
			sb = sb + "C";
			break;
		default:
			break;
		}

		if (northSouth == 1)        			sb = sb + "N";
		else if (northSouth == -1)        	sb = sb + "S";

		if (eastWest == 1)        						sb = sb + "E";
		else if (eastWest == -1)       		 	 	sb = sb + "W";


		sb = sb + yCode[0];
		sb = sb + xCode[0];

		if (level == 11)
			return sb;

		sb = sb + hexDigits[yCode[1]];
		sb = sb + hexDigits[xCode[1]];
		if (level == 12)
		{
			return sb;
		}

		sb = sb + hexDigits[yCode[2]];
		sb = sb + hexDigits[xCode[2]];

		return sb;
	}

	/**
	 * Level-1 codes (10-15) come out as a to f, level-2 third codes as a to c, and level-3 and
	 * level-4 codes as digits; parse relies on this to tell the levels apart.
	 */
	String toNumericName()
	{
		String sb="";
		if (extended == 0)
		{
			if (yCode[0] < 10)
			{
				sb = sb +"0";
			}
			sb = sb + yCode[0];


			if (xCode[0] < 10)
				sb = sb + "0";
			sb = sb + xCode[0];

		}
		else
		{
			if (northSouth == 1)
			{
				sb = sb + "N";
			}
			else
				sb = sb + "S";
			if (eastWest == 1)
				sb = sb + "E";
			else
				sb = sb + "W";

			if (yCode[0] < 10)
				sb = sb + "0"+"0";
			else if (yCode[0] < 100)
				sb = sb + "0";

			sb = sb + yCode[0];

			if (xCode[0] < 10)
				sb = sb + "0"+"0";
			else if (xCode[0] < 100)
				sb = sb + "0";


			sb = sb + xCode[0];
		}
		switch (level)
		{
		case 1:
			sb = sb + hexDigits[yCode[1]];
			sb = sb + hexDigits[xCode[1]];
			break;

		case 2:
			sb = sb + yCode[1];
			sb = sb + xCode[1];

			sb = sb + hexDigits[yCode[2]];
			sb = sb + hexDigits[xCode[2]];
			break;

		case 3:
			sb = sb + yCode[1];
			sb = sb + xCode[1];


			sb = sb + hexDigits[yCode[2]];
			sb = sb + hexDigits[xCode[2]];
			break;
		default:
			sb = sb + yCode[1];
			sb = sb + xCode[1];


			sb = sb + hexDigits[yCode[2]];
			sb = sb + hexDigits[xCode[2]];


			sb = sb + hexDigits[yCode[3]];
			sb = sb + hexDigits[xCode[3]];

			break;

		}

		return sb;
	}

	/**
	 * Reads the signed input, so any western or southern position gets extended = 1.
	 */
	private void setWideFlag(int lonA, int latA)
	{
		int gridLat = latA / LAT_UNIT;
		int gridLon = lonA / LON_UNIT;


		if (gridLon > 100 && gridLat > 0)
			extended = 0;
		else
			extended = 1;

	}

	/**
	 * setWideFlag must run before encodeCoarse, because encodeCoarse reads extended. At level 13,
	 * lon 502,987,500 divides by 108,000,000, 18,000,000 and 3,600,000 into 4, 3 and 4; lat
	 * 128,475,000 gives 1, 4 and 3.
	 */
	void encode(int lon, int lat, int Level)
	{
		int lonPos = lon;
		int latPos = lat;
		setWideFlag(lon, lat);

		if (lonPos < 0)
		{
			eastWest = -1;
			lonPos = -lonPos;
		}
		else
			eastWest = 1;


		if (latPos < 0)
		{
			northSouth = -1;
			latPos = -latPos;
		}
		else
			northSouth = 1;



		if (Level < 10)
		{
			encodeCoarse(lonPos, latPos, Level);
			return;
		}

		level = Level;


		int subdiv0Lon = LON_UNIT * (180/gridDivs[0]);
		int subdiv0Lat = LAT_UNIT * (180/gridDivs[1]);


		xCode[0]  = lonPos / subdiv0Lon;
		yCode[0]  = latPos / subdiv0Lat;

		lonPos = lonPos % subdiv0Lon;
		latPos = latPos % subdiv0Lat;


		if (level == 11)    return;

		int subdiv1Lon = subdiv0Lon / gridDivs[2];
		int subdiv1Lat = subdiv0Lat / gridDivs[3];

		yCode[1] = latPos / subdiv1Lat;
		xCode[1] = lonPos / subdiv1Lon;
		lonPos = lonPos % subdiv1Lon;
		latPos = latPos % subdiv1Lat;

		if (level == 12)
			return;

		int subdiv2Lon = subdiv1Lon / gridDivs[4];
		int subdiv2Lat = subdiv1Lat / gridDivs[5];

		if (level == 13)
		{
			yCode[2] = latPos / subdiv2Lat;
			xCode[2] = lonPos / subdiv2Lon;


			return;
		}

		return;
	}


	/**
	 * Level-1 codes and level-2 third codes are stored plus 10 so that names show hex letters. At
	 * level 4, lon 502,987,500 and lat 128,475,000 give columns 39, 5, 7, 1 and rows 53, 4, 2, 1.
	 */
	public void encodeCoarse(int lonPos, int latPos, int Level)
	{

		level = Level;

		int extendedWidth = 0;
		if (extended == 0)
			extendedWidth = 100;

		yCode[0] = latPos / LAT_UNIT;

		xCode[0] = lonPos / LON_UNIT - extendedWidth;

		int lonRest = lonPos % LON_UNIT;

		int latRest = latPos % LAT_UNIT;
		if (level == 1)
		{
			yCode[1] = latRest / (LAT_UNIT / subdivCounts[1]) + 10;
			xCode[1] = lonRest / (LON_UNIT / subdivCounts[0]) + 10;
			return;
		}

		yCode[1] = latRest / 300000;
		xCode[1] = lonRest / 450000;


		latRest %= 300000;
		lonRest %= 450000;



		if (level == 2)
		{
			yCode[2] = latRest / (300000 / subdivCounts[3]) + 10;
			xCode[2] = lonRest / (450000 / subdivCounts[2]) + 10;
			return;
		}

		yCode[2] = latRest / (300000 / subdivCounts[5]);
		xCode[2] = lonRest / (450000 / subdivCounts[4]);

		if (level == 3)
		{
			return;
		}

		if (level == 4)
		{
			// The full position modulo the third step equals the leftover remainder, because 45000
			// and 30000 divide the larger steps. For example, 502,987,500 % 45,000 = 22,500, which
			// gives 1.
			yCode[3] = latPos % 30000 / (300000 / (subdivCounts[5] * subdivCounts[7]));
			xCode[3] = lonPos % 45000 / (450000 / (subdivCounts[4] * subdivCounts[6]));
			return;
		}
	}


	/**
	 * Reads ASCII digits from right to left; an empty range gives 0.
	 */
	int parseDecimal(String decimalString, int inBegin, int inEnd)
	{
		int n = 0;
		int shift = 1;
		for (int i = inEnd - 1; i >= inBegin; i--)
		{
			char ch = decimalString.charAt(i);
			n += (ch - '0') * shift;
			shift *= 10;
		}

		return n;
	}

	/**
	 * parse passes only one-character ranges, so the shift is zero and 'a' yields 10.
	 */
	int parseHex(String hexString, int inBegin, int inEnd)
	{
		int n = 0;
		for (int i = inBegin; i < inEnd; i++)
		{
			char ch = hexString.charAt(i);
			int digit;

			// characters above 'V' are read as lowercase hex letters
			if (ch > 'V') 
			{
				digit = ch - 'W';
			}
			else 
			{
				digit = ch - '0';
			}

			n += digit << (((inEnd - i - 1) << 2));
		}

		return n;
	}


	/**
	 * The level comes from the name's length and whether the last pair are digits; for example,
	 * 5339452711 has length 4 + 6, so it is level 4. Returns false when no length fits, and input
	 * that is too short throws from charAt.
	 */
	boolean parse(String gridName)
	{

		int length = gridName.length();
		int offset = 4;

		char ch = gridName.charAt(0);

		// Letters B to Y select the three-digit layout and move the codes to offset 8; any letter
		// other than N reads as south.
		if (ch > 'A' && ch < 'Z') 
		{
			if (ch == 'N') {
				northSouth = 1;
			}
			else {
				northSouth = -1;
			}

			ch = gridName.charAt(1);
			if (ch == 'W') {
				eastWest = -1;
			}
			else {
				eastWest = 1;
			}
			offset += 4;
			extended = 1;
		}

		// extended is only ever set to 1 here, so this branch relies on a new coder.
		if (extended == 0)
		{
			yCode[0] = parseDecimal(gridName, 0, 2);
			xCode[0] = parseDecimal(gridName, 2, 4);
		}
		else
		{
			yCode[0] = parseDecimal(gridName, 2, 5);
			xCode[0] = parseDecimal(gridName, 5, 8);
		}

		// Letters mean level 1; digits mean a level-2 name without its third code.
		if (length == offset + 2)
		{ 
			if (gridName.charAt(offset) >= '0' && gridName.charAt(offset) <= '9'
				&& gridName.charAt(offset + 1) >= '0' && gridName.charAt(offset + 1) <= '9')
			{
				level = 2;
			}
			else {
				level = 1;
			}

			yCode[1] = parseHex(gridName, offset, offset + 1);
			xCode[1] = parseHex(gridName, offset + 1, offset + 2);
			return true;
		}

		yCode[1] = parseHex(gridName, offset, offset + 1);
		xCode[1] = parseHex(gridName, offset + 1, offset + 2);
		if (length == offset + 4)
		{


			// Digits mean level 3; letters mean a level-2 third code of 10 or more.
			if (gridName.charAt(offset + 2) >= '0' && gridName.charAt(offset + 2) <= '9'
				&& gridName.charAt(offset + 3) >= '0' && gridName.charAt(offset + 3) <= '9')
			{
				level = 3;
			}
			else {
				level = 2;
			}

			yCode[2] = parseHex(gridName, offset + 2, offset + 3);
			xCode[2] = parseHex(gridName, offset + 3, offset + 4);
			return true;
		}

		yCode[2] = parseHex(gridName, offset + 2, offset + 3);
		xCode[2] = parseHex(gridName, offset + 3, offset + 4);
		if (length == offset + 6)
		{
			level = 4;
			yCode[3] = parseHex(gridName, offset + 4, offset + 5);
			xCode[3] = parseHex(gridName, offset + 5, offset + 6);
			return true;
		}
		else
		{
			return false;
		}

	}
}

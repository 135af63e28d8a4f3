/*
 * Holds fixed lists of integer attribute ids as public static arrays, one list per field, with no
 * methods or other state. Each non-empty list keeps its ids in strictly ascending order with no
 * repeats, and many lists are empty. Every field is its own array object: some hold the same ids
 * as others, but changing one never changes another. The class is abstract yet has nothing to
 * implement, so callers reach the fields only through the class name.
 */
package app.ui.styles;

// Attribute id arrays used when reading styled attributes.
public abstract class StyleableAttrs {
	/**
	 * An empty initializer gives an array of length zero. A loop over it does nothing, and any
	 * index into it throws ArrayIndexOutOfBoundsException. Each such field is still a separate
	 * array object, so two empty fields are never the same reference.
	 */
	public static final int[] attrSetLa = {
	};
	/**
	 * Declaring the field final fixes only the reference; the element stays writable through the
	 * array, and a write would be seen by every reader of this field.
	 */
	public static final int[] attrSetLb = {
		16842931
	};
	/**
	 * This single id also appears inside attrSetUO. The two arrays are separate objects, so if
	 * they are meant to agree, an edit to one needs the same edit to the other.
	 */
	public static final int[] attrSetLc = {
		16843071
	};
	/**
	 * The new int[] { } form builds the same length-zero array as the bare { } form used for
	 * attrSetLa; the two spellings are interchangeable in a field initializer.
	 */
	public static final int[] attrSetLd = new int[] {
	};
	/**
	 * Ids stay in strictly ascending order, as in every non-empty array here. Inserting a new id
	 * in its sorted place moves each later entry up one position, so code that refers to entries
	 * by position must shift with it. For example, adding an id between 2130968657 and 2130968812
	 * would move 2130968812 from position 2 to position 3.
	 */
	public static final int[] attrSetLe = {
		2130968650,
		2130968657,
		2130968812,
		2130969115,
		2130969626,
		2130969774,
	};
	/**
	 * Java allows the comma after the last id, and it adds no element, so this array has length
	 * two.
	 */
	public static final int[] attrSetLf = {
		2130969023,
		2130969159,
	};
	public static final int[] attrSetLg = {
		2130968616,
		2130968617,
		2130968618,
	};
	public static final int[] attrSetLh = {
	};
	/**
	 * Holds the same six ids, in the same order, as attrSetUFN1; as two arrays, each can change
	 * without the other.
	 */
	public static final int[] attrSetLi = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533,
	};
	public static final int[] attrSetLj = {
		16842960,
		16843161,
	};
	/**
	 * 16843161 is also in attrSetLj, where it is the last entry (position 1), while here it is the
	 * first (position 0).
	 */
	public static final int[] attrSetLk = {
		16843161,
		16843849,
		16843850,
		16843851,
	};
	public static final int[] attrSetLl = {
	};
	public static final int[] attrSetLm = {
		2130969603,
		2130969604,
		2130969608,
		2130969609,
	};
	public static final int[] attrSetLn = {
		2130969275,
		2130969276,
		2130969277,
	};
	public static final int[] attrSetLo = new int[] {
	};
	public static final int[] attrSetLp = {
		16843033,
		2130969592,
		2130969757,
		2130969758,
	};
	public static final int[] attrSetLq = {
		16843074,
		2130969751,
		2130969752,
		2130969753,
	};
	public static final int[] attrSetLr = {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667,
	};
	public static final int[] attrSetLs = {
	};
	public static final int[] attrSetLt = {
	};
	public static final int[] attrSetLu = {
	};
	public static final int[] attrSetLv = {
	};
	public static final int[] attrSetLw = {
	};
	/**
	 * The last two ids here, 2130969546 and 2130969554, make up all of attrSetUNN0. They sit at
	 * positions 3 and 4 here but at 0 and 1 there.
	 */
	public static final int[] attrSetLx = {
		16843072,
		2130968887,
		2130969170,
		2130969546,
		2130969554,
	};
	public static final int[] attrSetLy = {
	};
	public static final int[] attrSetLz = {
		2130968624,
	};
	public static final int[] attrSetUA = {
		2130969508,
		2130969557,
	};
	public static final int[] attrSetUB = {
	};
	/**
	 * Holds ten consecutive ids from 2130968744 to 2130968753, so position i holds 2130968744 plus
	 * i. This holds only while no id is removed or added in the middle.
	 */
	public static final int[] attrSetUC = {
		2130968744,
		2130968745,
		2130968746,
		2130968747,
		2130968748,
		2130968749,
		2130968750,
		2130968751,
		2130968752,
		2130968753,
	};
	public static final int[] attrSetUD = {
		16843016,
		2130968756,
		2130968757,
		2130968758,
	};
	public static final int[] attrSetUE = {
	};
	public static final int[] attrSetUF = {
		2130968761,
		2130968782,
		2130968783,
		2130968784,
		2130969543,
		2130969575,
		2130969576,
	};
	public static final int[] attrSetUG = {
		2130969155,
		2130969157,
		2130969158,
	};
	public static final int[] attrSetUH = {
		2130968801,
		2130968804,
	};
	public static final int[] attrSetUI = {
		2130968802,
		2130969337,
		2130969544,
	};
	public static final int[] attrSetUJ = {
	};
	public static final int[] attrSetUK = {
		2130969213,
		2130969214,
	};
	public static final int[] attrSetUL = {
		16843173,
		16843551,
		16844359,
		2130968625,
		2130969199,
	};
	public static final int[] attrSetUM = {
		16843015,
		2130968724,
		2130968734,
		2130968735,
	};
	public static final int[] attrSetUN = {
	};
	/**
	 * This is the longest array here, and it stays one ascending run from its smaller ids to its
	 * larger ones. Its runs of consecutive ids have gaps, for example 2130969084 is followed by
	 * 2130969086. An id's position therefore can't be worked out from its value alone.
	 */
	public static final int[] attrSetUO = {
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16842996,
		16842997,
		16842998,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843701,
		16843702,
		16843840,
		16844091,
		16844092,
		2130968679,
		2130968680,
		2130968681,
		2130968755,
		2130968794,
		2130968795,
		2130968796,
		2130968797,
		2130968798,
		2130968889,
		2130968892,
		2130968893,
		2130969072,
		2130969073,
		2130969074,
		2130969075,
		2130969076,
		2130969077,
		2130969078,
		2130969079,
		2130969080,
		2130969081,
		2130969082,
		2130969083,
		2130969084,
		2130969086,
		2130969087,
		2130969088,
		2130969089,
		2130969090,
		2130969111,
		2130969207,
		2130969215,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969220,
		2130969221,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969231,
		2130969232,
		2130969233,
		2130969234,
		2130969235,
		2130969236,
		2130969237,
		2130969238,
		2130969239,
		2130969240,
		2130969241,
		2130969242,
		2130969243,
		2130969244,
		2130969245,
		2130969246,
		2130969247,
		2130969248,
		2130969249,
		2130969250,
		2130969251,
		2130969252,
		2130969253,
		2130969254,
		2130969255,
		2130969256,
		2130969257,
		2130969258,
		2130969259,
		2130969260,
		2130969262,
		2130969263,
		2130969264,
		2130969265,
		2130969266,
		2130969267,
		2130969268,
		2130969269,
		2130969270,
		2130969273,
		2130969274,
		2130969278,
	};
	public static final int[] attrSetUP = {
		2130969514,
		2130969515,
		2130969516,
		2130969517,
	};
	public static final int[] attrSetUQ = {
		2130968895,
		2130969490,
	};
	public static final int[] attrSetUR = {
	};
	public static final int[] attrSetUS = {
	};
	public static final int[] attrSetUT = {
		2130969198,
		2130969611,
	};
	/**
	 * Its first id is the single entry of attrSetLb and also the first entry of attrSetLwN0.
	 */
	public static final int[] attrSetUU = {
		16842931,
		2130969210,
		2130969211,
		2130969212,
		2130969261,
		2130969271,
		2130969272,
	};
	public static final int[] attrSetUV = {
	};
	public static final int[] attrSetUW = {
	};
	/**
	 * Its one id is the second entry (position 1) of attrSetUY.
	 */
	public static final int[] attrSetUX = {
		2130968996,
	};
	public static final int[] attrSetUY = {
		2130968815,
		2130968996,
		2130969034,
		2130969035,
		2130969121,
		2130969563,
		2130969567,
	};
	/**
	 * The first id equals the single entry of attrSetLbN0.
	 */
	public static final int[] attrSetUZ = {
		2130968682,
		2130968683,
	};
	public static final int[] attrSetLaN0 = {
	};
	public static final int[] attrSetLbN0 = {
		2130968682,
	};
	public static final int[] attrSetLcN0 = {
		2130969187,
		2130969284,
	};
	public static final int[] attrSetLdN0 = {
		2130969093,
		2130969094,
		2130969095,
		2130969096,
		2130969097,
		2130969098,
		2130969099,
	};
	public static final int[] attrSetLeN0 = {
	};
	public static final int[] attrSetLfN0 = {
		16843017,
		16843264,
		2130969105,
	};
	public static final int[] attrSetLgN0 = {
		16842755,
		16842960,
		16842961,
	};
	public static final int[] attrSetLhN0 = {
		16842755,
		16842961,
	};
	public static final int[] attrSetLiN0 = {
	};
	public static final int[] attrSetLjN0 = {
		16843173,
		16844052,
	};
	public static final int[] attrSetLkN0 = {
	};
	public static final int[] attrSetLlN0 = {
	};
	public static final int[] attrSetLmN0 = {
	};
	public static final int[] attrSetLnN0 = {
	};
	public static final int[] attrSetLoN0 = new int[] {
	};
	public static final int[] attrSetLpN0 = new int[] {
	};
	public static final int[] attrSetLqN0 = new int[] {
	};
	public static final int[] attrSetLrN0 = {
	};
	public static final int[] attrSetLsN0 = {
	};
	public static final int[] attrSetLtN0 = {
	};
	public static final int[] attrSetLuN0 = {
	};
	public static final int[] attrSetLvN0 = {
	};
	public static final int[] attrSetLwN0 = {
		16842931,
		16842996,
		16842997,
		16843137,
	};
	public static final int[] attrSetLxN0 = {
		2130969152,
		2130969156,
	};
	public static final int[] attrSetLyN0 = {
		16843436,
		16843437,
	};
	public static final int[] attrSetLzN0 = {
		2130968791,
		2130969145,
		2130969146,
	};
	public static final int[] attrSetUAN0 = {
		2130968652,
		2130968653,
		2130968654,
		2130968655,
		2130968659,
	};
	public static final int[] attrSetUBN0 = {
		2130969309,
		2130969310,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
	};
	public static final int[] attrSetUCN0 = {
		16843296,
		16843916,
		2130968988,
		2130969570,
		2130969571,
		2130969572,
		2130969573,
	};
	public static final int[] attrSetUDN0 = {
	};
	public static final int[] attrSetUEN0 = {
		16842766,
		2130968760,
		2130969543,
		2130969576,
	};
	public static final int[] attrSetUFN0 = {
	};
	public static final int[] attrSetUGN0 = {
	};
	public static final int[] attrSetUHN0 = {
	};
	public static final int[] attrSetUIN0 = {
	};
	public static final int[] attrSetUJN0 = {
		2130969606,
		2130969607,
	};
	public static final int[] attrSetUKN0 = {
		2130968965,
		2130968967,
		2130968968,
		2130968970,
		2130969205,
	};
	public static final int[] attrSetULN0 = {
		2130968734,
		2130969813,
	};
	/**
	 * Holds twelve consecutive ids, 2130969428 through 2130969439, so position i holds 2130969428
	 * plus i.
	 */
	public static final int[] attrSetUMN0 = {
		2130969428,
		2130969429,
		2130969430,
		2130969431,
		2130969432,
		2130969433,
		2130969434,
		2130969435,
		2130969436,
		2130969437,
		2130969438,
		2130969439,
	};
	public static final int[] attrSetUNN0 = {
		2130969546,
		2130969554,
	};
	public static final int[] attrSetUON0 = {
		2130969738,
		2130969739,
		2130969740,
		2130969741,
		2130969793,
		2130969794,
		2130969795,
	};
	/**
	 * Shares its last two ids with attrSetUQN0; only the first entry differs.
	 */
	public static final int[] attrSetUPN0 = {
		16843958,
		16844159,
		2130969283,
	};
	public static final int[] attrSetUQN0 = {
		16842804,
		16844159,
		2130969283,
	};
	public static final int[] attrSetURN0 = {
		2130968659,
		2130968803,
		2130969197,
	};
	public static final int[] attrSetUSN0 = {
		2130969302,
		2130969304,
		2130969443,
		2130969623,
		2130969761,
	};
	public static final int[] attrSetUTN0 = {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232,
	};
	public static final int[] attrSetUUN0 = {
	};
	public static final int[] attrSetUVN0 = {
	};
	public static final int[] attrSetUWN0 = {
		2130969376,
		2130969377,
		2130969378,
		2130969379,
		2130969380,
		2130969381,
	};
	public static final int[] attrSetUXN0 = {
	};
	public static final int[] attrSetUYN0 = {
		2130969411,
		2130969412,
		2130969413,
		2130969414,
		2130969415,
		2130969416,
		2130969417,
		2130969418,
	};
	public static final int[] attrSetUZN0 = {
		2130969454,
		2130969457,
	};
	public static final int[] attrSetLaN1 = {
	};
	public static final int[] attrSetLbN1 = {
		2130968634,
		2130968934,
		2130969207,
		2130969382,
		2130969422,
		2130969564,
	};
	public static final int[] attrSetLcN1 = {
		2130968952,
		2130969208,
	};
	public static final int[] attrSetLdN1 = {
		2130969666,
		2130969667,
		2130969668,
	};
	public static final int[] attrSetLeN1 = {
		16843093,
		16843097,
		16843173,
		2130969305,
		2130969546,
	};
	public static final int[] attrSetLfN1 = {
	};
	public static final int[] attrSetLgN1 = {
	};
	public static final int[] attrSetLhN1 = {
	};
	public static final int[] attrSetLiN1 = {
		2130968800,
		2130969665,
	};
	public static final int[] attrSetLjN1 = {
	};
	public static final int[] attrSetLkN1 = {
		16843126,
		16843465,
		2130969460,
	};
	public static final int[] attrSetLlN1 = {
		2130969602,
	};
	public static final int[] attrSetLmN1 = {
		16842972,
		16843551,
		2130969249,
		2130969422,
		2130969822,
	};
	/**
	 * Holds 2130969337, which is also the middle entry (position 1) of attrSetUI.
	 */
	public static final int[] attrSetLnN1 = {
		2130969337,
	};
	public static final int[] attrSetLoN1 = {
		2130969373,
		2130969814,
	};
	public static final int[] attrSetLpN1 = {
		2130969462,
		2130969469,
	};
	public static final int[] attrSetLqN1 = {
	};
	public static final int[] attrSetLrN1 = {
		16843037,
		2130968698,
		2130968699,
		2130968926,
		2130969165,
		2130969529,
	};
	public static final int[] attrSetLsN1 = {
		2130969160,
	};
	public static final int[] attrSetLtN1 = {
		2130968689,
	};
	public static final int[] attrSetLuN1 = {
	};
	public static final int[] attrSetLvN1 = {
	};
	/**
	 * Ids run from 2130968915 to 2130968919, skip 2130968920, then continue to 2130968925. So
	 * position 5 holds 2130968921 rather than 2130968920.
	 */
	public static final int[] attrSetLwN1 = {
		2130968915,
		2130968916,
		2130968917,
		2130968918,
		2130968919,
		2130968921,
		2130968922,
		2130968923,
		2130968924,
		2130968925,
	};
	public static final int[] attrSetLxN1 = {
	};
	public static final int[] attrSetLyN1 = {
	};
	public static final int[] attrSetLzN1 = {
		2130968731,
		2130968865,
		2130969532,
	};
	public static final int[] attrSetUAN1 = {
	};
	public static final int[] attrSetUBN1 = {
		2130969579,
		2130969580,
		2130969581,
	};
	public static final int[] attrSetUCN1 = {
	};
	public static final int[] attrSetUDN1 = {
		16842930,
		16843126,
		16843131,
		16843362,
		2130969494,
	};
	public static final int[] attrSetUEN1 = {
		16842960,
		2130968894,
	};
	public static final int[] attrSetUFN1 = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533,
	};
	public static final int[] attrSetUGN1 = {
		16843161,
	};
	public static final int[] attrSetUHN1 = {
		2130968956,
	};
	public static final int[] attrSetUIN1 = {
		2130969631,
	};
	public static final int[] attrSetUJN1 = {
	};
	/**
	 * The single id is the second entry of attrSetULN0.
	 */
	public static final int[] attrSetUKN1 = {
		2130969813,
	};
	public static final int[] attrSetULN1 = {
		16842754,
		16842994,
		16843087,
	};
	/**
	 * Holds twenty-seven ascending ids with two gaps, where 2130969658 and 2130969661 are absent.
	 * Positions 0 to 21 equal the offset from 2130969636, but position 22 holds 2130969659, an
	 * offset of 23.
	 */
	public static final int[] attrSetUMN1 = {
		2130969636,
		2130969637,
		2130969638,
		2130969639,
		2130969640,
		2130969641,
		2130969642,
		2130969643,
		2130969644,
		2130969645,
		2130969646,
		2130969647,
		2130969648,
		2130969649,
		2130969650,
		2130969651,
		2130969652,
		2130969653,
		2130969654,
		2130969655,
		2130969656,
		2130969657,
		2130969659,
		2130969660,
		2130969662,
		2130969663,
		2130969664,
	};
	public static final int[] attrSetUNN1 = {
		2130969109,
	};
	public static final int[] attrSetUON1 = {
	};
	public static final int[] attrSetUPN1 = {
	};
	public static final int[] attrSetUQN1 = {
		2130969719,
	};
	public static final int[] attrSetURN1 = {
	};
	public static final int[] attrSetUSN1 = {
		16842804,
		2130969010,
		2130969011,
	};
	public static final int[] attrSetUTN1 = {
	};
	public static final int[] attrSetUUN1 = {
	};
	public static final int[] attrSetUVN1 = {
	};
	public static final int[] attrSetUWN1 = {
	};
	public static final int[] attrSetUXN1 = {
		2130968894,
		2130969519,
		2130969520,
		2130969521,
		2130969522,
	};
	public static final int[] attrSetUYN1 = {
		16842752,
		16842970,
		2130969464,
		2130969467,
		2130969734,
	};
	public static final int[] attrSetUZN1 = {
		16842964,
		2130968659,
		2130968660,
	};
	/**
	 * Its one id is also the first entry of attrSetUO.
	 */
	public static final int[] attrSetLa2 = {
		16842948,
	};
	public static final int[] attrSetLb2 = {
		16842960,
		16842994,
		16842995,
	};
	public static final int[] attrSetLc2 = {
	};
	/**
	 * The single id also appears in attrSetUO. As in the other one-entry arrays, index 0 is the
	 * only valid index.
	 */
	public static final int[] attrSetLd2 = {
		2130968889,
	};
}

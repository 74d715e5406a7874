package com.draribex.tvfit;

/**
 * Attribute IDs are package byte 0x7F, type byte 0x01, then a 16-bit entry index, so
 * alignmentMode, 2130771968, is 0x7F010000.
 */
public final class R$attr {
	/**
	 * These are static final int constants that javac copies into each class reading them, so a
	 * class compiled against older numbers keeps them.
	 */
	public static final int alignmentMode      = 2130771968;
	public static final int appTitle           = 2130771969;
	public static final int appTitleColor      = 2130771970;
	public static final int appTitleSize       = 2130771971;
	public static final int gapLength          = 2130771972;
	public static final int childwidth         = 2130771973;
	public static final int base_padding       = 2130771974;
	public static final int need_shadow        = 2130771975;
	public static final int row                = 2130771976;
	public static final int column             = 2130771977;
	public static final int focusUp            = 2130771978;
	public static final int focusDown          = 2130771979;
	public static final int titleText          = 2130771980;
	public static final int titleColor         = 2130771981;
	public static final int titleSize          = 2130771982;
	public static final int other              = 2130771983;
	public static final int otherSize          = 2130771984;
	public static final int otherColor         = 2130771985;
	public static final int index              = 2130771986;
	public static final int indexColor         = 2130771987;
	public static final int indexSize          = 2130771988;
	public static final int textContentHeight  = 2130771989;
	public static final int textContentBg      = 2130771990;
	public static final int textContentBgFocused  = 2130771991;
	public static final int textContentStyle      = 2130771992;


	/**
	 * Entries follow declaration order, not name order: rowCount is entry 0x19 and distance ends
	 * the range at 0x25 (2130772005).
	 */
	public static final int rowCount                 = 2130771993;
	public static final int columnCount              = 2130771994;
	public static final int useDefaultMargins        = 2130771995;
	public static final int rowOrderPreserved        = 2130771996;
	public static final int columnOrderPreserved     = 2130771997;
	public static final int layout_row               = 2130771998;
	public static final int layout_rowSpan           = 2130771999;
	public static final int layout_columnSpan        = 2130772000;
	public static final int dividerWidth        = 2130772001;
	public static final int progressWidth       = 2130772002;
	public static final int Diameter             =2130772003;
	public static final int bgwidth              =2130772004;
	public static final int distance             =2130772005;
}

package com.draribex.tvfit;

/**
 * Attribute arrays for custom and reused views, plus the index of each attribute within its array.
 * A view passes the array to obtainStyledAttributes and then reads the returned TypedArray at
 * these indices. The indices are only valid for the array as it stands: reordering, inserting or
 * removing an element shifts every later attribute and makes views read the wrong value.
 */
public final class R$styleable
{
	/**
	 * AppView_appTitle, AppView_appTitleColor and AppView_appTitleSize are 0, 1 and 2, matching
	 * the three elements assigned to AppView in the static block.
	 */
	public static final int[] AppView;
	public static final int AppView_appTitle = 0;
	public static final int AppView_appTitleColor = 1;
	public static final int AppView_appTitleSize = 2;
	public static final int[] BasePageLayout;
	/**
	 * The index numbers do not follow the order the names are listed in. base_padding is 2,
	 * childwidth is 1 and gapLength is 0, so the array order, not the name order, decides which
	 * slot holds which attribute.
	 */
	public static final int BasePageLayout_base_padding = 2;
	public static final int BasePageLayout_childwidth = 1;
	public static final int BasePageLayout_column = 5;
	public static final int BasePageLayout_focusDown = 7;
	public static final int BasePageLayout_focusUp = 6;
	public static final int BasePageLayout_gapLength = 0;
	public static final int BasePageLayout_need_shadow = 3;
	public static final int BasePageLayout_row = 4;
	public static final int[] BaseWukongImageView;
	/**
	 * BaseWukongImageView has 13 elements, so valid indices run 0 to 12. The text-related
	 * attributes occupy slots 0 to 2, and titleText sits at 0.
	 */
	public static final int BaseWukongImageView_index = 6;
	public static final int BaseWukongImageView_indexColor = 7;
	public static final int BaseWukongImageView_indexSize = 8;
	public static final int BaseWukongImageView_other = 3;
	public static final int BaseWukongImageView_otherColor = 5;
	public static final int BaseWukongImageView_otherSize = 4;
	public static final int BaseWukongImageView_textContentBg = 10;
	public static final int BaseWukongImageView_textContentBgFocused = 11;
	public static final int BaseWukongImageView_textContentHeight = 9;
	public static final int BaseWukongImageView_textContentStyle = 12;
	public static final int BaseWukongImageView_titleColor = 1;
	public static final int BaseWukongImageView_titleSize = 2;
	public static final int BaseWukongImageView_titleText = 0;
	public static final int[] FlowLayout;
	/**
	 * FlowLayout_Layout applies to a child's layout parameters, while FlowLayout applies to the
	 * container. FlowLayout_android_gravity and FlowLayout_Layout_android_layout_gravity are both
	 * 0 because each indexes its own one-element array, not because they share a slot.
	 */
	public static final int[] FlowLayout_Layout;
	public static final int FlowLayout_Layout_android_layout_gravity = 0;
	public static final int FlowLayout_android_gravity = 0;
	public static final int[] GridLayout;
	/**
	 * GridLayout_Layout has five elements, indexed 0 to 4. Its indices must not be used with the
	 * GridLayout array, which has seven elements and a different order.
	 */
	public static final int[] GridLayout_Layout;
	public static final int GridLayout_Layout_android_layout_column = 1;
	public static final int GridLayout_Layout_android_layout_gravity = 0;
	public static final int GridLayout_Layout_layout_columnSpan = 4;
	public static final int GridLayout_Layout_layout_row = 2;
	public static final int GridLayout_Layout_layout_rowSpan = 3;
	public static final int GridLayout_alignmentMode = 1;
	public static final int GridLayout_android_orientation = 0;
	public static final int GridLayout_columnCount = 3;
	public static final int GridLayout_columnOrderPreserved = 6;
	public static final int GridLayout_rowCount = 2;
	public static final int GridLayout_rowOrderPreserved = 5;
	public static final int GridLayout_useDefaultMargins = 4;
	public static final int[] HorizontalListView;
	public static final int HorizontalListView_android_divider = 1;
	public static final int HorizontalListView_android_fadingEdgeLength = 0;
	public static final int HorizontalListView_android_requiresFadingEdge = 2;
	public static final int HorizontalListView_dividerWidth = 3;
	public static final int[] ViewGroup_MarginLayout;
	public static final int ViewGroup_MarginLayout_android_layout_margin = 0;
	public static final int ViewGroup_MarginLayout_android_layout_marginBottom = 4;
	public static final int ViewGroup_MarginLayout_android_layout_marginLeft = 1;
	public static final int ViewGroup_MarginLayout_android_layout_marginRight = 3;
	public static final int ViewGroup_MarginLayout_android_layout_marginTop = 2;
	public static final int[] WukongProgressBar;
	/**
	 * The WukongProgressBar indices 0 to 3 map one to one onto the four elements assigned in order
	 * at the end of the static block.
	 */
	public static final int WukongProgressBar_Diameter = 1;
	public static final int WukongProgressBar_bgwidth = 2;
	public static final int WukongProgressBar_distance = 3;
	public static final int WukongProgressBar_progressWidth = 0;
	
	/**
	 * The arrays are filled here, not in field initializers, so they exist once the class is
	 * loaded. The final fields cannot be reassigned, but array elements can still be written, and
	 * any write would corrupt attribute lookups for every view that uses that array.
	 */
	static
	{
		AppView = new int[] { 2130771969, 2130771970, 2130771971 };
		BasePageLayout = new int[] { 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979 };
		BaseWukongImageView = new int[] { 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992 };
		int[] flowLayoutAttrs = new int[1];
		// Single-element arrays: both the container array and the child-parameter array carry one
		// attribute, so index 0 is the only valid read.
		flowLayoutAttrs[0] = 16842927;
		FlowLayout = flowLayoutAttrs;
		int[] flowLayoutParamsAttrs = new int[1];
		flowLayoutParamsAttrs[0] = 16842931;
		FlowLayout_Layout = flowLayoutParamsAttrs;
		int[] gridLayoutAttrs = new int[7];
		// Element positions here must match the GridLayout_ index constants above. For example,
		// GridLayout_android_orientation = 0 reads element 0, and GridLayout_columnOrderPreserved
		// = 6 reads the last one.
		gridLayoutAttrs[0] = 16842948;
		gridLayoutAttrs[1] = 2130771968;
		gridLayoutAttrs[2] = 2130771993;
		gridLayoutAttrs[3] = 2130771994;
		gridLayoutAttrs[4] = 2130771995;
		gridLayoutAttrs[5] = 2130771996;
		gridLayoutAttrs[6] = 2130771997;
		GridLayout = gridLayoutAttrs;
		int[] gridLayoutParamsAttrs = new int[5];
		// Element 0 of this array has the same value as element 0 of FlowLayout_Layout. The same
		// attribute can appear in several arrays, each with its own index constant.
		gridLayoutParamsAttrs[0] = 16842931;
		gridLayoutParamsAttrs[1] = 16843084;
		gridLayoutParamsAttrs[2] = 2130771998;
		gridLayoutParamsAttrs[3] = 2130771999;
		gridLayoutParamsAttrs[4] = 2130772000;
		GridLayout_Layout = gridLayoutParamsAttrs;
		int[] horizontalListViewAttrs = new int[4];
		// The element order matches HorizontalListView_android_fadingEdgeLength = 0,
		// android_divider = 1, android_requiresFadingEdge = 2 and dividerWidth = 3.
		horizontalListViewAttrs[0] = 16842976;
		horizontalListViewAttrs[1] = 16843049;
		horizontalListViewAttrs[2] = 16843685;
		horizontalListViewAttrs[3] = 2130772001;
		HorizontalListView = horizontalListViewAttrs;
		int[] marginLayoutAttrs = new int[5];
		// The five margin attributes follow the index constants in order: margin 0, marginLeft 1,
		// marginTop 2, marginRight 3, marginBottom 4.
		marginLayoutAttrs[0] = 16842998;
		marginLayoutAttrs[1] = 16842999;
		marginLayoutAttrs[2] = 16843000;
		marginLayoutAttrs[3] = 16843001;
		marginLayoutAttrs[4] = 16843002;
		ViewGroup_MarginLayout = marginLayoutAttrs;
		int[] progressBarAttrs = new int[4];
		progressBarAttrs[0] = 2130772002;
		progressBarAttrs[1] = 2130772003;
		progressBarAttrs[2] = 2130772004;
		progressBarAttrs[3] = 2130772005;
		WukongProgressBar = progressBarAttrs;
	}
}

/*
 * Holds int ids as public static final fields, one per name, so other code can refer to an id
 * through a field rather than a bare number. Most fields get their value from a constant
 * initializer on the declaration line. The rest are blank finals that get their value once, in the
 * static block at the end. Both groups together form one sequence whose values rise in declaration
 * order, with some numbers skipped. The split affects callers: the compiler copies constant fields
 * into the code that uses them, while static-block fields are read from this class at run time.
 */
package app.resource;

/**
 * The class is abstract and declares no constructor, so it cannot be created with new and is only
 * used through its static fields. Every field is final, so no id can be reassigned once the class
 * has been initialized.
 */
public abstract class Attr {
    /**
     * This is the lowest id in the class. The initializer is a constant expression, so javac
     * copies the literal 2130968576 into every class that reads Attr.actionBarDivider. If the
     * value changes here, those classes keep the old number until they are recompiled too.
     */
    public static final int actionBarDivider = 2130968576;
    public static final int actionBarItemBackground = 2130968577;
    /**
     * This is a blank final; the static block assigns it 2130968578. That places it between
     * actionBarItemBackground (2130968577) and actionBarSize (2130968579). Another class reading
     * it does a real field access, which first triggers initialization of Attr; reading the
     * inlined constants around it does not.
     */
    public static final int actionBarPopupTheme;
    public static final int actionBarSize;
    public static final int actionBarSplitStyle = 2130968580;
    public static final int actionBarStyle;
    public static final int actionBarTabBarStyle = 2130968582;
    public static final int actionBarTabStyle = 2130968583;
    public static final int actionBarTabTextStyle = 2130968584;
    /**
     * Because actionBarTheme is not a compile-time constant, it cannot be a case label in a switch
     * or an annotation attribute value. The constant fields on either side of it, such as
     * actionBarTabTextStyle, can.
     */
    public static final int actionBarTheme;
    public static final int actionBarWidgetTheme;
    public static final int actionButtonStyle = 2130968587;
    public static final int actionDropDownStyle = 2130968588;
    public static final int actionLayout = 2130968589;
    public static final int actionMenuTextAppearance = 2130968590;
    public static final int actionMenuTextColor = 2130968591;
    public static final int actionModeBackground = 2130968592;
    public static final int actionModeCloseButtonStyle = 2130968593;
    public static final int actionModeCloseContentDescription = 2130968594;
    public static final int actionModeCloseDrawable = 2130968595;
    public static final int actionModeCopyDrawable = 2130968596;
    public static final int actionModeCutDrawable = 2130968597;
    public static final int actionModeFindDrawable = 2130968598;
    public static final int actionModePasteDrawable = 2130968599;
    /**
     * actionModePopupWindowStyle takes 2130968600 from the static block. That fills the step
     * between actionModePasteDrawable (2130968599) and actionModeSelectAllDrawable (2130968601),
     * so the run of ids here has no gap.
     */
    public static final int actionModePopupWindowStyle;
    public static final int actionModeSelectAllDrawable = 2130968601;
    public static final int actionModeShareDrawable = 2130968602;
    public static final int actionModeSplitBackground = 2130968603;
    public static final int actionModeStyle;
    public static final int actionModeTheme = 2130968605;
    public static final int actionModeWebSearchDrawable = 2130968606;
    public static final int actionOverflowButtonStyle;
    public static final int actionOverflowMenuStyle;
    public static final int actionProviderClass = 2130968609;
    /**
     * The values jump from 2130968609 to 2130968611 here and to 2130968613 on the next line. No
     * field in this class holds the skipped numbers.
     */
    public static final int actionViewClass = 2130968611;
    public static final int activityChooserViewStyle = 2130968613;
    public static final int alertDialogButtonGroupStyle = 2130968617;
    /**
     * alertDialogCenterButtons, alertDialogStyle and alertDialogTheme take 2130968618 to
     * 2130968620 from the static block. This fills the run between alertDialogButtonGroupStyle
     * (2130968617) and allowStacking (2130968621).
     */
    public static final int alertDialogCenterButtons;
    public static final int alertDialogStyle;
    public static final int alertDialogTheme;
    public static final int allowStacking = 2130968621;
    public static final int alphabeticModifiers = 2130968623;
    public static final int arrowHeadLength = 2130968633;
    public static final int arrowShaftLength = 2130968634;
    /**
     * autoCompleteTextViewStyle is assigned 2130968638 in the static block. It lies between
     * arrowShaftLength (2130968634) and autoSizeMaxTextSize (2130968640), with several numbers on
     * both sides left without a field.
     */
    public static final int autoCompleteTextViewStyle;
    public static final int autoSizeMaxTextSize = 2130968640;
    public static final int autoSizeMinTextSize = 2130968641;
    public static final int autoSizePresetSizes = 2130968642;
    public static final int autoSizeStepGranularity = 2130968643;
    public static final int autoSizeTextType = 2130968644;
    /**
     * background jumps to 2130968648 after autoSizeTextType at 2130968644, and backgroundSplit
     * follows at 2130968655. Names that sit next to each other therefore need not have
     * neighbouring values, and the distance between two ids says nothing about how they relate.
     */
    public static final int background = 2130968648;
    public static final int backgroundSplit = 2130968655;
    public static final int backgroundStacked = 2130968656;
    public static final int backgroundTint = 2130968657;
    public static final int backgroundTintMode = 2130968658;
    public static final int barLength = 2130968676;
    public static final int borderlessButtonStyle = 2130968695;
    public static final int buttonBarButtonStyle = 2130968715;
    public static final int buttonBarNegativeButtonStyle = 2130968716;
    public static final int buttonBarNeutralButtonStyle = 2130968717;
    public static final int buttonBarPositiveButtonStyle = 2130968718;
    public static final int buttonBarStyle = 2130968719;
    public static final int buttonCompat = 2130968720;
    public static final int buttonGravity = 2130968721;
    public static final int buttonIconDimen = 2130968723;
    public static final int buttonPanelSideLayout = 2130968726;
    /**
     * buttonStyle gets 2130968728 from the static block. It sits between buttonPanelSideLayout
     * (2130968726) and buttonStyleSmall (2130968729), so 2130968727 has no field here.
     */
    public static final int buttonStyle;
    public static final int buttonStyleSmall = 2130968729;
    public static final int buttonTint = 2130968730;
    public static final int buttonTintMode = 2130968731;
    public static final int checkMarkCompat = 2130968743;
    public static final int checkMarkTint = 2130968744;
    public static final int checkMarkTintMode = 2130968745;
    public static final int checkboxStyle;
    public static final int checkedTextViewStyle;
    public static final int closeIcon = 2130968786;
    public static final int closeItemLayout = 2130968793;
    public static final int collapseContentDescription = 2130968794;
    public static final int collapseIcon = 2130968795;
    public static final int color = 2130968805;
    /**
     * colorAccent, colorButtonNormal and the three colorControl fields are static-block ids in the
     * range 2130968806 to 2130968812. They are interleaved with the constants
     * colorBackgroundFloating (2130968807) and colorError (2130968813), and 2130968809 is skipped.
     */
    public static final int colorAccent;
    public static final int colorBackgroundFloating = 2130968807;
    public static final int colorButtonNormal;
    public static final int colorControlActivated;
    public static final int colorControlHighlight;
    public static final int colorControlNormal;
    public static final int colorError = 2130968813;
    public static final int colorPrimary = 2130968838;
    public static final int colorPrimaryDark = 2130968840;
    public static final int colorSwitchThumbNormal;
    public static final int commitIcon = 2130968867;
    public static final int contentDescription = 2130968875;
    public static final int contentInsetEnd = 2130968876;
    public static final int contentInsetEndWithActions = 2130968877;
    public static final int contentInsetLeft = 2130968878;
    public static final int contentInsetRight = 2130968879;
    public static final int contentInsetStart = 2130968880;
    public static final int contentInsetStartWithNavigation = 2130968881;
    public static final int controlBackground = 2130968891;
    public static final int customNavigationLayout = 2130968923;
    public static final int defaultQueryHint = 2130968932;
    public static final int dialogCornerRadius = 2130968939;
    public static final int dialogPreferredPadding = 2130968940;
    /**
     * dialogTheme takes 2130968941 at initialization. That puts it between dialogPreferredPadding
     * (2130968940) and displayOptions (2130968942), keeping that stretch of the sequence unbroken.
     */
    public static final int dialogTheme;
    public static final int displayOptions = 2130968942;
    public static final int divider = 2130968943;
    public static final int dividerHorizontal = 2130968945;
    public static final int dividerPadding = 2130968948;
    public static final int dividerVertical = 2130968950;
    public static final int drawableBottomCompat = 2130968955;
    public static final int drawableEndCompat = 2130968956;
    public static final int drawableLeftCompat = 2130968957;
    public static final int drawableRightCompat = 2130968958;
    public static final int drawableSize = 2130968959;
    public static final int drawableStartCompat = 2130968960;
    public static final int drawableTint = 2130968961;
    public static final int drawableTintMode = 2130968962;
    public static final int drawableTopCompat = 2130968963;
    public static final int drawerArrowStyle = 2130968964;
    public static final int dropDownListViewStyle;
    public static final int dropdownListPreferredItemHeight = 2130968969;
    public static final int editTextBackground = 2130968972;
    public static final int editTextColor = 2130968973;
    public static final int editTextStyle;
    public static final int elevation = 2130968975;
    public static final int emojiCompatEnabled = 2130968979;
    public static final int expandActivityOverflowButtonDrawable = 2130969002;
    public static final int firstBaselineToTopHeight = 2130969035;
    public static final int fontFamily = 2130969071;
    public static final int fontVariationSettings = 2130969080;
    public static final int gapBetweenBars = 2130969086;
    public static final int goIcon = 2130969089;
    public static final int height = 2130969093;
    public static final int hideOnContentScroll = 2130969101;
    public static final int homeAsUpIndicator = 2130969109;
    public static final int homeLayout = 2130969110;
    public static final int icon = 2130969114;
    public static final int iconTint = 2130969120;
    public static final int iconTintMode = 2130969121;
    public static final int iconifiedByDefault = 2130969122;
    /**
     * imageButtonStyle is assigned 2130969125 in the static block. That places it between
     * iconifiedByDefault (2130969122) and indeterminateProgressStyle (2130969127).
     */
    public static final int imageButtonStyle;
    public static final int indeterminateProgressStyle = 2130969127;
    public static final int initialActivityCount = 2130969134;
    public static final int isLightTheme = 2130969136;
    public static final int itemPadding = 2130969150;
    public static final int lastBaselineToBottomHeight = 2130969179;
    public static final int layout = 2130969181;
    public static final int lineHeight = 2130969251;
    public static final int listChoiceBackgroundIndicator = 2130969254;
    public static final int listChoiceIndicatorMultipleAnimated = 2130969255;
    public static final int listChoiceIndicatorSingleAnimated = 2130969256;
    public static final int listDividerAlertDialog = 2130969257;
    public static final int listItemLayout = 2130969258;
    public static final int listLayout = 2130969259;
    /**
     * listMenuViewStyle and listPopupWindowStyle get 2130969260 and 2130969261. They fill the
     * steps after listLayout (2130969259) and before listPreferredItemHeight (2130969262).
     */
    public static final int listMenuViewStyle;
    public static final int listPopupWindowStyle;
    public static final int listPreferredItemHeight = 2130969262;
    public static final int listPreferredItemHeightLarge = 2130969263;
    public static final int listPreferredItemHeightSmall = 2130969264;
    public static final int listPreferredItemPaddingEnd = 2130969265;
    public static final int listPreferredItemPaddingLeft = 2130969266;
    public static final int listPreferredItemPaddingRight = 2130969267;
    public static final int listPreferredItemPaddingStart = 2130969268;
    public static final int logo = 2130969269;
    public static final int logoDescription = 2130969271;
    public static final int maxButtonHeight = 2130969350;
    public static final int measureWithLargestChild = 2130969358;
    public static final int menu = 2130969359;
    public static final int multiChoiceItemLayout = 2130969412;
    public static final int navigationContentDescription = 2130969413;
    public static final int navigationIcon = 2130969414;
    public static final int navigationMode = 2130969416;
    public static final int numericModifiers = 2130969424;
    public static final int overlapAnchor = 2130969432;
    public static final int paddingBottomNoButtons = 2130969434;
    public static final int paddingEnd = 2130969436;
    public static final int paddingStart = 2130969439;
    public static final int paddingTopNoTitle = 2130969441;
    public static final int panelBackground = 2130969443;
    /**
     * panelMenuListTheme is 2130969444 once Attr is initialized. It lies between panelBackground
     * (2130969443) and panelMenuListWidth (2130969445).
     */
    public static final int panelMenuListTheme;
    public static final int panelMenuListWidth = 2130969445;
    public static final int popupMenuStyle = 2130969467;
    public static final int popupTheme = 2130969468;
    public static final int popupWindowStyle = 2130969469;
    public static final int preserveIconSpacing = 2130969474;
    public static final int progressBarPadding = 2130969476;
    public static final int progressBarStyle = 2130969477;
    public static final int queryBackground = 2130969478;
    public static final int queryHint = 2130969479;
    /**
     * radioButtonStyle (2130969481) and ratingBarStyle (2130969483) both come from the static
     * block, while ratingBarStyleIndicator on the next line is a constant at 2130969484.
     */
    public static final int radioButtonStyle;
    public static final int ratingBarStyle;
    public static final int ratingBarStyleIndicator = 2130969484;
    public static final int ratingBarStyleSmall = 2130969485;
    public static final int searchHintIcon = 2130969509;
    public static final int searchIcon = 2130969510;
    public static final int searchViewStyle = 2130969512;
    public static final int seekBarStyle;
    public static final int selectableItemBackground = 2130969514;
    public static final int selectableItemBackgroundBorderless = 2130969515;
    public static final int showAsAction = 2130969532;
    public static final int showDividers = 2130969534;
    public static final int showText = 2130969538;
    public static final int showTitle = 2130969539;
    public static final int singleChoiceItemLayout = 2130969557;
    public static final int spinBars = 2130969566;
    public static final int spinnerDropDownItemStyle = 2130969567;
    /**
     * spinnerStyle takes 2130969568, between spinnerDropDownItemStyle (2130969567) and splitTrack
     * (2130969570).
     */
    public static final int spinnerStyle;
    public static final int splitTrack = 2130969570;
    public static final int srcCompat = 2130969571;
    public static final int state_above_anchor = 2130969581;
    public static final int subMenuArrow = 2130969595;
    public static final int submitBackground = 2130969600;
    public static final int subtitle = 2130969601;
    public static final int subtitleTextAppearance = 2130969603;
    public static final int subtitleTextColor = 2130969604;
    public static final int subtitleTextStyle = 2130969605;
    public static final int suggestionRowLayout = 2130969609;
    public static final int switchMinWidth = 2130969611;
    public static final int switchPadding = 2130969612;
    public static final int switchStyle = 2130969613;
    public static final int switchTextAppearance = 2130969614;
    public static final int textAllCaps = 2130969648;
    public static final int textAppearanceLargePopupMenu = 2130969671;
    public static final int textAppearanceListItem = 2130969673;
    public static final int textAppearanceListItemSecondary = 2130969674;
    public static final int textAppearanceListItemSmall = 2130969675;
    public static final int textAppearancePopupMenuHeader = 2130969677;
    public static final int textAppearanceSearchResultSubtitle = 2130969678;
    public static final int textAppearanceSearchResultTitle = 2130969679;
    public static final int textAppearanceSmallPopupMenu = 2130969680;
    public static final int textColorAlertDialogListItem = 2130969686;
    public static final int textColorSearchUrl = 2130969687;
    public static final int textLocale = 2130969697;
    public static final int theme = 2130969699;
    public static final int thickness = 2130969700;
    public static final int thumbTextPadding = 2130969711;
    public static final int thumbTint = 2130969712;
    public static final int thumbTintMode = 2130969713;
    public static final int tickMark = 2130969719;
    public static final int tickMarkTint = 2130969720;
    public static final int tickMarkTintMode = 2130969721;
    public static final int tint = 2130969726;
    public static final int tintMode = 2130969727;
    public static final int title = 2130969729;
    public static final int titleMargin = 2130969733;
    public static final int titleMarginBottom = 2130969734;
    public static final int titleMarginEnd = 2130969735;
    public static final int titleMarginStart = 2130969736;
    public static final int titleMarginTop = 2130969737;
    public static final int titleMargins = 2130969738;
    public static final int titleTextAppearance = 2130969740;
    public static final int titleTextColor = 2130969741;
    public static final int titleTextStyle = 2130969743;
    /**
     * toolbarNavigationButtonStyle and toolbarStyle get 2130969746 and 2130969747. They sit after
     * titleTextStyle (2130969743) and before tooltipForegroundColor (2130969749).
     */
    public static final int toolbarNavigationButtonStyle;
    public static final int toolbarStyle;
    public static final int tooltipForegroundColor = 2130969749;
    public static final int tooltipFrameBackground = 2130969750;
    public static final int tooltipText = 2130969752;
    public static final int track = 2130969758;
    public static final int trackTint = 2130969770;
    public static final int trackTintMode = 2130969771;
    public static final int viewInflaterClass = 2130969790;
    public static final int voiceIcon = 2130969792;
    public static final int windowActionBar = 2130969800;
    public static final int windowActionBarOverlay = 2130969801;
    public static final int windowActionModeOverlay = 2130969802;
    public static final int windowFixedHeightMajor = 2130969803;
    public static final int windowFixedHeightMinor = 2130969804;
    public static final int windowFixedWidthMajor = 2130969805;
    public static final int windowFixedWidthMinor = 2130969806;
    public static final int windowMinWidthMajor = 2130969807;
    public static final int windowMinWidthMinor = 2130969808;
    /**
     * windowNoTitle holds the highest value, 2130969809. The range from 2130968576 up to it covers
     * 1234 numbers, but the class declares only 273 fields, so most numbers in the range have no
     * name here.
     */
    public static final int windowNoTitle = 2130969809;

    // These ids are set at class initialization, so they are not compile-time constants.
    static {
        // Java checks at compile time that each blank final above is assigned exactly once in this
        // block. Dropping a line or assigning a field twice is a compile error rather than a field
        // silently left at 0. The assignments run once, in the order written, when Attr is
        // initialized. None of them reads another field, so reordering them does not change any
        // value.
        actionBarPopupTheme = 2130968578;
        actionBarSize = 2130968579;
        actionBarStyle = 2130968581;
        actionBarTheme = 2130968585;
        actionBarWidgetTheme = 2130968586;
        actionModePopupWindowStyle = 2130968600;
        actionModeStyle = 2130968604;
        actionOverflowButtonStyle = 2130968607;
        actionOverflowMenuStyle = 2130968608;
        alertDialogCenterButtons = 2130968618;
        alertDialogStyle = 2130968619;
        alertDialogTheme = 2130968620;
        autoCompleteTextViewStyle = 2130968638;
        buttonStyle = 2130968728;
        checkboxStyle = 2130968746;
        checkedTextViewStyle = 2130968757;
        // The values assigned from here on rise in the same order as the field declarations, which
        // makes it easy to place each static-block field within the overall sequence.
        colorAccent = 2130968806;
        colorButtonNormal = 2130968808;
        colorControlActivated = 2130968810;
        colorControlHighlight = 2130968811;
        colorControlNormal = 2130968812;
        colorSwitchThumbNormal = 2130968862;
        dialogTheme = 2130968941;
        dropDownListViewStyle = 2130968968;
        editTextStyle = 2130968974;
        imageButtonStyle = 2130969125;
        listMenuViewStyle = 2130969260;
        listPopupWindowStyle = 2130969261;
        panelMenuListTheme = 2130969444;
        radioButtonStyle = 2130969481;
        ratingBarStyle = 2130969483;
        seekBarStyle = 2130969513;
        spinnerStyle = 2130969568;
        toolbarNavigationButtonStyle = 2130969746;
        toolbarStyle = 2130969747;
    }
}

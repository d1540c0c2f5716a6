package app.capo;

import app.api.annotations.Internal;

import org.eclipse.osgi.util.NLS;

@Internal
public class ModelMessages extends NLS
{
    private static final String BUNDLE_NAME;
    public static String Interval_major7th;
    public static String Interval_minor7th;
    public static String Interval_major6th;
    public static String Interval_minor6th;
    public static String Interval_perfect5th;
    public static String Interval_flat5th;
    public static String Interval_fourth;
    public static String Interval_major3rd;
    public static String Interval_second;
    public static String Interval_minor3rd;
    public static String Interval_minor2nd;
    public static String Interval_unison;
    public static String IntervalColourPreferences_defaultProfileName;
    public static String IntervalUpperExtensionSetting_alwaysUpperExtension;
    public static String IntervalUpperExtensionSetting_singleOctaveOnly;
    public static String IntervalUpperExtensionSetting_upperExtensionsBeyoundLowerOctave;
    public static String IntervalUpperExtensionSetting_shortAlwaysUpperExtension;
    public static String IntervalUpperExtensionSetting_shortSingleOctaveOnly;
    public static String IntervalUpperExtensionSetting_shortUpperExtensionsBeyoundLowerOctave;
    public static String LineArrowType_CircleRectangle;
    public static String LineArrowType_Cloud;
    public static String LineArrowType_Document;
    public static String LineArrowType_Ellipse;
    public static String LineArrowType_Note;
    public static String LineArrowType_Rectangle;
    public static String LineArrowType_RoundedRectangle;
    public static String TextType_Header;
    public static String TextType_Footer;
    public static String TextType_Text;
    public static String DotLabel_custom;
    public static String DotLabel_fingering;
    public static String DotLabel_fingerings;
    public static String DotLabel_interval;
    public static String DotLabel_intervals;
    public static String DotLabel_none;
    public static String DotLabel_note;
    public static String DotLabel_notes;
    public static String CapoLabel_none;
    public static String CapoLabel_fingering;
    public static String CapoLabel_fingerings;
    public static String CapoLabel_custom;
    public static String Fretboard_defaultFretboardTitleText;
    public static String FretMarkerDot_None;
    public static String FretMarkerDot_Oval;
    public static String FretMarkerDot_Round;
    public static String FretNumbersShowOptions_customCommandDescription;
    public static String FretNumbersShowOptions_customLabel;
    public static String FretNumbersShowOptions_standardCommandDescription;
    public static String FretNumbersShowOptions_standardLabel;
    public static String FretNumbersShowOptions_noneCommandDescription;
    public static String FretNumbersShowOptions_noneLabel;
    public static String FretNumbersShowOptions_startingFretOnlyLabel;
    public static String FretNumbersShowOptions_startingFretOnlyCommandDescription;
    public static String FretNumbersShowOptions_allCommandDescription;
    public static String FretNumbersShowOptions_allLabel;
    public static String FretNumbersPositioning_byFretwireCommandDescription;
    public static String FretNumbersPositioning_byFretwireLabel;
    public static String FretNumbersPositioning_centeredCommandDescription;
    public static String FretNumbersPositioning_centeredLabel;
    public static String ImageElement_imageTooLargeLoadErrorMessage;
    public static String ScaleType_bebopDominant;
    public static String ScaleType_bebopDominantFamily;
    public static String ScaleType_bebopIonianAddb9;
    public static String ScaleType_bebopIonianAddb9Family;
    public static String ScaleType_bebopIonianMinor;
    public static String ScaleType_bebopIonianMinorFamily;
    public static String ScaleType_bebopMajor;
    public static String ScaleType_bebopMajorFamily;
    public static String ScaleType_bebopMelodicMinor;
    public static String ScaleType_bebopMelodicMinorFamily;
    public static String ScaleType_bebopMelodicMinorBlues;
    public static String ScaleType_bebopMelodicMinorBluesFamily;
    public static String ScaleType_custom;
    public static String ScaleType_customFamily;
    public static String ScaleType_diad;
    public static String ScaleType_diads;
    public static String ScaleType_diatonicPentatonic;
    public static String ScaleType_diatonicPentatonics;
    public static String ScaleType_doubleHarmonic;
    public static String ScaleType_doubleHarmonicFamily;
    public static String ScaleType_fourNoteArpeggio;
    public static String ScaleType_fourNoteArpeggios;
    public static String ScaleType_harmonicMinor;
    public static String ScaleType_harmonicMinorFamily;
    public static String ScaleType_hexatonic;
    public static String ScaleType_hexatonics;
    public static String ScaleType_majorScale;
    public static String ScaleType_majorScaleFamily;
    public static String ScaleType_melodicMinor;
    public static String ScaleType_melodicMinorFamily;
    public static String ScaleType_other;
    public static String ScaleType_otherPentatonic;
    public static String ScaleType_otherPentatonics;
    public static String ScaleType_otherScales;
    public static String ScaleType_symmetrical;
    public static String ScaleType_symmetricalFamily;
    public static String ScaleType_triad;
    public static String ScaleType_triads;
    public static String ShapeElement_unknownShapeType;
    public static String SizeAdjustment_default;
    public static String SizeAdjustment_large;
    public static String SizeAdjustment_small;
    public static String StringGauge_default;
    public static String StringGauge_medium;
    public static String StringGauge_thick;
    public static String StringGauge_thin;
    public static String StringGauge_thinBold;
    public static String UnsupportedFileVersionFormatException_message;
    public static String Fretwire_default;
    public static String Fretwire_tiny;
    public static String Fretwire_small;
    public static String Fretwire_narrow;
    public static String Fretwire_standard;
    public static String KeySignature_major;
    public static String KeySignature_minor;
    public static String AbstractLicenseLimitationVerifier_trialLimitationFretboardsInDocumentCount;
    public static String AbstractLicenseLimitationVerifier_trialLimitationFretboardsOnPageCount;
    public static String AbstractLicenseLimitationVerifier_trialLimitationPagesInDocumentCount;
    public static String AbstractLicenseLimitationVerifier_messageTrialLimit;
    public static String AbstractLicenseLimitationVerifier_messageTrialLimitPlural;
    public static String CopyND1InstrumentsOperation_copyingND1InstrumentsTaskName;
    public static String InstrumentLibraryService_initInstrumentsLibraryErrorMessage;
    public static String InstrumentLibraryService_initInstrumentsLibraryJobName;
    public static String InstrumentLibraryService_instrumentsLibraryRecoverInfoMessage;
    public static String InstrumentLibraryService_instrumentsLibraryRecoverInfoMessage2;
    public static String InstrumentLibraryService_repairingInstrumentsLibraryJobName;
    public static String RichTextElement_doubleClickToEdit;

    static {
        // Decodes the obfuscated bundle suffix in place; text of at most one
        // character has its first character decoded before the length check.
        char[] chars = "`kN\u0005nc\u0002+u".toCharArray();
        int length = chars.length;
        int index = 0;
        boolean checkBounds = length > 1;

        while (true)
        {
            if (checkBounds && length <= index) {
                break;
            }
            int key;
            switch (index % 7)
            {
                case 0:
                    key = 97;
                    break;

                case 1:
                    key = 41;
                    break;

                case 2:
                    key = 4;
                    break;

                case 3:
                    key = 89;
                    break;

                case 4:
                    key = 50;
                    break;

                case 5:
                    key = 45;
                    break;

                default:
                    key = 74;
                    break;
            }
            chars[index] = (char)(chars[index] ^ (47 ^ key));
            index++;
            checkBounds = true;
        }
        String suffix = (new String(chars)).intern();
        BUNDLE_NAME = (new StringBuilder(String.valueOf(ModelMessages.class.getPackage().getName()))).append(suffix).toString();
        NLS.initializeMessages(BUNDLE_NAME, ModelMessages.class);
    }

    private ModelMessages()
    {
    }

}

package org.belrerio.setppkurash.anzeigeIS.constants;

import java.awt.Color;
import java.awt.Font;

import org.belrerio.setppkurash.anzeigeIS.ressource.AnzeigeResource;

/**
 * Colours, sizes and texts of the display. The arrays hold one entry per display mode.
 */
public class MainConstants {

    /** Segment thickness factor of a Segment7, per display mode. */
    public static final int[] DISPLAY_SEGMENT_MIN_FACTOR = {5, 6, 6, 7};

    /** Segment length factor of a Segment7, per display mode. */
    public static final int[] DISPLAY_SEGMENT_MAX_FACTOR = {7, 8, 9, 10};

    /** Font of the score column labels, per display mode. */
    public static final Font[] DISPLAY_FONT_AKAAO_SANKTIONS_BIG = {
            new Font(Font.DIALOG, Font.BOLD, 20),
            new Font(Font.DIALOG, Font.BOLD, 24),
            new Font(Font.DIALOG, Font.BOLD, 28),
            new Font(Font.DIALOG, Font.BOLD, 32)
    };

    /** AKA is the blue athlete. */
    public static Color getAKAColor() {
        return Color.BLUE;
    }

    /** AO is the green athlete. */
    public static Color getAOColor() {
        return Color.GREEN;
    }

    public static String getAOLabelText() {
        return AnzeigeResource.getResourceString("aolabel");
    }

    public static String get1SanctionText() {
        return AnzeigeResource.getResourceString("sanction1");
    }

    public static String get2SanctionText() {
        return AnzeigeResource.getResourceString("sanction2");
    }

    public static String get3SanctionText() {
        return AnzeigeResource.getResourceString("sanction3");
    }

    public static String get4SanctionText() {
        return AnzeigeResource.getResourceString("sanction4");
    }

    public static String get5SanctionText() {
        return AnzeigeResource.getResourceString("sanction5");
    }
}

package org.belrerio.setppkurash.anzeigeIS.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

import org.belrerio.setppkurash.anzeigeIS.constants.MainConstants;

/**
 * Shows an int value as seven-segment digits, as many digits as the value has. Lit segments are
 * drawn in the no-focus colour; unlit segments are drawn faintly in the off colour, if one is
 * given.
 */
public class Segment7 extends JPanel {

    private static final long serialVersionUID = 3467581953473245861L;

    /** Lit segments per digit 0 to 9; bits a (top), b, c, d, e, f, g (middle), clockwise. */
    private static final int[] DIGIT_SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private int value;

    private Color colornofocus;

    private Color coloroff;

    private int thickness;

    private int length;

    public Segment7(int value, Color colorfocus, Color colornofocus, boolean b1, boolean b2, boolean b3, boolean b4,
            int mode) {
        this(value, colorfocus, colornofocus, b1, b2, b3, b4, mode, null);
    }

    public Segment7(int value, Color colorfocus, Color colornofocus, boolean b1, boolean b2, boolean b3, boolean b4,
            int mode, Color coloroff) {
        this.value = value;
        this.colornofocus = colornofocus;
        if (coloroff != null) {
            this.coloroff = new Color(coloroff.getRed(), coloroff.getGreen(), coloroff.getBlue(), 40);
        }
        // Transparent, so the digits hidden in the back colour leave the parent's back colour.
        setOpaque(false);
        setFactor(MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode], MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode]);
    }

    public void setValue(int value) {
        this.value = value;
        revalidate();
    }

    public void setColornofocus(Color colornofocus) {
        this.colornofocus = colornofocus;
    }

    /**
     * min sets the segment thickness and max the segment length.
     */
    public void setFactor(int min, int max) {
        this.thickness = min * 3;
        this.length = max * 10;
        revalidate();
    }

    @Override
    public Dimension getPreferredSize() {
        int t = thickness;
        int l = length;
        int digits = String.valueOf(value).length();
        return new Dimension(digits * (l + 3 * t) + t, 2 * l + 5 * t);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int t = thickness;
        int l = length;
        String text = String.valueOf(value);
        int width = text.length() * (l + 3 * t) - t;
        if (width > getWidth()) {
            // More digits than the panel was laid out for are drawn smaller, so that all show.
            t = t * getWidth() / width;
            l = l * getWidth() / width;
            width = text.length() * (l + 3 * t) - t;
        }
        int x = (getWidth() - width) / 2;
        int y = (getHeight() - (2 * l + 3 * t)) / 2;
        int[][] segments = {{t, 0, l, t}, {t + l, t, t, l}, {t + l, 2 * t + l, t, l}, {t, 2 * l + 2 * t, l, t},
                {0, 2 * t + l, t, l}, {0, t, t, l}, {t, l + t, l, t}};
        for (char c : text.toCharArray()) {
            int lit = DIGIT_SEGMENTS[c - '0'];
            for (int s = 0; s < segments.length; s++) {
                Color color = (lit & (1 << s)) != 0 ? colornofocus : coloroff;
                if (color != null) {
                    g.setColor(color);
                    g.fillRect(x + segments[s][0], y + segments[s][1], segments[s][2], segments[s][3]);
                }
            }
            x += l + 3 * t;
        }
    }
}

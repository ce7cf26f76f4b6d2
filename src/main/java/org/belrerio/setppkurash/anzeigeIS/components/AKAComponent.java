/*
 * Shows one side's score as three seven-segment counters labelled K, Y and C, and swaps them for a
 * large HALOL label whenever the ippon count is above zero. The controller calls update with
 * numeric event codes. Score events change the counts through addPoints or removePoints, and both
 * end in updatePoints, which pushes the counts into the Segment7 displays and rebuilds the panel
 * on the Swing event thread. With logging on, each handled event is also sent back to the
 * controller under a second code. The run loop and blinkOnPoint both flash the segments by
 * switching their no-focus color between the background and text colors.
 */
package org.belrerio.setppkurash.anzeigeIS.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.belrerio.setppkurash.anzeigeIS.AnzeigeControllerIS;
import org.belrerio.setppkurash.anzeigeIS.constants.MainConstants;
import org.belrerio.setppkurash.anzeigeIS.interfaces.IAnzeigeEventListener;
import org.belrerio.setppkurash.anzeigeIS.properties.helper.AnzeigePropertiesHelper;

public class AKAComponent extends JPanel implements Runnable, IAnzeigeEventListener
{


    private static final long serialVersionUID = -1295753154920288726L;

    /**
     * Index into the MainConstants per-mode arrays for fonts and segment factors, and the key
     * under which this panel registers with the controller. It is taken from the constructor's
     * mode argument.
     */
    private int displayMode;

    /**
     * Color of the labels and segments. It starts as the AKA color but becomes white in the
     * decorated design, and every blink ends by restoring the segments to it.
     */
    private Color textColor;

    /**
     * Panel background passed in by the caller; blinking sets the segments' no-focus color to it
     * for the off phase.
     */
    private Color backColor;

    Segment7 ipponSegment;

    Segment7 wazariSegment;

    Segment7 yukoSegment;

    /**
     * The counts live here and are copied into the segments by updatePoints; removePoints never
     * lets them drop below zero.
     */
    private int ipponCount = 0;

    private int yukoCount = 0;

    private int wazariCount = 0;

    /**
     * Read by the run loop and cleared by stopBlink from another thread, so it is volatile to make
     * the change visible.
     */
    private volatile boolean blinking;

    /**
     * Milliseconds between color toggles in run.
     */
    private long blinkInterval = 500;

    private AnzeigeControllerIS controller;

    /**
     * True for the logging instance, which keeps the plain opaque design and forwards events to
     * the controller.
     */
    private boolean logEnabled = false;

    /**
     * Built once in initComponent; checkIfIpponLabel removes and re-adds the same panels, so they
     * must stay valid across layout swaps.
     */
    private JLabel ipponLabel;
    private JLabel wazariLabel;
    private JLabel yukoLabel;
    private JLabel halolLabel;
    private JPanel ipponPanel;
    private JPanel wazariPanel;
    private JPanel yukoPanel;

    /**
     * mode selects the per-mode constants and listener group, and logging forces the simple opaque
     * design. The segments must exist before initComponent puts them into panels, and the panel
     * registers only once fully built, because any event reaches updatePoints and
     * checkIfIpponLabel, which use those panels.
     */
    public AKAComponent(Color colorb, int mode, AnzeigeControllerIS acontrol, boolean logging)
    {
        this.displayMode = 3;
        this.textColor = MainConstants.getAKAColor();

        this.backColor = colorb;
        displayMode = mode;
        controller = acontrol;
        logEnabled = logging;

        // The decorated design is used unless the property is "true" or logging is on; it draws
        // white segments on a transparent panel, so whatever lies behind it shows through.
        if (!AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") && !logging)
        {
            textColor = Color.WHITE;
            ipponSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode, Color.WHITE);
            wazariSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode, Color.WHITE);
            yukoSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode, Color.WHITE);
            setOpaque(false);
            ipponSegment.setOpaque(false);
            wazariSegment.setOpaque(false);
            yukoSegment.setOpaque(false);
        }
        else
        {
            ipponSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode);
            wazariSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode);
            yukoSegment = new Segment7(0, textColor, textColor, false, false, false, false, mode, Color.WHITE);
            setOpaque(true);
            setBackground(backColor);
        }
        initComponent();
        registerPanel();
        // Decorated segments are scaled by 1.3 and truncated, so a minimum factor of 10 becomes 13
        // and a factor of 4 becomes 5.
        if (!AnzeigePropertiesHelper.getPpusesimpledesign().equals("true") && !logging)
        {
            ipponSegment.setFactor((int) (MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode] * 1.3),
                    (int) (MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 1.3));
            wazariSegment.setFactor((int) (MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode] * 1.3),
                    (int) (MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 1.3));
            yukoSegment.setFactor((int) (MainConstants.DISPLAY_SEGMENT_MIN_FACTOR[mode] * 1.3),
                    (int) (MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[mode] * 1.3));
            setOpaque(false);
        }
        // With all counts still zero, this puts the three score columns in place.
        checkscorevisible();
    }

    @Override
    public void registerPanel()
    {
        // Adds this panel to the controller's listener list for its display mode; update calls can
        // arrive from then on.
        controller.getListeners(displayMode).add(this);
    }

    /**
     * Every label takes the current textColor, so the constructor must settle that color first.
     * halolLabel is built here but only added by checkIfIpponLabel.
     */
    public void initComponent()
    {
        ipponLabel = new JLabel("K");
        ipponLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode]);
        ipponLabel.setForeground(textColor);
        ipponLabel.setHorizontalAlignment(JLabel.CENTER);

        wazariLabel = new JLabel("Y");
        wazariLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode]);
        wazariLabel.setForeground(textColor);
        wazariLabel.setHorizontalAlignment(JLabel.CENTER);
        yukoLabel = new JLabel("C");
        yukoLabel.setFont(MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode]);
        yukoLabel.setForeground(textColor);
        yukoLabel.setHorizontalAlignment(JLabel.CENTER);

        halolLabel = new JLabel("HALOL");
        // Font size is the mode's maximum segment factor times 15; a factor of 4 gives 60 points.
        halolLabel.setFont(new Font(Font.DIALOG, Font.BOLD, MainConstants.DISPLAY_SEGMENT_MAX_FACTOR[displayMode] * 15));
        halolLabel.setForeground(textColor);
        halolLabel.setHorizontalAlignment(JLabel.CENTER);


        ipponPanel = new JPanel();
        ipponPanel.setLayout(new BorderLayout(0, 0));
        ipponPanel.setOpaque(true);
        ipponPanel.setBackground(backColor);
        ipponPanel.add(ipponLabel, BorderLayout.SOUTH);
        ipponPanel.add(ipponSegment, BorderLayout.CENTER);

        wazariPanel = new JPanel();
        wazariPanel.setLayout(new BorderLayout());
        wazariPanel.setOpaque(true);
        wazariPanel.setBackground(backColor);
        wazariPanel.add(wazariLabel, BorderLayout.SOUTH);
        wazariPanel.add(wazariSegment, BorderLayout.CENTER);

        yukoPanel = new JPanel();
        yukoPanel.setLayout(new BorderLayout());
        yukoPanel.setOpaque(true);
        yukoPanel.setBackground(backColor);
        yukoPanel.add(yukoLabel, BorderLayout.SOUTH);
        yukoPanel.add(yukoSegment, BorderLayout.CENTER);

        // In the decorated design the column panels turn transparent, so their backColor is not
        // painted.
        if (!(AnzeigePropertiesHelper.getPpusesimpledesign().equals("true")) && !logEnabled)
        {
            ipponPanel.setOpaque(false);
            wazariPanel.setOpaque(false);
            yukoPanel.setOpaque(false);
        }

        // One row with a column per child. The horizontal gap equals the big font's size, so a
        // size of 40 gives a 40-pixel gap.
        setLayout(new GridLayout(1, 0, MainConstants.DISPLAY_FONT_AKAAO_SANKTIONS_BIG[displayMode].getSize(), 0));
        add(ipponPanel);
        add(wazariPanel);
        add(yukoPanel);
    }

    /**
     * Zeros all three counts and redraws, which also brings the three columns back in place of
     * HALOL.
     */
    public void reset()
    {
        this.ipponCount  = 0;
        this.wazariCount = 0;
        this.yukoCount   = 0;
        updatePoints();
    }

    /**
     * Segment values and repaints happen on the calling thread. The component swap is queued on
     * the Swing event thread, because removeAll and add change the component tree.
     */
    public void updatePoints()
    {
        ipponSegment.setValue(ipponCount);
        wazariSegment.setValue(wazariCount);
        yukoSegment.setValue(yukoCount);
        repaintAKA();

        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                checkscorevisible();
            }
        });
    }

    /**
     * Changes only the segments' no-focus color; the caller must repaint for it to show.
     */
    public void setBlinkColor(Color color)
    {
        ipponSegment.setColornofocus(color);
        wazariSegment.setColornofocus(color);
        yukoSegment.setColornofocus(color);
    }

    public void repaintAKA()
    {
        ipponSegment.repaint();
        wazariSegment.repaint();
        yukoSegment.repaint();
    }

    /**
     * Redraws the current counts without changing them, then blinks if that is enabled.
     */
    public void addPoint()
    {
        updatePoints();
        blinkOnPoint();
    }

    public void removePoint()
    {
        updatePoints();
    }

    /**
     * po picks the count: 2 for ippon, 3 for wazari, 1 for yuko. Any other value changes nothing
     * but still redraws and may blink.
     */
    public void addPoints(int po)
    {
        if (po == 2)
        {
            this.ipponCount++;
        }
        if (po == 3)
        {
            this.wazariCount++;
        }
        if (po == 1)
        {
            this.yukoCount++;
        }
        updatePoints();
        blinkOnPoint();
    }

    /**
     * Uses the same codes as addPoints. A count already at zero stays at zero; for example,
     * removing a yuko while yukoCount is 0 leaves 0.
     */
    public void removePoints(int po)
    {
        if (po == 2)
        {
            if ((this.ipponCount - 1) < 0)
            {
                this.ipponCount = 0;
            }
            else
            {
                this.ipponCount--;
            }
        }
        if (po == 3)
        {

            if ((this.wazariCount - 1) < 0)
            {
                this.wazariCount = 0;
            }
            else
            {
                this.wazariCount--;
            }
        }
        if (po == 1)
        {
            if ((this.yukoCount - 1) < 0)
            {
                this.yukoCount = 0;
            }
            else
            {
                this.yukoCount--;
            }
        }
        updatePoints();
    }

    /**
     * Packs the counts into decimal places: 1 ippon, 2 wazari and 3 yuko give 1203. The places
     * stay separate only while wazari is below 10 and yuko below 100.
     */
    public int getPoints()
    {
        return ipponCount * 1000 + wazariCount * 100 + yukoCount;
    }

    /**
     * Same packed value as getPoints.
     */
    public int getPointsDraw()
    {
        return ipponCount * 1000 + wazariCount * 100 + yukoCount;
    }

    public int getPointsIppon()
    {
        return ipponCount;
    }

    public int getPointsWazari()
    {
        return wazariCount;
    }

    public int getPointsYuko()
    {
        return yukoCount;
    }

    /**
     * Thousands digit of a packed score: 1203 / 1000 is 1, and % 10 keeps 1.
     */
    public int getPointsIpponFromScore(int score)
    {
        int ipponscores = 0;
        try
        {
            ipponscores = score / 1000 % 10;
        }
        catch (Exception ex)
        {
            // nothing
        }
        return ipponscores;
    }

    /**
     * Hundreds digit: 1203 / 100 is 12, and % 10 gives 2.
     */
    public int getPointsWazariFromScore(int score)
    {
        int wazariscore = 0;
        try
        {
            wazariscore = score / 100 % 10;
        }
        catch (Exception ex)
        {
            // nothing
        }
        return wazariscore;
    }

    /**
     * Last two digits: 1203 % 100 gives 3, and 1215 gives 15.
     */
    public int getPointsYukoFromScore(int score)
    {
        int yukoscore = 0;
        try
        {
            yukoscore = score % 100;
        }
        catch (Exception ex)
        {
            // nothing
        }
        return yukoscore;
    }

    /**
     * Blinks until stopBlink. Every 500 ms the no-focus color alternates, set to the background on
     * even steps and to the text color on odd ones. An interrupt only cuts the current sleep short
     * and does not end the loop.
     */
    @Override
    public void run()
    {
        blinking = true;
        int step = 0;
        while (blinking)
        {
            try
            {
                Thread.sleep(blinkInterval);
            }
            catch (InterruptedException ex)
            {
            }

            // Rechecked after the sleep so that no extra toggle happens once stopBlink ran during
            // the wait.
            if (blinking)
            {
                if (step % 2 == 0)
                {
                    setBlinkColor(backColor);
                }
                else
                {
                    setBlinkColor(this.textColor);
                }
                repaintAKA();
            }
            step++;
        }
        // After the loop ends the segments are always left in the text color, whatever step it
        // stopped on.
        setBlinkColor(this.textColor);
        repaintAKA();
    }

    public void stopBlink()
    {
        blinking = false;
    }

    /**
     * Each event code has its own if, and since the codes differ, at most one branch runs per
     * call. Counts change before the log text is built, so the message carries the new count.
     */
    @Override
    public void update(int event, String message)
    {
        // Events 3 and 4 remove an ippon and a yuko; with logging they are reported as code 50
        // with a fixed text.
        if (event == 3)
        {
            removePoints(2);
            if (logEnabled)
            {
                controller.notifyListeners(50, "2 Points:");
            }
        }
        if (event == 4)
        {
            removePoints(1);
            if (logEnabled)
            {
                controller.notifyListeners(50, "1 Points:");
            }
        }
        // Event 5 zeroes the counts and, with logging, is reported as 53.
        if (event == 5)
        {
            reset();
            if (logEnabled)
            {
                controller.notifyListeners(53, "");
            }
        }

        // forward the remaining mat events to the history log
        if (event == 25)
        {
            if (logEnabled)
            {
                controller.notifyListeners(71, "");
            }
        }
        if (event == 33)
        {
            if (logEnabled)
            {
                controller.notifyListeners(79, "");
            }
        }
        if (event == 26)
        {
            if (logEnabled)
            {
                controller.notifyListeners(72, "");
            }
        }
        if (event == 34)
        {
            if (logEnabled)
            {
                controller.notifyListeners(80, "");
            }
        }
        if (event == 27)
        {
            if (logEnabled)
            {
                controller.notifyListeners(73, "");
            }
        }
        if (event == 35)
        {
            if (logEnabled)
            {
                controller.notifyListeners(81, "");
            }
        }
        if (event == 137)
        {
            if (logEnabled)
            {
                controller.notifyListeners(157, "");
            }
        }
        if (event == 138)
        {
            if (logEnabled)
            {
                controller.notifyListeners(158, "");
            }
        }
        if (event == 28)
        {
            if (logEnabled)
            {
                controller.notifyListeners(74, "");
            }
        }
        if (event == 36)
        {
            if (logEnabled)
            {
                controller.notifyListeners(82, "");
            }
        }
        if (event == 29)
        {
            if (logEnabled)
            {
                controller.notifyListeners(75, "");
            }
        }
        if (event == 37)
        {
            if (logEnabled)
            {
                controller.notifyListeners(83, "");
            }
        }
        if (event == 30)
        {
            if (logEnabled)
            {
                controller.notifyListeners(76, "");
            }
        }
        if (event == 38)
        {
            if (logEnabled)
            {
                controller.notifyListeners(84, "");
            }
        }
        if (event == 31)
        {
            if (logEnabled)
            {
                controller.notifyListeners(77, "");
            }
        }

        if (event == 39)
        {
            if (logEnabled)
            {
                controller.notifyListeners(85, "");
            }
        }
        if (event == 32)
        {
            if (logEnabled)
            {
                controller.notifyListeners(78, "");
            }
        }
        if (event == 40)
        {
            if (logEnabled)
            {
                controller.notifyListeners(86, "");
            }
        }

        // Events 44 and 117 stop any running blink loop and zero the counts, without logging.
        if (event == 44)
        {
            stopBlink();
            reset();
        }
        // Add and remove pairs are 100/106 for ippon, 101/107 for wazari and 99/105 for yuko,
        // logged as 49 on add and 50 on remove. Starting from ipponCount 0, event 100 logs "
        // Khalol -> 1".
        if (event == 100)
        {
            addPoints(2);
            if (logEnabled)
            {
                controller.notifyListeners(49, " Khalol -> " + this.ipponCount);
            }
        }
        if (event == 106)
        {
            removePoints(2);
            if (logEnabled)
            {
                controller.notifyListeners(50, " Khalol -> " + this.ipponCount);
            }
        }
        if (event == 101)
        {
            addPoints(3);
            if (logEnabled)
            {
                controller.notifyListeners(49, " Yonbosh -> " + this.wazariCount);
            }
        }
        if (event == 107)
        {
            removePoints(3);
            if (logEnabled)
            {
                controller.notifyListeners(50, " Yonbosh -> " + this.wazariCount);
            }
        }
        if (event == 99)
        {
            addPoints(1);
            if (logEnabled)
            {
                controller.notifyListeners(49, " Chala -> " + this.yukoCount);
            }
        }
        if (event == 105)
        {
            removePoints(1);
            if (logEnabled)
            {
                controller.notifyListeners(50, " Chala -> " + this.yukoCount);
            }
        }
        if (event == 117)
        {
            stopBlink();
            reset();
        }
    }


    /**
     * Runs only when the blink-on-point property is "true". A SwingWorker flashes the segments
     * twice off the calling thread, each cycle 300 ms in the background color then 300 ms in the
     * text color, about 1.2 s in all, ending in the text color.
     */
    private void blinkOnPoint()
    {

        if (AnzeigePropertiesHelper.getPpblinkonpoint().equals("true"))
        {
            new SwingWorker()
            {

                protected String blinkInBackground()
                {
                    int blinkcount = 2;
                    int step = 0;
                    while (step < blinkcount)
                    {

                        setBlinkColor(backColor);
                        repaintAKA();

                        // A timed wait on the worker object serves as a 300 ms pause; any
                        // exception, interruption included, is swallowed and the loop goes on.
                        synchronized (this)
                        {
                            try
                            {
                                this.wait(300);

                            }
                            catch (Exception ex)
                            {
                            }
                        }
                        setBlinkColor(textColor);
                        repaintAKA();

                        synchronized (this)
                        {
                            try
                            {
                                this.wait(300);
                            }
                            catch (Exception ex)
                            {
                            }
                            step++;
                        }
                    }
                    return "";
                }

                @Override
                protected void done()
                {

                }

                @Override
                protected Object doInBackground() throws Exception
                {
                    // execute runs this on a SwingWorker thread, so blinkOnPoint returns at once.
                    return blinkInBackground();
                }
            }.execute();
        }
    }




    /**
     * Clears the three letter labels and hides the ippon segment; the counts are unaffected.
     */
    public void makeSimpleUI()
    {
        wazariLabel.setText("");
        ipponLabel.setText("");
        yukoLabel.setText("");
        ipponSegment.setVisible(false);

    }

    public void checkscorevisible()
    {
        checkIfIpponLabel();
    }

    /**
     * While there is a khalol, HALOL fills the panel in place of the three score columns.
     */
    public void checkIfIpponLabel()
    {
        // The set of children changes here, so revalidate is needed for the GridLayout to lay out
        // the new children, and repaint clears what was drawn before.
        removeAll();
        if (ipponCount > 0)
        {
            add(halolLabel);
        }
        else
        {
            add(ipponPanel);
            add(wazariPanel);
            add(yukoPanel);
        }
        revalidate();
        repaint();
    }


}
